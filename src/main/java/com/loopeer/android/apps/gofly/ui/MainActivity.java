/*
 * Hosts the three main tabs and, on creation, starts push and a background sync of runs stored
 * locally. Fetching the init config stores the upload token, and then every Locus row is loaded
 * and sent. A row with a locus key goes straight to the server; a row without one is first
 * uploaded as a file, and the returned key is used. A row is deleted only after the server reports
 * success, so a failed upload stays for the next sync. Launch intents choose the opening tab or
 * open the message list.
 */
package com.loopeer.android.apps.gofly.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TabHost;

import com.qiniu.android.http.ResponseInfo;
import com.ralmebex.http.ApiResponse;
import com.ralmebex.rx.RxBus;
import com.loopeer.android.apps.gofly.Navigator;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.api.ApiClient;
import com.loopeer.android.apps.gofly.api.SystemApi;
import com.loopeer.android.apps.gofly.api.SportApi;
import com.loopeer.android.apps.gofly.databinding.ActivityMainBinding;
import com.loopeer.android.apps.gofly.databinding.TabHostIndicatorBinding;
import com.loopeer.android.apps.gofly.event.TabReselectEvent;
import com.loopeer.android.apps.gofly.model.AppConfig;
import com.loopeer.android.apps.gofly.model.Locus;
import com.loopeer.android.apps.gofly.push.PushHelper;
import com.loopeer.android.apps.gofly.ui.activity.GoFlyBaseActivity;
import com.loopeer.android.apps.gofly.ui.fragment.AccountTabFragment;
import com.loopeer.android.apps.gofly.ui.fragment.RunFragment;
import com.loopeer.android.apps.gofly.ui.fragment.TrendFragment;
import com.loopeer.android.apps.gofly.util.AnalyticsUtil;
import com.loopeer.android.apps.gofly.util.AppPreferences;
import com.loopeer.android.apps.gofly.util.LocusFileHelper;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

import java.util.List;

import org.json.JSONObject;

import rx.schedulers.Schedulers;

public class MainActivity extends GoFlyBaseActivity {

    private ActivityMainBinding binding;

    /**
     * Time of the previous tap on the third tab; it is 0 until the first tap, so a first tap never
     * counts as a repeat.
     */
    private long lastAccountTabClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        lastAccountTabClickTime = 0;

