/*
 * Tests the follow and fan lists built from intents made by Navigator.openUserList. Ann follows 21
 * accounts through api calls, with Bob last. The list must show a first page of 20 and load the
 * 21st on scrolling. Unticking Bob is checked on the server, in the cached follow count and in the
 * adapter row. A FollowStateChangedEvent on RxBus must tick the row again. Tapping another user's
 * row opens UserHomeActivity, while Ann's own row in U0's fan list hides its box and opens
 * AccountActivity.
 */
package com.loopeer.android.apps.gofly.people;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.loopeer.android.apps.gofly.Backend;
import com.loopeer.android.apps.gofly.Navigator;
import com.loopeer.android.apps.gofly.Screens;
import com.loopeer.android.apps.gofly.api.AccountApi;
import com.loopeer.android.apps.gofly.event.FollowStateChangedEvent;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.model.types.RelationTab;
import com.loopeer.android.apps.gofly.ui.activity.AccountActivity;
import com.loopeer.android.apps.gofly.ui.activity.UserHomeActivity;
import com.loopeer.android.apps.gofly.ui.activity.UserListActivity;
import com.loopeer.android.apps.gofly.ui.adapter.UserAdapter;
import com.loopeer.android.apps.gofly.util.AccountHolder;
import com.ralmebex.rx.RxBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.loopeer.android.apps.gofly.people.People.call;
import static com.loopeer.android.apps.gofly.people.People.find;
import static com.loopeer.android.apps.gofly.people.People.list;
import static com.loopeer.android.apps.gofly.people.People.opened;
import static com.loopeer.android.apps.gofly.people.People.row;
import static com.loopeer.android.apps.gofly.people.People.seed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FollowListTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void followListPagesFollowsRowsAndOpensThem() {
        Account me = backend.signIn("13800000001", "Ann");
        for (int i = 0; i < 20; i++) {
            // Seeds U0 to U19 with phones from "13900000000" to "13900000019" (%02d pads the
            // index), and Ann follows each in turn.
            call(me, AccountApi.api.followAccount(seed(backend.server, String.format("139000000%02d", i), "U" + i).id));
        }
        Account bob = seed(backend.server, "13800000002", "Bob");
        // Bob is followed last, so in a newest-first list he sits at row 0.
        call(me, AccountApi.api.followAccount(bob.id));
        // Refreshes the cached account so its followCount is 21. The unfollow below must bring it
        // to 20.
        AccountHolder.setAccount(call(me, AccountApi.api.getAccountDetail()));

        Intent intent = People.navigate(a -> Navigator.openUserList(a, RelationTab.FOLLOW, me.id));
        UserListActivity follows = People.open(UserListActivity.class, intent, 0);
        UserAdapter adapter = (UserAdapter) list(follows).getAdapter();
        // newest first, a page of 20; the 21st comes when the list is scrolled to its end
        assertEquals(20, adapter.getItems().size());
        assertTrue(Screens.describe(follows).contains("Bob"));
        // Scrolling to position 20 reaches the end of the list, and the second page then adds U0,
        // who was the first one followed.
        list(follows).scrollToPosition(20);
        Screens.idleUntil(() -> adapter.getItems().size() == 21, 5000);
        assertEquals("U0", adapter.getItems().get(20).account.nickname);

        // unfollow Bob: the server, his fans and my follows follow
        CheckBox bobBox = find(row(follows, 0), CheckBox.class);
        assertTrue(bobBox.isChecked());
        bobBox.performClick();
        Screens.idleUntil(() -> backend.server.account(bob.id).get("fan_count").getAsInt() == 0, 5000);
        Screens.idleUntil(() -> AccountHolder.getAccount().followCount == 20, 5000);
        assertFalse(adapter.getItems().get(0).account.isFollow);
        // The adapter's own copy of Bob is updated: it is no longer followed and now has 0 fans.
        assertEquals(0, adapter.getItems().get(0).account.fanCount);

        // another screen follows Bob again: the row takes the account of the event
        Account followed = call(me, AccountApi.api.getAccount(bob.id));
        // The flag is set only on this local copy and the server is not changed, so only the event
        // can tick the box.
        followed.isFollow = true;
        RxBus.getInstance().send(new FollowStateChangedEvent(followed));
        // Gives the bus delivery and the row rebind time to run before the box is read.
        People.settle();
        assertTrue(find(row(follows, 0), CheckBox.class).isChecked());

        // another user's row opens that user's home
        Intent home = opened(() -> row(follows, 0).performClick());
        // Row 0 is still Bob, and tapping it opens his home with his account as an extra.
        assertEquals(UserHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(bob.id, ((Account) home.getSerializableExtra("extra_account")).id);

        // in U0's fans my own row has no follow box and opens my page
        String u0 = backend.server.accountIdForPhone("13900000000");
        // U0 was seeded with the phone 13900000000 (index 0), and Ann is the only account
        // following U0.
        Intent fansIntent = People.navigate(a -> Navigator.openUserList(a, RelationTab.FAN, u0));
        UserListActivity fans = People.open(UserListActivity.class, fansIntent, 0);
        View mine = row(fans, 0);
        assertTrue(Screens.describe(fans).contains("Ann"));
        // Ann's own row hides its follow box.
        assertEquals(View.GONE, find(mine, CheckBox.class).getVisibility());
        // Ann's own row opens AccountActivity instead of UserHomeActivity.
        assertEquals(AccountActivity.class.getName(), opened(mine::performClick).getComponent().getClassName());
    }
}
