/*
 * Binds a Photo and a TrendCardListener presenter onto the photo detail views: avatar, nickname,
 * timestamp, star checkbox, main photo, label list and action button. Each setter stores its
 * value, sets a dirty bit and requests a rebind. executeBindings() later copies and clears the
 * bits, reads the photo's fields with null checks and pushes them into the views through binding
 * adapters. Bit 0x1 marks the presenter, 0x2 the item and 0x4 a full invalidation. The two click
 * callbacks go through _internalCallbackOnClick and read the current fields at click time.
 */
package com.loopeer.android.apps.gofly.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.model.Photo;
import com.loopeer.android.apps.gofly.ui.adapter.TrendCardListener;

public class ActivityPhotoDetailBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views found by resource id rather than by binding tag; each value is the view's slot
     * in the mapBindings array, so photo_container lands in slot 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.photo_container, 8);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll() call replaces it with 0x4
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;
    // views
    public final SimpleDraweeView avatar;
    public final CheckBox starCheckBox;
    public final ImageView actionButton;
    public final SimpleDraweeView photo;
    private final com.loopeer.compatinset.InsetLinearLayout rootLayout;
    public final FrameLayout photoContainer;
    public final RecyclerView labelList;
    public final TextView nickname;
    public final TextView timestamp;
    // variables
    private TrendCardListener mPresenter;
    private Photo mItem;
    // listeners
    private View.OnClickListener mCallback1;
    private View.OnClickListener mCallback2;

    public ActivityPhotoDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the 9 views, slots 0 to 8, into an array. Tagged views have their tag cleared
        // below once captured, while photoContainer, found by id, keeps its tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.avatar = (SimpleDraweeView) bindings[3];
        this.avatar.setTag(null);
        this.starCheckBox = (CheckBox) bindings[1];
        this.starCheckBox.setTag(null);
        this.actionButton = (ImageView) bindings[6];
        this.actionButton.setTag(null);
        this.photo = (SimpleDraweeView) bindings[2];
        this.photo.setTag(null);
        this.rootLayout = (com.loopeer.compatinset.InsetLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.photoContainer = (FrameLayout) bindings[8];
        this.labelList = (RecyclerView) bindings[7];
        this.labelList.setTag(null);
        this.nickname = (TextView) bindings[4];
        this.nickname.setTag(null);
        this.timestamp = (TextView) bindings[5];
        this.timestamp.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops pending 0x1 and 0x2 bits, which is harmless because every
                // mask tested in executeBindings() includes 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter or invalidateAll, counts as pending work until
            // executeBindings() clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only stores the reference and marks bit 0x1; the views change later in executeBindings(),
     * not here.
     */
    public void setPresenter(TrendCardListener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Marks bit 0x2. A null item is accepted: on the next bind the text and image values stay
     * null, the star stays unchecked and the aspect ratio is 0.
     */
    public void setItem(Photo Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a setter called during the bind sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAccountNickname = null;
        java.lang.String itemStarCount = null;
        com.loopeer.android.apps.gofly.model.Account itemAccount = null;
        java.util.List<com.loopeer.android.apps.gofly.model.Label> itemLabels = null;
        float itemOrientationAspectRatio = 0;
        java.lang.String itemAccountAvatar = null;
        com.loopeer.android.apps.gofly.model.types.Orientation itemOrientation = null;
        com.loopeer.android.apps.gofly.ui.adapter.TrendCardListener presenter = mPresenter;
        java.lang.String itemTimeStamp = null;
        boolean itemStar = false;
        com.loopeer.android.apps.gofly.model.Photo item = mItem;
        java.lang.String itemImage = null;

        // Example: after setPresenter alone the flags are 0x1. This block runs but the inner 0x6
        // block does not, so only the labels are read, which is all the 0x7 adapters below need
        // besides the presenter and item.
        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x6L) != 0) {

                        // Each read is guarded, so a null item, account or orientation leaves the
                        // defaults declared above.
                        if (item != null) {
                            // read item.starCount
                            itemStarCount = item.getStarCount();
                            // read item.account
                            itemAccount = item.account;
                            // read item.orientation
                            itemOrientation = item.orientation;
                            // read item.timeStamp
                            itemTimeStamp = item.getTimeStamp();
                            // read item.star
                            itemStar = item.isStar;
                            // read item.image
                            itemImage = item.image;
                        }


                        if (itemAccount != null) {
                            // read item.account.nickname
                            itemAccountNickname = itemAccount.getNickname();
                            // read item.account.avatar
                            itemAccountAvatar = itemAccount.avatar;
                        }
                        if (itemOrientation != null) {
                            // read item.orientation.aspectRatio
                            itemOrientationAspectRatio = itemOrientation.aspectRatio;
                        }
                }
                if (item != null) {
                    // read item.labels
                    itemLabels = item.labels;
                }
        }

        // Listeners are set only on a full invalidation. Because they read mPresenter and mItem
        // when clicked, later setter calls need no re-registration.
        if ((dirtyFlags & 0x4L) != 0) {

            this.avatar.setOnClickListener(mCallback1);
            this.actionButton.setOnClickListener(mCallback2);
        }
        // Runs for item changes and full rebinds, never for a presenter-only change.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageUri(this.avatar, itemAccountAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.starCheckBox, itemStarCount);
            // setChecked detaches the star listener before changing the state. The 0x7 block below
            // runs whenever this one does, because 0x6 lies inside 0x7, so the listener is
            // reattached in the same pass.
            CheckBoxBindingAdapter.setChecked(this.starCheckBox, itemStar);
            com.loopeer.android.apps.gofly.databinding.ImageBindingAdapters.loadImage(this.photo, itemImage);
            com.loopeer.android.apps.gofly.databinding.ImageBindingAdapters.setAspectRatio(this.photo, itemOrientationAspectRatio);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, itemAccountNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timestamp, itemTimeStamp);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Rewires the star listener, long-click handler and label list whenever either
            // variable changes, since each of them captures both the presenter and the item.
            CheckBoxBindingAdapter.setStarListener(this.starCheckBox, (com.loopeer.android.apps.gofly.ui.adapter.TrendCardListener) presenter, (com.loopeer.android.apps.gofly.model.Photo) item);
            com.loopeer.android.apps.gofly.databinding.ImageBindingAdapters.setOnLongClick(this.photo, (com.loopeer.android.apps.gofly.ui.adapter.TrendCardListener) presenter, (com.loopeer.android.apps.gofly.model.Photo) item);
            com.loopeer.android.apps.gofly.databinding.LabelListBindingAdapter.setLabels(this.labelList, (java.util.List<com.loopeer.android.apps.gofly.model.Label>) itemLabels, (com.loopeer.android.apps.gofly.ui.adapter.TrendCardListener) presenter, (int) R.color.theme_accent);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reached from the callbacks created in the constructor, with sourceId 1 for the avatar
        // and 2 for the action button.
        switch(sourceId) {
            case 1: {
                // presenter
                com.loopeer.android.apps.gofly.ui.adapter.TrendCardListener presenter = mPresenter;
                // item
                com.loopeer.android.apps.gofly.model.Photo item = mItem;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // item != null
                boolean itemJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                itemJavaLangObjectNull = (item) != (null);
                // The avatar click reaches the presenter only when both presenter and item are
                // set, since the call reads item.account.
                if (presenterJavaLangObjectNull && itemJavaLangObjectNull) {


                    presenter.onUserSelected(item.account);
                }
                break;
            }
            case 2: {
                // presenter
                com.loopeer.android.apps.gofly.ui.adapter.TrendCardListener presenter = mPresenter;
                // item
                com.loopeer.android.apps.gofly.model.Photo item = mItem;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                // Only the presenter is checked here; the item is passed as is and may be null.
                if (presenterJavaLangObjectNull) {


                    presenter.onAddLabelClick(item);
                }
                break;
            }
        }
    }
    public static ActivityPhotoDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout tag; any other tag, or none, makes bind() throw
        // instead of mapping the views.
        if (!"layout/activity_photo_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPhotoDetailBinding(bindingComponent, view);
    }
}
