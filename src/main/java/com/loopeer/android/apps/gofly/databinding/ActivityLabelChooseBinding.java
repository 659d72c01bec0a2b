/*
 * Holds references to the label-choosing screen's close image, titles, flexbox container and
 * button, with no bound variables. Views are found by id through sViewsWithIds, so the dirty-flag
 * cycle has nothing to write and only clears its flags.
 */
package com.loopeer.android.apps.gofly.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.compatinset.InsetLinearLayout;

public class ActivityLabelChooseBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    public final FlexboxLayout flexboxLayout;
    public final Button chooseButton;
    public final ImageView closeImage;
    public final TextView titleText;
    public final TextView subTitleText;
    private final InsetLinearLayout rootView;

    public ActivityLabelChooseBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed-object slots, since nothing here is observed.
        super(bindingComponent, root, 0);
        // Six entries: the root at index 0 and the five id-mapped views at 1 to 5. Only the root's
        // tag is cleared.
        Object[] bindingComponents = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.flexboxLayout = (FlexboxLayout) bindingComponents[4];
        this.chooseButton = (Button) bindingComponents[5];
        this.closeImage = (ImageView) bindingComponents[1];
        this.titleText = (TextView) bindingComponents[2];
        this.subTitleText = (TextView) bindingComponents[3];
        this.rootView = (InsetLinearLayout) bindingComponents[0];
        this.rootView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending pass; no individual bit is read back.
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
     * No slots are registered, so every notification is rejected.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * There is nothing to bind; clearing the flags makes hasPendingBindings report false
     * afterwards.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityLabelChooseBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_label_choose_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityLabelChooseBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // Each layout id maps to the index its view takes in the mapBindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label_choose_img_close, 1);
        sViewsWithIds.put(R.id.label_choose_title, 2);
        sViewsWithIds.put(R.id.label_choose_subTitle, 3);
        sViewsWithIds.put(R.id.flexbox_layout, 4);
        sViewsWithIds.put(R.id.label_choose_btn, 5);
    }
}
