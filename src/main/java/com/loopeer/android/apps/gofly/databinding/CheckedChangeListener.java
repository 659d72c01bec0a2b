/*
 * Star-checkbox listener that holds the photo, presenter and checkbox captured at bind time and
 * hands every checked change to CheckBoxBindingAdapter.onStarChanged.
 */
package com.loopeer.android.apps.gofly.databinding;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.loopeer.android.apps.gofly.model.Photo;
import com.loopeer.android.apps.gofly.ui.adapter.TrendCardListener;

final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    private final Photo item;
    private final TrendCardListener presenter;
    private final CheckBox checkBox;

    private CheckedChangeListener(Photo item, TrendCardListener presenter, CheckBox checkBox) {
        this.item = item;
        this.presenter = presenter;
        this.checkBox = checkBox;
    }

    public static CompoundButton.OnCheckedChangeListener create(Photo item, TrendCardListener presenter, CheckBox checkBox) {
        return new CheckedChangeListener(item, presenter, checkBox);
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // onStarChanged animates the captured checkbox, not buttonView, and compares the new state
        // with the captured photo's isStar to decide whether the change counts.
        CheckBoxBindingAdapter.onStarChanged(item, presenter, checkBox, buttonView, isChecked);
    }
}
