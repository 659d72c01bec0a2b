package com.loopeer.android.apps.gofly.ui.activity;

import java.util.List;

import rx.functions.Action1;

/**
 * Passes each emitted list to drawLocus on the held activity.
 */
final class LocusListCallback implements Action1 {
    private final LocusActivity activity;

    private LocusListCallback(LocusActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(LocusActivity activity) {
        return new LocusListCallback(activity);
    }

    @Override
    public void call(Object object) {
        activity.drawLocus((List) object);
    }
}
