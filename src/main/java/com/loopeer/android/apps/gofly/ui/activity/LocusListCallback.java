package com.loopeer.android.apps.gofly.ui.activity;

import java.util.List;

/**
 * Passes each emitted list to drawLocus on the held activity.
 */
final class LocusListCallback implements e.c.b_2 {
    private final LocusActivity activity;

    private LocusListCallback(LocusActivity activity) {
        this.activity = activity;
    }

    public static e.c.b_2 create(LocusActivity activity) {
        return new LocusListCallback(activity);
    }

    @Override
    public void call(Object object) {
        activity.drawLocus((List) object);
    }
}
