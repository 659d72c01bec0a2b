/*
 * Binds the user list header: the avatar, the nickname, a formatted fans count and the follow
 * checkbox's visibility. Setters store their variable, mark their bit and request a rebind.
 * executeBindings() snapshots and clears the flags under the lock, computes each dirty group's
 * values, then writes the views. emptyText is a public field that no expression here touches.
 */
package com.loopeer.android.apps.gofly.databinding;

import android.view.View;

import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.model.Account;

public class ListItemUserHeaderBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the layout ids of views that have no expression to their slots in the bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // emptyText has no expression, so it is found by id at index 5 and keeps its tag (no
        // setTag(null) below).
        sViewsWithIds.put(R.id.text, 5);
    }
    // views
    public final com.facebook.drawee.view.SimpleDraweeView avatar;
    public final android.widget.CheckBox followCheckBox;
    public final android.widget.LinearLayout root;
    /**
     * Private, unlike the other view fields, so within this class only the constructor and
     * executeBindings() touch it.
     */
    private final android.widget.TextView nicknameText;
    public final android.widget.TextView emptyText;
    public final android.widget.TextView fansCountText;
    // variables
    private Boolean checkHidden;
    private Account user;
    /**
     * Starts with all bits set. Bit 0x1 is checkHidden, 0x2 is user and 0x4 is a full
     * invalidation.
     */
    private long mDirtyFlags = -1L;

    public ListItemUserHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 views: root 0, avatar 1, nicknameText 2, fansCountText 3, followCheckBox 4, emptyText
        // 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.avatar = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.avatar.setTag(null);
        this.followCheckBox = (android.widget.CheckBox) bindings[4];
        this.followCheckBox.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.nicknameText = (android.widget.TextView) bindings[2];
        this.nicknameText.setTag(null);
        this.emptyText = (android.widget.TextView) bindings[5];
        this.fansCountText = (android.widget.TextView) bindings[3];
        this.fansCountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x4 alone reaches both groups, because the masks 0x5 and 0x6 both contain it.
                mDirtyFlags = 0x4L;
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
     * Example: setCheckHidden(true) ORs in 0x1, so the next pass reruns only the 0x5 group and
     * sets followCheckBox to GONE.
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
     * Marks 0x2, which only the 0x6 group tests, so a new user refreshes the avatar, nickname and
     * fans text.
     */
    public void setUser(Account User) {
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int userFansCountAndroidStringAccountFansStringR1 = 0;
        boolean checkHiddenDynamicUtilBoxAndroidDatabindingViewGONEAndroidDatabindingViewVISIBLE = false;
        int checkHiddenUserFollowCheckBoxAndroidVisibilityAndroidDatabindingViewGONEAndroidDatabindingViewVISIBLE = 0;
        java.lang.String userNickname = null;
        Boolean checkHidden = null;
        java.lang.String userAvatar = null;
        com.loopeer.android.apps.gofly.model.Account user = null;
        java.lang.String userFansCountAndroidStringAccountFansString = null;

        // Taking and zeroing the flags in one locked step means a setter racing this pass marks
        // its bit again for the next pass instead of being lost.
        synchronized (this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }

        checkHidden = this.checkHidden;
        user = this.user;
        // A null checkHidden unboxes to false, which leaves the checkbox VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
                checkHiddenDynamicUtilBoxAndroidDatabindingViewGONEAndroidDatabindingViewVISIBLE = android.databinding.DynamicUtil.safeUnbox(checkHidden);
                if ((dirtyFlags & 0x5L) != 0) {
                        if (checkHiddenDynamicUtilBoxAndroidDatabindingViewGONEAndroidDatabindingViewVISIBLE) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                }
                    checkHiddenUserFollowCheckBoxAndroidVisibilityAndroidDatabindingViewGONEAndroidDatabindingViewVISIBLE = ((checkHiddenDynamicUtilBoxAndroidDatabindingViewGONEAndroidDatabindingViewVISIBLE) ? (View.GONE) : View.VISIBLE);
        }
        // With a null user the count stays 0, so the fans text is still formatted, using
        // account_fans with 0, while the avatar and nickname are set to null.
        if ((dirtyFlags & 0x6L) != 0) {


                    if (user != null) {
                        // read user.nickname
                        userNickname = user.getNickname();
                        // read user.avatar
                        userAvatar = user.avatar;
                        // read user.fanCount
                        userFansCountAndroidStringAccountFansStringR1 = user.fanCount;
                    }

            // Formatted through the text view's own resources, so the account_fans string for the
            // current configuration is used. This runs whenever the group runs, even with no user.
            userFansCountAndroidStringAccountFansString = this.fansCountText.getResources().getString(R.string.account_fans, userFansCountAndroidStringAccountFansStringR1);
        }
        // Writes happen after all values are computed and reuse the same masks, so views outside
        // the dirty groups keep their current values.
        if ((dirtyFlags & 0x6L) != 0) {

                android.databinding.adapters.ImageViewBindingAdapter.setImageUri(this.avatar, userAvatar);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, userNickname);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.fansCountText, userFansCountAndroidStringAccountFansString);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                this.followCheckBox.setVisibility(checkHiddenUserFollowCheckBoxAndroidVisibilityAndroidDatabindingViewGONEAndroidDatabindingViewVISIBLE);
        }
    }
    /**
     * Throws rather than binding a root that lacks the list_item_user_header layout tag.
     */
    public static ListItemUserHeaderBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        Object tagObj = root.getTag();
        if(!"layout/list_item_user_header_0".equals(tagObj)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObj);
        }
        ListItemUserHeaderBinding binding = new ListItemUserHeaderBinding(bindingComponent, root);
        return binding;
    }
}
