package com.loopeer.android.apps.gofly.ui.activity;

import java.util.List;

/**
 * Needs no activity, so a single shared instance maps every List through a static LocusActivity
 * method.
 */
final class LocusListMapper implements e.c.f {
    private static final LocusListMapper INSTANCE = new LocusListMapper();

    private LocusListMapper() {
    }

    public static e.c.f getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        return LocusActivity.access$3000((List) object);
    }
}
