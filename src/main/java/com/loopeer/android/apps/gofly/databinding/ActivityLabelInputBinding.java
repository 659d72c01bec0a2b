/*
 * Exposes the label input screen's root and search box to callers, with no bound variables. The
 * edit box is found by id, and the dirty-flag cycle only marks and clears a pending pass.
 */
package com.loopeer.android.apps.gofly.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import com.loopeer.android.apps.gofly.R;
import com.loopeer.compatinset.InsetLinearLayout;

public class ActivityLabelInputBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    public final EditText searchEdit;
    public final InsetLinearLayout rootView;

    public ActivityLabelInputBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two entries: the root at 0 and the search box at 1.
        Object[] bindingComponents = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.searchEdit = (EditText) bindingComponents[1];
        this.rootView = (InsetLinearLayout) bindingComponents[0];
        this.rootView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only nonzero matters; executeBindings never tests individual bits.
            this.mDirtyFlags = 2;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * No observed objects, so every notification returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Clearing the flags is the whole pass, after which hasPendingBindings returns false.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityLabelInputBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_label_input_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityLabelInputBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // Maps the search box id to index 1, matching the cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_search, 1);
    }
}
