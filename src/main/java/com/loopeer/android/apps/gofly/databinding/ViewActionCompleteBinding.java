/*
 * Mirrors a NicknameForm's enable flag onto the enabled state of a single icon view, which is also
 * the layout root. The form is observed through local field slot 0, so both a new form from
 * setAction and change notifications from the current form mark the binding dirty and request a
 * rebind. executeBindings then reads isEnable() once and applies it. The dirty bits are 0x1 for a
 * new form or a whole-form change, 0x2 for the enable property and 0x4 for invalidateAll.
 */
package com.loopeer.android.apps.gofly.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.loopeer.android.apps.gofly.model.entity.NicknameForm;
import com.loopeer.databindpack.BR;

public class ViewActionCompleteBinding extends android.databinding.ViewDataBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final ImageView actionIcon;
  // variables
  private NicknameForm mAction;

  public ViewActionCompleteBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // The 1 reserves the one observed-field slot, the one setAction registers the form in.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.actionIcon = (ImageView) bindings[0];
    this.actionIcon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-invalidation bit and lies inside mask 0x7, so the first pass after
        // construction sets the icon's enabled state even before any form is given.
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

  public void setAction(NicknameForm Action) {
    // Registered under local field id 0, the id that onFieldChange(int, Object, int) routes to onChangeAction.
    updateRegistration(0, Action);
    this.mAction = Action;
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
        return onChangeAction((NicknameForm) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAction(NicknameForm Action, int fieldId) {
    // fieldId 0 means the whole form reported a change and is handled like a new form; any
    // property other than enable returns false and leaves the flags as they are.
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    else if (fieldId == BR.enable) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
    boolean actionEnable = false;
    NicknameForm action = mAction;

    if ((dirtyFlags & 0x7L) != 0) {

        // With no form, actionEnable stays false and the icon is disabled; for example,
        // setAction(null) after a form whose enable was true turns the icon off on the next pass.
        if (action != null) {
            // read action.enable
            actionEnable = action.isEnable();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {

        this.actionIcon.setEnabled(actionEnable);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public static ViewActionCompleteBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/view_action_complete_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ViewActionCompleteBinding(bindingComponent, view);
  }
}
