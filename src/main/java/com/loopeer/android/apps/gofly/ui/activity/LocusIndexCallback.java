package com.loopeer.android.apps.gofly.ui.activity;

/**
 * Maps each Integer through the activity and returns the result. A non-Integer value throws
 * ClassCastException.
 */
final class LocusIndexCallback implements e.c.f {
    private final LocusActivity activity;

    private LocusIndexCallback(LocusActivity activity) {
        this.activity = activity;
    }

    public static e.c.f create(LocusActivity activity) {
        return new LocusIndexCallback(activity);
    }

    @Override
    public Object call(Object object) {
        return LocusActivity.access$3100(activity, (Integer) object);
    }
}
