/*
 * Fetches any URL as a raw ResponseBody Call, using the separate download Retrofit instance.
 */
package com.loopeer.android.apps.gofly.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface FileApi {
    FileApi api = ApiClient.getDownloadRetrofit().create(FileApi.class);

    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);
}
