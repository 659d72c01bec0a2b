/*
 * Saves and deletes recorded sport sessions through form-encoded POSTs on the shared Retrofit
 * instance.
 */
package com.loopeer.android.apps.gofly.api;

import com.ralmebex.http.ApiResponse;
import com.loopeer.android.apps.gofly.model.Locus;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface SportApi {
    SportApi api = ApiClient.getRetrofit().create(SportApi.class);

    /**
     * Every metric is a form field: speed, duration and distance as ints, start and end times as
     * longs. The track goes as a single locus string whose format this interface does not
     * constrain.
     */
    @FormUrlEncoded
    @POST("sport/save")
    Observable<ApiResponse<Locus>> saveSport(@Field("speed") int speed,
                                        @Field("duration") int duration,
                                        @Field("distance") int distance,
                                        @Field("start_time") long startTime,
                                        @Field("end_time") long endTime,
                                        @Field("locus") String locus);

    @FormUrlEncoded
    @POST("sport/delete")
    Observable<ApiResponse<Void>> deleteSport(@Field("sport_id") String sportId);
}
