// Stand-in for the maker's camera library (materiacamera): the progress dialog the camera shows
// while the app works with a photo just taken (e.g. uploads it).
package com.loopeer.android.apps.materiacamera.internal;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;

public class MateriaProgressDialogFragment extends DialogFragment {

    private static final String TAG = "MateriaCamera";

    private FragmentManager fragmentManager;

    public static MateriaProgressDialogFragment newInstance(Activity activity) {
        MateriaProgressDialogFragment fragment = new MateriaProgressDialogFragment();
        fragment.fragmentManager = activity.getFragmentManager();
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setIndeterminate(true);
        dialog.setMessage("处理中…");
        return dialog;
    }

    public void showProgress() {
        show(fragmentManager, TAG);
        fragmentManager.executePendingTransactions();
    }

    public void hideProgress() {
        dismissAllowingStateLoss();
    }

    /** The app is done with the photo; the stand-in camera has no screen left to close. */
    public void onUploaded() {
        Log.i(TAG, "photo uploaded");
    }
}
