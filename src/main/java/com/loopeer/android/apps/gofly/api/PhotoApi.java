package com.loopeer.android.apps.gofly.api;

import com.ralmebex.http.ApiResponse;
import com.loopeer.android.apps.gofly.api.ApiClient;
import com.loopeer.android.apps.gofly.model.Photo;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PhotoApi {
    PhotoApi api = ApiClient.getRetrofit().create(PhotoApi.class);

    /**
     * number is an int query value, unlike the string page values of the list calls.
     */
    @GET("photo/index")
    e.c_2<ApiResponse<List<Photo>>> getPhotoIndex(@Query("number") int number);

    @FormUrlEncoded
    @POST("photo/delete")
    e.c_2<ApiResponse<Void>> deletePhoto(@Field("photo_id") String photoId);

    /**
     * image goes as a form string and orientation as a decimal int. A null image is left out of
     * the form.
     */
    @FormUrlEncoded
    @POST("photo/save")
    e.c_2<ApiResponse<Void>> savePhoto(@Field("image") String image,
                                       @Field("orientation") int orientation);

    @GET("photo/list")
    e.c_2<ApiResponse<List<Photo>>> getPhotoList(@Query("account_id") String accountId,
                                                 @Query("page") String page,
                                                 @Query("page_size") String page_size);

    /**
     * This takes no page or page_size, so paging cannot be requested.
     */
    @GET("photo/labelList")
    e.c_2<ApiResponse<List<Photo>>> getPhotosByLabel(@Query("label_id") String labelId);

    @GET("photo/detail")
    e.c_2<ApiResponse<Photo>> getPhoto(@Query("photo_id") String photoId);

}
