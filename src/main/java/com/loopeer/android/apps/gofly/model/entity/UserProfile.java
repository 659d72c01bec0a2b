/*
 * Bindable user profile whose getters turn raw fields into display text: an empty nickname or an
 * empty or unparseable birthday falls back to a placeholder label, and sex shows the Gender's
 * name. Each setter stores its field and then raises notifyPropertyChanged with its own fixed id,
 * so bound views refresh.
 */
package com.loopeer.android.apps.gofly.model.entity;

import android.text.TextUtils;

import com.loopeer.android.apps.gofly.model.types.Gender;
import com.loopeer.android.apps.gofly.util.DateUtil;
import com.loopeer.databindpack.form.BaseForm;

import java.util.Calendar;
import java.util.Objects;

public class UserProfile extends BaseForm {

    public String id;
    public String avatar;
    public String nickname;
    public Gender sex;
    public String birthday;

    public UserProfile(String id, String avatar, String nickname, Gender sex, String birthday) {
        this.id = id;
        this.avatar = avatar;
        this.nickname = nickname;
        this.sex = sex;
        this.birthday = birthday;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return TextUtils.isEmpty(nickname) ? "昵称" : nickname;
    }

    public String getSex() {
        return sex.getName();
    }

    public String getBirthday() {
        if (TextUtils.isEmpty(birthday)) {
            return "年龄";
        }

        Calendar calendar = DateUtil.parseDate(birthday, "yyyy-MM-dd");
        if (calendar == null) {
            return "年龄";
        }

        // Only the years are subtracted, so the month and day of birthday do not affect the
        // result; a yyyy-MM-dd birthday whose year is thirty before the current one gives "30".
        int age = Calendar.getInstance().get(Calendar.YEAR) - calendar.get(Calendar.YEAR);
        return String.valueOf(age);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        notifyPropertyChanged(4);
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
        notifyPropertyChanged(18);
    }

    public void setSex(Gender sex) {
        this.sex = sex;
        notifyPropertyChanged(21);
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
        notifyPropertyChanged(5);
    }

    @Override
    public boolean checkEnable() {
        return false;
    }

    /**
     * Hashes avatar, nickname, sex and birthday but not id, so profiles differing only in id share
     * a hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(avatar, nickname, sex, birthday);
    }
}
