// Stands in for the Android data-binding runtime (android.databinding.adapters): android:src given
// as a String URI.
package android.databinding.adapters;

import android.net.Uri;
import android.widget.ImageView;

public class ImageViewBindingAdapter {

    public static void setImageUri(ImageView view, String imageUri) {
        if (imageUri == null) {
            view.setImageURI(null);
        } else {
            view.setImageURI(Uri.parse(imageUri));
        }
    }
}
