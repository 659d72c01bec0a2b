/*
 * Binds a Label and a LabelInputActivity to a TextView that shows the raw label name and, when
 * clicked, hands the label to the activity's selectLabel. Setters set bit 0x1 for the activity or
 * 0x2 for the label and request a rebind, while invalidateAll sets 0x4. executeBindings rewrites
 * the text on a label change or a full rebind, and attaches the click callback only on a full
 * rebind.
 */
package com.loopeer.android.apps.gofly.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.loopeer.android.apps.gofly.model.Label;
import com.loopeer.android.apps.gofly.ui.activity.LabelInputActivity;

public class SearchLabelBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    /**
     * The starting -1 is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    private LabelInputActivity activity;
    public final TextView labelText;
    private Label label;
    private final android.view.View.OnClickListener mCallback1;

    public SearchLabelBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One bound view, the TextView in slot 0, found by its binding tag, so sViewsWithIds is
        // null.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.labelText = (TextView) bindings[0];
        this.labelText.setTag(null);
        setRootTag(root);
        this.mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only bit 0x1, which no view update tests on its own. The click handler reads the
     * activity when clicked, so no redraw is needed.
     */
    public void setActivity(LabelInputActivity activity) {
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x2 makes the next executeBindings rewrite the text. The click handler reads the new
     * label on its next click.
     */
    public void setLabel(Label label) {
        this.label = label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String labelName = null;
        com.loopeer.android.apps.gofly.ui.activity.LabelInputActivity activity = this.activity;
        com.loopeer.android.apps.gofly.model.Label label = this.label;

        // The name is shown as it stands, with no format string, and a null label leaves the text
        // null.
        if ((dirtyFlags & 0x6L) != 0) {




                if ((label) != (null)) {
                    // read label.name
                    labelName = label.name;
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, labelName);
        }
        // mCallback1 is attached once, and its source id 1 selects the only branch in
        // _internalCallbackOnClick.
        if ((dirtyFlags & 0x4L) != 0) {

            this.labelText.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // label
                com.loopeer.android.apps.gofly.model.Label label = this.label;
                // activity
                com.loopeer.android.apps.gofly.ui.activity.LabelInputActivity activity = this.activity;


                // A null activity makes the click do nothing. The label is passed as read at click
                // time, so it is null if none was set.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.selectLabel(label);
                }
                break;
            }
        }
    }
    public static SearchLabelBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for the list_item_search_label layout and throws otherwise.
        if (!"layout/list_item_search_label_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchLabelBinding(bindingComponent, view);
    }
}
