/*
 * Binds a Label to a row that shows its name through the label_list_format string. The CheckBox is
 * exposed but not bound here, so its state is left to whoever holds this binding. setLabel sets
 * bit 0x1 and requests a rebind, and executeBindings reformats the text when that bit or the
 * full-rebind bit 0x2 is set. No click callbacks are attached.
 */
package com.loopeer.android.apps.gofly.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.model.Label;

public class LabelBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 of the bindings array is the CheckBox, found by its R.id.checkbox id rather than
        // by a binding tag, which is why its tag is not cleared.
        sViewsWithIds.put(R.id.checkbox, 2);
    }

    private long mDirtyFlags = -1;
    public final CheckBox checkBox;
    private final LinearLayout container;
    public final TextView nameText;
    private Label label;

    public LabelBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.checkBox = (CheckBox) bindings[2];
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the full-rebind bit, and it alone passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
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

    public void setLabel(Label label) {
        this.label = label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Returns the last value given to setLabel, even if executeBindings has not yet shown it.
     */
    public Label getLabel() {
        return label;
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
        com.loopeer.android.apps.gofly.model.Label label = this.label;
        java.lang.String labelName = null;

        // Bit 0x1 (label) or 0x2 (full rebind) both lead here. With only one variable there are no
        // finer masks.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null label leaves labelName null, and that null is still passed to getString as
            // the format argument.
            if ((label) != (null)) {

                labelName = label.name;
            }



            labelNameLabelListFormat = nameText.getResources().getString(R.string.label_list_format, labelName);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, labelNameLabelListFormat);
        }
    }
    public static LabelBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for the list_item_label layout and throws otherwise.
        if (!"layout/list_item_label_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LabelBinding(bindingComponent, view);
    }
}
