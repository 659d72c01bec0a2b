/*
 * Checks the two log lines the settings screen's invite flow writes: an analytics event on tapping
 * invite that names the account, and a single share entry from the image button in the invite
 * dialog whose url is the account's link. Both lines are read from Robolectric's ShadowLog by tag.
 */
package com.loopeer.android.apps.gofly.settings;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.loopeer.android.apps.gofly.Backend;
import com.loopeer.android.apps.gofly.Navigator;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.Screens;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.ui.activity.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static com.loopeer.android.apps.gofly.ViewFinder.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InviteShareTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void theInviteEventAndTheShareOfTheAccountsLinkAreLogged() {
        Account me = backend.signIn("13800000001", "Ann");
        Navigator.openSettings(Robolectric.buildActivity(Activity.class).setup().get());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, Screens.nextStartedActivity(5000))
                .setup().get();
        // Clearing here drops the lines written while settings opened, so index 0 below is the
        // invite event.
        ShadowLog.clear();

        tap(settings.findViewById(android.R.id.content), "Invite friends");
        String event = ShadowLog.getLogsForTag("TCAgent").get(0).msg;
        // The event must start with the invitation event name and contain the account id somewhere
        // after it.
        assertTrue(event, event.startsWith("event Setting_Invitation_Click") && event.contains(me.id));

        Dialog invite = ShadowDialog.getLatestDialog();
        View wechat = invite.findViewById(R.id.img_wx);
        assertTrue(wechat.isEnabled());
        wechat.performClick();
        String share = ShadowLog.getLogsForTag("UMShare").get(0).msg;
        // The link is matched with " url=" before it and a space after it, so a different url that
        // merely starts with the link fails.
        assertTrue(share, share.startsWith("share platform=WEIXIN") && share.contains(" url=" + me.link + " "));
        // One tap must produce exactly one share entry.
        assertEquals(1, ShadowLog.getLogsForTag("UMShare").size());
    }
}
