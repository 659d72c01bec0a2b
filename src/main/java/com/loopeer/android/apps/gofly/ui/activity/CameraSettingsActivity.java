package com.loopeer.android.apps.gofly.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.databinding.ActivityCameraSettingsBinding;
import com.loopeer.android.apps.gofly.util.AppPreferences;

/**
 * The front-camera switch. Its state is stored at once; Navigator.openPhotoCamera reads it each
 * time the camera opens.
 */
public class CameraSettingsActivity extends GoFlyBaseActivity {

    private ActivityCameraSettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_camera_settings);
        // The stored value is shown before the listener is set, so showing it stores nothing.
        binding.frontSwitch.setChecked(AppPreferences.isFrontCamera(this));
        binding.frontSwitch.setOnCheckedChangeListener(CameraSettingsActivityCheckedListener.getInstance());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        showBackArrow(R.drawable.ic_arrow_back);
        setToolbarTitleRes(R.string.label_camera_settings);
    }

    static void handleCheckedChange(CompoundButton buttonView, boolean isChecked) {
        AppPreferences.setFrontCamera(buttonView.getContext(), isChecked);
    }
}
