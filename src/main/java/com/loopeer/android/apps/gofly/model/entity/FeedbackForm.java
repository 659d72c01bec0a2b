/*
 * Holds feedback text and a contact for a data-bound form; each setter stores its value and calls
 * notifyEnable, and checkEnable reports ready only once content is non-empty, while contact is
 * never checked.
 */
package com.loopeer.android.apps.gofly.model.entity;

import android.text.TextUtils;

import com.loopeer.databindpack.form.BaseForm;

public class FeedbackForm extends BaseForm {

    public String content;

    public String contact;


    @Override
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        notifyEnable();
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
        notifyEnable();
    }

    @Override
    public boolean checkEnable() {
        return !TextUtils.isEmpty(content);
    }
}
