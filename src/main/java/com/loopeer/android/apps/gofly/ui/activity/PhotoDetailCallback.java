package com.loopeer.android.apps.gofly.ui.activity;

import com.loopeer.android.apps.gofly.model.Photo;

/**
 * Delivers the loaded Photo to onPhotoLoaded. A non-Photo value throws ClassCastException.
 */
final class PhotoDetailCallback implements e.c.b_2 {
    private final PhotoDetailActivity activity;

    private PhotoDetailCallback(PhotoDetailActivity activity) {
        this.activity = activity;
    }

    public static e.c.b_2 create(PhotoDetailActivity activity) {
        return new PhotoDetailCallback(activity);
    }

    @Override
    public void call(Object object) {
        activity.onPhotoLoaded((Photo) object);
    }
}
