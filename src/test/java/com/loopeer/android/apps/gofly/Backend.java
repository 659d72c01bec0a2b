package com.loopeer.android.apps.gofly;

import com.loopeer.android.apps.gofly.api.ApiClient;
import com.loopeer.android.apps.gofly.backend.BackendServer;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.util.AccountHolder;
import com.loopeer.android.apps.gofly.util.gson.GsonHolder;

import org.junit.rules.ExternalResource;

import okhttp3.OkHttpClient;

/**
 * Test rule: the backend stand-in on the port the app's setting names, for one test, and the
 * signed-in account cleared after it (AccountHolder's statics outlive Robolectric's per-test
 * application).
 */
public class Backend extends ExternalResource {

    public final BackendServer server = new BackendServer();

    @Override
    protected void before() throws Throwable {
        // a call still running when the previous test ended hands its connection back later
        dropPooledConnections();
        server.start(18080);
    }

    @Override
    protected void after() {
        server.stop();
        AccountHolder.clearAccount();
        dropPooledConnections();
    }

    /** The app's client is static: drops its pooled connections to a stopped server. */
    private static void dropPooledConnections() {
        ((OkHttpClient) ApiClient.getRetrofit().callFactory()).connectionPool().evictAll();
        ((OkHttpClient) ApiClient.getDownloadRetrofit().callFactory()).connectionPool().evictAll();
    }

    /** Seeds an account on the stand-in and stores it as the app's signed-in account. */
    public Account signIn(String phone, String nickname) {
        String id = server.seedAccount(phone, nickname, null);
        Account account = GsonHolder.getGson().fromJson(server.account(id), Account.class);
        AccountHolder.setAccount(account);
        return account;
    }
}
