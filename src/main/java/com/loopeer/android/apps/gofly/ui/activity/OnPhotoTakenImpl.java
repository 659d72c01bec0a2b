/*
 * A camera callback that holds no fields, so it can be sent in a Parcel with writeToParcel writing
 * nothing and the Parcel constructor reading nothing. When a photo is taken, it logs an analytics
 * event and hands the progress dialog, the app instance, the file URI and the rotation to
 * RunActivity.uploadPhoto.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.loopeer.android.apps.gofly.GoFlyApp;
import com.loopeer.android.apps.gofly.util.AnalyticsUtil;
import com.loopeer.android.apps.materiacamera.internal.OnPhotoTakenListener;

public class OnPhotoTakenImpl implements Parcelable, OnPhotoTakenListener {

    @Override
    public void onPhotoTaken(com.loopeer.android.apps.materiacamera.internal.MateriaProgressDialogFragment progressDialog, String localPath, int rotationDegree) {
        AnalyticsUtil.onUserEvent("Photo_Publish_Click");
        // The application instance is used as the context, not an activity.
        RunActivity.uploadPhoto(progressDialog, GoFlyApp.getInstance(), Uri.parse(localPath), rotationDegree);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public OnPhotoTakenImpl() {
    }

    protected OnPhotoTakenImpl(Parcel in) {
    }

    public static final Creator<OnPhotoTakenImpl> CREATOR = new Creator<OnPhotoTakenImpl>() {
        @Override
        public OnPhotoTakenImpl createFromParcel(Parcel source) {
            return new OnPhotoTakenImpl(source);
        }

        @Override
        public OnPhotoTakenImpl[] newArray(int size) {
            return new OnPhotoTakenImpl[size];
        }
    };
}
