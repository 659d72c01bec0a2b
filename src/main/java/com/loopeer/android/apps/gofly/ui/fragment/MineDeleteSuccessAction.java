package com.loopeer.android.apps.gofly.ui.fragment;

/**
 * Runs when deletePhoto succeeds; only a null result passes the Void cast.
 */
final /* synthetic */ class MineDeleteSuccessAction implements e.c.b_2 {
    private final AccountTabFragment fragment;

    private MineDeleteSuccessAction(AccountTabFragment fragment) {
        this.fragment = fragment;
    }

    public static e.c.b_2 create(AccountTabFragment fragment) {
        return new MineDeleteSuccessAction(fragment);
    }

    @Override
    public void call(Object obj) {
        this.fragment.onDeleteSuccess((Void) obj);
    }
}
