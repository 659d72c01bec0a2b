/*
 * Qiniu upload completion handler. When an upload finishes, it forwards the key, the response info
 * and the JSON response to the static RunActivity.onQiniuUploaded, together with a helper, a
 * context and a position fixed at creation.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import android.content.Context;

import org.json.JSONObject;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

final class RunActivityUploadHandlerWithContext implements UpCompletionHandler {
  private final com.loopeer.android.apps.materiacamera.internal.MateriaProgressDialogFragment helper;
  private final Context context;
  /**
   * Fixed at creation, so every completion through this handler reports the same position.
   */
  private final int position;

  private RunActivityUploadHandlerWithContext(com.loopeer.android.apps.materiacamera.internal.MateriaProgressDialogFragment helper,
      Context context, int position) {
    this.helper = helper;
    this.context = context;
    this.position = position;
  }

  public static UpCompletionHandler create(com.loopeer.android.apps.materiacamera.internal.MateriaProgressDialogFragment helper,
      Context context, int position) {
    return new RunActivityUploadHandlerWithContext(helper, context, position);
  }

  @Override
  public void complete(String key, ResponseInfo info, JSONObject response) {
    // No check of info or response happens here; onQiniuUploaded gets the upload result as is.
    RunActivity.onQiniuUploaded(helper, context, position, key, info, response);
  }
}
