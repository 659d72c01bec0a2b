/*
 * Stores a flight track (a list of LatLng2 points) as a JSON file under the app's files/locus
 * directory, uploads that file to Qiniu, and reads a track back as AMap LatLng values. saveLocus
 * writes the file, records its absolute path in locus.locusLocal and saves the Locus. uploadLocus
 * sends the file at that path. loadLocus prefers the local file and otherwise downloads from the
 * URL in locus.locus. Saving and uploading both build names from the current account id, so an
 * account must already be loaded.
 */
package com.loopeer.android.apps.gofly.util;

import android.content.Context;
import android.text.TextUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopeer.android.apps.gofly.GoFlyApp;
import com.loopeer.android.apps.gofly.model.LatLng2;
import com.loopeer.android.apps.gofly.model.Locus;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class LocusFileHelper {
    /**
     * Resolved once, when the class loads, from the app instance's files directory.
     */
    private static final File locusDir = new File(GoFlyApp.getInstance().getFilesDir(), "/locus/");

    public static void saveLocus(List<LatLng2> points, Locus locus) {
        // The name has the form locus_<account id>_<current millis>.json.
        String locusFileName = "locus_" + AccountHolder.getAccount().id + "_" + System.currentTimeMillis() + ".json";
        FileWriter fileWriter = null;
        try {
            locusDir.mkdirs();
            File locusFile = new File(locusDir, locusFileName);
            // Any file with the same name is replaced by a new empty one.
            if (locusFile.exists()) {
                locusFile.delete();
            }
            locusFile.createNewFile();

            Gson gson = new Gson();
            String dataString = gson.toJson(points, new TypeToken<List<LatLng2>>() {}.getType());
            fileWriter = new FileWriter(locusFile);

            fileWriter.write(dataString);
            fileWriter.flush();
            // The path is recorded only after the data has been written and flushed.
            locus.locusLocal = locusFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // locus.save runs even when writing failed, and in that case locusLocal keeps its earlier
        // value.
        locus.save();
    }

    public static void uploadLocus(Context context, Locus locus, UpCompletionHandler completionHandler) {
        // With no locus or no local path, nothing is uploaded and completionHandler is never
        // called.
        if (locus != null && !TextUtils.isEmpty(locus.locusLocal)) {

            // The upload uses a freshly time-stamped name, which need not match the local file's
            // name.
            String fileName = "locus_" + AccountHolder.getAccount().id + "_" + System.currentTimeMillis() + ".json";
            UploadManager uploadManager = new UploadManager();
            String token = AppPreferences.getQiniuToken(context);

            uploadManager.put(locus.locusLocal, fileName, token, completionHandler, null);
        }
    }

    /**
     * locus must not be null. The result is null when nothing was read, when the data is empty, or
     * when parsing or conversion throws; otherwise it keeps the stored point order.
     */
    public static List<LatLng> loadLocus(Locus locus) {
        List<LatLng> aMapLatLng = null;
        InputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        String jsonData = null;
        try {
            if (!TextUtils.isEmpty(locus.locusLocal)) {
                File locusFile = new File(locus.locusLocal);
                inputStream = new FileInputStream(locusFile);
            } else if (!TextUtils.isEmpty(locus.locus)) {
                // OkHttp's execute blocks the calling thread until the response arrives.
                inputStream = new OkHttpClient().newCall(new Request.Builder().url(locus.locus).build()).execute().body().byteStream();
            }

            if (inputStream != null) {
                byte buf[] = new byte[1024 * 8];
                int len;
                byteArrayOutputStream = new ByteArrayOutputStream();
                while ((len = inputStream.read(buf, 0, buf.length)) != -1) {
                    byteArrayOutputStream.write(buf, 0, len);
                }

                // Bytes are decoded with the platform default charset.
                jsonData = new String(byteArrayOutputStream.toByteArray());
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (!TextUtils.isEmpty(jsonData)) {
            try {
                Gson gson = new Gson();
                List<LatLng2> storedPoints = gson.fromJson(jsonData, new TypeToken<List<LatLng2>>() {}.getType());
                aMapLatLng = new ArrayList<>(storedPoints.size());
                for (LatLng2 point : storedPoints) {
                    aMapLatLng.add(point.toMapLatLng());
                }
            } catch (Exception e) {
                // Any parse or conversion failure, including a JSON null that leaves storedPoints
                // null, ends in a null result.
                aMapLatLng = null;
            }
        }
        return aMapLatLng;
    }
}
