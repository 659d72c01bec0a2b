/*
 * User gender, with Gson mapping the JSON strings "0", "1" and "2" to the three constants; each
 * carries that same number for getValue and a display label for getName.
 */
package com.loopeer.android.apps.gofly.model.types;

import com.google.gson.annotations.SerializedName;

public enum Gender {
    @SerializedName("0")
    UNKNOWN(0,"性别"),
    @SerializedName("1")
    MALE(1,"男"),
    @SerializedName("2")
    FEMALE(2,"女");

    private final int mValue;
    private final String mName;

    Gender(int value, String name) { mName = name;mValue = value;
    }

    public int getValue(){
        return mValue;
    }

    public String getName() {
        return mName;
    }
}
