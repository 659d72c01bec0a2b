/*
 * Tests LoginActivity's phone-and-captcha flow against the backend server. openLogin builds the
 * screen and binds the login form, which is the first child of the view switcher. Every test must
 * call it before touching the activity, switcher or loginInput. sendCodeTo enters a phone, taps
 * send, and waits until the server holds a captcha for that phone, so the code can be read back
 * from the server. The tests cover a rejected phone and the countdown, a wrong and then a right
 * code for a known account, and an unknown phone that switches to the invite form and goes on to
 * label choosing.
 */
package com.loopeer.android.apps.gofly.login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.loopeer.android.apps.gofly.Backend;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.Screens;
import com.loopeer.android.apps.gofly.databinding.ActivityLoginBinding;
import com.loopeer.android.apps.gofly.databinding.ViewInputInviteBinding;
import com.loopeer.android.apps.gofly.databinding.ViewInputLoginBinding;
import com.loopeer.android.apps.gofly.ui.MainActivity;
import com.loopeer.android.apps.gofly.ui.activity.LabelChooseActivity;
import com.loopeer.android.apps.gofly.ui.activity.LoginActivity;
import com.loopeer.android.apps.gofly.util.AccountHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * These three fields are null until openLogin runs, and each test sets them fresh.
     */
    private LoginActivity activity;
    private ViewSwitcher switcher;
    private ViewInputLoginBinding loginInput;

    private void openLogin() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding binding = DataBindingUtil.bind(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        switcher = binding.viewSwitcher;
        // Child 0 of the switcher is the login form; child 1 is the invite form that the
        // registration test binds later.
        loginInput = DataBindingUtil.bind(switcher.getChildAt(0));
    }

    /** Clicks the view under root that shows the text, as a person taps a button by its label. */
    private static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    private void sendCodeTo(String phone) {
        loginInput.phoneInput.setText(phone);
        loginInput.sendCaptchaView.performClick();
        // A captcha recorded for the phone is the sign that the send request reached the server.
        Screens.idleUntil(() -> backend.server.captchaFor(phone) != null, 5000);
    }

    @Test
    public void sendCodeRefusesABadPhoneThenSendsAndCountsDown() {
        openLogin();
        TextView button = (TextView) activity.findViewById(R.id.btn_captcha);

        // This ten-digit number starting with 2 is rejected before any request is made, as the
        // null captcha below confirms.
        loginInput.phoneInput.setText("2380000000");
        button.performClick();
        Screens.idleUntil(() -> true, 0);
        assertEquals("手机号格式输入错误", ShadowToast.getTextOfLatestToast());
        assertTrue(button.isEnabled());
        assertNull(backend.server.captchaFor("2380000000"));

        sendCodeTo("13800000002");
        // Once the code is sent, focus moves to the captcha field. The send button stays disabled
        // while showing a countdown that starts at 60 s.
        Screens.idleUntil(() -> activity.findViewById(R.id.edit_captcha).hasFocus(), 5000);
        assertFalse(button.isEnabled());
        assertEquals("Resend in 60s", button.getText().toString());
    }

    @Test
    public void loginWithTheCaptchaStoresTheAccountAndOpensMain() {
        String id = backend.server.seedAccount("13800000003", "Bo", null);
        openLogin();
        sendCodeTo("13800000003");

        // Picks a code that is always wrong: if the real one is "0000" it enters "1111", and
        // otherwise it enters "0000".
        loginInput.captchaInput.setText(backend.server.captchaFor("13800000003").equals("0000") ? "1111" : "0000");
        click(switcher.getChildAt(0), "Log in");
        // Waits for any toast, because the wrong code is reported only after the server answers.
        Screens.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // After the rejected code the screen stays open and AccountHolder stores no account.
        assertFalse(AccountHolder.isLoggedIn());

        loginInput.captchaInput.setText(backend.server.captchaFor("13800000003"));
        click(switcher.getChildAt(0), "Log in");
        Intent next = Screens.nextStartedActivity(5000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The stored account is the one seeded for this phone, compared by id.
        assertEquals(id, AccountHolder.getAccount().id);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnknownPhoneRegistersWithAnInviteCodeAndChoosesLabels() {
        // Cy is seeded only so that the invite code INVITE1 exists. The phone used below has no
        // account, so logging in switches to the invite form.
        backend.server.seedAccount("13800000004", "Cy", "INVITE1");
        openLogin();
        sendCodeTo("13800000005");
        loginInput.captchaInput.setText(backend.server.captchaFor("13800000005"));
        click(switcher.getChildAt(0), "Log in");
        // Displayed child 1 means that the server answered the login as an unknown phone.
        Screens.idleUntil(() -> switcher.getDisplayedChild() == 1, 5000);

        ViewInputInviteBinding invite = DataBindingUtil.bind(switcher.getChildAt(1));
        invite.inviteCodeInput.setText("INVITE1");
        click(switcher.getChildAt(1), "Join");
        Intent next = Screens.nextStartedActivity(5000);
        assertEquals(LabelChooseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(LabelChooseActivity.ChooseState.CHOOSE_LABEL, next.getSerializableExtra("extra_label_choose_state"));
        // Joining creates an account for the new phone, and that account becomes the one stored in
        // AccountHolder.
        assertEquals(backend.server.accountIdForPhone("13800000005"), AccountHolder.getAccount().id);
        assertTrue(activity.isFinishing());
    }
}
