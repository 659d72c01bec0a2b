package com.loopeer.android.apps.gofly.ui;

import com.ralmebex.http.ApiResponse;
import com.loopeer.android.apps.gofly.model.Locus;

import rx.functions.Action1;

/**
 * Once the record is saved, deletes its Locus row through MainActivity.deleteRecord, so the record
 * is not sent again.
 */
final class DeleteRecordOnSuccessAction implements Action1 {
    private final Locus locus;

    private DeleteRecordOnSuccessAction(Locus locus) {
        this.locus = locus;
    }

    public static Action1 create(Locus locus) {
        return new DeleteRecordOnSuccessAction(locus);
    }

    @Override
    public void call(Object o) {
        MainActivity.deleteRecord(locus, (ApiResponse) o);
    }
}
