/*
 * Feeds a list of Photo trends to a swipe card stack, filling each card's photo, like button,
 * author info and label row from one Photo. Every user action on a card goes to the TrendFragment
 * given at construction: photo long press, like toggle, avatar tap, add-label tap, and the label
 * callbacks passed down to BrowseLabelAdapter. The list is held by reference, and setTrends swaps
 * it without any notification, so getCount and bindView only see the new list on their next call.
 */
package com.loopeer.android.apps.gofly.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.listener.ImageLoadListener;
import com.loopeer.android.apps.gofly.model.Photo;
import com.loopeer.android.apps.gofly.ui.fragment.TrendFragment;
import com.loopeer.android.apps.gofly.ui.widget.swipecardsview.SwipeCardsAdapter;
import com.loopeer.android.apps.gofly.util.DateUtil;

import java.util.List;

public class TrendCardAdapter extends SwipeCardsAdapter<Photo> {

    private TrendFragment listener;
    private List<Photo> trends;

    public TrendCardAdapter(List<Photo> trends, TrendFragment listener) {
        this.trends = trends;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero cards rather than failing.
        return trends == null ? 0 : trends.size();
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_trend;
    }

    @Override
    public void bindView(int position, View itemView) {
        // Returns early on a missing or empty list, so get(position) is never called on it.
        if (trends == null || trends.size() == 0) {
            return;
        }
        final Photo trend = trends.get(position);
        bindPhoto(itemView, trend);
        bindLike(itemView, trend);
        bindUserInfo(itemView, trend);
        bindLabels(itemView, trend);
    }

    private void bindPhoto(View itemView, Photo trend) {
        final SimpleDraweeView photoView = (SimpleDraweeView) itemView.findViewById(R.id.img_photo);
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // With no listener the press is not consumed and returns false, so the view's
                // default long-press handling can still run.
                if (listener != null) {
                    listener.onPhotoLongClick(photoView, trend);
                    return true;
                }
                return false;
            }
        });
        ImageLoadListener imageLoadListener = new ImageLoadListener() {
            @Override
            public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                // Only when the photo sits directly in a FrameLayout is the like checkbox raised
                // above the loaded image, so it stays visible and tappable on top of the photo.
                if (photoView.getParent() instanceof FrameLayout) {
                    FrameLayout layout = (FrameLayout) photoView.getParent();
                    CheckBox checkBox = (CheckBox) layout.findViewById(R.id.btn_like);
                    checkBox.bringToFront();
                }
            }
        };
        // The controller listener is attached in the same builder chain as the URI, so
        // onFinalImageSet fires for this load.
        photoView.setController(Fresco.newDraweeControllerBuilder().setControllerListener(imageLoadListener)
                .setUri(trend.image).build());
        // Sizes the view from the photo's orientation before the image arrives.
        photoView.setAspectRatio(trend.orientation.aspectRatio);
    }

    private void bindLike(View itemView, Photo trend) {
        CheckBox likeView = (CheckBox) itemView.findViewById(R.id.btn_like);
        likeView.setText(String.valueOf(trend.starCount));
        // The new listener is attached before the state is set, so a reused card never reports
        // the change to the photo it showed before.
        likeView.setOnCheckedChangeListener((buttonView, isChecked)
                -> onLikeChecked(trend, likeView, buttonView, isChecked));
        likeView.setChecked(trend.isStar);
    }

    final void onLikeChecked(Photo trend, CheckBox like, CompoundButton buttonView, boolean isChecked) {
        // Reports only a state that differs from the model. When bindLike's own
        // setChecked(trend.isStar) fires the listener, isChecked equals isStar and nothing is
        // reported. A user tap from false to true is reported.
        if (isChecked != trend.isStar) {
            if (listener != null) {
                listener.onLikeChanged(like, trend, isChecked);
            }
        }
    }

    private void bindUserInfo(View itemView, Photo trend) {
        SimpleDraweeView avatar = (SimpleDraweeView) itemView.findViewById(R.id.avatar);
        TextView name = (TextView) itemView.findViewById(R.id.txt_name);
        TextView state = (TextView) itemView.findViewById(R.id.txt_state);
        ImageView addLabel = (ImageView) itemView.findViewById(R.id.img_add_label);
        avatar.setImageURI(trend.account.avatar);
        name.setText(trend.account.getNickname());
        state.setText(DateUtil.formatRelativeTime(trend.createAt));
        avatar.setOnClickListener((v) -> onAvatarClick(trend, v));
        addLabel.setOnClickListener((v) -> onAddLabelClick(trend, v));
    }

    private void onAvatarClick(Photo trend, View v) {
        if (listener != null) {
            listener.onUserSelected(trend.account);
        }
    }

    private void onAddLabelClick(Photo trend, View v) {
        if (listener != null) {
            listener.onAddLabelClick(trend);
        }
    }

    /**
     * Card views are reused, so the label RecyclerView keeps the adapter from an earlier bind.
     */
    private void bindLabels(View itemView, Photo trend) {
        RecyclerView labelView = (RecyclerView) itemView.findViewById(R.id.recycler_labels);
        BrowseLabelAdapter labelAdapter;
        if (labelView.getAdapter() != null) {
            labelAdapter = (BrowseLabelAdapter) labelView.getAdapter();
            // A reused row only gets new items. The decoration and layout manager were already
            // added on the first bind, and adding them again would stack spacing dividers.
            labelAdapter.setItems(trend.labels);
        } else {
            final Context context = labelView.getContext();
            labelAdapter = new BrowseLabelAdapter(context, listener, R.color.theme_accent);
            labelView.setAdapter(labelAdapter);
            // Horizontal spacing between labels comes from a transparent divider drawable.
            DividerItemDecoration decoration = new DividerItemDecoration(context,
                    DividerItemDecoration.HORIZONTAL);
            decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_transparent_12));
            labelView.addItemDecoration(decoration);
            labelView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,
                    false));
            labelAdapter.setItems(trend.labels);
        }
    }

    public void setTrends(List<Photo> trends) {
        this.trends = trends;
    }

}
