package com.loopeer.android.apps.gofly.ui.activity;

import java.util.List;

import rx.functions.Action1;

/**
 * Hands the labels found for the typed text to the activity's popup list.
 */
final class LabelListCallback implements Action1 {
    private final LabelInputActivity activity;

    private LabelListCallback(LabelInputActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(LabelInputActivity activity) {
        return new LabelListCallback(activity);
    }

    @Override
    public void call(Object object) {
        LabelInputActivity.showSearchResult(activity, (List) object);
    }
}
