// Stand-in for the maker's databindpack library: the data-binding property ids its forms notify.
// The ids are the app's ones (the app's bindings observe "enable" under 9).
package com.loopeer.databindpack;

public class BR {
    public static final int enable = 9;
}
