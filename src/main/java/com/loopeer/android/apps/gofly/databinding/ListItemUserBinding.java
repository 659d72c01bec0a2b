/*
 * Binds one user row: the avatar, nickname and real name, plus the visibility of the follow
 * checkbox and of the real-name text. Each setter stores its variable, ORs its bit into
 * mDirtyFlags, notifies a property change and requests a rebind. executeBindings() then snapshots
 * and clears the flags under the instance lock, recomputes only the groups whose masks overlap
 * those flags, and writes views only after every value is computed. bind() accepts only a root
 * tagged with the list_item_user layout tag.
 */
package com.loopeer.android.apps.gofly.databinding;

import android.view.View;

import com.loopeer.android.apps.gofly.model.Account;

public class ListItemUserBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final com.facebook.drawee.view.SimpleDraweeView avatar;
    public final android.widget.CheckBox followCheckBox;
    private final android.widget.LinearLayout root;
    public final android.widget.TextView realNameText;
    public final android.widget.TextView nicknameText;
    /**
     * Boxed, so it can be null; safeUnbox turns null into false, which leaves the checkbox
     * VISIBLE.
     */
    private Boolean checkHidden;
    private Account user;
    /**
     * A null here unboxes to false, so realNameText is set to GONE.
     */
    private Boolean realNameVisible;
    /**
     * Bit 0x1 is checkHidden, 0x2 is user, 0x4 is realNameVisible, and 0x8 is a full invalidation.
     * Bits 0x10–0x80 only record a branch taken in executeBindings().
     */
    private long mDirtyFlags = -1L;

    public ListItemUserBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: root 0, avatar 1, nicknameText 2, realNameText 3 and followCheckBox 4. Each
        // view's binding tag is cleared after lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.avatar = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.avatar.setTag(null);
        this.followCheckBox = (android.widget.CheckBox) bindings[4];
        this.followCheckBox.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.realNameText = (android.widget.TextView) bindings[3];
        this.realNameText.setTag(null);
        this.nicknameText = (android.widget.TextView) bindings[2];
        this.nicknameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Only 0x8 is set here, yet every mask in executeBindings() includes it (0x9, 0xa, 0xc), so all
                // three groups are rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // true while any binding is still dirty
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
     * Each setter marks only its own bit, so executeBindings() refreshes just the views that depend on that
     * variable.
     */
    public void setCheckHidden(Boolean CheckHidden) {
        this.checkHidden = CheckHidden;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Marks 0x2, which only the 0xa group tests, so a new user rewrites the avatar and both texts
     * and leaves both visibilities as they were.
     */
    public void setUser(Account User) {
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Example: setRealNameVisible(false) sets 0x4, so the next pass runs only the 0xc group and
     * hides realNameText.
     */
    public void setRealNameVisible(Boolean RealNameVisible) {
        this.realNameVisible = RealNameVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean checkHiddenDynamicUtilBoxAndroidDatabindingViewGONEAndroidDatabindingViewVISIBLE = false;
        int checkHiddenUserFollowCheckBoxAndroidVisibilityAndroidDatabindingViewGONEAndroidDatabindingViewVISIBLE = 0;
        java.lang.String userNickname = null;
        Boolean checkHidden = null;
        boolean realNameVisibleDynamicUtilBoxAndroidDatabindingViewVISIBLEAndroidDatabindingViewGONE = false;
        com.loopeer.android.apps.gofly.model.Account user = null;
        java.lang.String userRealName = null;
        int realNameVisibleRealNameTextAndroidVisibility = 0;
        java.lang.String userAvatar = null;
        java.lang.Boolean realNameVisible = null;

        // Reading and zeroing the flags in one locked step means a setter that runs during this
        // pass sets its bit again for the next pass rather than losing it.
        synchronized (this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }

        checkHidden = this.checkHidden;
        user = this.user;
        realNameVisible = this.realNameVisible;
        // 0x9 is checkHidden's bit plus full invalidation. Example: after setCheckHidden(true) the
        // flags are 0x1, so this group runs, true unboxes and the checkbox gets GONE, while the
        // 0xa and 0xc groups are skipped.
        if ((dirtyFlags & 0x9L) != 0) {
                checkHiddenDynamicUtilBoxAndroidDatabindingViewGONEAndroidDatabindingViewVISIBLE = android.databinding.DynamicUtil.safeUnbox(checkHidden);
                if ((dirtyFlags & 0x9L) != 0) {
                        if (checkHiddenDynamicUtilBoxAndroidDatabindingViewGONEAndroidDatabindingViewVISIBLE) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                }
                    checkHiddenUserFollowCheckBoxAndroidVisibilityAndroidDatabindingViewGONEAndroidDatabindingViewVISIBLE = ((checkHiddenDynamicUtilBoxAndroidDatabindingViewGONEAndroidDatabindingViewVISIBLE) ? (View.GONE) : View.VISIBLE);
        }
        // With a null user all three strings stay null and are passed on as null, so a reused row
        // keeps nothing from its previous user.
        if ((dirtyFlags & 0xaL) != 0) {


                    if (user != null) {
                        // read user.nickname
                        userNickname = user.getNickname();
                        // read user.avatar
                        userAvatar = user.avatar;
                        // read user.realName
                        userRealName = user.realName;
                    }
        }
        // 0xc is realNameVisible's bit plus full invalidation. The polarity is the reverse of
        // checkHidden: true gives VISIBLE, while false or null gives GONE.
        if ((dirtyFlags & 0xcL) != 0) {
                realNameVisibleDynamicUtilBoxAndroidDatabindingViewVISIBLEAndroidDatabindingViewGONE = android.databinding.DynamicUtil.safeUnbox(realNameVisible);
                if ((dirtyFlags & 0xcL) != 0) {
                        if (realNameVisibleDynamicUtilBoxAndroidDatabindingViewVISIBLEAndroidDatabindingViewGONE) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                }
                    realNameVisibleRealNameTextAndroidVisibility = ((realNameVisibleDynamicUtilBoxAndroidDatabindingViewVISIBLEAndroidDatabindingViewGONE) ? (View.VISIBLE) : View.GONE);
        }
        // Each view write uses the same mask that computed its value, so views in groups that were
        // not dirty keep their current state.
        if ((dirtyFlags & 0xaL) != 0) {

                android.databinding.adapters.ImageViewBindingAdapter.setImageUri(this.avatar, userAvatar);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.realNameText, userRealName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, userNickname);
        }
        if ((dirtyFlags & 0x9L) != 0) {

                this.followCheckBox.setVisibility(checkHiddenUserFollowCheckBoxAndroidVisibilityAndroidDatabindingViewGONEAndroidDatabindingViewVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                this.realNameText.setVisibility(realNameVisibleRealNameTextAndroidVisibility);
        }
    }
    /**
     * The tag check stops a view inflated from another layout from being cast field by field; a
     * mismatch throws instead.
     */
    public static ListItemUserBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        Object tagObj = root.getTag();
        if(!"layout/list_item_user_0".equals(tagObj)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObj);
        }
        ListItemUserBinding binding = new ListItemUserBinding(bindingComponent, root);
        return binding;
    }
}
