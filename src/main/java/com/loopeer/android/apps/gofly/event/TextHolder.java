/*
 * Holds a single public, mutable String so it can be passed as one object.
 */
package com.loopeer.android.apps.gofly.event;

public class TextHolder {
    public String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
