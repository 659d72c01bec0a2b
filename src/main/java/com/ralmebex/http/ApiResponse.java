package com.ralmebex.http;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every server answer: a code (0 is success), a message, paging numbers and the data.
 *
 * @param <T> Type of the data.
 */
public class ApiResponse<T> {

    @SerializedName("code")
    public int mCode;

    @SerializedName("msg")
    public String mMsg;

    @SerializedName("page")
    public int mPage;

    @SerializedName("page_size")
    public int mPageSize;

    @SerializedName("total_size")
    public int mTotalSize;

    @SerializedName("data")
    public T mData;

    public ApiResponse() {
    }

    public boolean isSuccessed() {
        return mCode == 0;
    }
}
