/*
 * Carries the long-pressed Photo into the dialog's item clicks, so
 * AccountTabFragment.onLongClickAction receives both the photo and the chosen position.
 */
package com.loopeer.android.apps.gofly.ui.fragment;

import android.content.DialogInterface;

import com.loopeer.android.apps.gofly.model.Photo;

final class MineLongClickListener implements DialogInterface.OnClickListener {
    private final AccountTabFragment fragment;
    private final Photo photo;

    private MineLongClickListener(AccountTabFragment fragment, Photo photo) {
        this.fragment = fragment;
        this.photo = photo;
    }

    /**
     * Each call returns a new listener bound to one photo, so each dialog acts on the photo it was
     * opened for.
     */
    public static DialogInterface.OnClickListener create(AccountTabFragment fragment, Photo photo) {
        return new MineLongClickListener(fragment, photo);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // which is the tapped item's index in the dialog list and is passed through unchanged.
        this.fragment.onLongClickAction(this.photo, dialogInterface, which);
    }
}
