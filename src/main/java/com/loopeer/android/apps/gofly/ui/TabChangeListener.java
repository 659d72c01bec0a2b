/*
 * One shared stateless listener that passes each new tab's tag to MainActivity.trackTabClick,
 * which logs an analytics event for the three known tags.
 */
package com.loopeer.android.apps.gofly.ui;

import android.widget.TabHost;

final class TabChangeListener implements TabHost.OnTabChangeListener {
    private static final TabChangeListener INSTANCE = new TabChangeListener();

    private TabChangeListener() {
    }

    public static TabHost.OnTabChangeListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onTabChanged(String tabId) {
        MainActivity.trackTabClick(tabId);
    }
}
