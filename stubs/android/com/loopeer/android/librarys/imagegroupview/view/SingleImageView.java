// Stand-in for the maker's imagegroupview library: the single-image view (an avatar picker's
// image). A Fresco view usable from XML: it shows the image at the address it is given.
package com.loopeer.android.librarys.imagegroupview.view;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

public class SingleImageView extends SimpleDraweeView {

    public SingleImageView(Context context) {
        super(context);
    }

    public SingleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
