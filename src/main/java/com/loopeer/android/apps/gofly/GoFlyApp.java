/*
 * Application class that sets up, in order, accounts, toasts, the API client and config, the
 * eagerly opened DBFlow database, the share SDK and analytics.
 */
package com.loopeer.android.apps.gofly;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.loopeer.android.apps.gofly.api.ApiClient;
import com.loopeer.android.apps.gofly.api.ApiConfig;
import com.loopeer.android.apps.gofly.util.AccountHolder;
import com.loopeer.android.apps.gofly.util.AnalyticsUtil;
import com.loopeer.android.apps.gofly.util.ToastUtil;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

public class GoFlyApp extends GoFlyBaseApp {

    @Override
    public void onCreate() {
        super.onCreate();
        AccountHolder.init(this);
        ToastUtil.init(this);
        ApiClient.init(this);
        ApiConfig.init(this);
        FlowManager.init(new FlowConfig.Builder(this).openDatabasesOnInit(true).build());
        ShareConfig.initShareSdk(this);
        AnalyticsUtil.initAnalytics(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here, before onCreate, so that classes in secondary dex files can
        // be loaded by the initializers above.
        MultiDex.install(this);
    }
}
