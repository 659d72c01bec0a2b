// Stand-in for the maker's compatinset library: a FrameLayout that would apply window insets.
// Window insets need no handling here, so it is a plain subclass usable from XML.
package com.loopeer.compatinset;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class InsetFramelayout extends FrameLayout {

    public InsetFramelayout(Context context) {
        super(context);
    }

    public InsetFramelayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InsetFramelayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
