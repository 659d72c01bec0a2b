/*
 * Sets an ImageView's image with an optional tint and blend mode, from either a drawable resource
 * or a Drawable. With no drawable it tints the view's existing image on API 21 and later.
 */
package com.loopeer.android.apps.gofly.databinding;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.ImageView;

public class ImageTintBindingAdapter {

    public static void setImageTintResource(ImageView view, @DrawableRes int resId, ColorStateList tint, PorterDuff.Mode mode) {
        setImageTint(view, loadDrawable(view, resId), tint, mode);
    }

    public static void setImageTint(ImageView view, Drawable drawable, ColorStateList tint, PorterDuff.Mode mode) {
        if (drawable != null) {
            if (tint != null) {
                // Wrapping through DrawableCompat lets the tint apply below API 21; in this branch
                // the mode is applied only together with a tint.
                drawable = DrawableCompat.wrap(drawable);
                DrawableCompat.setTintList(drawable, tint);
                if (mode != null) {
                    DrawableCompat.setTintMode(drawable, mode);
                }
            }
            view.setImageDrawable(drawable);
        } else if (Build.VERSION.SDK_INT >= 21) {
            // no drawable given: tint the view's current image instead
            if (tint != null) {
                view.setImageTintList(tint);
            }
            if (mode != null) {
                view.setImageTintMode(mode);
            }
        }
    }

    private static Drawable loadDrawable(View view, @DrawableRes int resId) {
        // Resource id 0 yields null, which sends setImageTint to the view-tint branch; below API
        // 21 that call then changes nothing.
        return resId != 0 ? ContextCompat.getDrawable(view .getContext(), resId) : null;
    }
}
