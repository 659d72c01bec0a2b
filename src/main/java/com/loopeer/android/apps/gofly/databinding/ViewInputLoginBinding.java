/*
 * Binds the login form: phone and captcha EditTexts kept in sync both ways with a LoginForm, a
 * send-captcha text and a login button that call into a LoginActivity, and an included divider
 * layout. The dirty bits are 0x1 for the form, 0x2 for the activity and 0x4 for invalidateAll.
 * executeBindings attaches the two text watchers and both click listeners on a 0x4 pass, copies
 * phone and captcha into the fields when 0x1 or 0x4 is set, and then runs the divider's own
 * pending bindings. Clicks arrive in _internalCallbackOnClick with source id 1 for send-captcha
 * and 2 for login.
 */
package com.loopeer.android.apps.gofly.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.model.entity.LoginForm;
import com.loopeer.android.apps.gofly.ui.activity.LoginActivity;

public class ViewInputLoginBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

  /**
   * Seven binding slots: indices 0 to 5 hold this layout's views and index 6 holds the included
   * divider's binding.
   */
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
  private static final SparseIntArray sViewsWithIds;
  static {
        // Declares that the layout at index 1, formLayout, holds one view_divider include whose
        // binding is placed in slot 6.
        sIncludes.setIncludes(1, new String[] {"view_divider"}, new int[] {6}, new int[] {R.layout.view_divider});
        sViewsWithIds = null;
    }
  // views
  public final TextView sendCaptchaView;
  public final EditText captchaInput;
  public final EditText phoneInput;
  private final FrameLayout rootLayout;
  private final LinearLayout formLayout;
  private final ViewDividerBinding includedDivider;
  private final Button loginButton;
  // variables
  private LoginActivity mActivity;
  private LoginForm mLoginInfo;

  public ViewInputLoginBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.sendCaptchaView = (TextView) bindings[4];
    this.sendCaptchaView.setTag(null);
    this.captchaInput = (EditText) bindings[3];
    this.captchaInput.setTag(null);
    this.phoneInput = (EditText) bindings[2];
    this.phoneInput.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.formLayout = (LinearLayout) bindings[1];
    this.formLayout.setTag(null);
    this.includedDivider = (ViewDividerBinding) bindings[6];
    // Marks the divider as contained by this binding; the divider is then refreshed from here by
    // invalidateAll and executeBindings.
    setContainedBinding(this.includedDivider);
    this.loginButton = (Button) bindings[5];
    this.loginButton.setTag(null);
    setRootTag(root);
    // listeners
    mLoginClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
    mSendCaptchaClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // The divider is invalidated too, so a full refresh of this binding also refreshes the
    // included layout.
    includedDivider.invalidateAll();
    requestRebind();
  }

  // true while this or the included binding waits to be executed
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The included divider counts as well, so this reports pending work even when only the child
    // is dirty.
    if (includedDivider.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  public void setActivity(LoginActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Bit 0x2 is in neither mask used by executeBindings(), so a new activity changes no view. The click
    // handlers read mActivity when they fire.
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
    // Only a whole-form notification (fieldId 0) marks phone and captcha stale; property-level
    // notifications return false, so those fields are not rewritten.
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
    String loginInfoPhone = null;
    String loginInfoCaptcha = null;

    if ((dirtyFlags & 0x5L) != 0) {

        if (loginInfo != null) {
            // read loginInfo.phone
            loginInfoPhone = loginInfo.phone;
            // read loginInfo.captcha
            loginInfoCaptcha = loginInfo.captcha;
        }
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {

        this.sendCaptchaView.setOnClickListener(mSendCaptchaClickListener);
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.captchaInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mCaptchaListener);
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mPhoneListener);
        this.loginButton.setOnClickListener(mLoginClickListener);
    }
    // Both fields are rewritten together whenever the form bit or the full-invalidation bit is
    // set; with no form, both receive null.
    if ((dirtyFlags & 0x5L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.captchaInput, loginInfoCaptcha);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, loginInfoPhone);
    }
    // Runs last, in every call, so the divider's pending bindings execute even when none of this
    // binding's own bits were set.
    executeBindingsOn(this.includedDivider);
  }
  // Listener Stub Implementations
  private android.databinding.InverseBindingListener mCaptchaListener = new android.databinding.InverseBindingListener(){
    @Override
    public void onChange() {
        // writes the edited text back to loginInfo.captcha
        String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(captchaInput);
        // localize variables for thread safety
        // loginInfo != null
        boolean loginInfoJavaLangObjectNull = false;
        // loginInfo
        LoginForm loginInfo = mLoginInfo;

        // The form is read at edit time, so captcha edits go to whichever form is current; with
        // none set, the edit is dropped. The direct field write sends no notification, so the
        // phone field is not rewritten by it.
        loginInfoJavaLangObjectNull = (loginInfo) != (null);
        if (loginInfoJavaLangObjectNull) {




            loginInfo.captcha = ((java.lang.String) (callbackArg_0));
        }
    }
};
  private android.databinding.InverseBindingListener mPhoneListener = new android.databinding.InverseBindingListener(){
    @Override
    public void onChange() {
        // writes the edited text back to loginInfo.phone
        String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
        // localize variables for thread safety
        // loginInfo != null
        boolean loginInfoJavaLangObjectNull = false;
        // loginInfo
        LoginForm loginInfo = mLoginInfo;

        // Same pattern as the captcha listener: the phone text is written into the form that is
        // current at edit time, or dropped if there is none.
        loginInfoJavaLangObjectNull = (loginInfo) != (null);
        if (loginInfoJavaLangObjectNull) {




            loginInfo.phone = ((java.lang.String) (callbackArg_0));
        }
    }
};
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Source 1 is the send-captcha view and source 2 the login button, matching the ids given to
    // the two listeners in the constructor.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // activity
        LoginActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        // With no activity set, the tap is ignored; the same holds for the login case below.
        if (activityJavaLangObjectNull) {




            activity.sendCode();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        LoginActivity activity = mActivity;

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            activity.login();
        }
        break;
      }
    }
  }
  // callback impls
  private final View.OnClickListener mLoginClickListener;
  private final View.OnClickListener mSendCaptchaClickListener;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public static ViewInputLoginBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/view_input_login_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ViewInputLoginBinding(bindingComponent, view);
  }
}
