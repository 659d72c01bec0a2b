/*
 * Binds a RunFragment as viewModel so the run and camera buttons call its onRunClick and
 * onCameraClick methods. setViewModel marks bit 0x1 and invalidateAll marks bit 0x2.
 * executeBindings() then fills one reusable listener per button with the current fragment and
 * installs both. distanceText is only exposed, never bound.
 */
package com.loopeer.android.apps.gofly.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopeer.android.apps.gofly.R;

public class FragmentRunBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // distance is found by id into slot 3. The root, camera button and run button fill slots 0
        // to 2 by binding tag, which the constructor clears.
        sViewsWithIds.put(R.id.distance, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    public final TextView distanceText;
    private final LinearLayout rootLayout;
    private final ImageView cameraButton;
    private final Button runButton;
    // variables
    private com.loopeer.android.apps.gofly.ui.fragment.RunFragment viewModel;
    // listeners
    private FragmentRunBinding.RunClickListener runListener;
    private FragmentRunBinding.CameraClickListener cameraListener;

    public FragmentRunBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.distanceText = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cameraButton = (ImageView) bindings[1];
        this.cameraButton.setTag(null);
        this.runButton = (Button) bindings[2];
        this.runButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    public void setViewModel(com.loopeer.android.apps.gofly.ui.fragment.RunFragment viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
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
        com.loopeer.android.apps.gofly.ui.fragment.RunFragment viewModel = this.viewModel;
        FragmentRunBinding.RunClickListener viewModelRunAndroidViewViewOnClickListener = null;
        FragmentRunBinding.CameraClickListener viewModelCameraAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null viewModel both locals stay null and the buttons lose their click
                // listeners. The held listener objects keep their old value but are no longer
                // attached.
                if (viewModel != null) {
                    // read viewModel::run
                    viewModelRunAndroidViewViewOnClickListener = ((runListener == null) ? (runListener = new RunClickListener()) : runListener).setValue(viewModel);
                    // read viewModel::camera
                    viewModelCameraAndroidViewViewOnClickListener = ((cameraListener == null) ? (cameraListener = new CameraClickListener()) : cameraListener).setValue(viewModel);
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            this.cameraButton.setOnClickListener(viewModelCameraAndroidViewViewOnClickListener);
            this.runButton.setOnClickListener(viewModelRunAndroidViewViewOnClickListener);
        }
    }
    public static FragmentRunBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries the fragment_run layout tag.
        if (!"layout/fragment_run_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRunBinding(bindingComponent, view);
    }
    public static class RunClickListener implements android.view.View.OnClickListener{
        private com.loopeer.android.apps.gofly.ui.fragment.RunFragment value;
        /**
         * Returns itself only for a non-null value, so the caller installs null rather than a
         * listener with nothing to call.
         */
        public RunClickListener setValue(com.loopeer.android.apps.gofly.ui.fragment.RunFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the fragment last given to setValue.
            this.value.onRunClick(arg0); 
        }
    }
    public static class CameraClickListener implements android.view.View.OnClickListener{
        private com.loopeer.android.apps.gofly.ui.fragment.RunFragment value;
        public CameraClickListener setValue(com.loopeer.android.apps.gofly.ui.fragment.RunFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCameraClick(arg0); 
        }
    }
}
