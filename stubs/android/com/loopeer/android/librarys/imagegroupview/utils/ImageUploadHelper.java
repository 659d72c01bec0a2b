// Stand-in for the maker's imagegroupview library: the listener of an image upload run.
package com.loopeer.android.librarys.imagegroupview.utils;

public class ImageUploadHelper {

    /** Called on the thread that made the ImageUploadHandler. */
    public interface OnImageUploadListener {
        void onImageUploading();

        void onImageUploadFinished();
    }
}
