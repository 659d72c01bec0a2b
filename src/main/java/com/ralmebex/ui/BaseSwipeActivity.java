package com.ralmebex.ui;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's activities; a screen that must not be left by the back swipe turns it off.
 */
public class BaseSwipeActivity extends AppCompatActivity {

    private boolean swipeBackEnable = true;

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    public boolean isSwipeBackEnable() {
        return swipeBackEnable;
    }
}
