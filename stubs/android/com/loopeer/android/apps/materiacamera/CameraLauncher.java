// Stand-in for the maker's camera library (materiacamera). The camera is a device: this one "takes"
// the photo file named by the system property materiacamera.photo or, without it, writes a small
// solid-colour JPEG itself, and hands it to the onPhotoTaken listener.
package com.loopeer.android.apps.materiacamera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.loopeer.android.apps.materiacamera.internal.MateriaProgressDialogFragment;
import com.loopeer.android.apps.materiacamera.internal.OnPhotoTakenListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraLauncher {

    /** System property naming the photo file the camera hands over. */
    public static final String PHOTO_PROPERTY = "materiacamera.photo";

    private static final String TAG = "MateriaCamera";

    private final Activity activity;
    private int primaryColor;
    private boolean frontFacing;
    private OnPhotoTakenListener listener;

    public CameraLauncher(Activity activity) {
        this.activity = activity;
    }

    /** Photos, not videos: the only mode this camera has. */
    public CameraLauncher photoMode() {
        return this;
    }

    /** The camera's theme colour (a colour resource); the photo this camera writes is of it. */
    public CameraLauncher primaryColor(int colorRes) {
        this.primaryColor = colorRes;
        return this;
    }

    public CameraLauncher frontFacing(boolean frontFacing) {
        this.frontFacing = frontFacing;
        return this;
    }

    public CameraLauncher onPhotoTaken(OnPhotoTakenListener listener) {
        this.listener = listener;
        return this;
    }

    /** Takes the photo and, once back on the main thread, hands it to the listener. */
    public void start(int requestCode) {
        File photo = takePhoto();
        Log.i(TAG, "start request " + requestCode + (frontFacing ? ", front" : ", back") + " camera: " + photo);
        System.out.println(TAG + ": photo " + photo);
        new Handler(Looper.getMainLooper()).post(() -> listener.onPhotoTaken(
                MateriaProgressDialogFragment.newInstance(activity), Uri.fromFile(photo).toString(), rotationOf(photo)));
    }

    private File takePhoto() {
        String named = System.getProperty(PHOTO_PROPERTY);
        if (named != null && !named.isEmpty()) {
            return new File(named);
        }
        File dir = new File(activity.getCacheDir(), "materiacamera");
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(primaryColor != 0 ? activity.getResources().getColor(primaryColor, activity.getTheme()) : Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write the photo " + file, e);
        }
        bitmap.recycle();
        return file;
    }

    private static int rotationOf(File photo) {
        try {
            switch (new ExifInterface(photo.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
