/*
 * Fetches the app's start-up configuration and posts feedback and push registration through the
 * shared Retrofit instance.
 */
package com.loopeer.android.apps.gofly.api;

import com.ralmebex.http.ApiResponse;
import com.loopeer.android.apps.gofly.model.AppConfig;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface SystemApi {
    SystemApi api = ApiClient.getRetrofit().create(SystemApi.class);

    @GET("system/initialize")
    Observable<ApiResponse<AppConfig>> getInitConfig();

    @FormUrlEncoded
    @POST("system/feedback")
    Observable<ApiResponse<Void>> sendFeedback(@Field("content") String content,
                                          @Field("contact") String contact);

    @FormUrlEncoded
    @POST("system/registerPush")
    Observable<ApiResponse<Void>> registerPush(@Field("app_user_id") String appUserId,
                                          @Field("app_channel_id") String channelId);

}
