package com.loopeer.android.apps.gofly.databinding;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopeer.android.apps.gofly.ui.MainActivity;

/**
 * Binds a MainActivity.MainTab to an icon and a title. Dirty bits: 0x1 marks a new tab and 0x2
 * marks a full invalidation. executeBindings() tests both bits with mask 0x3.
 */
public class TabHostIndicatorBinding extends android.databinding.ViewDataBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  public final ImageView iconView;
  private final RelativeLayout container;
  private final TextView titleView;
  // variables
  private MainActivity.MainTab mTab;

  public TabHostIndicatorBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.iconView = (ImageView) bindings[1];
    this.iconView.setTag(null);
    this.container = (RelativeLayout) bindings[0];
    this.container.setTag(null);
    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x2 is set here, but mask 0x3 in executeBindings() still rebinds both views from the current
        // tab.
        mDirtyFlags = 0x2L;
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

  public void setTab(MainActivity.MainTab Tab) {
    // mTab is stored before the bit is raised, so a pass that clears the bit always reads the new
    // tab.
    this.mTab = Tab;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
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
        // Flags are copied and cleared under the lock. A change that arrives during this pass sets
        // a new bit for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int tabIconRes = 0;
    int tabTitleRes = 0;
    MainActivity.MainTab tab = mTab;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null tab leaves both resource ids at 0, and the 0s are still passed to the icon and
        // the title.
        if (tab != null) {
            // read tab.iconRes
            tabIconRes = tab.iconRes;
            // read tab.titleRes
            tabTitleRes = tab.titleRes;
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        ImageTintBindingAdapter.setImageTintResource(this.iconView, tabIconRes, (ColorStateList) null, (PorterDuff.Mode) null);
        this.titleView.setText(tabTitleRes);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public static TabHostIndicatorBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // Only a root tagged with this layout's tag is accepted. Any other tag, null included, throws
    // RuntimeException.
    if (!"layout/tab_host_indicator_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new TabHostIndicatorBinding(bindingComponent, view);
  }
}
