/*
 * Static helpers that configure Fresco SimpleDraweeViews: setting an aspect ratio, loading an
 * image URI and attaching a long-click callback. They keep no state and touch only the views and
 * arguments passed in.
 */
package com.loopeer.android.apps.gofly.databinding;

import android.graphics.drawable.Animatable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.listener.ImageLoadListener;
import com.loopeer.android.apps.gofly.model.Photo;
import com.loopeer.android.apps.gofly.ui.adapter.TrendCardListener;

public class ImageBindingAdapters {

    /**
     * Skips the setter when the ratio already matches, so a repeated call with the same value
     * changes nothing.
     */
    public static void setAspectRatio(SimpleDraweeView view, float ratio) {
        if (ratio != view.getAspectRatio())
            view.setAspectRatio(ratio);
    }

    /**
     * Passing the view's current controller as the old one lets Fresco reuse it. If the parent is
     * a FrameLayout, it must contain a CheckBox with id btn_like, because the listener looks it up
     * and casts it once the final image is set.
     */
    public static void loadImage(final SimpleDraweeView imageView, String image) {
        ImageLoadListener listener = new ImageLoadListener() {
            @Override
            public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                // keep the like button above the freshly loaded image
                if (imageView.getParent() instanceof FrameLayout){
                    CheckBox likeButton = (CheckBox) ((FrameLayout)imageView.getParent()).findViewById(R.id.btn_like);
                    likeButton.bringToFront();
                }
            }
        };
        imageView.setController(
                Fresco.newDraweeControllerBuilder()
                        .setControllerListener(listener)
                        .setOldController(imageView.getController())
                        .setUri(image)
                        .build());
    }


    public static void setOnLongClick(final SimpleDraweeView img, final TrendCardListener listener, final Photo photo) {
        img.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long click is consumed only when a listener exists; with a null listener it
                // returns false and the view's default handling continues.
                if (listener != null) {
                    listener.onPhotoLongClick(img, photo);
                    return true;
                }
                return false;
            }
        });
    }

}
