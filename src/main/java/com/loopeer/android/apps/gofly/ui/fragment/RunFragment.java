/*
 * Runs the two actions on the run screen: starting a run and opening the photo camera. Each action
 * needs a runtime permission first. The layout is bound to this fragment, so it can call
 * onRunClick and onCameraClick. When a permission is missing, the fragment requests it, and the
 * answer arrives in onRequestPermissionsResult. That method resumes the same action if the
 * permission was granted and shows a toast if it was not. A run also needs GPS to be on; if it is
 * off, a dialog offers to open the location settings.
 */
package com.loopeer.android.apps.gofly.ui.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.PermissionChecker;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.util.TypefaceHelper;
import com.loopeer.android.apps.gofly.GoFlyApp;
import com.loopeer.android.apps.gofly.Navigator;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.databinding.FragmentRunBinding;
import com.loopeer.android.apps.gofly.ui.activity.OnPhotoTakenImpl;
import com.loopeer.android.apps.gofly.util.AccountHolder;
import com.loopeer.android.apps.gofly.util.AnalyticsUtil;
import com.loopeer.android.apps.gofly.util.FormatUtil;
import com.loopeer.android.apps.gofly.util.PermissionRequester;
import com.loopeer.android.apps.gofly.util.ToastUtil;

public class RunFragment extends BaseFragment {
    private FragmentRunBinding binding;
    private PermissionRequester locationPermission;
    private PermissionRequester cameraPermission;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request codes 233 and 2333 must match the case labels in onRequestPermissionsResult,
        // which use them to tell the location and camera answers apart. Both requesters are built
        // in onCreate, so they exist before any click handler can run.
        locationPermission = new PermissionRequester(getActivity(), 233,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION});
        cameraPermission = new PermissionRequester(getActivity(), 2333,
                new String[]{Manifest.permission.CAMERA});
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_run, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.distanceText.setTypeface(TypefaceHelper.get(GoFlyApp.getInstance(), "DINCondensedBold.ttf"));
        // Binding the fragment itself as the view model lets the layout reach its public click
        // handlers.
        binding.setViewModel(this);
        // The distance is filled in only for a logged-in account; otherwise the text keeps what
        // the layout gives it.
        if (AccountHolder.isLoggedIn()) {
            binding.distanceText.setText(FormatUtil.formatDistance(AccountHolder.getAccount().sportDistance));
        }
    }

    public void onRunClick(View view) {
        AnalyticsUtil.onUserEvent("Running_Start_Click");
        // If the permissions are already held, the run starts at once; otherwise it starts later
        // from the permission callback.
        if (locationPermission.checkPermissions()) {
            checkGpsAndStart();
        } else {
            locationPermission.requestPermissionsFromFragment(this);
        }
    }

    public void onCameraClick(View view) {
        if (cameraPermission.checkPermissions()) {
            Navigator.openPhotoCamera(getActivity(), new OnPhotoTakenImpl());
        } else {
            cameraPermission.requestPermissionsFromFragment(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // location permissions
            case 233:
                // Both location permissions must be granted. A result array shorter than two
                // entries counts as denied, because the length check fails before any index is
                // read.
                boolean granted = grantResults.length >= 2
                        && grantResults[0] == PermissionChecker.PERMISSION_GRANTED
                        && grantResults[1] == PermissionChecker.PERMISSION_GRANTED;
                if (granted) {
                    checkGpsAndStart();
                } else {
                    ToastUtil.showToast(R.string.toast_request_location_permission);
                }
                break;
            // camera permission
            case 2333:
                // An empty result array counts as denied, so the toast shows and the camera stays
                // closed.
                if (!(grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    ToastUtil.showToast(R.string.toast_request_camera_permission);
                } else {
                    Navigator.openPhotoCamera(getActivity(), new OnPhotoTakenImpl());
                }
                break;
        }
    }

    private void checkGpsAndStart() {
        // Reached both from the click handler and from the permission callback, so GPS is checked
        // on each path just before the run screen opens.
        if (FormatUtil.isGpsEnabled()) {
            Navigator.openRun(getContext());
        } else {
            new AlertDialog.Builder(getContext())
                    .setMessage(R.string.toast_open_gps)
                    .setNegativeButton(R.string.common_cancel, null)
                    .setPositiveButton(R.string.dialog_open_gps, (dialog, which)
                            -> openGpsSettings(dialog, which)).show();
        }
    }

    /**
     * The dialog and button index are ignored; the parameters match
     * DialogInterface.OnClickListener so the positive-button lambda can forward to this method.
     */
    final void openGpsSettings(DialogInterface dialog, int which) {
        Navigator.openLocationSettings(getContext());
    }
}
