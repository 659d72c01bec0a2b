/*
 * Opens the feedback screen the way the app does, through Navigator from a plain activity, and
 * checks the toolbar's complete item: disabled while both fields are empty and enabled once both
 * hold text. Submitting must show a thank-you toast and finish the screen. The feedback is then
 * read back from the fake server and must carry the signed-in account's id and the content and
 * contact exactly as typed.
 */
package com.loopeer.android.apps.gofly.settings;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.loopeer.android.apps.gofly.Backend;
import com.loopeer.android.apps.gofly.Navigator;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.Screens;
import com.loopeer.android.apps.gofly.backend.BackendServer;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.ui.activity.FeedbackActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.loopeer.android.apps.gofly.ViewFinder.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void submitIsEnabledByContentAndSendsContentAndContact() {
        Account me = backend.signIn("13800000001", "Ann");
        Navigator.openFeedback(Robolectric.buildActivity(Activity.class).setup().get());
        // Builds the real activity from the intent Navigator started, so anything Navigator put in
        // that intent reaches it.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, Screens.nextStartedActivity(5000))
                .setup().get();
        Screens.idleUntil(() -> true, 0);
        View root = feedback.findViewById(android.R.id.content);
        Toolbar toolbar = feedback.findViewById(R.id.toolbar);
        // With both fields empty, the complete item starts out disabled.
        assertFalse(toolbar.getMenu().findItem(R.id.complete).isEnabled());

        // Field 0 is the content and field 1 the contact, as the checks on the sent feedback below
        // bear out.
        find(root, EditText.class, 0).setText("The map is slow");
        find(root, EditText.class, 1).setText("ann@example.com");
        Screens.idleUntil(() -> true, 0);
        assertTrue(toolbar.getMenu().findItem(R.id.complete).isEnabled());

        toolbar.getMenu().performIdentifierAction(R.id.complete, 0);
        // The toast and server checks below run once the activity is finishing.
        Screens.idleUntil(feedback::isFinishing, 5000);
        assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast());
        BackendServer.Feedback sent = backend.server.feedbacks().get(0);
        assertEquals(me.id, sent.accountId());
        assertEquals("The map is slow", sent.content());
        assertEquals("ann@example.com", sent.contact());
    }
}
