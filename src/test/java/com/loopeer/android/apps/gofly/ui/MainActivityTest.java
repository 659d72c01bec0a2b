/*
 * Opens the main screen from a push intent and checks, in order, that the message list opens at
 * once, that the three tabs are shown, that tab clicks log their analytics events, and that a
 * quick second tap on the current tab posts one TabReselectEvent on RxBus. It then checks that a
 * progress dialog still showing is dismissed when the screen is destroyed. The RxBus subscription
 * is undone once the reselect part is done, so later posts do not land in the list.
 */
package com.loopeer.android.apps.gofly.ui;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TabWidget;

import com.loopeer.android.apps.gofly.Backend;
import com.loopeer.android.apps.gofly.Screens;
import com.loopeer.android.apps.gofly.event.TabReselectEvent;
import com.loopeer.android.apps.gofly.ui.activity.MessageListActivity;
import com.ralmebex.rx.RxBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void homeShowsThreeTabsLogsTabChangesOpensMessagesFromPushAndDoubleTapSendsReselect() throws Exception {
        backend.signIn("13800000001", "Ann");
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("extra_by_push", true);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, push).setup();
        MainActivity main = home.get();
        assertEquals(MessageListActivity.class.getName(),
                Screens.nextStartedActivity(5000).getComponent().getClassName());

        String shown = Screens.describe(main);
        assertTrue(shown, shown.contains("Trends\n") && shown.contains("Run\n") && shown.contains("Me\n"));
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        assertEquals(3, tabs.getTabCount());

        ShadowLog.clear();
        tabs.getChildTabViewAt(1).performClick();
        assertTrue(logged("event Running_Click"));

        List<Object> reselects = new ArrayList<>();
        Subscription subscription = RxBus.getInstance().toObservable(TabReselectEvent.class).subscribe(reselects::add);
        // The first tap on tab 2 only switches to it and logs its event, with no reselect.
        tabs.getChildTabViewAt(2).performClick();
        assertTrue(logged("event Mine_Click"));
        assertEquals(0, reselects.size());
        // A second tap on the tab already selected, with no pause in between, counts as one
        // reselect.
        tabs.getChildTabViewAt(2).performClick();
        assertEquals(1, reselects.size());
        // the app reads the wall clock
        Thread.sleep(300);
        // After 300 ms a further tap posts nothing, so the allowed gap between taps is shorter
        // than that.
        tabs.getChildTabViewAt(2).performClick();
        assertEquals(1, reselects.size());
        subscription.unsubscribe();

        // a progress dialog still up when the screen is left goes with it
        main.showProgress("");
        Dialog progress = ShadowDialog.getLatestDialog();
        main.finish();
        home.pause().stop().destroy();
        assertFalse(progress.isShowing());
    }

    /**
     * True if any TCAgent log line starts with the given event; the log is cleared before the
     * first tab click, so lines from opening the screen do not count.
     */
    private static boolean logged(String event) {
        return ShadowLog.getLogsForTag("TCAgent").stream().anyMatch(log -> log.msg.startsWith(event));
    }
}
