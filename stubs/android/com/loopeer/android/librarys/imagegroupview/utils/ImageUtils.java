// Stand-in for the maker's imagegroupview library: decoding and shrinking of photos before upload.
package com.loopeer.android.librarys.imagegroupview.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.DisplayMetrics;

import java.io.InputStream;

public class ImageUtils {

    /** Longest side, in pixels, of a processed image. */
    private static final int MAX_SIDE = 1280;

    /**
     * Decodes the image at a file path or a file:/content: Uri, subsampled by a power of two while it
     * stays at least screen sized. Returns null if it can't be read.
     */
    public static Bitmap decodeBitmap(Context context, String path) {
        Uri uri = Uri.parse(path);
        int screenSide = screenSide(context);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(context, uri, path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= screenSide) {
            options.inSampleSize *= 2;
        }
        return decode(context, uri, path, options);
    }

    /** Shrinks the image so that its longest side is at most MAX_SIDE pixels. */
    public static Bitmap processBitmap(Bitmap bitmap) {
        return shrink(bitmap, MAX_SIDE);
    }

    /** Shrinks the image so that its longest side is at most the screen's longest side. */
    public static Bitmap scaleBitmap(Context context, Bitmap bitmap) {
        return shrink(bitmap, screenSide(context));
    }

    private static Bitmap shrink(Bitmap bitmap, int maxSide) {
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side <= maxSide) {
            return bitmap;
        }
        float scale = (float) maxSide / side;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    private static int screenSide(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    private static Bitmap decode(Context context, Uri uri, String path, BitmapFactory.Options options) {
        if (uri.getScheme() == null) {
            return BitmapFactory.decodeFile(path, options);
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
