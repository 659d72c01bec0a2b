/*
 * Tests the label input screen against the Backend rule's server. The first test starts the screen
 * for a result from the photo detail, types part of a label and picks the single suggestion from
 * the popup. It then checks the label on the server, the PhotoLabelPair posted on RxBus, and the
 * detail showing the label once it gets the result. The second test starts the screen through
 * Navigator. It checks that confirming an empty box from the keyboard does nothing, while
 * confirming typed text adds that text, trimmed, as a new label.
 */
package com.loopeer.android.apps.gofly.label;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.loopeer.android.apps.gofly.Backend;
import com.loopeer.android.apps.gofly.Navigator;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.Screens;
import com.loopeer.android.apps.gofly.databinding.ActivityPhotoDetailBinding;
import com.loopeer.android.apps.gofly.event.PhotoLabelPair;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.model.Photo;
import com.loopeer.android.apps.gofly.ui.activity.LabelInputActivity;
import com.loopeer.android.apps.gofly.ui.activity.PhotoDetailActivity;
import com.loopeer.android.apps.gofly.util.gson.GsonHolder;
import com.ralmebex.rx.RxBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LabelInputTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void aLabelFoundAsITypeGoesOnThePhotoAndThePhotoShowsIt() {
        Account me = backend.signIn("13800000001", "Ann");
        // The photo belongs to Ann, so backend.server.photos(me.id).get(0) below is this photo.
        String photoId = backend.server.seedPhoto(me.id, "p.png", null);
        backend.server.seedLabel("running");
        backend.server.seedLabel("swimming");
        List<PhotoLabelPair> sent = new ArrayList<>();
        // The subscription is made before the detail opens, so sent holds every pair posted until
        // the unsubscribe after the checks.
        Subscription bus = RxBus.getInstance().toObservable(PhotoLabelPair.class).subscribe(sent::add);

        PhotoDetailActivity detail = Robolectric.buildActivity(PhotoDetailActivity.class,
                new Intent().putExtra("extra_photo_id", photoId)).setup().get();
        // The content view's first child is bound in order to reach the nickname and action button
        // fields.
        ActivityPhotoDetailBinding photo = DataBindingUtil.bind(
                ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
        // A non-empty nickname shows that the photo has loaded before the action button is used.
        Screens.idleUntil(() -> photo.nickname.getText().length() > 0, 5000);
        photo.actionButton.performClick();
        // The detail starts the input for a result. Its intent is kept both to build the input
        // activity now and to hand the result back later.
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        LabelInputActivity input = Robolectric.buildActivity(LabelInputActivity.class, started.intent)
                .setup().get();

        ((EditText) input.findViewById(R.id.edit_search)).setText("run");
        // popup() is null until a popup has been shown, so the null check must come first.
        Screens.idleUntil(() -> popup() != null && popup().isShowing(), 5000);
        RecyclerView found = popup().getContentView().findViewById(R.id.recycler_view);
        // Of the seeded labels, only "running" contains "run", so exactly one suggestion is
        // expected.
        Screens.idleUntil(() -> found.getChildCount() == 1, 5000);
        assertEquals("running", ((TextView) found.getChildAt(0)).getText().toString());
        found.getChildAt(0).performClick();
        // Picking the suggestion must add the label and finish the input.
        Screens.idleUntil(input::isFinishing, 5000);

        assertEquals(Activity.RESULT_OK, shadowOf(input).getResultCode());
        JsonArray labels = backend.server.photos(me.id).get(0).getAsJsonArray("labels");
        assertEquals("running", labels.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(photoId, sent.get(0).photo.id);
        assertEquals("running", sent.get(0).label.name);
        bus.unsubscribe();

        // The detail shows the new label only after it gets the result back, here as "#running".
        shadowOf(detail).receiveResult(started.intent, Activity.RESULT_OK, null);
        Screens.idleUntil(() -> Screens.describe(detail).contains("#running"), 5000);
    }

    @Test
    public void theTypedTextConfirmedFromTheKeyboardMakesANewLabelAndAnEmptyBoxNone() {
        Account me = backend.signIn("13800000001", "Ann");
        String photoId = backend.server.seedPhoto(me.id, "p.png", null);
        // The seeded photo is read back from the server's JSON so it can be passed to Navigator.
        Photo photo = GsonHolder.getGson().fromJson(backend.server.photos(me.id).get(0), Photo.class);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Navigator.openLabelInputForResult(host, photo, 1003);
        Intent intent = shadowOf(host).getNextStartedActivity();
        LabelInputActivity input = Robolectric.buildActivity(LabelInputActivity.class, intent).setup().get();
        EditText box = input.findViewById(R.id.edit_search);

        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The condition is already true, so nothing is awaited: the empty box must start no
        // request and leave the screen open.
        Screens.idleUntil(() -> true, 0);
        assertFalse(input.isFinishing());
        assertEquals(0, backend.server.photos(me.id).get(0).getAsJsonArray("labels").size());

        // The surrounding spaces are expected to be trimmed, so the label is stored as "trail".
        box.setText(" trail ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.idleUntil(input::isFinishing, 5000);
        JsonArray labels = backend.server.photos(me.id).get(0).getAsJsonArray("labels");
        assertEquals("trail", labels.get(0).getAsJsonObject().get("name").getAsString());
    }

    /**
     * Returns the latest popup window shown in the application, or null before any has been shown.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
