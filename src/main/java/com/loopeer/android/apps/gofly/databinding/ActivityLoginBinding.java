/*
 * Binds a LoginActivity and a LoginForm into two included input layouts held by a ViewSwitcher.
 * Each setter stores its value, sets its own dirty bit and asks for a rebind. executeBindings
 * forwards whichever values changed to both child bindings, then runs both children's passes.
 * invalidateAll and hasPendingBindings reach into both children as well.
 */
package com.loopeer.android.apps.gofly.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import com.loopeer.android.apps.gofly.model.entity.LoginForm;
import com.loopeer.android.apps.gofly.ui.activity.LoginActivity;

public class ActivityLoginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 is the login form, 2 is the activity, 4 is a full invalidation.
     */
    private long mDirtyFlags = -1;
    private LoginActivity loginActivity;
    private LoginForm loginInfo;
    public final ViewSwitcher viewSwitcher;
    private final LinearLayout rootView;
    private final ViewInputLoginBinding inputLoginBinding;
    private final ViewInputInviteBinding inputInviteBinding;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Root at 0, switcher at 1, and the two included bindings at 2 and 3.
        Object[] bindingComponents = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.viewSwitcher = (ViewSwitcher) bindingComponents[1];
        this.viewSwitcher.setTag(null);
        this.rootView = (LinearLayout) bindingComponents[0];
        this.rootView.setTag(null);
        this.inputLoginBinding = (ViewInputLoginBinding) bindingComponents[2];
        this.setContainedBinding(this.inputLoginBinding);
        this.inputInviteBinding = (ViewInputInviteBinding) bindingComponents[3];
        this.setContainedBinding(this.inputInviteBinding);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 belongs to both forwarding masks, so the first pass sends both values,
            // possibly null, to both children.
            this.mDirtyFlags = 4;
        }

        this.inputLoginBinding.invalidateAll();
        this.inputInviteBinding.invalidateAll();
        this.requestRebind();
    }

    /**
     * Pending if this binding or either child has unprocessed bits.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.inputLoginBinding.hasPendingBindings()) {
            return true;
        }
        if (this.inputInviteBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setLoginActivity(LoginActivity loginActivity) {

        // The activity is not placed in an observer slot; only the form is.
        this.loginActivity = loginActivity;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setLoginInfo(LoginForm loginInfo) {
        // Slot 0 observes the form, so its notifications reach onChangeLoginInfo.
        this.updateRegistration(0, loginInfo);

        this.loginInfo = loginInfo;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoginInfo((LoginForm) object, fieldId);
        }
        return false;
    }

    /**
     * Only id 0 marks bit 1 and re-sends the form; other ids return false.
     */
    private boolean onChangeLoginInfo(LoginForm loginInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginActivity loginActivity = this.loginActivity;
        LoginForm loginInfo = this.loginInfo;


        // 0x5 is the form bit plus full invalidation; both children receive the same form.
        if ((dirtyFlags & 0x5L) != 0) {


            this.inputLoginBinding.setLoginInfo(loginInfo);
            this.inputInviteBinding.setLoginInfo(loginInfo);
        }
        // 0x6 is the activity bit plus full invalidation. Example: after setLoginActivity alone,
        // dirtyFlags is 2, so this block runs and the one above is skipped.
        if ((dirtyFlags & 0x6L) != 0) {


            this.inputLoginBinding.setActivity(loginActivity);
            this.inputInviteBinding.setActivity(loginActivity);
        }
        // Both children run their own passes on every parent pass, whatever the flags.
        executeBindingsOn(inputLoginBinding);
        executeBindingsOn(inputInviteBinding);
    }

    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
    static {
        // Four views in all; both includes sit inside the switcher at index 1 and take indices 2
        // and 3, in that order.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1,
                new String[]{"view_input_login", "view_input_invite"},
                new int[]{2, 3},
                new int[]{com.loopeer.android.apps.gofly.R.layout.view_input_login,
                        com.loopeer.android.apps.gofly.R.layout.view_input_invite});
        sViewsWithIds = null;
    }
}
