/*
 * Launch screen: records whether this is the first launch, waits 500 ms, then opens the main
 * screen for a logged-in account or the login screen otherwise, and closes itself.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import android.os.Bundle;
import android.view.WindowManager;

import com.loopeer.android.apps.gofly.Navigator;
import com.loopeer.android.apps.gofly.util.AccountHolder;
import com.loopeer.android.apps.gofly.util.AppPreferences;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class SplashActivity extends GoFlyBaseActivity {

    private boolean firstLaunch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkFirstLaunch();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Waits 500 ms, then navigates on the thread chosen in the chain; registerSubscription holds
        // the subscription.
        registerSubscription(Observable.timer(500l, TimeUnit.MILLISECONDS)
                .doOnNext(this::onDelayFinished)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe());
    }

    void onDelayFinished(Long delay) {
        navigateNext();
    }

    private void checkFirstLaunch() {
        firstLaunch = AppPreferences.isFirstInApp(this);
        // The flag is cleared right away, so only the very first run sees true.
        if (firstLaunch) {
            AppPreferences.setFirstInApp(this, false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Fades this screen out as the next one opens.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void navigateNext() {
        if (AccountHolder.isLoggedIn()) {
            Navigator.openMain(this);
        } else {
            Navigator.openLoginCleared(this);
        }
        // Finishing keeps the splash out of the back stack.
        finish();
    }
}
