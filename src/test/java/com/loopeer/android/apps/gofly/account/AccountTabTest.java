package com.loopeer.android.apps.gofly.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.loopeer.android.apps.gofly.Backend;
import com.loopeer.android.apps.gofly.Navigator;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.Screens;
import com.loopeer.android.apps.gofly.api.AccountApi;
import com.loopeer.android.apps.gofly.api.LabelApi;
import com.loopeer.android.apps.gofly.api.SportApi;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.model.Label;
import com.loopeer.android.apps.gofly.model.Photo;
import com.loopeer.android.apps.gofly.model.types.RelationTab;
import com.loopeer.android.apps.gofly.ui.MainActivity;
import com.loopeer.android.apps.gofly.ui.activity.EditInfoActivity;
import com.loopeer.android.apps.gofly.ui.activity.LabelInfoFlowActivity;
import com.loopeer.android.apps.gofly.ui.activity.LabelInputActivity;
import com.loopeer.android.apps.gofly.ui.activity.LabelListActivity;
import com.loopeer.android.apps.gofly.ui.activity.MessageListActivity;
import com.loopeer.android.apps.gofly.ui.activity.SettingActivity;
import com.loopeer.android.apps.gofly.ui.activity.SportRecordActivity;
import com.loopeer.android.apps.gofly.ui.activity.UserListActivity;
import com.loopeer.android.apps.gofly.util.AccountHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import static com.loopeer.android.apps.gofly.account.Screen.call;
import static com.loopeer.android.apps.gofly.account.Screen.opened;
import static com.loopeer.android.apps.gofly.account.Screen.target;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode, as in the start runner, so views are measured and drawn with real text and
 * bitmaps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTabTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void headerCountsPhotoPagesUnreadDotAndHeaderTaps() {
        Account me = backend.signIn("13800000001", "Ann");
        Account bob = Screen.account(backend.server, backend.server.seedAccount("13800000002", "Bob", null));
        // Twelve photos span two pages: the first load shows 10, which leaves 2 for the load-more
        // request.
        for (int i = 0; i < 12; i++) backend.server.seedPhoto(me.id, "p" + i + ".png", null);
        call(me, SportApi.api.saveSport(300, 600, 2000, 1000, 1600, null));
        call(me, SportApi.api.saveSport(300, 900, 3000, 2000, 2900, null));
        // One followed label, one followed account and Bob's follow back should give the header's
        // "1 labels", "1 following" and "1 fans".
        call(me, LabelApi.api.followLabel(backend.server.seedLabel("sea")));
        call(me, AccountApi.api.followAccount(bob.id));
        call(bob, AccountApi.api.followAccount(me.id));

        MainActivity main = Screen.openAccountTab();
        RecyclerView list = Screen.list(main);
        // Ann is signed in before the runs are saved, so the stored account starts with sportCount
        // 0. Waiting for 2 makes the header checks below use the account the tab refreshed from
        // the server.
        Screens.idleUntil(() -> AccountHolder.getAccount().sportCount == 2, 5000);
        Screen.settle();
        String shown = Screens.describe(main);
        assertTrue(shown, shown.contains("2 runs") && shown.contains("1 labels")
                && shown.contains("1 following") && shown.contains("1 fans"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.unread_dot).getVisibility());
        // the header, the first page of 10 photos and the load-more footer; then the rest
        Screens.idleUntil(() -> list.getAdapter().getItemCount() == 12, 5000);
        Screen.scrollToEnd(list);
        // Rows after scrolling: the header plus 12 photos makes 13. That count has no room for the
        // footer, since nothing is left to load.
        Screens.idleUntil(() -> list.getAdapter().getItemCount() == 13, 5000);

        View header = Screen.row(list, 0);
        assertEquals(EditInfoActivity.class.getName(),
                target(opened(() -> header.findViewById(R.id.item_personal_info).performClick())));
        assertEquals(SportRecordActivity.class.getName(),
                target(opened(() -> header.findViewById(R.id.item_sport).performClick())));
        assertEquals(LabelListActivity.class.getName(),
                target(opened(() -> header.findViewById(R.id.item_label).performClick())));
        // Following and fans are told apart only by the extra_follow_type extra; the fans intent
        // is also checked for UserListActivity.
        assertEquals(RelationTab.FOLLOW, opened(() -> header.findViewById(R.id.item_follow).performClick())
                .getSerializableExtra("extra_follow_type"));
        Intent fans = opened(() -> header.findViewById(R.id.item_fan).performClick());
        assertEquals(UserListActivity.class.getName(), target(fans));
        assertEquals(RelationTab.FAN, fans.getSerializableExtra("extra_follow_type"));
        assertEquals(MessageListActivity.class.getName(),
                target(opened(() -> ((View) main.findViewById(R.id.unread_dot).getParent()).performClick())));
        // the settings icon is the toolbar's navigation button
        ImageButton settings = Screen.views(main.findViewById(R.id.toolbar), ImageButton.class).get(0);
        // The navigation button is taken as the first ImageButton under the toolbar in layout
        // order.
        assertEquals(SettingActivity.class.getName(), target(opened(settings::performClick)));
    }

    @Test
    public void myPhotosCanBeLikedLabelledSavedAndDeleted() {
        Account me = backend.signIn("13800000001", "Ann");
        // The older photo gets known bytes, so the saved file can later be compared byte for byte.
        // The newest is seeded with null instead.
        byte[] image = {1, 2, 3, 4};
        backend.server.seedPhoto(me.id, "older.png", image);
        String newest = backend.server.seedPhoto(me.id, "newest.png", null);
        call(me, LabelApi.api.addPhotoLabel(newest, "sea"));
        MainActivity main = Screen.openAccountTab();
        RecyclerView list = Screen.list(main);
        // Rows: 0 is the header, 1 the newest photo (the one labelled "sea") and 2 the older one.
        // There is no footer, so the count is 3.
        Screens.idleUntil(() -> list.getAdapter().getItemCount() == 3, 5000);
        // a half-width cell: the nickname and the time stay on one line each
        for (TextView line : Screen.views(Screen.row(list, 1), TextView.class).subList(0, 2)) {
            assertEquals(1, line.getLineCount());
        }

        CheckBox like = Screen.row(list, 1).findViewById(R.id.btn_like);
        like.performClick();
        // The server's star count is awaited first; only then is the CheckBox text expected to
        // read 1.
        Screens.idleUntil(() -> backend.server.photos(me.id).get(0).get("star_count").getAsInt() == 1, 5000);
        assertEquals("1", like.getText().toString());
        Intent label = opened(() -> Screen.firstLabel(Screen.row(list, 1)).performClick());
        assertEquals(LabelInfoFlowActivity.class.getName(), target(label));
        assertEquals("sea", ((Label) label.getSerializableExtra("extra_label")).name);

        // a label added on the label screen shows when it answers OK
        Intent input = opened(() -> Screen.addLabelIcon(Screen.row(list, 1)).performClick());
        assertEquals(LabelInputActivity.class.getName(), target(input));
        assertEquals(newest, ((Photo) input.getSerializableExtra("extra_photo")).id);
        // The label screen itself is not run. Its work is done here through the API, and its OK
        // result is handed back to the activity. The wait checks that the tab then shows the new
        // label.
        call(me, LabelApi.api.addPhotoLabel(newest, "sky"));
        shadowOf(main).receiveResult(input, Activity.RESULT_OK, null);
        Screens.idleUntil(() -> Screens.describe(main).contains("sky"), 5000);

        // long press: cancel, save, delete
        chooseOnLongPress(list, 2, 2);
        // Dialog items by index: 0 saves, 1 deletes, 2 cancels, so after the cancel both photos
        // are still on the server.
        assertEquals(2, backend.server.photos(me.id).size());
        chooseOnLongPress(list, 2, 0);
        File pictures = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                main.getPackageName());
        Screens.idleUntil(() -> pictures.list() != null && pictures.list().length == 1, 5000);
        // The byte check is a separate wait, so reading a file that is not fully written yet
        // retries instead of failing.
        Screens.idleUntil(() -> Arrays.equals(image, readAll(pictures.listFiles()[0])), 5000);
        chooseOnLongPress(list, 2, 1);
        // Deleting the older photo in row 2 leaves the header and one photo: 2 rows.
        Screens.idleUntil(() -> list.getAdapter().getItemCount() == 2, 5000);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(newest, backend.server.photos(me.id).get(0).get("id").getAsString());
        assertEquals(1, backend.server.photos(me.id).size());
    }

    /**
     * Long-presses the first child of the row's photo container, clicks the dialog's list item at
     * the given index, and checks that the dialog has closed.
     */
    private static void chooseOnLongPress(RecyclerView list, int row, int item) {
        ((ViewGroup) Screen.row(list, row).findViewById(R.id.photo_container)).getChildAt(0).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, item, item);
        Screen.settle();
        assertFalse(dialog.isShowing());
    }

    /**
     * Turns IOException into AssertionError so it can be called inside a BooleanSupplier lambda,
     * which cannot throw checked exceptions.
     */
    private static byte[] readAll(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void accountChangesElsewhereShowOnTheTab() {
        Account me = backend.signIn("13800000001", "Ann");
        Account bob = Screen.account(backend.server, backend.server.seedAccount("13800000002", "Bob", null));
        call(bob, AccountApi.api.followAccount(me.id));
        MainActivity main = Screen.openAccountTab();
        View dot = main.findViewById(R.id.unread_dot);
        // Only Bob's follow is seeded before the tab opens, and the dot is expected to show for
        // it. Ann has no photos, so the empty-photos text shows.
        Screens.idleUntil(() -> dot.getVisibility() == View.VISIBLE, 5000);
        assertTrue(Screens.describe(main).contains(main.getString(R.string.account_empty_photos)));

        // counts stored elsewhere (AccountHolder sends AccountRefreshEvent) and a photo posted meanwhile
        backend.server.seedPhoto(me.id, "new.png", null);
        Account changed = AccountHolder.getAccount();
        changed.followCount = 3;
        AccountHolder.updateAccount(changed);
        // Two rows (the header and the photo seeded meanwhile) show that the account update also
        // reloaded the photo list, not only the counts.
        Screens.idleUntil(() -> Screen.list(main).getAdapter().getItemCount() == 2, 5000);
        Screen.settle();
        String shown = Screens.describe(main);
        assertTrue(shown, shown.contains("3 following"));
        assertFalse(shown, shown.contains(main.getString(R.string.account_empty_photos)));

        // the messages read on the message list
        Robolectric.buildActivity(MessageListActivity.class, Screen.navigate(Navigator::openMessageList)).setup();
        Screen.settle();
        // Opening the message list clears the dot, which is expected INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, dot.getVisibility());
    }
}
