/*
 * Robolectric checks of the app's start. The first test checks GoFlyApp's setup: no stored
 * account, the API base URL on localhost port 18080, DBFlow's adapter for Locus, and toasts. It
 * then checks that the splash screen opens the login screen. The second test stores an account and
 * expects the splash to open the main screen instead. The @After hook clears the account so one
 * test's sign-in never reaches the next.
 */
package com.loopeer.android.apps.gofly;

import android.content.Intent;

import com.loopeer.android.apps.gofly.api.ApiConfig;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.model.Locus;
import com.loopeer.android.apps.gofly.model.SportAdapter;
import com.loopeer.android.apps.gofly.ui.MainActivity;
import com.loopeer.android.apps.gofly.ui.activity.LoginActivity;
import com.loopeer.android.apps.gofly.ui.activity.SplashActivity;
import com.loopeer.android.apps.gofly.util.AccountHolder;
import com.loopeer.android.apps.gofly.util.ToastUtil;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void signOut() {
        // statics outlive Robolectric's per-test application
        AccountHolder.clearAccount();
    }

    @Test
    public void appInitsRunAndSplashOpensLoginWhenSignedOut() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GoFlyApp);
        assertFalse(AccountHolder.isLoggedIn());
        assertEquals("http://localhost:18080/", ApiConfig.getBaseUrl());
        // GeneratedDatabaseHolder registers SportAdapter for Locus, so this passes only when
        // FlowManager has loaded that holder.
        assertTrue(FlowManager.getModelAdapter(Locus.class) instanceof SportAdapter);
        ToastUtil.showToast("ready");
        assertEquals("ready", ShadowToast.getTextOfLatestToast());

        Robolectric.buildActivity(SplashActivity.class).setup();
        // Runs the main looper until the splash records an activity start, failing after 5000 ms.
        Intent next = Screens.nextStartedActivity(5000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void splashOpensMainWhenAnAccountIsStored() {
        // No server runs in this test, so the account exists only in AccountHolder; an id and a
        // token are set on it.
        Account account = new Account();
        account.id = "7";
        account.token = "t";
        AccountHolder.setAccount(account);

        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = Screens.nextStartedActivity(5000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
