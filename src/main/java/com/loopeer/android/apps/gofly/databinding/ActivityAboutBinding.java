/*
 * Binds the about screen layout, whose only expression fills versionText with a formatted version
 * string. The constructor maps the two tagged views, clears their tags and calls invalidateAll(),
 * which sets bit 0x1 and requests a rebind. executeBindings() later reads and zeroes mDirtyFlags
 * under the instance lock, then sets the text if 0x1 was set. bind() is the entry point for an
 * already inflated view and throws unless the root carries the activity_about layout tag.
 */
package com.loopeer.android.apps.gofly.databinding;

import android.view.View;

import com.loopeer.android.apps.gofly.R;

public class ActivityAboutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final com.loopeer.compatinset.InsetLinearLayout root;
    public final android.widget.TextView versionText;
    /**
     * Starts at -1L, with every bit set, so the binding counts as dirty even before the
     * constructor's invalidateAll() narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityAboutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (com.loopeer.compatinset.InsetLinearLayout) bindings[0];
        this.root.setTag(null);
        this.versionText = (android.widget.TextView) bindings[1];
        this.versionText.setTag(null);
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
        long dirtyFlags;
        synchronized (this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // The version is a fixed literal passed as the format argument, so it is not read
                // from the installed package at run time.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, this.versionText.getResources().getString(R.string.about_version_format, "1.2.0"));
        }
    }
    public static ActivityAboutBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        Object tagObj = root.getTag();
        if(!"layout/activity_about_0".equals(tagObj)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObj);
        }
        ActivityAboutBinding binding = new ActivityAboutBinding(bindingComponent, root);
        return binding;
    }
}
