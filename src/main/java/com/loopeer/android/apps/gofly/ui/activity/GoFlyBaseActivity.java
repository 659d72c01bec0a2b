package com.loopeer.android.apps.gofly.ui.activity;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.fastui.core.list.RecyclerListAdapter;
import com.fastui.list.ListDataProvider;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.ui.adapter.BaseListAdapter;
import com.ralmebex.ui.BaseActivity;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's screens: installs the layout's toolbar as the action bar, sets its title,
 * hosts the list of a layout_simple_list screen and holds the screen's subscriptions until it is
 * destroyed.
 */
public class GoFlyBaseActivity extends BaseActivity {

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    private RecyclerListAdapter listHelper;

    private boolean backArrow;

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setupToolbar(toolbar);
            // Set through the action bar, the title setupToolbar left stays when the activity's
            // title reaches the action bar after onCreate.
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(toolbar.getTitle());
            }
        }
    }

    protected void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /**
     * Shows the toolbar's navigation icon; tapping it goes back.
     */
    protected void showBackArrow(@DrawableRes int icon) {
        backArrow = true;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(icon);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (backArrow && item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void setToolbarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    public void setToolbarTitleRes(@StringRes int titleRes) {
        setToolbarTitle(getString(titleRes));
    }

    public void registerSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * Sets the list controller of a screen whose content is layout_simple_list; onPostCreate
     * attaches it to the views and loads the first page.
     */
    public void setLoadMoreAdapter(RecyclerListAdapter listHelper) {
        this.listHelper = listHelper;
    }

    public RecyclerListAdapter getListHelper() {
        return listHelper;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // A list screen that set no controller (MessageList, UserList) gets the plain list one.
        if (listHelper == null && this instanceof ListDataProvider) {
            listHelper = new BaseListAdapter(this, (ListDataProvider) this);
        }
        if (listHelper != null) {
            listHelper.attach(findViewById(android.R.id.content));
            listHelper.refresh();
        }
    }

    @Override
    protected void onDestroy() {
        if (listHelper != null) {
            listHelper.detach();
        }
        subscriptions.unsubscribe();
        super.onDestroy();
    }
}
