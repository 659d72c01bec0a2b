/*
 * Side-effect step of the init-config request: casts each emitted item to AppConfig and hands it
 * to the activity's onTokenReceived, which stores the token and starts the sync.
 */
package com.loopeer.android.apps.gofly.ui;

import com.loopeer.android.apps.gofly.model.AppConfig;

import rx.functions.Action1;

final class SaveTokenAction implements Action1 {
    private final MainActivity activity;

    private SaveTokenAction(MainActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainActivity activity) {
        return new SaveTokenAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.onTokenReceived((AppConfig) o);
    }
}
