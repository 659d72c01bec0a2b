/*
 * Each instance captures one CheckBox and one Label when it is created. A checked-state change
 * therefore reaches LabelChooseActivity together with the row it belongs to.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.loopeer.android.apps.gofly.model.Label;

final class LabelCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final LabelChooseActivity activity;
    private final CheckBox checkBox;
    private final Label label;

    private LabelCheckChangeListener(LabelChooseActivity activity, CheckBox checkBox, Label label) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.label = label;
    }

    public static CompoundButton.OnCheckedChangeListener create(LabelChooseActivity activity, CheckBox checkBox, Label label) {
        return new LabelCheckChangeListener(activity, checkBox, label);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Both the captured checkBox and the compoundButton that fired are passed on. They are the
        // same view only if this listener was set on that same checkbox.
        this.activity.onLabelCheckedChanged(this.checkBox, this.label, compoundButton, isChecked);
    }
}
