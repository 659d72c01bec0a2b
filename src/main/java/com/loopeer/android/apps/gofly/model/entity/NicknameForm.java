/*
 * Backs a nickname edit form for the user with the given id; setNickname notifies so checkEnable
 * re-runs, enabling only a non-empty name that ValidationUtils accepts.
 */
package com.loopeer.android.apps.gofly.model.entity;

import android.text.TextUtils;

import com.loopeer.android.apps.gofly.util.ValidationUtils;
import com.loopeer.databindpack.form.BaseForm;

public class NicknameForm extends BaseForm {

    public String id;

    public String nickname;

    /**
     * Hidden so callers must supply both id and nickname.
     */
    private NicknameForm() {}

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
        notifyEnable();
    }

    public NicknameForm(String id, String nickname) {
        this.id = id;
        this.nickname = nickname;
    }

    @Override
    public boolean checkEnable() {
        return ValidationUtils.isValidName(nickname) && !TextUtils.isEmpty(nickname);
    }

}
