/*
 * Saves a downloaded image response body into a folder named after the app's package under the
 * public Pictures directory. createPhotoFile builds a time-stamped .jpg path and creates the
 * folder if needed, but not the file itself. saveResponseBody copies the body stream into that
 * file in 4 KB chunks, shows a toast with the path and returns whether it succeeded.
 */
package com.loopeer.android.apps.gofly.util;

import android.content.Context;
import android.os.Environment;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PhotoFileUtils {
    public static File createPhotoFile(Context context) {
        File photoFileDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getPackageName());
        File photoFile = null;
        // Returns null when the folder neither exists nor can be created.
        if (photoFileDir.exists() || photoFileDir.mkdirs()) {
            // The timestamp has second resolution, so two saves within the same second get the
            // same name, and FileOutputStream overwrites the earlier file.
            String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
            photoFile = new File(photoFileDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        }
        return photoFile;
    }

    public static boolean saveResponseBody(Context context, ResponseBody body) {
        try {
            File file = PhotoFileUtils.createPhotoFile(context);
            // Without a Pictures folder there is no file to write to.
            if (file == null) {
                return false;
            }
            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;
                }

                outputStream.flush();

                ToastUtil.showToast("文件保存至: " + file.getAbsolutePath());

                return true;
            } catch (IOException e) {
                // An I/O error while copying returns false, and any partly written file stays on
                // disk.
                return false;
            } finally {
                // Both streams are closed whether or not the copy succeeded.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }
}
