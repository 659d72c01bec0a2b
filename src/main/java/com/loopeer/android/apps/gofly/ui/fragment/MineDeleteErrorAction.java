package com.loopeer.android.apps.gofly.ui.fragment;

/**
 * Holds no state, so a single shared instance serves every delete request.
 */
final /* synthetic */ class MineDeleteErrorAction implements e.c.b_2 {
    private static final MineDeleteErrorAction INSTANCE = new MineDeleteErrorAction();

    private MineDeleteErrorAction() {
    }

    public static e.c.b_2 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        AccountTabFragment.onDeleteFailure((Throwable) obj);
    }
}
