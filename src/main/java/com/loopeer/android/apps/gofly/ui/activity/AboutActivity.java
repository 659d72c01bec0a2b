/*
 * Shows the about screen: onCreate inflates and binds the layout, and onPostCreate, which runs
 * after it, adds the back arrow and the about title to the toolbar.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.loopeer.android.apps.gofly.R;

/**
 * Shows the app's name and version line; the binding fills in the version.
 */
public class AboutActivity extends GoFlyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned binding is not kept, since nothing on this screen is updated afterwards.
        DataBindingUtil.setContentView(this, R.layout.activity_about);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        showBackArrow(R.drawable.ic_arrow_back);
        setToolbarTitleRes(R.string.label_about);
    }
}
