package com.loopeer.android.apps.gofly.api;

import android.content.Context;

import com.ralmebex.http.ApiResponse;
import com.loopeer.android.apps.gofly.Navigator;
import com.loopeer.android.apps.gofly.util.AccountHolder;
import com.loopeer.android.apps.gofly.util.ToastUtil;
import com.loopeer.android.apps.gofly.util.gson.GsonHolder;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Builds the Retrofit instances the api interfaces are made from, and unwraps their answers.
 * The Retrofit instances are built on first use, after ApiConfig.init has read the server address.
 */
public class ApiClient {

    private static Context appContext;
    private static Retrofit retrofit;
    private static Retrofit downloadRetrofit;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Retrofit for the JSON api: Gson from GsonHolder, calls as RxJava Observables, and the
     * signed-in account's token sent as header "token" on every call.
     */
    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(ApiClient::addToken)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(ApiConfig.getBaseUrl())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(GsonHolder.getGson()))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * Retrofit for file downloads: bodies come back raw, usually from an absolute @Url.
     */
    public static synchronized Retrofit getDownloadRetrofit() {
        if (downloadRetrofit == null) {
            downloadRetrofit = new Retrofit.Builder()
                    .baseUrl(ApiConfig.getBaseUrl())
                    .client(new OkHttpClient())
                    .build();
        }
        return downloadRetrofit;
    }

    private static Response addToken(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (AccountHolder.isLoggedIn()) {
            request = request.newBuilder()
                    .header("token", AccountHolder.getAccount().token)
                    .build();
        }
        return chain.proceed(request);
    }

    /**
     * Same as request(Context, Observable) with the application context.
     */
    public static <T> Observable<T> request(Observable<ApiResponse<T>> observable) {
        return request(appContext, observable);
    }

    /**
     * Like wrap, but an error answer's message, or a failed call's (no connection, timeout,
     * unreadable answer), is shown as a toast and the call then ends without an error, so a
     * subscriber without an error handler just stays where it is.
     */
    public static <T> Observable<T> request(Context context, Observable<ApiResponse<T>> observable) {
        return unwrap(context, observable, true);
    }

    /**
     * Runs the call on the io scheduler and delivers on the main thread. A successful answer
     * gives its data (null for Void); an error answer ends in an error whose message is the
     * server's msg. Code 401 also logs out through Navigator.forceLogout.
     */
    public static <T> Observable<T> wrap(Observable<ApiResponse<T>> observable) {
        return unwrap(appContext, observable, false);
    }

    private static <T> Observable<T> unwrap(Context context, Observable<ApiResponse<T>> observable,
                                            boolean showMessage) {
        Observable<T> unwrapped = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(response -> {
                    if (response.isSuccessed()) {
                        return Observable.just(response.mData);
                    }
                    if (response.mCode == 401) {
                        Navigator.forceLogout(context);
                    } else if (showMessage) {
                        ToastUtil.showToast(response.mMsg);
                    }
                    return showMessage ? Observable.<T>empty() : Observable.<T>error(new Exception(response.mMsg));
                });
        return showMessage ? unwrapped.onErrorResumeNext(error -> {
            ToastUtil.showToast(String.valueOf(error.getMessage()));
            return Observable.empty();
        }) : unwrapped;
    }
}
