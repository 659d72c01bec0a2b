// Stand-in for the maker's imagegroupview library: a Handler that carries upload progress from an
// upload thread back to the thread (looper) that made it, and tells the listener there.
package com.loopeer.android.librarys.imagegroupview.utils;

import android.os.Handler;
import android.os.Message;

public class ImageUploadHandler extends Handler {

    private static final int UPLOADING = 1;
    private static final int FINISHED = 2;

    private final ImageUploadHelper.OnImageUploadListener listener;

    public ImageUploadHandler(ImageUploadHelper.OnImageUploadListener listener) {
        this.listener = listener;
    }

    public void notifyUploading() {
        sendEmptyMessage(UPLOADING);
    }

    public void notifyFinished() {
        sendEmptyMessage(FINISHED);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == UPLOADING) {
            listener.onImageUploading();
        } else if (msg.what == FINISHED) {
            listener.onImageUploadFinished();
        }
    }
}
