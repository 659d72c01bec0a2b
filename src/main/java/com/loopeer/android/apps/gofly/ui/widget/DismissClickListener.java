/*
 * Click listener holding one InviteDialog and dismissing it on every click; InviteDialog attaches
 * it to its close button through create.
 */
package com.loopeer.android.apps.gofly.ui.widget;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    private final InviteDialog dialog;

    private DismissClickListener(InviteDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(InviteDialog dialog) {
        return new DismissClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        dialog.dismissDialog(view);
    }
}
