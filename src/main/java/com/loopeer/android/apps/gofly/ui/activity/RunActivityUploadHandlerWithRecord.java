/*
 * Qiniu upload completion handler bound to one activity and one Locus. On completion it passes
 * that Locus, with the key, the response info and the JSON response, to
 * activity.handleUploadResult.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import org.json.JSONObject;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

final class RunActivityUploadHandlerWithRecord implements UpCompletionHandler {
  private final RunActivity activity;
  /**
   * Fixed at creation, so each Locus being uploaded needs its own handler.
   */
  private final com.loopeer.android.apps.gofly.model.Locus locus;

  private RunActivityUploadHandlerWithRecord(RunActivity activity, com.loopeer.android.apps.gofly.model.Locus locus) {
    this.activity = activity;
    this.locus = locus;
  }

  public static UpCompletionHandler create(RunActivity activity,
      com.loopeer.android.apps.gofly.model.Locus locus) {
    return new RunActivityUploadHandlerWithRecord(activity, locus);
  }

  @Override
  public void complete(String key, ResponseInfo info, JSONObject response) {
    activity.handleUploadResult(locus, key, info, response);
  }
}
