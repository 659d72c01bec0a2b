package com.loopeer.android.apps.gofly.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Holds a single divider view and has no variables, so executeBindings() does nothing beyond clearing the flags.
 */
public class ViewDividerWith16MarginBinding extends android.databinding.ViewDataBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final View divider;

  public ViewDividerWith16MarginBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.divider = (View) bindings[0];
    this.divider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 only records that a pending pass exists.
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

  public static ViewDividerWith16MarginBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // Only a root tagged with this layout's tag is accepted. Any other tag, including null, throws
    // RuntimeException.
    if (!"layout/view_divider_with_16_margin_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ViewDividerWith16MarginBinding(bindingComponent, view);
  }
}
