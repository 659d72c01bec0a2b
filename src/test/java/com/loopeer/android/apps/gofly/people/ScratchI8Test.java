package com.loopeer.android.apps.gofly.people;

import com.loopeer.android.apps.gofly.Backend;
import com.loopeer.android.apps.gofly.Navigator;
import com.loopeer.android.apps.gofly.Screens;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.ui.activity.AccountActivity;
import com.loopeer.android.apps.gofly.ui.activity.UserHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchI8Test {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void look() throws Exception {
        Account me = backend.signIn("13800000001", "Ann");
        Account bob = People.seed(backend.server, "13800000002", "Bob");
        backend.server.seedPhoto(me.id, "a.png", null);
        UserHomeActivity home = People.open(UserHomeActivity.class, People.navigate(a -> Navigator.openUserHome(a, bob)), 0);
        Thread.sleep(500); People.settle();
        System.out.println(Screens.describe(home));
        AccountActivity page = People.open(AccountActivity.class, People.navigate(Navigator::openAccount), 1);
        Thread.sleep(500); People.settle();
        System.out.println(Screens.describe(page));
        Screens.savePng(page, new java.io.File("/tmp/i8-account.png"));
    }
}
