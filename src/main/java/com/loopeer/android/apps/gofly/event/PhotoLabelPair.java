/*
 * Pairs a Photo with a Label in public, mutable fields. Because it is Serializable, writing it
 * succeeds only if both referenced objects are serializable too.
 */
package com.loopeer.android.apps.gofly.event;

import com.loopeer.android.apps.gofly.model.Label;
import com.loopeer.android.apps.gofly.model.Photo;

import java.io.Serializable;

public class PhotoLabelPair implements Serializable {
    public Photo photo;
    public Label label;

    public PhotoLabelPair(Photo photo, Label label) {
        this.photo = photo;
        this.label = label;
    }
}
