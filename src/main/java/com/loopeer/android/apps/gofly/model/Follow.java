/*
 * Links an account id to a followed account id, both read from snake_case JSON keys, plus an
 * optional embedded Account.
 */
package com.loopeer.android.apps.gofly.model;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.model.BaseEntity;

public class Follow extends BaseEntity {

    @SerializedName("account_id")
    public String accountId;

    @SerializedName("follow_account_id")
    public String followAccountId;

    public Account account;
}
