package com.loopeer.android.apps.gofly.ui;

import com.raizlabs.android.dbflow.e.a.a.f;

import java.util.List;

/**
 * Passes the loaded Locus list to MainActivity.onRecordsLoaded, which uploads each record in turn.
 */
final class RecordsLoadedCallback implements f.c_2 {
    private final MainActivity activity;

    private RecordsLoadedCallback(MainActivity activity) {
        this.activity = activity;
    }

    public static f.c_2 create(MainActivity activity) {
        return new RecordsLoadedCallback(activity);
    }

    @Override
    public void a(f transaction, List tResult) {
        activity.onRecordsLoaded(transaction, tResult);
    }
}
