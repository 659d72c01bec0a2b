/*
 * Checks the screen that lists the signed-in account's followed labels. Two of three seeded labels
 * are followed through AccountApi before the screen opens, and unticking a row's box is confirmed
 * on the server and in AccountHolder's cached count. Tapping the running row opens
 * LabelInfoFlowActivity carrying that Label. Following from there is expected to tick the row
 * again on the list screen, which is still open, and to restore the original count.
 */
package com.loopeer.android.apps.gofly.label;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.loopeer.android.apps.gofly.Backend;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.Screens;
import com.loopeer.android.apps.gofly.api.AccountApi;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.model.Label;
import com.loopeer.android.apps.gofly.ui.activity.LabelInfoFlowActivity;
import com.loopeer.android.apps.gofly.ui.activity.LabelListActivity;
import com.loopeer.android.apps.gofly.util.AccountHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyLabelsTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void myLabelsListTheFollowedOnesTogglesThemAndFollowTheLabelsPage() {
        Account me = backend.signIn("13800000001", "Ann");
        // seedLabel returns the label id as a string, and followLabels takes int ids, so the ids
        // are parsed here.
        int running = Integer.parseInt(backend.server.seedLabel("running"));
        int swimming = Integer.parseInt(backend.server.seedLabel("swimming"));
        backend.server.seedLabel("cycling");
        AccountApi.api.followLabels(new int[]{running, swimming}).toBlocking().first();
        // The cached count is captured after the follow call, so later checks are relative to it
        // (count - 1, then count) rather than to a fixed number.
        int count = AccountHolder.getAccount().labelCount;

        LabelListActivity list = Robolectric.buildActivity(LabelListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The unfollowed cycling label must not appear, so the list waits for exactly two rows.
        Screens.idleUntil(() -> rows.getChildCount() == 2, 5000);
        assertEquals("#swimming", name(rows, 0));
        assertEquals("#running", name(rows, 1));
        // Row 1 is the running row. Every later step acts on it, through both the box helper and
        // the row click.
        assertTrue(box(rows, 1).isChecked());

        box(rows, 1).performClick();
        // The server count is awaited first; 1 means only swimming is left followed.
        Screens.idleUntil(() -> backend.server.account(me.id).get("label_count").getAsInt() == 1, 5000);
        // the box flips itself on the click: the count is what tells that the answer arrived
        Screens.idleUntil(() -> AccountHolder.getAccount().labelCount == count - 1, 5000);
        assertFalse(box(rows, 1).isChecked());

        rows.getChildAt(1).performClick();
        // The row click starts nothing by itself under Robolectric; the started intent is read
        // back from the list activity's shadow.
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(LabelInfoFlowActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("running", ((Label) opened.getSerializableExtra("extra_label")).name);
        LabelInfoFlowActivity page = Robolectric.buildActivity(LabelInfoFlowActivity.class, opened)
                .setup().get();
        Screens.idleUntil(() -> page.findViewById(R.id.menu_cb_follow) != null, 5000);
        CheckBox follow = page.findViewById(R.id.menu_cb_follow);
        assertFalse(follow.isChecked());
        follow.performClick();
        // Nothing touches the list screen here. Its box turning on again shows that the follow
        // made on the label page reaches the list screen.
        Screens.idleUntil(() -> box(rows, 1).isChecked(), 5000);
        assertEquals(count, AccountHolder.getAccount().labelCount);
    }

    /**
     * Reads the label text from the first child view of the row, so it depends on the row layout
     * putting the name view first.
     */
    private static String name(RecyclerView rows, int row) {
        return ((TextView) ((ViewGroup) rows.getChildAt(row)).getChildAt(0)).getText().toString();
    }

    /**
     * Looks the check box up by its id inside the row at that child index. The index is a laid-out
     * child position, not an adapter position.
     */
    private static CheckBox box(RecyclerView rows, int row) {
        return rows.getChildAt(row).findViewById(R.id.checkbox);
    }
}
