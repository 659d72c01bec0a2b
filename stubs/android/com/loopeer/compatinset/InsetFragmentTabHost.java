// Stand-in for the maker's compatinset library: a FragmentTabHost that would apply window insets.
// Window insets need no handling here, so it is a plain subclass usable from XML.
package com.loopeer.compatinset;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

public class InsetFragmentTabHost extends FragmentTabHost {

    public InsetFragmentTabHost(Context context) {
        super(context);
    }

    public InsetFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
