/*
 * Tests finding people from the phone's contacts. PhoneBook is registered as the contacts provider
 * and returns three fixed name and number rows. On the follow list, the contact menu item first
 * requests READ_CONTACTS; the test replies with a denial and expects a toast. With the permission
 * granted, the same item opens a CONTACT list that must show only contacts with matching accounts,
 * with both account and contact names. Ticking Dan's box then raises only Dan's fan count.
 */
package com.loopeer.android.apps.gofly.people;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.CheckBox;

import com.loopeer.android.apps.gofly.Backend;
import com.loopeer.android.apps.gofly.Navigator;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.Screens;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.model.types.RelationTab;
import com.loopeer.android.apps.gofly.ui.activity.UserListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.loopeer.android.apps.gofly.people.People.find;
import static com.loopeer.android.apps.gofly.people.People.opened;
import static com.loopeer.android.apps.gofly.people.People.row;
import static com.loopeer.android.apps.gofly.people.People.seed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    @Rule
    public Backend backend = new Backend();

    /** The phone's contacts (name, number), as the contacts provider of a device gives them. */
    public static class PhoneBook extends ContentProvider {
        /**
         * Bob's and Dan's numbers are written with spaces, dashes and a +86 prefix. The test
         * expects them to match the plain numbers the accounts were seeded with. Eve's number
         * matches no account.
         */
        static final String[][] ROWS = {
                {"Bob Stone", "138 0000 0002"}, {"Dan Moor", "+86 138-0000-0004"}, {"Eve", "13800000009"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] row : ROWS) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = projection[i].equals(ContactsContract.CommonDataKinds.Phone.NUMBER) ? row[1] : row[0];
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Only query returns data; this method and the write methods return null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void contactsAskPermissionThenListMatchedAccountsToFollow() {
        backend.signIn("13800000001", "Ann");
        Account bob = seed(backend.server, "13800000002", "Bob");
        Account dan = seed(backend.server, "13800000004", "Dan");
        seed(backend.server, "13800000005", "Fay");
        // Registering under ContactsContract.AUTHORITY routes contacts queries for that authority
        // to PhoneBook.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);

        // The follow list is opened with a null account id.
        Intent intent = People.navigate(a -> Navigator.openUserList(a, RelationTab.FOLLOW, null));
        UserListActivity follows = Robolectric.buildActivity(UserListActivity.class, intent).setup().get();

        // without the permission the menu asks for it; a refusal shows the code's toast
        shadowOf(follows).clickMenuItem(R.id.contact);
        // The screen is expected to ask with request code 2333. The same code is passed back with
        // a denial.
        assertEquals(2333, shadowOf(follows).getLastRequestedPermission().requestCode);
        follows.onRequestPermissionsResult(2333, new String[]{Manifest.permission.READ_CONTACTS},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(follows.getString(R.string.toast_request_contact_permission), ShadowToast.getTextOfLatestToast());

        // with it, the contacts go to the server and the matched accounts are listed with their names
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Clicking the same menu item again, now with the permission granted, starts a new list
        // screen instead of asking.
        Intent contactsIntent = opened(() -> shadowOf(follows).clickMenuItem(R.id.contact));
        assertEquals(RelationTab.CONTACT, contactsIntent.getSerializableExtra("extra_follow_type"));
        // A minimum of 0 makes the wait last until at least one matched row is listed.
        UserListActivity contacts = People.open(UserListActivity.class, contactsIntent, 0);
        String shown = Screens.describe(contacts);
        assertTrue(shown, shown.contains("Contacts") && shown.contains("Bob") && shown.contains("Bob Stone")
                && shown.contains("Dan") && shown.contains("Dan Moor"));
        // Fay has an account but is not in the contacts, and Eve is in the contacts but has no
        // account, so neither may appear.
        assertFalse(shown, shown.contains("Fay") || shown.contains("Eve"));

        // follow Dan from there
        CheckBox danBox = find(row(contacts, 1), CheckBox.class);
        // Row 1 is Dan's row, and it starts unfollowed.
        assertFalse(danBox.isChecked());
        danBox.performClick();
        // The server's fan count is awaited before the box is read.
        Screens.idleUntil(() -> backend.server.account(dan.id).get("fan_count").getAsInt() == 1, 5000);
        assertTrue(danBox.isChecked());
        // Only Dan's box was clicked, so Bob gains no fan.
        assertEquals(0, backend.server.account(bob.id).get("fan_count").getAsInt());
    }
}
