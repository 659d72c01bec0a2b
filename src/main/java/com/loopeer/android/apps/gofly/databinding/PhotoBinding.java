/*
 * Binds a Photo and a TrendCardListener to a card showing the author's avatar, nickname and time,
 * the photo sized by its orientation's aspect ratio, a star CheckBox and a RecyclerView of labels.
 * Setters set bit 0x1 for the listener or 0x2 for the photo and request a rebind, while
 * invalidateAll sets 0x4. executeBindings splits its work by mask: photo-only values run under
 * 0x6, while the star listener, long-click and label list run under 0x7 because they take both the
 * listener and the photo. Avatar and add-label clicks go through fixed callbacks that read both
 * fields at click time.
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
import com.ralmebex.widget.ForegroundLinearLayout;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.model.Label;
import com.loopeer.android.apps.gofly.model.Photo;
import com.loopeer.android.apps.gofly.model.types.Orientation;
import com.loopeer.android.apps.gofly.ui.adapter.TrendCardListener;

import java.util.List;

public class PhotoBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // photoContainer is found by R.id.photo_container in slot 8, so unlike the other views its
        // tag is not cleared.
        sViewsWithIds.put(R.id.photo_container, 8);
    }

    /**
     * Bit 0x1 is the listener, 0x2 the photo and 0x4 a full rebind. The constructor's
     * invalidateAll replaces the starting -1 with 0x4.
     */
    private long mDirtyFlags = -1;
    public final SimpleDraweeView avatarImage;
    private TrendCardListener listener;
    public final CheckBox checkBox;
    private Photo photo;
    public final ImageView addLabelImage;
    public final SimpleDraweeView photoImage;
    private final ForegroundLinearLayout infoContainer;
    public final FrameLayout photoContainer;
    public final RecyclerView labelList;
    public final TextView nicknameText;
    public final TextView timeText;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public PhotoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine views: slots 0 to 7 come from binding tags and slot 8 comes from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.avatarImage = (SimpleDraweeView) bindings[3];
        this.avatarImage.setTag(null);
        this.checkBox = (CheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.addLabelImage = (ImageView) bindings[6];
        this.addLabelImage.setTag(null);
        this.photoImage = (SimpleDraweeView) bindings[2];
        this.photoImage.setTag(null);
        this.infoContainer = (ForegroundLinearLayout) bindings[0];
        this.infoContainer.setTag(null);
        this.photoContainer = (FrameLayout) bindings[8];
        this.labelList = (RecyclerView) bindings[7];
        this.labelList.setTag(null);
        this.nicknameText = (TextView) bindings[4];
        this.nicknameText.setTag(null);
        this.timeText = (TextView) bindings[5];
        this.timeText.setTag(null);
        setRootTag(root);
        // Source id 1 is the avatar click and id 2 is the add-label click. These ids select the
        // branch in the callback switch.
        this.mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A listener change alone does rebind some views here, because 0x1 passes the 0x7 mask. The
     * star listener, the long-click and the label list are then reset with the new listener.
     */
    public void setListener(TrendCardListener listener) {
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * A null photo is allowed. executeBindings then writes null text and images, an unchecked
     * star, an aspect ratio of 0 and a null label list.
     */
    public void setPhoto(Photo photo) {
        this.photo = photo;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String photoImage = null;
        float photoOrientationAspectRatio = 0;
        java.lang.String photoAccountNickname = null;
        boolean photoIsStar = false;
        java.lang.String photoStarCount = null;
        java.lang.String photoAccountAvatar = null;
        List<Label> photoLabels = null;
        com.loopeer.android.apps.gofly.ui.adapter.TrendCardListener listener = this.listener;
        Orientation photoOrientation = null;
        com.loopeer.android.apps.gofly.model.Photo photo = this.photo;
        java.lang.String photoTimeStamp = null;
        Account photoAccount = null;

        // Any set bit enters here. photo.labels is read under this outer mask because setLabels at
        // the end also takes the listener, so a listener-only change (0x1) must still pass the
        // current labels.
        if ((dirtyFlags & 0x7L) != 0) {



                if (photo != null) {
                    // read photo.labels
                    photoLabels = photo.labels;
                }


            // Values used only by the photo views are read when the photo changed or on a full
            // rebind. For example, flags of 0x1 give 0x1 & 0x6 = 0, which skips these reads and
            // the matching view writes below.
            if ((dirtyFlags & 0x6L) != 0) {




                    if (photo != null) {
                        // read photo.image
                        photoImage = photo.image;
                        // read photo.starCount
                        photoStarCount = photo.getStarCount();
                        // read photo.account
                        photoAccount = photo.account;
                        // read photo.orientation
                        photoOrientation = photo.orientation;
                        // read photo.timeStamp
                        photoTimeStamp = photo.getTimeStamp();
                        // read photo.isStar
                        photoIsStar = photo.isStar;
                    }


                    // A photo without an orientation leaves the aspect ratio at 0, and that 0 is
                    // then passed to setAspectRatio.
                    if (photoOrientation != null) {
                        // read photo.orientation.aspectRatio
                        photoOrientationAspectRatio = photoOrientation.aspectRatio;
                    }


                    // Without an account, the nickname and avatar stay null.
                    if (photoAccount != null) {
                        // read photo.account.nickname
                        photoAccountNickname = photoAccount.getNickname();
                        // read photo.account.avatar
                        photoAccountAvatar = photoAccount.avatar;
                    }
            }
        }

        // The avatar and add-label click listeners are attached once. They read listener and photo at
        // click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.avatarImage.setOnClickListener(mCallback1);
            this.addLabelImage.setOnClickListener(mCallback2);
        }
        // Uses the same 0x6 mask as the reads above, so each view gets a freshly read value. The
        // CheckBox gets the star count as its text and isStar as its checked state.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageUri(this.avatarImage, photoAccountAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, photoStarCount);
            CheckBoxBindingAdapter.setChecked(this.checkBox, photoIsStar);
            ImageBindingAdapters.loadImage(this.photoImage, photoImage);
            ImageBindingAdapters.setAspectRatio(this.photoImage, photoOrientationAspectRatio);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, photoAccountNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, photoTimeStamp);
        }
        // These three adapters take the listener together with the photo, so they run on any
        // change, including a listener-only one.
        if ((dirtyFlags & 0x7L) != 0) {

            CheckBoxBindingAdapter.setStarListener(this.checkBox, listener, photo);
            ImageBindingAdapters.setOnLongClick(this.photoImage, listener, photo);
            LabelListBindingAdapter.setLabels(this.labelList, photoLabels, listener, R.color.theme_accent);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Both branches read the listener and the photo at click time, and a null listener makes
        // the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // photo != null
                boolean photoJavaLangObjectNull = false;
                // listener
                com.loopeer.android.apps.gofly.ui.adapter.TrendCardListener listener = this.listener;
                // photo
                com.loopeer.android.apps.gofly.model.Photo photo = this.photo;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                photoJavaLangObjectNull = (photo) != (null);
                // The avatar click also needs a photo because it reads photo.account. The account
                // it passes may itself be null.
                if ((listenerJavaLangObjectNull) && (photoJavaLangObjectNull)) {


                    listener.onUserSelected(photo.account);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                com.loopeer.android.apps.gofly.ui.adapter.TrendCardListener listener = this.listener;
                // photo
                com.loopeer.android.apps.gofly.model.Photo photo = this.photo;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onAddLabelClick(photo);
                }
                break;
            }
        }
    }
    public static PhotoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for the list_item_photo layout and throws otherwise.
        if (!"layout/list_item_photo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PhotoBinding(bindingComponent, view);
    }
}
