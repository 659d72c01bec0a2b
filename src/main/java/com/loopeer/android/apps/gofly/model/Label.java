/*
 * Names a tag and records whether the viewer follows it, with the flag mapped from is_follow.
 */
package com.loopeer.android.apps.gofly.model;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.model.BaseEntity;

public class Label extends BaseEntity {

    public String name;

    @SerializedName("is_follow")
    public boolean isFollow;

    public Label(String name) {
        this.name = name;
    }

    /**
     * Equality and the hash use only name and isFollow, so labels with the same name but different
     * follow flags are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Label label = (Label) o;

        if (isFollow != label.isFollow) return false;
        return name != null ? name.equals(label.name) : label.name == null;

    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (isFollow ? 1 : 0);
        return result;
    }
}
