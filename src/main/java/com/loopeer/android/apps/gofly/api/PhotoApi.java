/*
 * Declares the photo endpoints on the shared Retrofit instance: an index of a given number of
 * photos, paged lists by account, lists by label and single-photo detail, plus form-encoded save
 * and delete. Each call returns an Observable of ApiResponse whose payload is a Photo, a list of
 * them, or Void.
 */
package com.loopeer.android.apps.gofly.api;

import com.ralmebex.http.ApiResponse;
import com.loopeer.android.apps.gofly.model.Photo;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface PhotoApi {
    PhotoApi api = ApiClient.getRetrofit().create(PhotoApi.class);

    @GET("photo/index")
    Observable<ApiResponse<List<Photo>>> getPhotoIndex(@Query("number") int number);

    @FormUrlEncoded
    @POST("photo/delete")
    Observable<ApiResponse<Void>> deletePhoto(@Field("photo_id") String photoId);

    /**
     * The image travels as a plain form field rather than a multipart part, so the caller must
     * already have it as a string.
     */
    @FormUrlEncoded
    @POST("photo/save")
    Observable<ApiResponse<Void>> savePhoto(@Field("image") String image,
                                       @Field("orientation") int orientation);

    @GET("photo/list")
    Observable<ApiResponse<List<Photo>>> getPhotoList(@Query("account_id") String accountId,
                                                 @Query("page") String page,
                                                 @Query("page_size") String page_size);

    @GET("photo/labelList")
    Observable<ApiResponse<List<Photo>>> getPhotosByLabel(@Query("label_id") String labelId);

    @GET("photo/detail")
    Observable<ApiResponse<Photo>> getPhoto(@Query("photo_id") String photoId);

}
