package com.loopeer.android.apps.gofly.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.ui.widget.swipecardsview.SwipeCardsView;

/**
 * View references for the trend screen; no variables, so the rebind pass only clears the flags.
 */
public class FragmentTrendBinding extends android.databinding.n {

    private static final android.databinding.n.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indices 1 to 3 must match the slots read for switcher, progressBar and swipeCardsView;
        // the root takes 0, giving 4 slots.
        sViewsWithIds.put(R.id.switcher, 1);
        sViewsWithIds.put(R.id.progressbar, 2);
        sViewsWithIds.put(R.id.swipe_view, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    private final com.loopeer.compatinset.InsetLinearLayout rootLayout;
    public final ProgressBar progressBar;
    public final SwipeCardsView swipeCardsView;
    public final ViewSwitcher switcher;

    public FragmentTrendBinding(android.databinding.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Only the root has its tag cleared; the id-mapped views keep theirs.
        this.rootLayout = (com.loopeer.compatinset.InsetLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.swipeCardsView = (SwipeCardsView) bindings[3];
        this.switcher = (ViewSwitcher) bindings[1];
        a(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit; c() reports pending work until b() clears it.
                mDirtyFlags = 0x1L;
        }
        e();
    }

    @Override
    public boolean c() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentTrendBinding bind(View view, android.databinding.d_2 bindingComponent) {
        if (!"layout/fragment_trend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTrendBinding(bindingComponent, view);
    }
}
