package com.loopeer.android.apps.gofly.databinding;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.loopeer.android.apps.gofly.model.Photo;
import com.loopeer.android.apps.gofly.ui.adapter.TrendCardListener;
import com.loopeer.android.apps.gofly.util.ViewAnimationHelper;

public class CheckBoxBindingAdapter {

    public static void setStarListener(CheckBox checkBox, TrendCardListener presenter, Photo photo) {
        // A new listener replaces the old one on each call, fixing the photo and presenter current
        // at that rebind.
        checkBox.setOnCheckedChangeListener(CheckedChangeListener.create(photo, presenter, checkBox));
    }

    static void onStarChanged(Photo photo, TrendCardListener presenter, CheckBox checkBox,
                                  CompoundButton buttonView, boolean isChecked) {

        // Only a state that differs from the model's isStar counts, so setChecked calls that
        // mirror the model trigger no animation or callback; a null photo never counts.
        boolean changed = photo != null && isChecked != photo.isStar;
        if (changed && presenter != null) {
            ViewAnimationHelper.playBounceAnimation(checkBox);
            presenter.onLikeChanged(checkBox, photo, isChecked);
        }
    }

    public static void setChecked(CheckBox checkBox, boolean isStar) {
        // CompoundButton notifies its listener only when the checked state actually changes. The
        // listener still set is the previous photo's (setStarListener runs after this in the
        // binding), so it is dropped first: a reused row must not report this change for it.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(isStar);
    }

}
