/*
 * Exposes the trend screen's switcher, progress bar and swipe card view as fields; nothing is
 * bound, so the dirty flag only drives empty rebind passes.
 */
package com.loopeer.android.apps.gofly.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.ui.widget.swipecardsview.SwipeCardsView;

public class FragmentTrendBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // All three child views are found by id into slots 1 to 3 and keep their tags. Only the
        // root, slot 0, is found by tag and has that tag cleared.
        sViewsWithIds.put(R.id.switcher, 1);
        sViewsWithIds.put(R.id.progressbar, 2);
        sViewsWithIds.put(R.id.swipe_view, 3);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll() replaces that with 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    private final com.loopeer.compatinset.InsetLinearLayout rootLayout;
    public final ProgressBar progressBar;
    public final SwipeCardsView swipeCardsView;
    public final ViewSwitcher switcher;

    public FragmentTrendBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (com.loopeer.compatinset.InsetLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.swipeCardsView = (SwipeCardsView) bindings[3];
        this.switcher = (ViewSwitcher) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit; hasPendingBindings() reports pending work until executeBindings() clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock is the whole pass, which leaves
            // hasPendingBindings() false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentTrendBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries the fragment_trend layout tag.
        if (!"layout/fragment_trend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTrendBinding(bindingComponent, view);
    }
}
