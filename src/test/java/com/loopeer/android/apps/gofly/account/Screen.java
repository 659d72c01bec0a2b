package com.loopeer.android.apps.gofly.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.Screens;
import com.loopeer.android.apps.gofly.backend.BackendServer;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.ui.MainActivity;
import com.loopeer.android.apps.gofly.util.AccountHolder;
import com.loopeer.android.apps.gofly.util.gson.GsonHolder;
import com.ralmebex.http.ApiResponse;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import rx.Observable;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests of the account screens share: acting on the stand-in as some account through the
 * app's own api calls, opening the account tab, and reaching rows and started screens.
 */
final class Screen {

    private Screen() {
    }

    /** The account as its owner gets it from the stand-in (with its token). */
    static Account account(BackendServer server, String id) {
        return GsonHolder.getGson().fromJson(server.account(id), Account.class);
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

    /** MainActivity on its account tab, with the header shown. */
    static MainActivity openAccountTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        Screens.idleUntil(() -> list(main) != null && list(main).getChildCount() > 0, 5000);
        settle();
        return main;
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
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls to the last row, so the list asks for its next page. */
    static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
    }

    /** The intent of the screen the app opens while running action. */
    static Intent opened(Runnable action) {
        action.run();
        return Screens.nextStartedActivity(5000);
    }

    /** The intent Navigator makes, started from a plain activity. */
    static Intent navigate(Consumer<Activity> navigation) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        navigation.accept(host);
        return shadowOf(host).getNextStartedActivity();
    }

    /** The views of a type below root, in layout order. */
    static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The "add label" icon of a photo. */
    static View addLabelIcon(View root) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, root.getContext().getString(R.string.photo_add_label),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

    /** The first label chip of a photo. */
    static View firstLabel(View root) {
        RecyclerView labels = views(root, RecyclerView.class).get(0);
        return labels.findViewHolderForAdapterPosition(0).itemView;
    }

    static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }
}
