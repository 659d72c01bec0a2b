package com.loopeer.android.apps.gofly;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * The host's part: Robolectric's own TabHost shadow keeps tabs in a list of its own and puts the
 * indicators beside the TabWidget instead of in it; these shadows (registered in
 * robolectric.properties) let Android's TabHost and TabSpec run as they are.
 */
@Implements(TabHost.class)
public class ShadowTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class ShadowTabSpec {
    }
}
