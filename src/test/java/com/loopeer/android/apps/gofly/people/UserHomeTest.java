/*
 * Drives a user's home screen against the in-process backend, with Ann signed in and looking at
 * Bob's page. Bob has twelve seeded photos and one fan, Cat. The test checks the header counts and
 * the paging of the photo list, then following, likes and label links. It also checks the
 * label-input round trip, labels arriving on the RxBus and the layout for a user with no photos.
 * Each step waits on server or view state, and later rows and counts depend on the follows, likes
 * and labels made before them.
 */
package com.loopeer.android.apps.gofly.people;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.view.View;
import android.view.ViewGroup;

import com.loopeer.android.apps.gofly.Backend;
import com.loopeer.android.apps.gofly.Navigator;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.Screens;
import com.loopeer.android.apps.gofly.api.AccountApi;
import com.loopeer.android.apps.gofly.api.LabelApi;
import com.loopeer.android.apps.gofly.event.PhotoLabelPair;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.model.Label;
import com.loopeer.android.apps.gofly.model.Photo;
import com.loopeer.android.apps.gofly.model.types.RelationTab;
import com.loopeer.android.apps.gofly.ui.activity.LabelInfoFlowActivity;
import com.loopeer.android.apps.gofly.ui.activity.LabelInputActivity;
import com.loopeer.android.apps.gofly.ui.activity.UserHomeActivity;
import com.loopeer.android.apps.gofly.ui.adapter.UserHomeAdapter;
import com.loopeer.android.apps.gofly.util.AccountHolder;
import com.ralmebex.rx.RxBus;

import java.util.ArrayList;
import java.util.List;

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
import static com.loopeer.android.apps.gofly.people.People.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserHomeTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void userHomeShowsHeaderFollowsAndPagesPhotosWithLikesAndLabels() {
        backend.signIn("13800000001", "Ann");
        Account bob = seed(backend.server, "13800000002", "Bob");
        Account cat = seed(backend.server, "13800000003", "Cat");
        // Cat's follow gives Bob one fan before the page opens, which is why the header first
        // shows 1 fan.
        call(cat, AccountApi.api.followAccount(bob.id));
        String[] photos = new String[12];
        // The photos are seeded oldest first, so photos[11] is the newest and appears in row 1,
        // just under the header in row 0.
        for (int i = 0; i < photos.length; i++) photos[i] = backend.server.seedPhoto(bob.id, "b" + i + ".png", null);
        call(bob, LabelApi.api.addPhotoLabel(photos[11], "sea"));

        // opened with the account a row knew (no fans then); the header comes from the server
        UserHomeActivity home = People.open(UserHomeActivity.class,
                People.navigate(a -> Navigator.openUserHome(a, bob)), 1);
        Screens.idleUntil(() -> text(row(home, 0), "1 fans") != null, 5000);
        UserHomeAdapter adapter = (UserHomeAdapter) list(home).getAdapter();
        // The first page is ten photos plus the header entry: 1 + 10 = 11 items. Scrolling to
        // index 11 loads the last two, giving 13.
        assertEquals(1 + 10, adapter.getItems().size());
        list(home).scrollToPosition(11);
        Screens.idleUntil(() -> adapter.getItems().size() == 1 + 12, 5000);

        // follow from the header: his fans and my follows count it
        find(row(home, 0), CheckBox.class).performClick();
        // The test waits on the server's fan_count, then settles so the header redraws. Cat plus
        // Ann makes 2 fans, and Ann's own followCount becomes 1.
        Screens.idleUntil(() -> backend.server.account(bob.id).get("fan_count").getAsInt() == 2, 5000);
        People.settle();
        assertNotNull(text(row(home, 0), "2 fans"));
        assertEquals(1, AccountHolder.getAccount().followCount);
        // Clicking the fan count starts Bob's relation list on the FAN tab. opened returns the
        // Intent the click starts.
        Intent fans = opened(() -> text(row(home, 0), "2 fans").performClick());
        assertEquals(RelationTab.FAN, fans.getSerializableExtra("extra_follow_type"));
        assertEquals(bob.id, fans.getStringExtra("extra_user_id"));

        // like the newest photo, open its label
        ((CheckBox) row(home, 1).findViewById(R.id.btn_like)).performClick();
        // get(0) is the newest photo, the one in row 1, so a star_count of 1 shows the like
        // reached the server.
        Screens.idleUntil(() -> backend.server.photos(bob.id).get(0).get("star_count").getAsInt() == 1, 5000);
        Intent label = opened(() -> text(row(home, 1), "#sea").performClick());
        assertEquals(LabelInfoFlowActivity.class.getName(), label.getComponent().getClassName());
        assertEquals("sea", ((Label) label.getSerializableExtra("extra_label")).name);

        // add a label: the label screen's OK result reloads the photos
        ArrayList<View> addLabel = new ArrayList<>();
        row(home, 1).findViewsWithText(addLabel, home.getString(R.string.photo_add_label),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        Intent input = opened(() -> addLabel.get(0).performClick());
        assertEquals(LabelInputActivity.class.getName(), input.getComponent().getClassName());
        assertEquals(photos[11], ((Photo) input.getSerializableExtra("extra_photo")).id);
        // The label is added on the server before the OK result is delivered, so the reload that
        // the result triggers must bring back #run.
        call(bob, LabelApi.api.addPhotoLabel(photos[11], "run"));
        shadowOf(home).receiveResult(input, Activity.RESULT_OK, null);
        Screens.idleUntil(() -> text(row(home, 1), "#run") != null, 5000);

        // a label added elsewhere comes on the bus and goes onto its photo
        Photo second = (Photo) adapter.getItems().get(2);
        Label park = call(bob, LabelApi.api.addPhotoLabel(second.id, "park"));
        // Posting a PhotoLabelPair on the bus imitates a label added on another screen. The page
        // must put park on that photo in row 2 without reloading.
        RxBus.getInstance().send(new PhotoLabelPair(second, park));
        People.settle();
        assertNotNull(text(row(home, 2), "#park"));

        // the list handed back after an edit keeps its rows
        List<Photo> items = adapter.getItems();
        // After the reload the list is back to 11 items: the header entry plus the first page of
        // ten. Removing index 10 and handing the list back must leave exactly 10.
        items.remove(10);
        adapter.setItems(items);
        assertEquals(1 + 9, adapter.getItems().size());

        // a user without photos: the header fills the list and says so
        UserHomeActivity empty = People.open(UserHomeActivity.class,
                People.navigate(a -> Navigator.openUserHome(a, cat)), 0);
        // Cat has no photos, so row 0 is the header alone, stretched to MATCH_PARENT, and the
        // screen shows the account_empty_photos text.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, row(empty, 0).getLayoutParams().height);
        assertTrue(Screens.describe(empty).contains(empty.getString(R.string.account_empty_photos)));
    }
}
