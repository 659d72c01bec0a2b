/*
 * Shows one photo, loaded by the id in "extra_photo_id". The photo is bound as item, with this
 * activity as presenter for the TrendCardListener callbacks. User and label taps open other
 * screens. A like toggle updates the Photo and the checkbox text at once, then sends starPhoto.
 * Adding a label opens the label input with request code 1003. An OK result with that code reloads
 * the photo from the server, so the new label shows.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.CheckBox;

import com.facebook.drawee.view.SimpleDraweeView;
import com.loopeer.android.apps.gofly.Navigator;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.api.ApiClient;
import com.loopeer.android.apps.gofly.api.LabelApi;
import com.loopeer.android.apps.gofly.api.PhotoApi;
import com.loopeer.android.apps.gofly.databinding.ActivityPhotoDetailBinding;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.model.Label;
import com.loopeer.android.apps.gofly.model.Photo;
import com.loopeer.android.apps.gofly.ui.adapter.TrendCardListener;

public class PhotoDetailActivity extends GoFlyBaseActivity implements TrendCardListener {
    private ActivityPhotoDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_detail);
        binding.setPresenter(this);

        loadPhoto();
    }

    private void loadPhoto() {
        String photoId = getIntent().getStringExtra("extra_photo_id");
        // Each call to loadPhoto, including the reload after a label is added, fetches the photo
        // again and rebinds it.
        registerSubscription(ApiClient.request(this, PhotoApi.api.getPhoto(photoId))
                .doOnNext(this::onPhotoLoaded)
                .subscribe());
    }

    final void onPhotoLoaded(Photo photo) {
        binding.setItem(photo);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        setToolbarTitleRes(R.string.label_photo_detail);
    }

    @Override
    public void onUserSelected(Account account) {
        Navigator.openUserHome(this, account);
    }

    @Override
    public void onLabelSelected(Label label) {
        Navigator.openLabelInfoFlow(this, label);
    }

    @Override
    public void onLikeChanged(CheckBox checkBox, Photo item, boolean checked) {
        // ui
        if (checked) {
            item.star();
        } else {
            item.unStar();
        }
        // The text is read from starCount after star() or unStar() has changed the item, so the
        // count shows before the server replies.
        checkBox.setText(String.valueOf(item.starCount));

        // net
        registerSubscription(ApiClient.request(LabelApi.api.starPhoto(item.id))
                .subscribe());
    }

    @Override
    public void onAddLabelClick(Photo photo) {
        Navigator.openLabelInputForResult(this, photo, 1003);
    }

    @Override
    public void onPhotoLongClick(SimpleDraweeView view, Photo photo) {
        // doing nothing.
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload happens only when both the request code 1003 and RESULT_OK match; a cancelled
        // label input leaves the shown photo as it was.
        if (resultCode == RESULT_OK && requestCode == 1003) {
            loadPhoto();
        }
    }
}
