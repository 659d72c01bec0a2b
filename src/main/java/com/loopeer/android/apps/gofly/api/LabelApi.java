package com.loopeer.android.apps.gofly.api;

import com.ralmebex.http.ApiResponse;
import com.loopeer.android.apps.gofly.api.ApiClient;
import com.loopeer.android.apps.gofly.model.Label;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LabelApi {

    LabelApi api = ApiClient.getRetrofit().create(LabelApi.class);

    /**
     * The search text goes out as "content", though the parameter is called name.
     */
    @GET("label/search")
    e.c_2<ApiResponse<List<Label>>> searchLabels(@Query("content") String name,
                                                 @Query("page") String page,
                                                 @Query("page_size") String page_size);

    @GET("label/detail")
    e.c_2<ApiResponse<Label>> getLabel(@Query("label_id") String id);

    @POST("label/add")
    @FormUrlEncoded
    e.c_2<ApiResponse<Label>> createLabel(@Field("label_name") String labelName);

    /**
     * This posts to a photo path and sends the label as "name", while createLabel uses
     * "label_name".
     */
    @FormUrlEncoded
    @POST("photo/label")
    e.c_2<ApiResponse<Label>> addPhotoLabel(@Field("photo_id") String photoId,
                                            @Field("name") String name);

    @POST("label/follow")
    @FormUrlEncoded
    e.c_2<ApiResponse<Void>> followLabel(@Field("label_id") String labelId);

    @GET("label/hot")
    e.c_2<ApiResponse<List<Label>>> getHotLabels();

    /**
     * starPhoto and reportPhoto post photo_id to photo paths, even though they live in LabelApi.
     */
    @FormUrlEncoded
    @POST("photo/star")
    e.c_2<ApiResponse<Void>> starPhoto(@Field("photo_id") String id);

    @FormUrlEncoded
    @POST("photo/report")
    e.c_2<ApiResponse<Void>> reportPhoto(@Field("photo_id") String id);

}
