/*
 * Keeps the signed-in account in memory and in a private SharedPreferences file, stored as Gson
 * JSON under one key. init must run first: it opens the preferences, takes the shared Gson and
 * loads any stored account. Every public method then goes through checkInitialized, which throws
 * IllegalStateException if init has not run. Each write replaces the static field and the stored
 * JSON together, using apply, so the disk write finishes asynchronously.
 */
package com.loopeer.android.apps.gofly.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ralmebex.rx.RxBus;
import com.loopeer.android.apps.gofly.event.AccountRefreshEvent;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.util.gson.GsonHolder;

public class AccountHolder {
    /**
     * Null means logged out, which is exactly what isLoggedIn reports.
     */
    private static Account account;
    private static Gson gson;
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("account", Context.MODE_PRIVATE);
        gson = GsonHolder.getGson();
        loadAccount();
    }

    public static Account getAccount() {
        checkInitialized();
        return account;
    }

    public static boolean isLoggedIn() {
        checkInitialized();
        return account != null;
    }

    /**
     * setAccount, updateAccount and logout all funnel into saveAccount, so each of them posts
     * AccountRefreshEvent.
     */
    public static void setAccount(Account newAccount) {
        saveAccount(newAccount);
    }

    public static void updateAccount(Account newAccount) {
        saveAccount(newAccount);
    }

    public static void logout() {
        saveAccount(null);
    }

    /**
     * Unlike logout, this clears the stored account without posting AccountRefreshEvent.
     */
    public static void clearAccount() {
        checkInitialized();
        account = null;
        preferences.edit().putString("key_account_json", null).apply();
    }

    private static void loadAccount() {
        String json = preferences.getString("key_account_json", null);
        // With no stored JSON the field is left untouched, so it stays null after a first init.
        if (json != null) {
            account = gson.fromJson(json, Account.class);
        }
    }

    private static void saveAccount(Account newAccount) {
        checkInitialized();
        account = newAccount;
        // A null account stores a null string, which the SharedPreferences editor treats as
        // removing the key.
        String json = (newAccount != null) ? gson.toJson(newAccount) : null;
        preferences.edit().putString("key_account_json", json).apply();
        // The event goes out only after memory and storage are both updated, so a subscriber that
        // calls getAccount already sees the new value.
        RxBus.getInstance().send(AccountRefreshEvent.INSTANCE);
    }

    private static void checkInitialized() {
        if (preferences == null) {
            throw new IllegalStateException("call init() first");
        }
    }

}
