/*
 * Binds the invite-code view: an EditText kept in sync both ways with LoginForm.inviteCode, and a
 * submit button that asks a LoginActivity to register. setLoginInfo observes the form in slot 0
 * and sets bit 0x1, setActivity sets 0x2 and invalidateAll sets 0x4. executeBindings copies
 * inviteCode into the field when 0x1 or 0x4 is set, and attaches the text watcher and click
 * listener only on a 0x4 pass. Typing flows back through mInviteCodeListener into the current
 * form, and a click flows through mCallback into _internalCallbackOnClick.
 */
package com.loopeer.android.apps.gofly.databinding;

import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.loopeer.android.apps.gofly.model.entity.LoginForm;
import com.loopeer.android.apps.gofly.ui.activity.LoginActivity;

/**
 * Implementing the generated Listener lets mCallback hand clicks back to this binding as
 * _internalCallbackOnClick, tagged with its source id.
 */
public class ViewInputInviteBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  public final EditText inviteCodeInput;
  private final FrameLayout container;
  private final AppCompatButton submitButton;
  // variables
  private LoginActivity mActivity;
  private LoginForm mLoginInfo;

  public ViewInputInviteBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.inviteCodeInput = (EditText) bindings[1];
    this.inviteCodeInput.setTag(null);
    this.container = (FrameLayout) bindings[0];
    this.container.setTag(null);
    this.submitButton = (AppCompatButton) bindings[2];
    this.submitButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
    // Runs last, once the views and mCallback are set. mInviteCodeListener is a field initializer,
    // so it already exists when executeBindings() first attaches it.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  // true while bindings are waiting to be executed
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public void setActivity(LoginActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
        // Bit 0x2 is in neither mask used by executeBindings(), so a new activity changes no view. The click
        // reads mActivity at click time instead.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  public void setLoginInfo(LoginForm LoginInfo) {
    updateRegistration(0, LoginInfo);
    this.mLoginInfo = LoginInfo;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  // field change callback for the observed variables
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLoginInfo((LoginForm) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoginInfo(LoginForm LoginInfo, int fieldId) {
    // Only fieldId 0, a whole-form change notification, marks the invite code stale;
    // property-level notifications return false and leave the field untouched.
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  // applies the dirty bindings to the views
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    LoginActivity activity = mActivity;
    LoginForm loginInfo = mLoginInfo;
    String loginInfoInviteCode = null;

    // Mask 0x5 joins the form bit with full invalidation; with no form, the code stays null and
    // null is what the adapter receives.
    if ((dirtyFlags & 0x5L) != 0) {

        if (loginInfo != null) {
            // read loginInfo.inviteCode
            loginInfoInviteCode = loginInfo.inviteCode;
        }
    }
    // batch finished
    if ((dirtyFlags & 0x5L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.inviteCodeInput, loginInfoInviteCode);
    }
    // Listeners are attached only on full-invalidation passes, so a later setLoginInfo updates the
    // text without attaching them again.
    if ((dirtyFlags & 0x4L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inviteCodeInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mInviteCodeListener);
        this.submitButton.setOnClickListener(mCallback);
    }
  }
  // Listener Stub Implementations
  private android.databinding.InverseBindingListener mInviteCodeListener = new android.databinding.InverseBindingListener(){
    @Override
    public void onChange() {
        // writes the edited text back to loginInfo.inviteCode
        String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(inviteCodeInput);
        // localize variables for thread safety
        // loginInfo != null
        boolean loginInfoJavaLangObjectNull = false;
        // loginInfo
        LoginForm loginInfo = mLoginInfo;

        // The form is read when the text changes, not when the watcher was attached, so after
        // setLoginInfo(b) edits land in b; with no form set, the typed text is dropped. The write
        // goes straight to the field and sends no notification, so it does not trigger a rebind of
        // the input.
        loginInfoJavaLangObjectNull = (loginInfo) != (null);
        if (loginInfoJavaLangObjectNull) {




            loginInfo.inviteCode = ((java.lang.String) (callbackArg_0));
        }
    }
};
  /**
   * sourceId is not examined because mCallback, created with id 1, is the only click source in
   * this binding.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // activity != null
    boolean activityJavaLangObjectNull = false;
    // activity
    LoginActivity activity = mActivity;

    activityJavaLangObjectNull = (activity) != (null);
    // With no activity set, the click does nothing.
    if (activityJavaLangObjectNull) {




        activity.registerWithInvite();
    }
  }
  // callback impls
  private final View.OnClickListener mCallback;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public static ViewInputInviteBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/view_input_invite_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ViewInputInviteBinding(bindingComponent, view);
  }
}
