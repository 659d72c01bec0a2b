package com.loopeer.android.apps.gofly.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.loopeer.android.apps.gofly.R;

/**
 * Has no variables. It only holds the container and exposes followCheckBox, and executeBindings() does nothing
 * but clear the flags.
 */
public class ViewActionFollowBinding extends android.databinding.ViewDataBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
        // The id maps the checkbox to slot 1 of the bindings array, which the constructor casts to
        // CheckBox.
        sViewsWithIds.put(R.id.menu_cb_follow, 1);
    }
  // views
  private final FrameLayout container;
  public final CheckBox followCheckBox;

  public ViewActionFollowBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.container = (FrameLayout) bindings[0];
    this.container.setTag(null);
    // Unlike the container, the checkbox keeps its tag.
    this.followCheckBox = (CheckBox) bindings[1];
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

  public static ViewActionFollowBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // Any other tag, null included, throws RuntimeException.
    if (!"layout/view_action_follow_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ViewActionFollowBinding(bindingComponent, view);
  }
}
