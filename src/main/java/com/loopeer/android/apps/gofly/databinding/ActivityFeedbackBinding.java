/*
 * Two-way binding between a FeedbackForm and two edit boxes, content and contact. Form-to-view
 * works through dirty bits: setFeedback and field notifications set them, and executeBindings
 * takes and clears them, then writes the matching text. View-to-form goes through the two
 * InverseBindingListeners. A full pass attaches them as text watchers, so each edit calls a setter
 * on whichever form is current.
 */
package com.loopeer.android.apps.gofly.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import com.loopeer.android.apps.gofly.model.entity.FeedbackForm;
import com.loopeer.compatinset.InsetLinearLayout;

public class ActivityFeedbackBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 is a new or wholly changed form, 2 and 4 are single-field changes, 8 is a full
     * invalidation.
     */
    private long mDirtyFlags = -1;
    private FeedbackForm feedback;
    public final EditText content;
    /**
     * Copies typed text back into the form. hasForm is true when a form is present;
     * without one the text is dropped.
     */
    private android.databinding.InverseBindingListener contentListener = new android.databinding.InverseBindingListener() {
        public void onChange() {
            String callbackArg0 = TextViewBindingAdapter.getTextString(content);
            FeedbackForm feedbackForm = ActivityFeedbackBinding.this.feedback;
            boolean hasForm = (feedbackForm != null);
            if (hasForm) {
                feedbackForm.setContent(callbackArg0);
            }
        }
    };
    /**
     * Mirrors contentListener for the contact box. It reads contact when it is called, not when it
     * is created.
     */
    private android.databinding.InverseBindingListener contactListener = new android.databinding.InverseBindingListener() {
        public void onChange() {
            String callbackArg0 = TextViewBindingAdapter.getTextString(contact);
            FeedbackForm feedbackForm = ActivityFeedbackBinding.this.feedback;
            boolean hasForm = (feedbackForm != null);
            if (hasForm) {
                feedbackForm.setContact(callbackArg0);
            }
        }
    };
    private final InsetLinearLayout rootView;
    private final EditText contact;

    public ActivityFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Root at index 0, content at 1, contact at 2.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.content = (EditText) bindings[1];
        this.content.setTag(null);
        this.rootView = (InsetLinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.contact = (EditText) bindings[2];
        this.contact.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 refreshes both boxes and is also the only bit that attaches the watchers.
            this.mDirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void setFeedback(FeedbackForm feedback) {
        // Slot 0 now observes this form; a previous form stops reporting here.
        this.updateRegistration(0, feedback);

        this.feedback = feedback;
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
                return onChangeFeedback((FeedbackForm) object, fieldId);
        }
        return false;
    }

    /**
     * Id 8 sets bit 2, which only the content mask 0xb (8|2|1) contains. Id 7 sets bit 4, which
     * only the contact mask 0xd (8|4|1) contains. Id 0 sets bit 1, refreshing both boxes. Other
     * ids return false.
     */
    private boolean onChangeFeedback(FeedbackForm feedback, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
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
        String contentFeedback = null;
        String contactFeedback = null;
        FeedbackForm feedbackForm = this.feedback;


        // 0xf covers all four bits.
        if ((dirtyFlags & 0xfL) != 0) {


            if (((dirtyFlags & 0xdL) != 0)) {

                if (feedbackForm != null) {
                    // read feedback.contact
                    contactFeedback = feedbackForm.getContact();
                }
            }

            if (((dirtyFlags & 0xbL) != 0)) {

                if (feedbackForm != null) {
                    // read feedback.content
                    contentFeedback = feedbackForm.getContent();
                }
            }
        }


        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.content, contentFeedback);
        }
        // Only a full invalidation reaches this, so the listeners are attached at construction and
        // after later invalidateAll calls, not on each form change.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.content, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, contentListener);
            TextViewBindingAdapter.setTextWatcher(this.contact, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, contactListener);
        }
        // Example: dirtyFlags 4 passes 0xd but not 0xb, so only the contact text is rewritten.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.contact, contactFeedback);
        }
    }
    public static ActivityFeedbackBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root not tagged for this layout is rejected.
        if (!"layout/activity_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFeedbackBinding(bindingComponent, view);
    }
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
