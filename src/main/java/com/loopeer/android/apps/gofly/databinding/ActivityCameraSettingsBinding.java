package com.loopeer.android.apps.gofly.databinding;

import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;

import com.loopeer.android.apps.gofly.R;
import com.loopeer.compatinset.InsetLinearLayout;

/**
 * Has no variables. It exposes the front switch and holds the root layout, and executeBindings() does nothing
 * but clear the flags.
 */
public class ActivityCameraSettingsBinding extends android.databinding.ViewDataBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
        // The id maps the switch to slot 1 of the bindings array, which the constructor casts to
        // SwitchCompat.
        sViewsWithIds.put(R.id.frontSwitch, 1);
    }
  // views
  public final SwitchCompat frontSwitch;
  private final InsetLinearLayout rootLayout;

  public ActivityCameraSettingsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    // Unlike rootLayout, the switch keeps its tag.
    this.frontSwitch = (SwitchCompat) bindings[1];
    this.rootLayout = (InsetLinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // With no variables, the single bit 0x1 only records that a pass is pending.
        mDirtyFlags = 0x1L;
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

  // field change callback; nothing is observed here
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    // batch finished
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public static ActivityCameraSettingsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // Any other tag, null included, throws RuntimeException.
    if (!"layout/activity_camera_settings_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityCameraSettingsBinding(bindingComponent, view);
  }
}
