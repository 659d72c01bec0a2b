/*
 * Callbacks a trend card raises for adding a label, long-pressing its photo and toggling its like,
 * alongside the inherited label and user callbacks.
 */
package com.loopeer.android.apps.gofly.ui.adapter;

import android.widget.CheckBox;

import com.facebook.drawee.view.SimpleDraweeView;
import com.loopeer.android.apps.gofly.model.Photo;

public interface TrendCardListener extends LabelSelectionListener, UserCallback {
    void onAddLabelClick(Photo trend);

    void onPhotoLongClick(SimpleDraweeView photo, Photo trend);

    void onLikeChanged(CheckBox likeButton, Photo trend, boolean isStar);
}
