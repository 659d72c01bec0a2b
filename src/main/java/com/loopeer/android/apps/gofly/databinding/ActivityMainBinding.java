/*
 * Gives the main screen's tab host, its content container and its tab widget to callers, with no
 * bound variables. The tab host is the root. The other two are looked up by the numeric ids in
 * sViewsWithIds, and the dirty-flag cycle only marks and clears a pending pass.
 */
package com.loopeer.android.apps.gofly.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TabWidget;

import com.loopeer.compatinset.InsetFragmentTabHost;
import com.loopeer.compatinset.InsetFramelayout;

public class ActivityMainBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    public final InsetFramelayout container;
    public final InsetFragmentTabHost tabHost;
    public final TabWidget tabWidget;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Root tab host at 0, container at 1, tab widget at 2.
        Object[] bindingComponents = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (InsetFramelayout) bindingComponents[1];
        this.tabHost = (InsetFragmentTabHost) bindingComponents[0];
        this.tabHost.setTag(null);
        this.tabWidget = (TabWidget) bindingComponents[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value just means a pass is pending.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Nothing is observed, so every notification returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * There are no expressions to evaluate; the pass only clears the flags.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityMainBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // The two numeric ids map to indices 1 and 2, matching the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(16908305, 1);
        sViewsWithIds.put(16908307, 2);
    }
}
