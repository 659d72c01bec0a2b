package com.loopeer.android.apps.gofly.ui.activity;

import com.loopeer.android.apps.gofly.model.Photo;

import rx.functions.Action1;

/**
 * Delivers the loaded Photo to onPhotoLoaded. A non-Photo value throws ClassCastException.
 */
final class PhotoDetailCallback implements Action1 {
    private final PhotoDetailActivity activity;

    private PhotoDetailCallback(PhotoDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(PhotoDetailActivity activity) {
        return new PhotoDetailCallback(activity);
    }

    @Override
    public void call(Object object) {
        activity.onPhotoLoaded((Photo) object);
    }
}
