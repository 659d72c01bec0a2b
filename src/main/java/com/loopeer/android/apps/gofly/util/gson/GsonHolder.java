/*
 * Lazily builds one shared Gson that reads and writes both boxed and primitive booleans through
 * BooleanIntAdapter, then returns that same instance on later calls.
 */
package com.loopeer.android.apps.gofly.util.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonHolder {

    private static Gson gson;

    public static Gson getGson() {
        if (gson == null) {
            BooleanIntAdapter adapter = new BooleanIntAdapter();
            gson = new GsonBuilder()
                    .registerTypeAdapter(Boolean.class, adapter)
                    .registerTypeAdapter(boolean.class, adapter)
                    .create();
        }
        return gson;
    }

}
