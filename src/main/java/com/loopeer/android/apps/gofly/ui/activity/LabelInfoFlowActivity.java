package com.loopeer.android.apps.gofly.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fastui.list.ListDataProvider;
import com.ralmebex.http.ApiResponse;
import com.ralmebex.rx.RxBus;
import com.ralmebex.ui.adapter.RxListAdapter;
import com.loopeer.android.apps.gofly.Navigator;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.api.ApiClient;
import com.loopeer.android.apps.gofly.api.LabelApi;
import com.loopeer.android.apps.gofly.api.PhotoApi;
import com.loopeer.android.apps.gofly.databinding.ViewActionFollowBinding;
import com.loopeer.android.apps.gofly.event.AccountRefreshEvent;
import com.loopeer.android.apps.gofly.event.LabelWrapper;
import com.loopeer.android.apps.gofly.event.PhotoLabelPair;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.model.Label;
import com.loopeer.android.apps.gofly.model.Photo;
import com.loopeer.android.apps.gofly.ui.adapter.PhotoAdapter;
import com.loopeer.android.apps.gofly.ui.adapter.TrendCardListener;
import com.loopeer.android.apps.gofly.util.AccountHolder;

import java.util.List;

import rx.Observable;

/**
 * A label's page: the label of the extra_label extra in the toolbar with a follow box, and the
 * photos that carry it. The label is fetched again on create.
 */
public class LabelInfoFlowActivity extends GoFlyBaseActivity
        implements ListDataProvider<Photo>, TrendCardListener {

    private Label label;
    private PhotoAdapter adapter;
    private ViewActionFollowBinding followBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_simple_list);
        label = (Label) getIntent().getSerializableExtra("extra_label");
        adapter = new PhotoAdapter(this, this);

        registerSubscription(RxBus.getInstance().toObservable(PhotoLabelPair.class)
                .subscribe(LabelFlowDataAction.create(this)));
        registerSubscription(ApiClient.request(LabelApi.api.getLabel(label.id))
                .subscribe(LabelFlowLabelAction.create(this)));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        showBackArrow(R.drawable.ic_arrow_back);
        setToolbarTitle(getString(R.string.label_list_format, label.name));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        followBinding = DataBindingUtil
                .inflate(getLayoutInflater(), R.layout.view_action_follow, null, false);
        followBinding.followCheckBox.setChecked(label.isFollow);
        followBinding.followCheckBox.setOnClickListener(LabelFlowFollowClickListener.create(this));

        getMenuInflater().inflate(R.menu.menu_follow, menu);
        menu.findItem(R.id.follow).setActionView(followBinding.getRoot());
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The follow box: it shows the label's state until the server has toggled it.
     */
    void onViewClick(View view) {
        followBinding.followCheckBox.setChecked(label.isFollow);
        registerSubscription(ApiClient.request(LabelApi.api.followLabel(label.id))
                .subscribe(LabelFlowFollowedAction.create(this)));
    }

    /**
     * The follow toggle went through: the label, the box and the signed-in account's label count
     * change, and other screens hear of it.
     */
    void onDone(Void result) {
        label.isFollow = !label.isFollow;
        Account account = AccountHolder.getAccount();
        account.labelCount += label.isFollow ? 1 : -1;
        followBinding.followCheckBox.setChecked(label.isFollow);
        RxBus.getInstance().send(AccountRefreshEvent.INSTANCE);
        RxBus.getInstance().send(new LabelWrapper(label));
    }

    /**
     * This page's label (as fetched, or a chip of it on a photo) is shown here; another label
     * opens its own page.
     */
    @Override
    public void onLabelSelected(Label label) {
        if (!label.id.equals(this.label.id)) {
            Navigator.openLabelInfoFlow(this, label);
            return;
        }
        this.label = label;
        setToolbarTitle(getString(R.string.label_list_format, label.name));
        if (followBinding != null) {
            followBinding.followCheckBox.setChecked(label.isFollow);
        }
    }

    /**
     * A label was added to a photo somewhere: when it is this label, the photo now belongs here.
     */
    void onPhotoLabelAdded(PhotoLabelPair pair) {
        if (pair.label.id.equals(label.id)) {
            getListHelper().refresh();
        }
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    @Override
    public RxListAdapter<Photo> getRecyclerAdapter() {
        return adapter;
    }

    /**
     * The label's photos come as one list, so the page arguments are not sent.
     */
    @Override
    public Observable<ApiResponse<List<Photo>>> requestData(String page, String pageSize) {
        return PhotoApi.api.getPhotosByLabel(label.id);
    }

    @Override
    public void onUserSelected(Account account) {
        Navigator.openUserHome(this, account);
    }

    @Override
    public void onLikeChanged(CheckBox checkBox, Photo item, boolean checked) {
        if (checked) {
            item.star();
        } else {
            item.unStar();
        }
        checkBox.setText(String.valueOf(item.starCount));
        registerSubscription(ApiClient.request(LabelApi.api.starPhoto(item.id))
                .subscribe());
    }

    @Override
    public void onAddLabelClick(Photo photo) {
        // No result is awaited: the PhotoLabelPair on the bus refreshes the list.
        Navigator.openLabelInputWithPhoto(this, photo);
    }

    @Override
    public void onPhotoLongClick(SimpleDraweeView view, Photo photo) {
    }
}
