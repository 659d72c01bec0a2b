/*
 * Maps the run screen's views to public fields so callers can drive them directly. No values are
 * bound, so the dirty-flag cycle only schedules passes and clears them. Ten views are found by
 * resource id, and two, the root and content layouts, by binding tag.
 */
package com.loopeer.android.apps.gofly.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.ui.widget.RadialGradientTextView;
import com.loopeer.android.apps.gofly.ui.widget.RunInfoView;

/**
 * Holds view references for the run screen; it has no variables, so executeBindings() only clears the dirty
 * flags.
 */
public class ActivityRunBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each entry maps a layout id to its slot in the mapBindings array; for example
        // view_switcher goes to slot 2, which is read into viewSwitcher below.
        sViewsWithIds.put(R.id.view_switcher, 2);
        sViewsWithIds.put(R.id.tick, 3);
        sViewsWithIds.put(R.id.distance, 4);
        sViewsWithIds.put(R.id.duration, 5);
        sViewsWithIds.put(R.id.speed, 6);
        sViewsWithIds.put(R.id.stop, 7);
        sViewsWithIds.put(R.id.buttons, 8);
        sViewsWithIds.put(R.id.go_on, 9);
        sViewsWithIds.put(R.id.take_photo, 10);
        sViewsWithIds.put(R.id.finish, 11);
    }
    /**
     * All bits stay set until the constructor's invalidateAll() narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    public final RelativeLayout buttons;
    public final RadialGradientTextView distanceText;
    public final RunInfoView durationView;
    public final Button finishButton;
    public final Button goOnButton;
    public final LinearLayout contentLayout;
    private final com.loopeer.compatinset.InsetLinearLayout insetLayout;
    public final RunInfoView speedView;
    public final Button stopButton;
    public final ImageButton takePhotoButton;
    public final RadialGradientTextView tickText;
    public final FrameLayout viewSwitcher;

    public ActivityRunBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 12 slots. Slots 0 and 1 are the tagged root and content layouts, whose
        // tags are cleared below. Slots 2 to 11 come from the id table, and those views keep their
        // tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.buttons = (RelativeLayout) bindings[8];
        this.distanceText = (RadialGradientTextView) bindings[4];
        this.durationView = (RunInfoView) bindings[5];
        this.finishButton = (Button) bindings[11];
        this.goOnButton = (Button) bindings[9];
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.insetLayout = (com.loopeer.compatinset.InsetLinearLayout) bindings[0];
        this.insetLayout.setTag(null);
        this.speedView = (RunInfoView) bindings[6];
        this.stopButton = (Button) bindings[7];
        this.takePhotoButton = (ImageButton) bindings[10];
        this.tickText = (RadialGradientTextView) bindings[3];
        this.viewSwitcher = (FrameLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets; executeBindings() clears it without reading it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from the constructor's invalidateAll() until the next
            // executeBindings() run.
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
            // Resetting the flags is all a pass does here, and it is what lets
            // hasPendingBindings() return false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityRunBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries the activity_run layout tag, so a view inflated from
        // another layout is refused.
        if (!"layout/activity_run_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRunBinding(bindingComponent, view);
    }
}
