/*
 * Describes one recorded activity: whole-number speed, duration and distance, start and end
 * timestamps, an owner id, and track strings mapped from JSON.
 */
package com.loopeer.android.apps.gofly.model;

import com.google.gson.annotations.SerializedName;
import com.loopeer.android.apps.gofly.db.BaseModel;

public class Locus extends BaseModel {

    public int speed;
    public int duration;
    public int distance;

    @SerializedName("start_time")
    public long startTime;

    @SerializedName("end_time")
    public long endTime;

    @SerializedName("account_id")
    public String accountId;// userId

    public String locus;

    public String locusLocal;

    public String locusKey;

    public Locus() {
    }

    /**
     * The id is the start time as text, so two records started at the same timestamp share an id.
     */
    public Locus(int speed, int duration, int distance, long startTime, long endTime) {
        this.speed = speed;
        this.duration = duration;
        this.distance = distance;
        this.startTime = startTime;
        this.endTime = endTime;
        id = String.valueOf(startTime);
    }
}
