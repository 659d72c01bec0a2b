/*
 * Runs the label flow end to end under Robolectric. Ann signs in, three photos are seeded for Bob,
 * and only the first two are tagged "running". The photo detail screen is opened for the first
 * photo, and tapping its one label row gives the intent for the label page. That page must show
 * exactly the two tagged photos along with "#running" and Bob. Following the label is then checked
 * in three places: the server's label_count, the cached account in AccountHolder, and the
 * LabelWrapper posted on RxBus. The bus subscription is made before any screen opens and released
 * at the end.
 */
package com.loopeer.android.apps.gofly.label;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.loopeer.android.apps.gofly.Backend;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.Screens;
import com.loopeer.android.apps.gofly.api.LabelApi;
import com.loopeer.android.apps.gofly.databinding.ActivityPhotoDetailBinding;
import com.loopeer.android.apps.gofly.event.LabelWrapper;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.ui.activity.LabelInfoFlowActivity;
import com.loopeer.android.apps.gofly.ui.activity.PhotoDetailActivity;
import com.loopeer.android.apps.gofly.util.AccountHolder;
import com.ralmebex.rx.RxBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LabelPageTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void aLabelsPageShowsItsPhotosAndFollowsIt() {
        Account me = backend.signIn("13800000001", "Ann");
        String bob = backend.server.seedAccount("13800000002", "Bob", null);
        String first = backend.server.seedPhoto(bob, "a.png", null);
        String second = backend.server.seedPhoto(bob, "b.png", null);
        // This photo stays untagged, so the later count of 2 shows that the page lists only photos
        // carrying the label, not all of Bob's photos.
        backend.server.seedPhoto(bob, "c.png", null);
        LabelApi.api.addPhotoLabel(first, "running").toBlocking().first();
        LabelApi.api.addPhotoLabel(second, "running").toBlocking().first();
        List<LabelWrapper> sent = new ArrayList<>();
        // Every LabelWrapper sent on the bus is collected into sent; sent.get(0) below reads the
        // first one posted after this point.
        Subscription bus = RxBus.getInstance().toObservable(LabelWrapper.class).subscribe(sent::add);

        PhotoDetailActivity detail = Robolectric.buildActivity(PhotoDetailActivity.class,
                new Intent().putExtra("extra_photo_id", first)).setup().get();
        // Binding the activity's root content view gives typed access to labelList without looking
        // it up by id.
        ActivityPhotoDetailBinding photo = DataBindingUtil.bind(
                ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
        Screens.idleUntil(() -> photo.labelList.getChildCount() == 1, 5000);
        photo.labelList.getChildAt(0).performClick();
        // Robolectric only records the intent started by the click, so the label page is built
        // from that recorded intent.
        LabelInfoFlowActivity page = Robolectric.buildActivity(LabelInfoFlowActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();

        RecyclerView photos = page.findViewById(R.id.recycler_view);
        Screens.idleUntil(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == 2, 5000);
        // The follow check box is looked up by id on the page, so the wait lasts until that view
        // exists before anything reads it.
        Screens.idleUntil(() -> page.findViewById(R.id.menu_cb_follow) != null, 5000);
        String shown = Screens.describe(page);
        assertTrue(shown, shown.contains("#running") && shown.contains("Bob"));

        CheckBox follow = page.findViewById(R.id.menu_cb_follow);
        assertEquals(false, follow.isChecked());
        follow.performClick();
        // Right after the click the box is still unchecked: it turns on only once the follow
        // request has answered, and the next wait observes that answer.
        assertEquals(false, follow.isChecked());
        Screens.idleUntil(follow::isChecked, 5000);
        // Ann followed nothing before this, so 1 on the server and 1 in the cached account both
        // come from this single follow.
        assertEquals(1, backend.server.account(me.id).get("label_count").getAsInt());
        assertEquals(1, AccountHolder.getAccount().labelCount);
        assertTrue(sent.get(0).getLabel().isFollow);
        bus.unsubscribe();
    }
}
