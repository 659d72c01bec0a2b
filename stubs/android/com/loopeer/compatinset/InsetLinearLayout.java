// Stand-in for the maker's compatinset library: a LinearLayout that would apply window insets.
// Window insets need no handling here, so it is a plain subclass usable from XML.
package com.loopeer.compatinset;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class InsetLinearLayout extends LinearLayout {

    public InsetLinearLayout(Context context) {
        super(context);
    }

    public InsetLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InsetLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
