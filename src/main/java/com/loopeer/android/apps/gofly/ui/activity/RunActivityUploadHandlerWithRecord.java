package com.loopeer.android.apps.gofly.ui.activity;

import org.json.JSONObject;

/**
 * Ties an upload result to the locus captured at creation. Key, info and response go to
 * handleUploadResult unchanged.
 */
final class RunActivityUploadHandlerWithRecord implements com.qiniu.android.c.h {
  private final RunActivity activity;
  private final com.loopeer.android.apps.gofly.model.Locus locus;

  private RunActivityUploadHandlerWithRecord(RunActivity activity, com.loopeer.android.apps.gofly.model.Locus locus) {
    this.activity = activity;
    this.locus = locus;
  }

  public static com.qiniu.android.c.h create(RunActivity activity,
      com.loopeer.android.apps.gofly.model.Locus locus) {
    return new RunActivityUploadHandlerWithRecord(activity, locus);
  }

  @Override
  public void a(String key, com.qiniu.android.b.h info, JSONObject response) {
    RunActivity.handleUploadResult(activity, locus, key, info, response);
  }
}
