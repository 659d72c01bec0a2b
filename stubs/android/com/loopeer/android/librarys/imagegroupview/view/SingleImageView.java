// Stand-in for the maker's imagegroupview library: the single-image view (an avatar picker's
// image). A plain ImageView subclass usable from XML.
package com.loopeer.android.librarys.imagegroupview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SingleImageView extends ImageView {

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
