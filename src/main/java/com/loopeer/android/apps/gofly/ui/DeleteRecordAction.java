package com.loopeer.android.apps.gofly.ui;

import com.ralmebex.http.ApiResponse;
import com.loopeer.android.apps.gofly.model.Locus;

import rx.functions.Action1;

/**
 * Once the uploaded record is saved, deletes its Locus row through MainActivity.discardRecord, so
 * the record is not sent again.
 */
final class DeleteRecordAction implements Action1 {
    private final Locus locus;

    private DeleteRecordAction(Locus locus) {
        this.locus = locus;
    }

    public static Action1 create(Locus locus) {
        return new DeleteRecordAction(locus);
    }

    @Override
    public void call(Object o) {
        MainActivity.discardRecord(locus, (ApiResponse) o);
    }
}
