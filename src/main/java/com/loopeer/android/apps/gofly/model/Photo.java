/*
 * Holds a shared photo with its labels, owner, star count and star flag as read from JSON, and
 * caps the displayed star count at the text 999+.
 */
package com.loopeer.android.apps.gofly.model;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.model.BaseEntity;
import com.loopeer.android.apps.gofly.model.types.Orientation;
import com.loopeer.android.apps.gofly.util.DateUtil;

import java.util.List;

public class Photo extends BaseEntity {
    public static final String MAX_STAR_COUNT = "999+";

    @SerializedName("account_id")
    public String accountId;
    public String image;
    public List<Label> labels;
    @SerializedName("star_count")
    public int starCount;
    @SerializedName("updated_at")
    public long updatedAt;
    @SerializedName("created_at")
    public long createAt;
    @SerializedName("orientation")
    public Orientation orientation;
    @SerializedName("is_star")
    public boolean isStar;

    public Account account;

    public String getTimeStamp() {
        return DateUtil.formatRelativeTime(createAt);
    }

    /**
     * Marks the photo as starred and increments only below 999. So 998 becomes 999 and shows 999,
     * while 999 stays 999 and shows 999+.
     */
    public String star() {
        isStar = true;
        return starCount >= 999 ? MAX_STAR_COUNT : String.valueOf(++starCount);
    }

    /**
     * Unmarks the photo and keeps the count from dropping below zero: 5 becomes 4 and returns 4,
     * while 0 stays 0 and returns 0.
     */
    public String unStar() {
        isStar = false;
        int count = 0;
        if (starCount > 0) {
            count = --starCount;
        }
        return String.valueOf(count);
    }

    public String getStarCount() {
        return starCount >= 999 ? MAX_STAR_COUNT : String.valueOf(starCount);
    }

    /**
     * Lists the photo's own fields; account is not included.
     */
    @Override
    public String toString() {
        return "Photo{" +
                "accountId='" + accountId + '\'' +
                ", image='" + image + '\'' +
                ", labels=" + labels +
                ", starCount=" + starCount +
                ", updatedAt=" + updatedAt +
                ", createAt=" + createAt +
                ", orientation=" + orientation +
                ", isStar=" + isStar +
                '}';
    }
}
