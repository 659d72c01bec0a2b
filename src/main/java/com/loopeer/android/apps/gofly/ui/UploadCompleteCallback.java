package com.loopeer.android.apps.gofly.ui;

import com.loopeer.android.apps.gofly.model.Locus;

import org.json.JSONObject;

/**
 * Ties a Locus to its file upload so that markRecordUploaded can save that record with the
 * returned key.
 */
final class UploadCompleteCallback implements com.qiniu.android.c.h {
    private final Locus locus;

    private UploadCompleteCallback(Locus locus) {
        this.locus = locus;
    }

    public static com.qiniu.android.c.h create(Locus locus) {
        return new UploadCompleteCallback(locus);
    }

    @Override
    public void a(String key, com.qiniu.android.b.h info, JSONObject res) {
        MainActivity.markRecordUploaded(locus, key, info, res);
    }
}
