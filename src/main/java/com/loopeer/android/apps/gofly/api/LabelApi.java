/*
 * Declares label endpoints, plus a few photo actions, as a Retrofit interface backed by the shared
 * ApiClient.getRetrofit() instance. Lookups are GETs with query parameters. Creating a label,
 * following one, tagging, starring and reporting a photo are all form-encoded POSTs. Each method
 * returns an Observable of ApiResponse, with a Void payload where the call returns no data.
 */
package com.loopeer.android.apps.gofly.api;

import com.ralmebex.http.ApiResponse;
import com.loopeer.android.apps.gofly.model.Label;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface LabelApi {

    LabelApi api = ApiClient.getRetrofit().create(LabelApi.class);

    /**
     * The name argument goes out under the query key content, not name.
     */
    @GET("label/search")
    Observable<ApiResponse<List<Label>>> searchLabels(@Query("content") String name,
                                                 @Query("page") String page,
                                                 @Query("page_size") String page_size);

    @GET("label/detail")
    Observable<ApiResponse<Label>> getLabel(@Query("label_id") String id);

    @POST("label/add")
    @FormUrlEncoded
    Observable<ApiResponse<Label>> createLabel(@Field("label_name") String labelName);

    /**
     * This call posts to the photo path and names the label by text rather than by id.
     */
    @FormUrlEncoded
    @POST("photo/label")
    Observable<ApiResponse<Label>> addPhotoLabel(@Field("photo_id") String photoId,
                                            @Field("name") String name);

    @POST("label/follow")
    @FormUrlEncoded
    Observable<ApiResponse<Void>> followLabel(@Field("label_id") String labelId);

    @GET("label/hot")
    Observable<ApiResponse<List<Label>>> getHotLabels();

    @FormUrlEncoded
    @POST("photo/star")
    Observable<ApiResponse<Void>> starPhoto(@Field("photo_id") String id);

    @FormUrlEncoded
    @POST("photo/report")
    Observable<ApiResponse<Void>> reportPhoto(@Field("photo_id") String id);

}
