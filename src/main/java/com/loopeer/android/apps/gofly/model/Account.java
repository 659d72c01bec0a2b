/*
 * Models a user account as Gson reads it from JSON, with snake_case keys mapped onto the count and
 * flag fields. Besides holding data, it derives the objects other code uses: an editable profile
 * with a formatted birthday, a nickname form, and a Follow that points back to this account.
 * Whether it is the signed-in user is decided by comparing ids with AccountHolder.
 */
package com.loopeer.android.apps.gofly.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.model.BaseEntity;
import com.loopeer.android.apps.gofly.model.entity.NicknameForm;
import com.loopeer.android.apps.gofly.model.entity.UserProfile;
import com.loopeer.android.apps.gofly.model.types.Gender;
import com.loopeer.android.apps.gofly.util.AccountHolder;
import com.loopeer.android.apps.gofly.util.DateUtil;

import java.util.Calendar;

public class Account extends BaseEntity {
    public String token;
    public String phone;
    public String avatar;
    public String nickname;
    public Gender sex;
    public String birthday;
    @SerializedName("name")
    public String realName;

    @SerializedName("label_count")
    public int labelCount;
    @SerializedName("follow_count")
    public int followCount;
    @SerializedName("fan_count")
    public int fanCount;
    @SerializedName("sport_distance")
    public int sportDistance;
    @SerializedName("sport_count")
    public int sportCount;
    @SerializedName("is_follow")
    public boolean isFollow;

    @SerializedName("has_read_message")
    public boolean hasReadMessage;

    @SerializedName("invite_share_link")
    public String link;

    @SerializedName("invite_remainder")
    public int inviteRemainder;

    /**
     * Falls back to a label built from the id when nickname is null or empty, so id 42 gives 用户42;
     * the field itself is left unchanged.
     */
    public String getNickname() {
        return TextUtils.isEmpty(nickname) ? "用户" + id : nickname;
    }

    public boolean hasInviteChance() {
        return inviteRemainder > 0;
    }

    /**
     * birthday holds epoch seconds as text, so it is scaled to milliseconds before being formatted
     * with style 1 (yyyy-MM-dd). A null or empty birthday yields a null date, and non-numeric text
     * makes parseLong throw. The raw nickname is passed, not the getNickname fallback.
     */
    public UserProfile editInfo() {
        Calendar calendar = Calendar.getInstance();
        String birthdayStr = null ;
        if(!TextUtils.isEmpty(birthday)){
            calendar.setTimeInMillis(Long.parseLong(birthday) * 1000);
            birthdayStr = DateUtil.formatCalendar(calendar, 1);
        }
        return new UserProfile(
                id,
                avatar,
                nickname,
                sex,
                birthdayStr
        );
    }

    public NicknameForm nickName() {
        return new NicknameForm(id, nickname);
    }

    /**
     * The Follow carries this account's id as accountId and this object as its account;
     * followAccountId is left unset.
     */
    public Follow toFollow() {
        Follow follow = new Follow();
        follow.accountId = this.id;
        follow.account = this;
        return follow;
    }

    /**
     * True only while someone is logged in and that account's id equals this one's; when logged
     * out, the id comparison is skipped.
     */
    public boolean isCurrentAccount() {
        return AccountHolder.isLoggedIn() && AccountHolder.getAccount().id.equals(id);
    }


    /**
     * Compares the counts, isFollow, inviteRemainder, the six string fields and sex. id,
     * hasReadMessage and link take no part, so two records that differ only there are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Account account = (Account) o;

        if (sportCount != account.sportCount) return false;
        if (labelCount != account.labelCount) return false;
        if (followCount != account.followCount) return false;
        if (fanCount != account.fanCount) return false;
        if (sportDistance != account.sportDistance) return false;
        if (isFollow != account.isFollow) return false;
        if (inviteRemainder != account.inviteRemainder) return false;
        if (token != null ? !token.equals(account.token) : account.token != null) return false;
        if (phone != null ? !phone.equals(account.phone) : account.phone != null) return false;
        if (avatar != null ? !avatar.equals(account.avatar) : account.avatar != null) return false;
        if (nickname != null ? !nickname.equals(account.nickname) : account.nickname != null)
            return false;
        if (sex != account.sex) return false;
        if (birthday != null ? !birthday.equals(account.birthday) : account.birthday != null) return false;
        return realName != null ? realName.equals(account.realName) : account.realName == null;

    }

    /**
     * Mixes exactly the fields equals compares in a 31-multiplier chain, with null counted as 0,
     * so equal accounts always hash alike.
     */
    @Override
    public int hashCode() {
        int result = token != null ? token.hashCode() : 0;
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
        result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
        result = 31 * result + (sex != null ? sex.hashCode() : 0);
        result = 31 * result + (birthday != null ? birthday.hashCode() : 0);
        result = 31 * result + (realName != null ? realName.hashCode() : 0);
        result = 31 * result + sportCount;
        result = 31 * result + labelCount;
        result = 31 * result + followCount;
        result = 31 * result + fanCount;
        result = 31 * result + sportDistance;
        result = 31 * result + (isFollow ? 1 : 0);
        result = 31 * result + inviteRemainder;
        return result;
    }
}
