/*
 * Declares the account endpoints as a Retrofit interface, and each method returns an RxJava
 * Observable that wraps the payload in ApiResponse. Retrofit's RxJava adapter sends the request
 * only when that Observable is subscribed. Callers use the shared api field, so every account call
 * goes through the one Retrofit instance that ApiClient.getRetrofit() supplies. Paged lists take
 * page and page_size as strings.
 */
package com.loopeer.android.apps.gofly.api;

import com.ralmebex.http.ApiResponse;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.model.ContactList;
import com.loopeer.android.apps.gofly.model.Follow;
import com.loopeer.android.apps.gofly.model.Label;
import com.loopeer.android.apps.gofly.model.Locus;
import com.loopeer.android.apps.gofly.model.Message;
import com.loopeer.android.apps.gofly.model.entity.UserProfile;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface AccountApi {
    /**
     * Interface fields are implicitly public static final, so this proxy is created when
     * AccountApi is initialized. If ApiClient.getRetrofit() throws, that error appears on first
     * access to the interface.
     */
    AccountApi api = ApiClient.getRetrofit().create(AccountApi.class);

    @GET("account/captcha")
    Observable<ApiResponse<Void>> getCaptcha(@Query("phone") String phone);

    @FormUrlEncoded
    @POST("account/login")
    Observable<ApiResponse<Account>> login(@Field("phone") String phone,
                                      @Field("captcha") String captcha);

    @GET("account/detail")
    Observable<ApiResponse<Account>> getAccount(@Query("account_id") String accountId);

    @GET("account/detail")
    Observable<ApiResponse<Account>> getAccountDetail();

    @FormUrlEncoded
    @POST("account/invite")
    Observable<ApiResponse<Account>> inviteAccount(@Field("phone") String phone,
                                              @Field("invite_code") String inviteCode);

    @POST("account/update")
    Observable<ApiResponse<Account>> updateAccount(@Body UserProfile userProfile);

    @POST("account/contact")
    Observable<ApiResponse<List<Account>>> updateContacts(@Body ContactList contactList);

    @GET("account/followList")
    Observable<ApiResponse<List<Follow>>> getFollowList(
            @Query("account_id") String account_id,
            @Query("page") String page,
            @Query("page_size") String page_size);

    @GET("account/fanList")
    Observable<ApiResponse<List<Follow>>> getFanList(
        @Query("account_id") String account_id,
        @Query("page") String page,
        @Query("page_size") String page_size);

    @FormUrlEncoded
    @POST("account/followAccount")
    Observable<ApiResponse<Void>> followAccount(@Field("follow_account_id") String accountId);

    /**
     * Retrofit sends one field per array element, so {3, 7} becomes two label_ids[] fields with
     * the values 3 and 7.
     */
    @FormUrlEncoded
    @POST("account/followLabel")
    Observable<ApiResponse<Void>> followLabels(@Field("label_ids[]") int[] labels);

    @GET("account/labelList")
    Observable<ApiResponse<List<Label>>> getLabelList(
            @Query("account_id") String accountId,
            @Query("page") String page,
            @Query("page_size") String page_size);

    @GET("account/messageList")
    Observable<ApiResponse<List<Message>>> getMessageList(
            @Query("page") String page,
            @Query("page_size") String page_size);

    /**
     * This is the only list call here that pages by a numeric offset instead of a page number.
     */
    @GET("account/sportList")
    Observable<ApiResponse<List<Locus>>> getSportList(
            @Query("account_id") String accountId,
            @Query("offset") long offset,
            @Query("page_size") String page_size);

}
