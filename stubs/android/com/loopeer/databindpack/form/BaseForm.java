// Stand-in for the maker's databindpack library: an observable form whose bindable "enable"
// property says whether the form may be submitted.
package com.loopeer.databindpack.form;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.loopeer.databindpack.BR;

public abstract class BaseForm extends BaseObservable {

    /** Whether the form's values allow it to be submitted now. */
    public abstract boolean checkEnable();

    @Bindable
    public boolean isEnable() {
        return checkEnable();
    }

    /** Tells observers of the "enable" property to read it again; setters call this. */
    public void notifyEnable() {
        notifyPropertyChanged(BR.enable);
    }

    /** The form's main text; a form without one has none. */
    public String getContent() {
        return null;
    }
}
