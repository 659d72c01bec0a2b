/*
 * Opens the signed-in account's own page through the intent Navigator.openAccount makes. It checks
 * the header text and that the adapter holds one header item plus one item per photo. It then
 * deletes a photo through a long press and the dialog that appears, and confirms the removal in
 * the adapter, in the toast, and on the server by photo id.
 */
package com.loopeer.android.apps.gofly.people;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;

import com.facebook.drawee.view.SimpleDraweeView;
import com.loopeer.android.apps.gofly.Backend;
import com.loopeer.android.apps.gofly.Navigator;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.Screens;
import com.loopeer.android.apps.gofly.api.AccountApi;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.ui.activity.AccountActivity;
import com.loopeer.android.apps.gofly.ui.adapter.AccountHeaderAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.loopeer.android.apps.gofly.people.People.call;
import static com.loopeer.android.apps.gofly.people.People.find;
import static com.loopeer.android.apps.gofly.people.People.list;
import static com.loopeer.android.apps.gofly.people.People.row;
import static com.loopeer.android.apps.gofly.people.People.seed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountPageTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void myPageShowsMyHeaderAndPhotosAndDeletesOneOnLongPress() {
        Account me = backend.signIn("13800000001", "Ann");
        Account bob = seed(backend.server, "13800000002", "Bob");
        // Bob follows Ann, signed in as Bob through People.call. This gives Ann 1 fan while she
        // follows nobody.
        call(bob, AccountApi.api.followAccount(me.id));
        for (int i = 0; i < 3; i++) backend.server.seedPhoto(me.id, "a" + i + ".png", null);

        // A minimum of 1 makes the wait last until the adapter holds more than the header alone.
        AccountActivity page = People.open(AccountActivity.class, People.navigate(Navigator::openAccount), 1);
        AccountHeaderAdapter adapter = (AccountHeaderAdapter) list(page).getAdapter();
        Screens.idleUntil(() -> Screens.describe(page).contains("1 fans"), 5000);
        String shown = Screens.describe(page);
        assertTrue(shown, shown.contains("Ann") && shown.contains("0 following"));
        // Item 0 is the header and items 1 to 3 are the three seeded photos.
        assertEquals(1 + 3, adapter.getItems().size());

        // long press the newest photo, choose delete
        String newest = adapter.getItems().get(1).id;
        // Adapter position 1 is the first photo after the header. The long press goes to the first
        // SimpleDraweeView inside its photo container.
        find(row(page, 1).findViewById(R.id.photo_container), SimpleDraweeView.class).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getListView().performItemClick(null, 1, 1);
        // The list must shrink from 1 + 3 to 1 + 2 items before the toast and the server are
        // checked.
        Screens.idleUntil(() -> adapter.getItems().size() == 1 + 2, 5000);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, backend.server.photos(me.id).size());
        // The id captured before the press must be the one missing on the server.
        assertTrue(backend.server.photos(me.id).stream().noneMatch(p -> p.get("id").getAsString().equals(newest)));
    }
}