        setSwipeBackEnable(false);
        // The tabs must exist before handleLaunchTab selects one by tag.
        setupTabs();
        fetchUploadToken();
        registerPush();
        handleLaunchTab();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes handleLaunchTab read this new intent, not the one that created the
        // activity.
        setIntent(intent);
        handleLaunchTab();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Push work is restarted on every resume that finds it switched off.
        if (!PushHelper.isEnabled(this)) {
            PushHelper.resume(this);
        }
    }

    private void fetchUploadToken() {
        // Only a non-null config reaches SaveTokenAction; subscribe takes no handlers, so the
        // chain runs only for its side effects.
        registerSubscription(ApiClient.wrap(SystemApi.api.getInitConfig())
                .filter(NonNullFilter.getInstance())
                .doOnNext(SaveTokenAction.create(this))
                .subscribe());
    }

    static Boolean isNotNull(AppConfig appConfig) {
        return appConfig != null;
    }

    final void onTokenReceived(AppConfig appConfig) {
        // Each config that arrives stores its upload token and then starts a sync of the local
        // records.
        AppPreferences.setQiniuToken(this, appConfig.upToken);
        syncLocalRecords();
    }

    private void registerPush() {
        PushHelper.start(this);
    }

    private void setupTabs() {
        binding.tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        for (MainTab tab : MainTab.values()) {
            TabHostIndicatorBinding tabIndicatorBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.tab_host_indicator, binding.tabHost.getTabWidget(), false);
            tabIndicatorBinding.setTab(tab);
            TabHost.TabSpec tabSpec = binding.tabHost.newTabSpec(tab.tag).setIndicator(tabIndicatorBinding.getRoot());
            binding.tabHost.addTab(tabSpec, tab.clss, null);
        }
        binding.tabHost.setOnTabChangedListener(TabChangeListener.getInstance());
        // Only the third tab view, ACCOUNT by MainTab order, gets this listener; it replaces the
        // default selection so that onTabClick can detect a repeat tap.
        binding.tabHost.getTabWidget().getChildTabViewAt(2).setOnClickListener(TabClickListener.create(this));
    }

    static void trackTabClick(String tabId) {
        // Runs on each tab change through TabChangeListener; the cases match MainTab tags, and any
        // other tag logs nothing.
        switch (tabId) {
            case "tab_tag_trend":
                AnalyticsUtil.onUserEvent("Home_Click");
                break;
            case "tab_tag_run":
                AnalyticsUtil.onUserEvent("Running_Click");
                break;
            case "tab_tag_account":
                AnalyticsUtil.onUserEvent("Mine_Click");
                break;
        }
    }

    // A second tap on the already selected third tab within 250 ms posts an event; otherwise the tab is selected.
    void onTabClick(View v) {
        long now = System.currentTimeMillis();
        // Example: taps at 1000 ms and 1200 ms with tab 2 showing give 200 < 250, so the event is
        // sent, while a tap 300 ms after the last one only selects tab 2. The time is stored after
        // every tap, so three quick taps send two events.
        if (now - lastAccountTabClickTime < 250 && binding.tabHost.getCurrentTab() == 2) {
            RxBus.getInstance().send(TabReselectEvent.INSTANCE);
        } else {
            binding.tabHost.setCurrentTab(2);
        }
        lastAccountTabClickTime = now;
    }

    private void handleLaunchTab() {
        // A launch from a push opens the message list and leaves the tab unchanged; otherwise the
        // tab named by the extra is selected.
        if (getIntent().getBooleanExtra("extra_by_push", false)) {
            Navigator.openMessageList(this);
        } else {
            String tab = getIntent().getStringExtra("extra_tab_tag");
            binding.tabHost.setCurrentTabByTag(tab);
        }
    }

    private void syncLocalRecords() {
        // Loads every Locus row asynchronously, and the list comes back through
        // RecordsLoadedCallback.
        SQLite.select().from(Locus.class).async().queryListResultCallback(RecordsLoadedCallback.create(this)).execute();
    }

    void onRecordsLoaded(QueryTransaction transaction, List<Locus> tResult) {
        if (tResult.size() >= 0) {
            // Each row is uploaded on its own; an empty list sends nothing.
            for (Locus locus : tResult) {
                uploadRecord(locus);
            }
        }
    }

    private void uploadRecord(Locus locus) {
        // With a locus key, the summary is saved under that key directly; without one,
        // LocusFileHelper uploads the locus first and saveUploadedRecord uses the key that the
        // upload returns.
        if (!TextUtils.isEmpty(locus.locusKey)) {
            // Start and end times go from milliseconds to seconds by integer division, so
            // 1500000123 ms becomes 1500000 s and the remainder is dropped. The request runs on
            // the io scheduler, and the row is deleted only when the response passes
            // SuccessFilter.
            SportApi.api.saveSport(locus.speed, locus.duration, locus.distance, locus.startTime / 1000, locus.endTime / 1000, locus.locusKey)
                    .subscribeOn(Schedulers.io())
                    .filter(SuccessFilter.getInstance())
                    .doOnNext(DeleteRecordOnSuccessAction.create(locus))
                    .subscribe();
        } else {
            LocusFileHelper.uploadLocus(this, locus, UploadCompleteCallback.create(locus));
        }
    }

    static void deleteRecord(Locus locus, ApiResponse res) {
        // The response is not read; reaching here already means SuccessFilter passed it.
        locus.delete();
    }

    /**
     * Only when info.isOK() is true is the record saved, using the key from the upload rather than
     * locus.locusKey.
     */
    static void saveUploadedRecord(Locus locus, String key, ResponseInfo info, JSONObject res) {
        if (info.isOK()) {
            SportApi.api.saveSport(locus.speed, locus.duration, locus.distance, locus.startTime / 1000, locus.endTime / 1000, key)
                    .subscribeOn(Schedulers.io())
                    .filter(ResponseSuccessFilter.getInstance())
                    .doOnNext(DeleteRecordAction.create(locus))
                    .subscribe();
        }
    }

    static void discardRecord(Locus locus, ApiResponse res) {
        // Reached on the file-upload path after ResponseSuccessFilter; the row is deleted in the
        // same way as in deleteRecord.
        locus.delete();
    }

    /**
     * Declaration order sets each tab's index, and setupTabs and onTabClick depend on ACCOUNT
     * being index 2. Each tag must also match a case in trackTabClick and any extra_tab_tag value
     * that is sent in.
     */
    public enum MainTab {

        TREND("tab_tag_trend", R.string.main_tab_trend, R.drawable.main_tab_trend, TrendFragment.class),
        RUN("tab_tag_run", R.string.main_tab_run, R.drawable.main_tab_run, RunFragment.class),
        ACCOUNT("tab_tag_account", R.string.main_tab_account, R.drawable.main_tab_account, AccountTabFragment.class);

        public final String tag;
        public final int titleRes;
        public final int iconRes;

        /**
         * Fragment class that the tab host creates for this tab.
         */
        public final Class<?> clss;

        MainTab(String tag, int titleRes, int iconRes, Class<?> clss) {
            this.tag = tag;
            this.titleRes = titleRes;
            this.iconRes = iconRes;
            this.clss = clss;
        }
    }
}
