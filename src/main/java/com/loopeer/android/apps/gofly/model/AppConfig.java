/*
 * Holds two string settings read from the JSON keys up_token and appstore_reviewing.
 */
package com.loopeer.android.apps.gofly.model;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.model.BaseEntity;

public class AppConfig extends BaseEntity {

    @SerializedName("up_token")
    public String upToken;

    @SerializedName("appstore_reviewing")
    public String appstoreReviewing;
}
