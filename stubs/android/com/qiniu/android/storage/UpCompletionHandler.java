// Stands in for the Qiniu upload SDK (com.qiniu.android.storage.UpCompletionHandler): told on the
// main thread when an upload has finished.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {

    void complete(String key, ResponseInfo info, JSONObject response);
}
