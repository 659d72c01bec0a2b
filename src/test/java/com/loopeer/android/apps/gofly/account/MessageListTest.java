/*
 * Drives the messages screen against the Backend rule's server. Bob follows the signed-in Ann,
 * labels her photo ten times and stars it, and then the screen is opened through Navigator with
 * the unread flag set. The test checks three things. Opening the screen must clear the flag and
 * post one UnreadChangedEvent. Scrolling to the end must load a second page. A row's avatar and
 * photo must start the matching screens, while the photo slot of a follow row starts nothing.
 */
package com.loopeer.android.apps.gofly.account;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.loopeer.android.apps.gofly.Backend;
import com.loopeer.android.apps.gofly.Navigator;
import com.loopeer.android.apps.gofly.Screens;
import com.loopeer.android.apps.gofly.api.AccountApi;
import com.loopeer.android.apps.gofly.api.LabelApi;
import com.loopeer.android.apps.gofly.event.UnreadChangedEvent;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.ui.activity.MessageListActivity;
import com.loopeer.android.apps.gofly.ui.activity.PhotoDetailActivity;
import com.loopeer.android.apps.gofly.ui.activity.UserHomeActivity;
import com.loopeer.android.apps.gofly.util.AppPreferences;
import com.ralmebex.rx.RxBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

import static com.loopeer.android.apps.gofly.account.Screen.call;
import static com.loopeer.android.apps.gofly.account.Screen.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageListTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void messagesPageClearTheUnreadFlagAndOpenTheSenderAndThePhoto() {
        Account me = backend.signIn("13800000001", "Ann");
        // Bob is read back through Screen.account so that the calls made as him carry his own
        // token.
        Account bob = Screen.account(backend.server, backend.server.seedAccount("13800000002", "Bob", null));
        String photo = backend.server.seedPhoto(me.id, "p.png", null);
        call(bob, AccountApi.api.followAccount(me.id));
        for (int i = 0; i < 10; i++) call(bob, LabelApi.api.addPhotoLabel(photo, "label" + i));
        call(bob, LabelApi.api.starPhoto(photo));
        // The flag is set before the screen opens, so a false flag afterwards can only come from
        // the screen itself.
        AppPreferences.setHasUnreadMsg(RuntimeEnvironment.getApplication(), true);
        List<Object> sent = new ArrayList<>();
        // The subscription is made before setup and dropped right after it, so sent counts only
        // the events posted while the activity was created.
        Subscription bus = RxBus.getInstance().toObservable(UnreadChangedEvent.class).subscribe(sent::add);

        Intent intent = Screen.navigate(Navigator::openMessageList);
        MessageListActivity messages = Robolectric.buildActivity(MessageListActivity.class, intent).setup().get();
        bus.unsubscribe();
        assertFalse(AppPreferences.hasUnreadMsg(messages));
        assertEquals(1, sent.size());

        // 12 messages, newest first: the like, 10 labels, the follow; a page is 10 (and the footer)
        RecyclerView list = Screen.list(messages);
        // The first page holds 10 messages plus the footer, which is 11 items.
        Screens.idleUntil(() -> list.getAdapter().getItemCount() == 11, 5000);
        Screen.scrollToEnd(list);
        // The second page adds the last two messages, and the footer no longer counts, so 10 + 2 =
        // 12 items.
        Screens.idleUntil(() -> list.getAdapter().getItemCount() == 12, 5000);

        ViewGroup like = (ViewGroup) Screen.row(list, 0);
        // Child 0 of the newest row, the like, is tapped; the started intent must target
        // UserHomeActivity and carry Bob as its account extra.
        Intent home = opened(() -> like.getChildAt(0).performClick());
        assertEquals(UserHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(bob.id, ((Account) home.getSerializableExtra("extra_account")).id);
        // Child 2 of the same row must open the photo detail for the photo that Bob starred.
        Intent detail = opened(() -> like.getChildAt(2).performClick());
        assertEquals(PhotoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(photo, detail.getStringExtra("extra_photo_id"));

        // the follow has no photo: its row (a reused one) opens nothing from there
        ViewGroup follow = (ViewGroup) Screen.row(list, 11);
        // The screen text, which doubles as the failure message, must name Bob.
        assertTrue(Screens.describe(messages), Screens.describe(messages).contains("Bob"));
        follow.getChildAt(2).performClick();
        // Lets the click's posted work run before checking that no activity was started.
        Screen.settle();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
