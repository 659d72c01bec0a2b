package com.loopeer.android.apps.gofly.api;

import android.content.Context;

import com.loopeer.android.apps.gofly.R;

/**
 * The server address, read from the api_base_url setting in res. init must run before
 * getBaseUrl.
 */
public class ApiConfig {

    private static String baseUrl;

    public static void init(Context context) {
        baseUrl = context.getString(R.string.api_base_url);
    }

    public static String getBaseUrl() {
        return baseUrl;
    }
}
