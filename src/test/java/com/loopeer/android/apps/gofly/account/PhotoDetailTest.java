/*
 * Opens the photo detail for Bob's photo, which has one label, while Ann is signed in, and then
 * works through what the screen offers. A like must reach the server and the like count. The
 * owner's avatar and the first label chip must start their screens with the right extras.
 * Returning from the label input must make the screen show a label added in the meantime.
 */
package com.loopeer.android.apps.gofly.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.facebook.drawee.view.SimpleDraweeView;
import com.loopeer.android.apps.gofly.Backend;
import com.loopeer.android.apps.gofly.Navigator;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.Screens;
import com.loopeer.android.apps.gofly.api.LabelApi;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.model.Label;
import com.loopeer.android.apps.gofly.model.Photo;
import com.loopeer.android.apps.gofly.ui.activity.LabelInfoFlowActivity;
import com.loopeer.android.apps.gofly.ui.activity.LabelInputActivity;
import com.loopeer.android.apps.gofly.ui.activity.PhotoDetailActivity;
import com.loopeer.android.apps.gofly.ui.activity.UserHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.loopeer.android.apps.gofly.account.Screen.call;
import static com.loopeer.android.apps.gofly.account.Screen.opened;
import static com.loopeer.android.apps.gofly.account.Screen.target;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoDetailTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void thePhotoLoadsAndCanBeLikedLabelledAndFollowedToItsOwnerAndLabel() {
        Account me = backend.signIn("13800000001", "Ann");
        Account bob = Screen.account(backend.server, backend.server.seedAccount("13800000002", "Bob", null));
        // Bob owns the photo, so backend.server.photos(bob.id).get(0) below is this photo.
        String photo = backend.server.seedPhoto(bob.id, "b.png", null);
        call(bob, LabelApi.api.addPhotoLabel(photo, "sea"));

        Intent intent = Screen.navigate(host -> Navigator.openPhotoDetail(host, photo));
        PhotoDetailActivity detail = Robolectric.buildActivity(PhotoDetailActivity.class, intent).setup().get();
        // Bob's name showing is the sign that the photo has loaded; the wait comes before the
        // label check.
        Screens.idleUntil(() -> Screens.describe(detail).contains("Bob"), 5000);
        Screen.settle();
        assertTrue(Screens.describe(detail), Screens.describe(detail).contains("sea"));

        CheckBox like = detail.findViewById(R.id.btn_like);
        like.performClick();
        // The server's star_count must reach 1 before the box text is compared, so the check does
        // not race the request.
        Screens.idleUntil(() -> backend.server.photos(bob.id).get(0).get("star_count").getAsInt() == 1, 5000);
        assertEquals("1", like.getText().toString());

        // The first SimpleDraweeView in layout order is tapped as the owner's avatar.
        Intent home = opened(() -> Screen.views(detail.getWindow().getDecorView(), SimpleDraweeView.class).get(0).performClick());
        assertEquals(UserHomeActivity.class.getName(), target(home));
        assertEquals(bob.id, ((Account) home.getSerializableExtra("extra_account")).id);
        Intent label = opened(() -> Screen.firstLabel(detail.getWindow().getDecorView()).performClick());
        assertEquals(LabelInfoFlowActivity.class.getName(), target(label));
        assertEquals("sea", ((Label) label.getSerializableExtra("extra_label")).name);

        // The add-label icon is found by its content description and must start the input with
        // this photo.
        Intent input = opened(() -> Screen.addLabelIcon(detail.getWindow().getDecorView()).performClick());
        assertEquals(LabelInputActivity.class.getName(), target(input));
        assertEquals(photo, ((Photo) input.getSerializableExtra("extra_photo")).id);
        // A label is added directly as Ann, and RESULT_OK is then handed back, so "sky" can only
        // appear if the screen reloads on that result.
        call(me, LabelApi.api.addPhotoLabel(photo, "sky"));
        shadowOf(detail).receiveResult(input, Activity.RESULT_OK, null);
        Screens.idleUntil(() -> Screens.describe(detail).contains("sky"), 5000);
    }
}
