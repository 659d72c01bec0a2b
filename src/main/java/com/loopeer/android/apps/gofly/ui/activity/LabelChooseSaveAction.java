package com.loopeer.android.apps.gofly.ui.activity;

/**
 * Forwards to LabelChooseActivity.onSaveComplete; any non-null emitted value fails the Void cast.
 */
final /* synthetic */ class LabelChooseSaveAction implements e.c.b_2 {
    private final LabelChooseActivity activity;

    private LabelChooseSaveAction(LabelChooseActivity activity) {
        this.activity = activity;
    }

    public static e.c.b_2 create(LabelChooseActivity activity) {
        return new LabelChooseSaveAction(activity);
    }

    @Override
    public void call(Object obj) {
        this.activity.onSaveComplete((Void) obj);
    }
}
