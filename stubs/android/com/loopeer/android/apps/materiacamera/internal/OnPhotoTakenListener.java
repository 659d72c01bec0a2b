// Stand-in for the maker's camera library (materiacamera): told when a photo has been taken.
package com.loopeer.android.apps.materiacamera.internal;

public interface OnPhotoTakenListener {

    /**
     * @param progressDialog the camera's progress dialog, for the work done with the photo
     * @param localPath      the photo file as a file: Uri string
     * @param rotationDegree how far the photo is turned from upright (from its EXIF orientation)
     */
    void onPhotoTaken(MateriaProgressDialogFragment progressDialog, String localPath, int rotationDegree);
}
