/*
 * Wraps a Label so it can be passed as one object; it is set in the constructor and only read
 * afterwards.
 */
package com.loopeer.android.apps.gofly.event;

import com.loopeer.android.apps.gofly.model.Label;

public class LabelWrapper {
    private Label label;

    public LabelWrapper(Label label) {
        this.label = label;
    }

    public Label getLabel() {
        return label;
    }
}
