/*
 * Measures and empties the app's internal cache directory and, when external storage is mounted,
 * its external cache directory too, walking each tree recursively. Sizes are sums of file lengths
 * in bytes.
 */
package com.loopeer.android.apps.gofly.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class CacheUtils {
    public static long getCacheSize(Context context) {
        long cacheSize = getFileSize(context.getCacheDir());
        // External cache counts only when the storage is MEDIA_MOUNTED, the same check clearCache
        // uses, so the two methods cover the same directories.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFileSize(context.getExternalCacheDir());
        }
        return cacheSize;
    }

    public static void clearCache(Context context) {
        deleteRecursively(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteRecursively(context.getExternalCacheDir());
        }
    }

    /**
     * Only plain files add to the total; directory entries themselves add nothing.
     */
    private static long getFileSize(File directoryOrFile) {
        long size = 0;
        if (directoryOrFile.isDirectory()) {
            for (File file : directoryOrFile.listFiles()) {
                size += getFileSize(file);
            }
        } else {
            size += directoryOrFile.length();
        }
        return size;
    }

    /**
     * Only files are deleted, so directories, including the cache roots, are emptied but left in
     * place.
     */
    private static void deleteRecursively(File directoryOrFile) {
        if (directoryOrFile.isDirectory()) {
            for (File file : directoryOrFile.listFiles()) {
                deleteRecursively(file);
            }
        } else {
            directoryOrFile.delete();
        }
    }
}
