package com.loopeer.android.apps.gofly.people;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.Screens;
import com.loopeer.android.apps.gofly.backend.BackendServer;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.util.AccountHolder;
import com.loopeer.android.apps.gofly.util.gson.GsonHolder;
import com.ralmebex.http.ApiResponse;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.function.Consumer;

import rx.Observable;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the people tests share: acting on the stand-in as another account through the app's api
 * calls, the intents Navigator makes, and reaching the rows of a list screen.
 */
final class People {

    private People() {
    }

    /** Seeds an account and gives it as its owner gets it (with its token). */
    static Account seed(BackendServer server, String phone, String nickname) {
        return GsonHolder.getGson().fromJson(server.account(server.seedAccount(phone, nickname, null)),
                Account.class);
    }

    /** Runs an api call signed in as who, then signs the previous account back in. */
    static <T> T call(Account who, Observable<ApiResponse<T>> call) {
        Account was = AccountHolder.getAccount();
        AccountHolder.setAccount(who);
        try {
            ApiResponse<T> response = call.toBlocking().first();
            if (!response.isSuccessed()) throw new AssertionError(response.mMsg);
            return response.mData;
        } finally {
            AccountHolder.setAccount(was);
        }
    }

    /** The intent Navigator makes, started from a plain activity. */
    static Intent navigate(Consumer<Activity> navigation) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        navigation.accept(host);
        return shadowOf(host).getNextStartedActivity();
    }

    /** The screen the intent names, started and shown, with its list holding more than min rows. */
    static <T extends Activity> T open(Class<T> type, Intent intent, int min) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Screens.idleUntil(() -> list(activity).getAdapter().getItemCount() > min, 5000);
        settle();
        return activity;
    }

    /** The intent of the screen the app opens while running action. */
    static Intent opened(Runnable action) {
        action.run();
        return Screens.nextStartedActivity(5000);
    }

    static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.recycler_view);
    }

    /** Lets posted work and layout passes run. */
    static void settle() {
        ShadowLooper.idleMainLooper();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The row at position, scrolled into view. */
    static View row(Activity activity, int position) {
        list(activity).scrollToPosition(position);
        settle();
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first view of the type in the tree under root. */
    static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text view under root that shows exactly text. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
