/*
 * Lists the relationship tabs, each pairing a string resource for its title with one for the text
 * shown when that tab's list is empty; getTitle and getEmpty return these resource ids, not the
 * strings.
 */
package com.loopeer.android.apps.gofly.model.types;

import com.loopeer.android.apps.gofly.R;

import java.io.Serializable;

public enum RelationTab implements Serializable{
    FOLLOW(R.string.label_follow, R.string.empty_follow),
    FAN(R.string.label_fan, R.string.empty_fan),
    CONTACT(R.string.label_contact, R.string.empty_contact);

    private int title;
    private int empty;

    RelationTab(int title, int empty) {
        this.title = title;
        this.empty = empty;
    }

    public int getTitle() {
        return title;
    }

    public int getEmpty() {
        return empty;
    }
}
