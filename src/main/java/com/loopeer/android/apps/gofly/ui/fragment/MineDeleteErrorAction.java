/*
 * Reports a failed photo delete by passing the error to the static
 * AccountTabFragment.onDeleteFailure.
 */
package com.loopeer.android.apps.gofly.ui.fragment;

import rx.functions.Action1;

final class MineDeleteErrorAction implements Action1 {
    /**
     * One shared instance is enough because it holds no state.
     */
    private static final MineDeleteErrorAction INSTANCE = new MineDeleteErrorAction();

    private MineDeleteErrorAction() {
    }

    public static Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        AccountTabFragment.onDeleteFailure((Throwable) obj);
    }
}
