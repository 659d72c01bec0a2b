/*
 * Pushes a UserProfile's avatar, nickname, sex and birthday into the edit-info screen's four
 * views. The constructor finds the views by tag and calls invalidateAll. After that, setUserInfo
 * and observed field changes OR bits into mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits and refreshes only the views whose masks they hit. Every access to
 * mDirtyFlags is under the instance lock, so a change that arrives during a pass leaves its bit
 * for the next pass.
 */
package com.loopeer.android.apps.gofly.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.ralmebex.widget.ForegroundTextView;
import com.loopeer.android.apps.gofly.model.entity.UserProfile;
import com.loopeer.android.librarys.imagegroupview.view.SingleImageView;
import com.loopeer.compatinset.InsetLinearLayout;

public class ActivityEditInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit map: 1 is a new or wholly changed profile, 2, 4, 8 and 16 are single-field changes, and
     * 32 is a full invalidation. The initial -1 only lasts until the constructor's invalidateAll
     * replaces it with 32.
     */
    private long mDirtyFlags = -1;
    private UserProfile userInfo;
    public final SingleImageView avatar;
    public final ForegroundTextView birthday;
    public final ForegroundTextView sex;
    public final ForegroundTextView nickname;
    private final InsetLinearLayout rootView;

    public ActivityEditInfoBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observed-object slot, slot 0, which setUserInfo uses for
        // the profile.
        super(bindingComponent, root, 1);
        // Index 0 is the root and indices 1 to 4 are the four tagged views; each tag is cleared
        // once its view is mapped.
        Object[] bindingComponents = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.avatar = (SingleImageView) bindingComponents[1];
        this.avatar.setTag(null);
        this.birthday = (ForegroundTextView) bindingComponents[4];
        this.birthday.setTag(null);
        this.sex = (ForegroundTextView) bindingComponents[3];
        this.sex.setTag(null);
        this.nickname = (ForegroundTextView) bindingComponents[2];
        this.nickname.setTag(null);
        this.rootView = (InsetLinearLayout) bindingComponents[0];
        this.rootView.setTag(null);
        this.setRootTag(root);
        // Sets bit 32 so the first executeBindings fills every view.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough because 32 lies inside every view mask in
            // executeBindings.
            this.mDirtyFlags = 32;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void setUserInfo(UserProfile userInfo) {
        // Moves the change listener in slot 0 from any previous profile to this one, so later
        // field notifications arrive through onFieldChange.
        this.updateRegistration(0, userInfo);
        this.userInfo = userInfo;
        synchronized (this) {
            // Bit 1 is part of every view mask, so a new profile, or null, refreshes all four
            // views.
            this.mDirtyFlags |= 1;

        }

        this.notifyPropertyChanged(11);
        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeUserInfo((UserProfile) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Maps each notified field id to one dirty bit and returns true when the id is handled. For
     * example, id 18 sets bit 4, which only the nickname mask 37 (32|4|1) contains, so only the
     * nickname view is rewritten. Id 0 marks the whole object like a new profile. Unknown ids
     * return false and leave the flags alone.
     */
    private boolean onChangeUserInfo(UserProfile userInfo, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }

                return true;
            case 4:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }

                return true;
            case 5:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }

                return true;
            case 18:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }

                return true;
            case 21:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }

                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen in one locked step so a change landing mid-pass is not
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        java.lang.String avatar = null;
        String birthday = null;
        String nickname = null;
        String sex = null;

        UserProfile userInfo = this.userInfo;

        // 63 covers all six bits.
        if (((dirtyFlags & 63) != 0)) {
            // Masks: avatar 35 (32|2|1), birthday 49 (32|16|1), nickname 37 (32|4|1), sex 41
            // (32|8|1). Example: dirtyFlags 16 passes only 49, so only the birthday is read.
            if (((dirtyFlags & 35) != 0)) {

                // With a null profile the value stays null and the view is given null.
                if (userInfo != null) {
                    // read userInfo.avatar
                    avatar = userInfo.getAvatar();
                }
            }
            if (((dirtyFlags & 49) != 0)) {

                if (userInfo != null) {
                    // read userInfo.birthday
                    birthday = userInfo.getBirthday();
                }
            }
            if (((dirtyFlags & 37) != 0)) {

                if (userInfo != null) {
                    // read userInfo.nickname
                    nickname = userInfo.getNickname();
                }
            }
            if (((dirtyFlags & 41) != 0)) {

                if (userInfo != null) {
                    // read userInfo.sex
                    sex = userInfo.getSex();
                }
            }
        }

        // The writes use the same masks as the reads, so a view is only set when its value was
        // just read.
        if ((dirtyFlags & 35) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageUri(this.avatar, avatar);
        }
        if ((dirtyFlags & 49) != 0) {
            TextViewBindingAdapter.setText(this.birthday, birthday);
        }
        if ((dirtyFlags & 41) != 0) {
            TextViewBindingAdapter.setText(this.sex, sex);
        }
        if ((dirtyFlags & 37) != 0) {
            TextViewBindingAdapter.setText(this.nickname, nickname);
        }
    }

    public static ActivityEditInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag names this layout is accepted; anything else throws.
        if (!"layout/activity_edit_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityEditInfoBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
