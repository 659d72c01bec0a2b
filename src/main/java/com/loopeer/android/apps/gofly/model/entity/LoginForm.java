/*
 * Validates login input on demand through the is...Validated methods rather than through
 * checkEnable, which always returns false here; each check shows a toast for the first problem it
 * finds and returns false.
 */
package com.loopeer.android.apps.gofly.model.entity;

import android.text.TextUtils;

import com.loopeer.android.apps.gofly.util.ValidationUtils;
import com.loopeer.android.apps.gofly.util.ToastUtil;
import com.loopeer.databindpack.form.BaseForm;

public class LoginForm extends BaseForm {
    public String phone;
    public String captcha;
    public String inviteCode;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    /**
     * The phone is checked first and a failure stops there, so only one toast appears; the captcha
     * then passes only at exactly four characters, e.g. "12345" fails, and only its length is
     * tested.
     */
    public boolean isLoginValidated() {
        if (isPhoneValidated()) {
            if (!TextUtils.isEmpty(captcha) && captcha.length() == 4) {
                return true;
            } else {
                ToastUtil.showToast("验证码为四位数字");
            }
        }
        return false;
    }

    public boolean isPhoneValidated() {
        if (!ValidationUtils.isValidPhone(phone)) {
            ToastUtil.showToast("手机号格式输入错误");
            return false;
        }
        return true;
    }

    /**
     * Empty or null codes and codes shorter than five characters get different toasts; five or
     * more characters pass.
     */
    public boolean isInviteCodeValidated() {
        if (TextUtils.isEmpty(inviteCode)) {
            ToastUtil.showToast("请输入邀请码");
        } else if (inviteCode.length() < 5) {
            ToastUtil.showToast("邀请码输入错误");
        } else {
            return true;
        }
        return false;
    }

    @Override
    public boolean checkEnable() {
        return false;
    }
}
