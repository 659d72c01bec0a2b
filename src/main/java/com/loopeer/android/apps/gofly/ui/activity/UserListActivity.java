package com.loopeer.android.apps.gofly.ui.activity;

import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.fastui.list.ListDataProvider;
import com.ralmebex.http.ApiResponse;
import com.ralmebex.rx.RxBus;
import com.ralmebex.ui.adapter.RxListAdapter;
import com.loopeer.android.apps.gofly.Navigator;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.api.AccountApi;
import com.loopeer.android.apps.gofly.event.FollowStateChangedEvent;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.model.Contact;
import com.loopeer.android.apps.gofly.model.ContactList;
import com.loopeer.android.apps.gofly.model.Follow;
import com.loopeer.android.apps.gofly.model.types.RelationTab;
import com.loopeer.android.apps.gofly.ui.adapter.UserAdapter;
import com.loopeer.android.apps.gofly.util.AnalyticsUtil;
import com.loopeer.android.apps.gofly.util.PermissionRequester;
import com.loopeer.android.apps.gofly.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Lists follows, fans or phone contacts for a user. Which one is chosen by the extra_follow_type
 * extra.
 */
public class UserListActivity extends GoFlyBaseActivity
        implements ListDataProvider<Follow> {
    private RelationTab followType;

    private String userId;

    private ArrayList<Contact> contacts;

    private PermissionRequester permissionHelper;
    private UserAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_simple_list);
        subscribeFollowEvents();
        // Must run before the adapter is built, because it sets followType, which the UserAdapter
        // constructor receives.
        readExtras();
        adapter = new UserAdapter(this, followType);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);

        // followType was set in onCreate, which always runs first. A missing extra fails here.
        setToolbarTitle(getString(followType.getTitle()));
        getListHelper().setEmptyText(followType.getEmpty());
    }

    private void readExtras() {
        userId = getIntent().getStringExtra("extra_user_id");
        followType = (RelationTab) getIntent().getSerializableExtra("extra_follow_type");
        if (followType == RelationTab.FOLLOW) {
            // Only the FOLLOW tab gets a permission helper, and the contact menu item that uses it
            // is inflated only for that tab. 2333 must match the code checked in
            // onRequestPermissionsResult.
            permissionHelper = new PermissionRequester(this, 2333,
                    new String[]{"android.permission.READ_CONTACTS"});
        } else if (followType == RelationTab.CONTACT) {
            // The list must exist before loadContacts adds to it.
            contacts = new ArrayList<>();
            loadContacts();
        }
    }

    private void subscribeFollowEvents() {
        registerSubscription(RxBus.getInstance().toObservable(FollowStateChangedEvent.class)
                .doOnNext(UserListActivityUserCallback.create(this))
                .subscribe()
        );
    }

    /**
     * Replaces the account of the first row with the same id, and only when its follow state
     * differs. Repeated events for an unchanged state cause no redraw.
     */
    private void onFollowChanged(FollowStateChangedEvent wrapper) {
        List<Follow> list = adapter.getItems();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).account.id.equals(wrapper.getModel().id)
                    && list.get(i).account.isFollow != wrapper.getModel().isFollow) {
                list.get(i).account = wrapper.getModel();
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (followType == RelationTab.FOLLOW) {
            getMenuInflater().inflate(R.menu.menu_contact, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.contact:
                AnalyticsUtil.onUserEvent("Followers_Contacts_Click");
                // permissionHelper is non-null here, because this menu item exists only on the
                // FOLLOW tab.
                if (permissionHelper.checkPermissions()) {
                    Navigator.openUserList(this, RelationTab.CONTACT, null);
                } else {
                    permissionHelper.requestPermissions();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    @Override
    public RxListAdapter<Follow> getRecyclerAdapter() {
        return adapter;
    }

    @Override
    public Observable<ApiResponse<List<Follow>>> requestData(String page, String pageSize) {
        Observable observable = null;
        switch (followType) {
            case FOLLOW:
                // Page size is fixed at 20 for both follow and fan lists, whatever pageSize is
                // passed in.
                observable = AccountApi.api.getFollowList(userId, page, "20");
                break;
            case FAN:
                observable = AccountApi.api.getFanList(userId, page, "20");
                break;
            case CONTACT:
                // The contact tab sends the whole contact list on every fetch. The page argument
                // does not change this request.
                observable = AccountApi.api.updateContacts(new ContactList(contacts))
                        .map(UserListActivityFunction.create(this));
                break;
        }
        return observable;
    }

    @NonNull
    private ApiResponse<List<Follow>> convertPage(ApiResponse<List<Account>> page) {
        ApiResponse<List<Follow>> result = new ApiResponse<>();

        result.mCode = page.mCode;
        result.mMsg = page.mMsg;
        result.mPage = page.mPage;
        result.mPageSize = page.mPageSize;
        result.mTotalSize = page.mTotalSize;

        result.mData = new ArrayList<>();
        if (page.mData != null && page.mData.size() > 0) {
            for (Account account : page.mData) {
                result.mData.add(account.toFollow());
            }
        }

        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Opens the contact list only when request 2333 returns a grant as its first result. Every
        // other outcome shows the permission toast.
        if (requestCode == 2333 && grantResults.length > 0 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Navigator.openUserList(this, RelationTab.CONTACT, null);
        } else {
            ToastUtil.showToast(R.string.toast_request_contact_permission);
        }
    }

    /**
     * Reads every phone row, sorted by the primary sort key, on the calling thread. A contact with
     * two numbers gives two entries, and rows missing a name or a number are skipped. The cursor
     * is closed on both branches, and a null cursor leaves contacts empty.
     */
    private void loadContacts() {
        ContentResolver resolver = getContentResolver();
        Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null,
                ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY);

        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract
                        .CommonDataKinds.Phone.DISPLAY_NAME));
                String number = cursor.getString(cursor.getColumnIndex(ContactsContract
                        .CommonDataKinds.Phone.NUMBER));
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(number)) {
                    Contact contact = new Contact(name, number);
                    contacts.add(contact);
                }
            }
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
    }

    // Accessors for the callback classes
    static ApiResponse convertPage(UserListActivity activity, ApiResponse page) {
        return activity.convertPage(page);
    }

    static void onFollowChanged(UserListActivity activity, FollowStateChangedEvent wrapper) {
        activity.onFollowChanged(wrapper);
    }
}
