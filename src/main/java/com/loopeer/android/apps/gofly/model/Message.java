/*
 * Represents a notification whose type decides how its text is shown: follow, like and label
 * messages are built from HTML with the sender's name, while reports show their raw content.
 */
package com.loopeer.android.apps.gofly.model;

import android.text.Html;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.model.BaseEntity;
import com.loopeer.android.apps.gofly.GoFlyApp;
import com.loopeer.android.apps.gofly.R;

public class Message extends BaseEntity {
    public static final int FOLLOW = 0;
    public static final int LIKE = 1;
    public static final int ADD_LABEL = 2;
    public static final int REPORT = 3;

    public int type;
    public String content;
    public String image;
    public Account account;
    public String relation_id;

    @SerializedName("created_at")
    public long createdAt;

    /**
     * For types 0 to 2, the sender name falls back to 用户 plus the id when empty. It is put,
     * together with content, into msg_content_formatter before Html.fromHtml parses the result.
     * Any other type returns null.
     */
    public CharSequence getFormatContent() {
        CharSequence formatContent = null;
        switch (type) {
            case FOLLOW:
            case LIKE:
            case ADD_LABEL:
                String nickname = TextUtils.isEmpty(account.nickname) ? "用户" + account.id : account.nickname;
                String format = GoFlyApp.getAppResources().getString(R.string.msg_content_formatter);
                formatContent = Html.fromHtml(String.format(format, nickname, content));
                break;
            case REPORT:
                formatContent = content;
                break;
        }
        return formatContent;
    }
}
