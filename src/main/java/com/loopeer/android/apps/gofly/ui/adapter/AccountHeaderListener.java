/*
 * Header click callback that also carries the TrendCardListener callbacks, so one object can serve
 * both header and photo rows.
 */
package com.loopeer.android.apps.gofly.ui.adapter;

import android.view.View;

public interface AccountHeaderListener extends TrendCardListener {

    void onHeaderItemClick(View view);
}
