package com.loopeer.android.apps.gofly.ui.activity;

import rx.functions.Func1;

/**
 * Maps each Integer through the activity and returns the result. A non-Integer value throws
 * ClassCastException.
 */
final class LocusIndexCallback implements Func1 {
    private final LocusActivity activity;

    private LocusIndexCallback(LocusActivity activity) {
        this.activity = activity;
    }

    public static Func1 create(LocusActivity activity) {
        return new LocusIndexCallback(activity);
    }

    @Override
    public Object call(Object object) {
        return activity.queryLocusPoints((Integer) object);
    }
}
