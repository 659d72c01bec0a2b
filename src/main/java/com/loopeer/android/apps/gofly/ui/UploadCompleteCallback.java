package com.loopeer.android.apps.gofly.ui;

import com.loopeer.android.apps.gofly.model.Locus;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

/**
 * Ties a Locus to its file upload so that saveUploadedRecord can save that record with the
 * returned key.
 */
final class UploadCompleteCallback implements UpCompletionHandler {
    private final Locus locus;

    private UploadCompleteCallback(Locus locus) {
        this.locus = locus;
    }

    public static UpCompletionHandler create(Locus locus) {
        return new UploadCompleteCallback(locus);
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject res) {
        MainActivity.saveUploadedRecord(locus, key, info, res);
    }
}
