/*
 * Gives typed access to the search-label pop-up's root FrameLayout, its factoryContainer and its
 * RecyclerView; the layout has no binding expressions. The constructor maps three views, locating
 * the inner two by id, clears only the root's tag and schedules a pass that just resets
 * mDirtyFlags. bind() refuses any root lacking the popwindow_recycler_search_label layout tag.
 */
package com.loopeer.android.apps.gofly.databinding;

import android.view.View;

import com.loopeer.android.apps.gofly.R;

public class PopwindowRecyclerSearchLabelBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the factory_container and recycler_view ids to slots 1 and 2 of the array that
     * mapBindings fills.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.factory_container, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public final android.widget.LinearLayout factoryContainer;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.FrameLayout root;
    /**
     * Starts at -1L so the binding reads as dirty from construction; invalidateAll() then sets it
     * to 0x1.
     */
    private long mDirtyFlags = -1L;

    public PopwindowRecyclerSearchLabelBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0 and the two id-mapped views at 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.factoryContainer = (android.widget.LinearLayout) bindings[1];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // true while any binding is still dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags is the whole pass. Without it, hasPendingBindings() would stay true.
        synchronized (this) {
                mDirtyFlags = 0;
        }
    }
    public static PopwindowRecyclerSearchLabelBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        Object tagObj = root.getTag();
        // A view inflated from another layout fails here with a RuntimeException that names the
        // tag it found.
        if(!"layout/popwindow_recycler_search_label_0".equals(tagObj)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObj);
        }
        PopwindowRecyclerSearchLabelBinding binding = new PopwindowRecyclerSearchLabelBinding(bindingComponent, root);
        return binding;
    }
}
