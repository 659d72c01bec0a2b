/*
 * Drives the home screen's swipe cards under Robolectric against the Backend rule's server. Each
 * test calls home() to sign Ann in, seed Bob's photos and start MainActivity. It then acts on the
 * top card and checks the resulting views, started intents, toasts, logs or server records. Index
 * 0 of photoIds is the top card's photo. Work on the main looper runs only when a test idles it,
 * through layout() or Screens.idleUntil.
 */
package com.loopeer.android.apps.gofly.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.loopeer.android.apps.gofly.Backend;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.Screens;
import com.loopeer.android.apps.gofly.api.LabelApi;
import com.loopeer.android.apps.gofly.event.PhotoLabelPair;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.model.Label;
import com.loopeer.android.apps.gofly.model.Photo;
import com.loopeer.android.apps.gofly.ui.MainActivity;
import com.loopeer.android.apps.gofly.ui.activity.LabelInfoFlowActivity;
import com.loopeer.android.apps.gofly.ui.activity.LabelInputActivity;
import com.loopeer.android.apps.gofly.ui.activity.UserHomeActivity;
import com.loopeer.android.apps.gofly.ui.widget.swipecardsview.SwipeCardsView;
import com.ralmebex.rx.RxBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * NATIVE graphics mode makes Robolectric decode and draw bitmaps for real, which the wait for a
 * loaded image relies on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrendFragmentTest {

    /**
     * JUnit makes a new instance per test, so each test gets a fresh Backend and an empty
     * photoIds. backend.server is seeded first and read back at the end.
     */
    @Rule
    public Backend backend = new Backend();

    private String bob;
    /** Photo ids in card order: the stand-in hands out the newest first. */
    private final List<String> photoIds = new ArrayList<>();

    @Test
    public void cardsShowThePhotosAndSwipingNearTheEndLoadsTheNextOnes() {
        SwipeCardsView cards = home(4, "riverside");
        View top = top(cards);
        assertEquals("Bob", text(top, R.id.txt_name));
        assertFalse(text(top, R.id.txt_state).isEmpty());
        assertEquals("0", text(top, R.id.btn_like));
        assertFalse(((CheckBox) top.findViewById(R.id.btn_like)).isChecked());
        assertEquals("#riverside", ((TextView) chip(top)).getText().toString());
        SimpleDraweeView photo = top.findViewById(R.id.img_photo);
        // Waits up to 5000 ms until the drawee holds an image.
        Screens.idleUntil(() -> photo.getHierarchy().hasImage(), 5000);
        assertEquals(4, cards.getAdapter().getCount());

        // These two photos are seeded after the first load. Two swipes through the four cards
        // should trigger a further load, giving 4 + 2 = 6 items.
        backend.server.seedPhoto(bob, "later.jpg", null);
        backend.server.seedPhoto(bob, "latest.jpg", null);
        swipe(cards);
        swipe(cards);
        Screens.idleUntil(() -> cards.getAdapter().getCount() == 6, 5000);
    }

    @Test
    public void theLikeBoxStarsThePhotoAndAReusedCardSendsNoLikeForItsFormerPhoto() {
        SwipeCardsView cards = home(4, null);
        CheckBox like = top(cards).findViewById(R.id.btn_like);
        like.performClick();
        assertEquals("1", like.getText().toString());
        // The click updates the box at once, while the star reaches the server later, hence the
        // wait.
        Screens.idleUntil(() -> starCount(photoIds.get(0)) == 1, 5000);

        // the card goes to the back of the stack and shows the fourth photo, not liked
        swipe(cards);
        // This is the same CheckBox object as before, now bound to the other photo.
        assertEquals("0", like.getText().toString());
        assertFalse(like.isChecked());
        // Exactly one click event is logged and the server count stays 1, so rebinding the box to
        // the new photo started no like action.
        assertEquals(1, ShadowLog.getLogsForTag("TCAgent").stream()
                .filter(log -> log.msg.contains("Home_Like_Click")).count());
        assertEquals(1, starCount(photoIds.get(0)));
    }

    @Test
    public void savingAPhotoWritesItToThePicturesFolder() throws Exception {
        SwipeCardsView cards = home(1, null);
        longPressAndPick(top(cards), 0);
        // String.valueOf turns a missing toast into "null", so the wait keeps polling instead of
        // throwing. The text after the prefix is the saved path.
        Screens.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("文件保存至: "), 5000);
        File saved = new File(ShadowToast.getTextOfLatestToast().substring("文件保存至: ".length()));
        assertTrue(saved.getPath().contains("Pictures"));
        assertArrayEquals(png(0), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void reportingAPhotoReachesTheServer() {
        SwipeCardsView cards = home(1, null);
        longPressAndPick(top(cards), 1);
        Screens.idleUntil(() -> "举报成功!".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // Item 1 was Report, so the first report the server holds names the top card's photo.
        assertEquals(photoIds.get(0), backend.server.reports().get(0).photoId());
    }

    @Test
    public void aCardOpensItsOwnerItsLabelAndLabelInputAndShowsALabelAddedThere() {
        SwipeCardsView cards = home(1, "riverside");
        View top = top(cards);

        top.findViewById(R.id.avatar).performClick();
        // Each click is checked through the next intent it starts, waiting up to 1000 ms for it.
        Intent userHome = Screens.nextStartedActivity(1000);
        assertEquals(UserHomeActivity.class.getName(), userHome.getComponent().getClassName());
        assertEquals(bob, ((Account) userHome.getSerializableExtra("extra_account")).id);

        chip(top).performClick();
        Intent labelPage = Screens.nextStartedActivity(1000);
        assertEquals(LabelInfoFlowActivity.class.getName(), labelPage.getComponent().getClassName());
        assertEquals("riverside", ((Label) labelPage.getSerializableExtra("extra_label")).name);

        top.findViewById(R.id.img_add_label).performClick();
        Intent labelInput = Screens.nextStartedActivity(1000);
        assertEquals(LabelInputActivity.class.getName(), labelInput.getComponent().getClassName());
        Photo photo = (Photo) labelInput.getSerializableExtra("extra_photo");
        assertEquals(photoIds.get(0), photo.id);

        Label hill = new Label("hill");
        hill.id = "hill-1";
        // Posts the photo-and-label pair straight on the bus. The card showing that photo should
        // then list #hill as its first chip.
        RxBus.getInstance().send(new PhotoLabelPair(photo, hill));
        layout();
        assertEquals("#hill", ((TextView) chip(top(cards))).getText().toString());
    }

    /**
     * Ann signed in, Bob's photos on the stand-in (the newest labelled when a label is given), and
     * the home screen with its cards loaded.
     */
    private SwipeCardsView home(int photos, String label) {
        backend.signIn("13800000001", "Ann");
        bob = backend.server.seedAccount("13800000002", "Bob", null);
        for (int i = 0; i < photos; i++) {
            // Inserting at 0 keeps the list newest first, so photoIds.get(0) is the last photo
            // seeded. png(i) gives each photo different bytes.
            photoIds.add(0, backend.server.seedPhoto(bob, "photo" + i + ".png", png(i)));
        }
        if (label != null) {
            // Labels the newest photo through the app's own API and blocks until done, so the
            // label exists before MainActivity loads the cards.
            LabelApi.api.addPhotoLabel(photoIds.get(0), label).toBlocking().first();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SwipeCardsView cards = main.findViewById(R.id.swipe_view);
        // Waits for the first card to appear, then lets layout and animations settle before a test
        // reads it.
        Screens.idleUntil(() -> cards.getChildCount() > 0, 5000);
        layout();
        return cards;
    }

    private static byte[] png(int shade) {
        // Builds a 16 × 16 RGB image with only pixel (0, 0) set to the shade. png(0) is therefore
        // all black, and other shades differ only in that one pixel.
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, shade);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return out.toByteArray();
    }

    private static View top(SwipeCardsView cards) {
        return cards.getChildAt(cards.getChildCount() - 1);
    }

    private static void swipe(SwipeCardsView cards) {
        // Slides the top card out to the left and gives the animation and relayout 500 ms of
        // looper time.
        cards.slideCardOut(SwipeCardsView.SwipeCard.LEFT);
        layout();
    }

    /** Lets animations and layout passes run. */
    private static void layout() {
        // Advances the main looper's clock by 500 ms, running every message due in that span,
        // delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static View chip(View card) {
        // Returns the first label chip of a card, or null when the card shows no labels.
        return ((RecyclerView) card.findViewById(R.id.recycler_labels)).getChildAt(0);
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    private static void longPressAndPick(View card, int item) {
        card.findViewById(R.id.img_photo).performLongClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Checks the menu order, so item 0 means Save photo and item 1 means Report.
        assertEquals(Arrays.asList("Save photo", "Report", "Cancel"), Arrays.asList(
                items.getAdapter().getItem(0), items.getAdapter().getItem(1), items.getAdapter().getItem(2)));
        // performItemClick needs the row view, so one is built from the adapter for that position.
        items.performItemClick(items.getAdapter().getView(item, null, items), item, item);
    }

    private int starCount(String photoId) {
        // Reads the star count from the server's copy of Bob's photos. An unknown id fails the
        // test.
        for (JsonObject photo : backend.server.photos(bob)) {
            if (photo.get("id").getAsString().equals(photoId)) {
                return photo.get("star_count").getAsInt();
            }
        }
        throw new AssertionError("no photo " + photoId);
    }
}
