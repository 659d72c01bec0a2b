/*
 * Gives typed access to a pop-up layout's root, factoryContainer and RecyclerView; the layout has
 * no binding expressions. The constructor takes the root from slot 0 and the two inner views by id
 * through sViewsWithIds, then marks the binding dirty. The pass this schedules only clears
 * mDirtyFlags. bind() accepts only a root tagged with the popwindow_recycler layout tag.
 */
package com.loopeer.android.apps.gofly.databinding;

import android.view.View;

import com.loopeer.android.apps.gofly.R;

public class PopwindowRecyclerBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 and 2 are filled by id lookup because these views have no expression. That is also
     * why their tags are not cleared in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.factory_container, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public final android.widget.LinearLayout factoryContainer;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.FrameLayout root;
    private long mDirtyFlags = -1L;

    public PopwindowRecyclerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.factoryContainer = (android.widget.LinearLayout) bindings[1];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.root = (android.widget.FrameLayout) bindings[0];
        // Only the root's tag is cleared; the views found by id keep whatever tag they already
        // have.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // executeBindings() tests no bit, so any non-zero value works. It only keeps
                // hasPendingBindings() true until the pass runs.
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
        // There is nothing to bind, but the flags must still be zeroed, or hasPendingBindings() would keep
        // reporting pending work.
        synchronized (this) {
                mDirtyFlags = 0;
        }
    }
    public static PopwindowRecyclerBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        Object tagObj = root.getTag();
        if(!"layout/popwindow_recycler_0".equals(tagObj)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObj);
        }
        PopwindowRecyclerBinding binding = new PopwindowRecyclerBinding(bindingComponent, root);
        return binding;
    }
}
