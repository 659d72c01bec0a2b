/*
 * Uploads a map of local images to Qiniu storage one at a time, on a worker thread that has its
 * own Looper. In the map, keys are storage keys and values are file paths. upload stores the
 * listener and token, builds an ImageUploadHandler and starts the thread, which calls uploadNext
 * and then loops. Each uploadNext picks one usable entry and uploads it; the completion callback
 * removes that entry and calls uploadNext again. Every end path goes through finishUpload, which
 * quits the Looper and notifies the handler if it still exists.
 */
package com.loopeer.android.apps.gofly.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.TextUtils;

import com.loopeer.android.librarys.imagegroupview.utils.ImageUploadHandler;
import com.loopeer.android.librarys.imagegroupview.utils.ImageUploadHelper;
import com.loopeer.android.librarys.imagegroupview.utils.ImageUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class ImageUploader {

    /**
     * Held weakly so a pending upload does not keep the Context alive.
     */
    private WeakReference<Context> contextRef;
    private ImageUploadHandler uploadHandler;
    private ImageUploadHelper.OnImageUploadListener listener;
    private String token;
    private Thread uploadThread;
    /**
     * Set on the worker thread and used by finishUpload to stop that thread's loop.
     */
    private Looper uploadLooper;

    public ImageUploader(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Interrupts the worker thread and drops the handler and listener; the upload then stops at
     * its next step and tells no one.
     */
    public void cancel() {
        if (uploadThread != null) {
            uploadThread.interrupt();
            uploadThread = null;
        }
        if (uploadHandler != null) {
            uploadHandler = null;
        }
        if (listener != null) {
            listener = null;
        }
    }

    public void upload(final HashMap<String, String> images, final String token, ImageUploadHelper.OnImageUploadListener listener) {
        this.listener = listener;
        this.token = token;
        uploadHandler = new ImageUploadHandler(listener);

        uploadThread = new Thread(new Runnable() {
            // Looper.prepare gives this worker thread its own Looper. Looper.loop then blocks,
            // keeping the thread alive after the first upload is started, until finishUpload
            // quits it.
            @Override
            public void run() {
                Looper.prepare();
                uploadLooper = Looper.myLooper();
                uploadNext(images);
                Looper.loop();
            }
        });
        uploadThread.start();
    }

    private void uploadNext(HashMap<String, String> imagesMap) {
        // An empty or null map reports finished straight away; a cancelled upload ends here.
        if (imagesMap == null || imagesMap.isEmpty() || uploadHandler == null) {
            finishUpload();
            return;
        }

        uploadHandler.notifyUploading();

        // Only the first entry with both a key and a path is started; the next one is started from
        // the completion callback.
        Iterator<Map.Entry<String, String>> iterator = imagesMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> item = iterator.next();
            if (item.getValue() != null && item.getKey() != null) {
                uploadImage(item.getValue(), item.getKey(), imagesMap);
                break;
            }
        }
    }

    private void uploadImage(String imagePath, String key, final HashMap<String, String> imagesMap) {
        Bitmap bitmap = ImageUtils.decodeBitmap(contextRef.get(), imagePath);
        bitmap = ImageUtils.processBitmap(bitmap);

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // JPEG quality 30. The bitmap is recycled right after compressing, since only the bytes
        // are needed from then on.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, bos);
        bitmap.recycle();

        byte[] uploadData = bos.toByteArray();
        // With no token, nothing is uploaded and the run ends at once.
        if (!TextUtils.isEmpty(token)) {
            UploadManager uploadManager = new UploadManager();
            uploadManager.put(uploadData, key, token,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            // A failed upload keeps its entry and ends the run, so the caller
                            // finds it still in the map.
                            if (!info.isOK()) {
                                ToastUtil.showToast("图片上传失败: " + info.error);
                                finishUpload();
                                return;
                            }
                            // The callback's key is the storage key passed to put, which is also
                            // the map key, so this removes the entry just uploaded.
                            imagesMap.remove(key);
                            uploadNext(imagesMap);
                        }
                    }, null);
        } else {
            finishUpload();
        }
    }

    private void finishUpload() {
        // Quitting the Looper lets run return and the worker thread end.
        uploadLooper.quit();
        if (uploadHandler != null) {
            uploadHandler.notifyFinished();
        }
    }
}
