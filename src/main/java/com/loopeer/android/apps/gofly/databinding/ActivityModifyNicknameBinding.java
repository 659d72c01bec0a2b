/*
 * Two-way binding between a NicknameForm and one edit box. setUserNickname and the form's
 * notifications set dirty bits, and executeBindings writes the form's nickname into the box. In
 * the other direction, nicknameListener is attached as a text watcher on a full pass and copies
 * edits back into the current form.
 */
package com.loopeer.android.apps.gofly.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import com.loopeer.android.apps.gofly.model.entity.NicknameForm;
import com.loopeer.compatinset.InsetLinearLayout;

public class ActivityModifyNicknameBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 1 is a new or wholly changed form, 2 is a single-field change, 4 is a full
     * invalidation.
     */
    private long mDirtyFlags = -1;
    private NicknameForm userNickname;
    public final EditText nicknameEdit;
    /**
     * Writes typed text back into the form. hasForm is true when a form is present;
     * otherwise the text is dropped.
     */
    private InverseBindingListener nicknameListener = new InverseBindingListener() {
        public void onChange() {
            String callbackArg0 = TextViewBindingAdapter.getTextString(nicknameEdit);
            NicknameForm nicknameForm = ActivityModifyNicknameBinding.this.userNickname;
            boolean hasForm = (nicknameForm != null);
            if (hasForm) {
                nicknameForm.setNickname(callbackArg0);
            }
        }
    };
    private final InsetLinearLayout rootView;

    public ActivityModifyNicknameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Root at index 0 and the edit box at 1, both found by tag.
        Object[] bindingComponents = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.nicknameEdit = (EditText) bindingComponents[1];
        this.nicknameEdit.setTag(null);
        this.rootView = (InsetLinearLayout) bindingComponents[0];
        this.rootView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 both fills the box and attaches the watcher on the first pass.
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void setUserNickname(NicknameForm userNickname) {
        // Slot 0 observes the new form, replacing any previous one.
        this.updateRegistration(0, userNickname);

        this.userNickname = userNickname;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUserNickname((NicknameForm) object, fieldId);
        }
        return false;
    }

    /**
     * Id 18 sets bit 2 and id 0 sets bit 1; both fall in the 0x7 mask, so either one rewrites the
     * box. Other ids return false.
     */
    private boolean onChangeUserNickname(NicknameForm userNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NicknameForm userNickname = this.userNickname;
        String userNicknameNickname = null;


        // Every bit lies in 0x7, so any pass reads the nickname; a null form leaves it null.
        if ((dirtyFlags & 0x7L) != 0) {


            if (userNickname != null) {
                // read userNickname.nickname
                userNicknameNickname = userNickname.getNickname();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.nicknameEdit, userNicknameNickname);
        }
        // Only a full invalidation attaches the watcher. For example, dirtyFlags 2 rewrites the
        // text but skips this.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.nicknameEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, nicknameListener);
        }
    }

    public static ActivityModifyNicknameBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tagged for any other layout is rejected with an exception.
        if (!"layout/activity_modify_nickname_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityModifyNicknameBinding(bindingComponent, view);
    }
}
