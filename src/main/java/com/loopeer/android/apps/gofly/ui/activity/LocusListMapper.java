package com.loopeer.android.apps.gofly.ui.activity;

import java.util.List;

import rx.functions.Func1;

/**
 * Needs no activity, so a single shared instance maps every List through a static LocusActivity
 * method.
 */
final class LocusListMapper implements Func1 {
    private static final LocusListMapper INSTANCE = new LocusListMapper();

    private LocusListMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        return LocusActivity.hasEnoughPoints((List) object);
    }
}
