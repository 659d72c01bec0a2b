// Stand-in for the maker's databindpack library: watches a form's "enable" property and reports
// each change of it (and the state it starts in) to a listener, e.g. to enable a submit button.
package com.loopeer.databindpack.watcher;

import android.databinding.Observable;

import com.loopeer.databindpack.BR;
import com.loopeer.databindpack.form.BaseForm;

public class EnableWatcher extends Observable.OnPropertyChangedCallback {

    private final BaseForm form;
    private final OnEnableChangedListener listener;
    private boolean enabled;

    public EnableWatcher(BaseForm form, OnEnableChangedListener listener) {
        this.form = form;
        this.listener = listener;
        enabled = form.isEnable();
        form.addOnPropertyChangedCallback(this);
        listener.onEnableChanged(enabled);
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        if (propertyId != 0 && propertyId != BR.enable) return;
        boolean now = form.isEnable();
        if (now != enabled) {
            enabled = now;
            listener.onEnableChanged(now);
        }
    }

    public interface OnEnableChangedListener {
        void onEnableChanged(boolean enabled);
    }
}
