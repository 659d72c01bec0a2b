/*
 * Gson maps "0" and "1" to two orientations, each carrying an aspect ratio: 1.33 for landscape and
 * 0.75 for portrait.
 */
package com.loopeer.android.apps.gofly.model.types;

import com.google.gson.annotations.SerializedName;

public enum Orientation {
    @SerializedName("0")
    LANDSCAPE(1.33f),
    @SerializedName("1")
    PORTRAIT(0.75f);

    public float aspectRatio;

    Orientation(float aspectRatio){
        this.aspectRatio = aspectRatio;
    }
}
