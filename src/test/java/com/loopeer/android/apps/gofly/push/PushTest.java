/*
 * Checks push messaging against the in-process backend. Opening the home screen registers push ids
 * for the signed-in account. A notification-click broadcast leads to the home screen, which goes
 * on to the message list. The second test builds MainActivity from the Intent the broadcast
 * produced, so the extras on that Intent are what send home on to the messages.
 */
package com.loopeer.android.apps.gofly.push;

import android.app.Application;
import android.content.Intent;

import com.baidu.android.pushservice.PushConstants;
import com.loopeer.android.apps.gofly.Backend;
import com.loopeer.android.apps.gofly.Screens;
import com.loopeer.android.apps.gofly.backend.BackendServer;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.ui.MainActivity;
import com.loopeer.android.apps.gofly.ui.activity.MessageListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void theHomeScreenStartsPushAndTheBoundIdsAreRegistered() {
        Account me = backend.signIn("13800000001", "Ann");
        Robolectric.buildActivity(MainActivity.class).setup();

        // Registration arrives asynchronously, so the test waits up to 5 s for the account id to
        // appear as a key before reading both ids.
        Screens.idleUntil(() -> backend.server.pushRegistrations().containsKey(me.id), 5000);
        BackendServer.PushRegistration registration = backend.server.pushRegistrations().get(me.id);
        assertNotNull(registration.appUserId());
        assertNotNull(registration.channelId());
    }

    @Test
    public void aNotificationClickOpensHomeWhichOpensTheMessages() {
        backend.signIn("13800000001", "Ann");
        Application app = RuntimeEnvironment.getApplication();
        // setPackage makes the broadcast explicit, so only the app's own receivers get it; the
        // title and content fill the notification extras.
        app.sendBroadcast(new Intent(PushConstants.ACTION_RECEIVER_NOTIFICATION_CLICK)
                .setPackage(app.getPackageName())
                .putExtra(PushConstants.EXTRA_NOTIFICATION_TITLE, "GoFly")
                .putExtra(PushConstants.EXTRA_NOTIFICATION_CONTENT, "Bob liked your photo"));

        Intent home = Screens.nextStartedActivity(5000);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("extra_by_push", false));
        // A receiver starts activities from a non-Activity context, which Android allows only with
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        Robolectric.buildActivity(MainActivity.class, home).setup();
        assertEquals(MessageListActivity.class.getName(), Screens.nextStartedActivity(5000).getComponent().getClassName());
    }
}
