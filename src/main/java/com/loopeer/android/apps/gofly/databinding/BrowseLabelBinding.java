/*
 * Binds a Label and a LabelSelectionListener to a single TextView that shows the label name
 * through the label_list_format string and reports clicks. Each setter stores its value, sets a
 * dirty bit and requests a rebind. executeBindings clears the bits under the lock and rewrites the
 * text when the label changed or on a full rebind, but attaches the click callback only on a full
 * rebind. The click handler reads both fields at click time.
 */
package com.loopeer.android.apps.gofly.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.model.Label;
import com.loopeer.android.apps.gofly.ui.adapter.LabelSelectionListener;

public class BrowseLabelBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 is the listener, 0x2 the label and 0x4 a full rebind. The constructor's
     * invalidateAll replaces the starting -1 with 0x4.
     */
    private long mDirtyFlags = -1;
    private LabelSelectionListener listener;
    public final TextView labelText;
    private Label label;
    private final android.view.View.OnClickListener mCallback1;

    public BrowseLabelBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The layout holds one bound view, the TextView in slot 0. sViewsWithIds is null because
        // no view is found by its id.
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
     * Sets only bit 0x1, which no view update tests on its own, because the click handler reads
     * the listener when clicked.
     */
    public void setListener(LabelSelectionListener listener) {
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Bit 0x2 makes the next executeBindings reformat the text. The click handler picks up the new
     * label on its next click without any rebind.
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
        java.lang.String labelNameLabelListFormat = null;
        com.loopeer.android.apps.gofly.ui.adapter.LabelSelectionListener listener = this.listener;
        com.loopeer.android.apps.gofly.model.Label label = this.label;
        java.lang.String labelName = null;

        if ((dirtyFlags & 0x6L) != 0) {


            // With a null label, labelName stays null and is still passed to getString as the
            // format argument.
            if ((label) != (null)) {

                labelName = label.name;
            }



            labelNameLabelListFormat = labelText.getResources().getString(R.string.label_list_format, labelName);
        }

        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, labelNameLabelListFormat);
        }
        // Only a full rebind attaches mCallback1, and its source id 1 selects the single branch in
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
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.loopeer.android.apps.gofly.ui.adapter.LabelSelectionListener listener = this.listener;
                // label
                com.loopeer.android.apps.gofly.model.Label label = this.label;


                // The listener must be non-null. The label is passed as read at click time, so it
                // is null if setLabel was never called or was given null.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onLabelSelected(label);
                }
                break;
            }
        }
    }
    public static BrowseLabelBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root view carries the list_item_browse_label tag, so this binding
        // attaches only to that layout.
        if (!"layout/list_item_browse_label_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BrowseLabelBinding(bindingComponent, view);
    }
}
