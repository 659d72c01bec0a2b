/*
 * Adapts AccountTabFragment.onDeleteSuccess to an RxJava Action1, used as the onNext of the delete
 * subscription.
 */
package com.loopeer.android.apps.gofly.ui.fragment;

import rx.functions.Action1;

/**
 * Runs when deletePhoto succeeds.
 */
final class MineDeleteSuccessAction implements Action1 {
    private final AccountTabFragment fragment;

    private MineDeleteSuccessAction(AccountTabFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(AccountTabFragment fragment) {
        return new MineDeleteSuccessAction(fragment);
    }

    @Override
    public void call(Object obj) {
        // The Void cast passes only null; any non-null value would throw ClassCastException here.
        this.fragment.onDeleteSuccess((Void) obj);
    }
}
