/*
 * Logs in by phone in two steps. sendCode requests a captcha for the phone and starts the button
 * countdown; login sends phone and captcha. A null account flips the view switcher to its second
 * child, where registerWithInvite sends phone and invite code. A returned account is stored in
 * AccountHolder, and the screen hands over to the main or label-choice screen. The same LoginForm
 * is bound to the layout and read by each request, and each request is passed to
 * registerSubscription.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.TextView;

import com.loopeer.android.apps.gofly.Navigator;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.api.ApiClient;
import com.loopeer.android.apps.gofly.api.AccountApi;
import com.loopeer.android.apps.gofly.databinding.ActivityLoginBinding;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.model.entity.LoginForm;
import com.loopeer.android.apps.gofly.util.AccountHolder;
import com.loopeer.android.apps.gofly.util.AnalyticsUtil;
import com.loopeer.android.apps.gofly.util.CaptchaCountDown;

public class LoginActivity extends GoFlyBaseActivity {

    private ActivityLoginBinding binding;
    private CaptchaCountDown captchaButton;
    private LoginForm loginForm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        initViews();
    }

    private void initViews() {
        // The countdown drives the captcha button found in the inflated layout.
        captchaButton = new CaptchaCountDown(
                (TextView) binding.getRoot().findViewById(R.id.btn_captcha));

        binding.setLoginActivity(this);
        // The form is kept in a field so the request methods read what the bound inputs hold.
        binding.setLoginInfo(loginForm = new LoginForm());
    }

    public void sendCode() {

        if (loginForm.isPhoneValidated()) {
            // doOnSubscribe starts the countdown as soon as the request is made, not when the
            // reply arrives.
            registerSubscription(ApiClient.request(AccountApi.api.getCaptcha(loginForm.phone))
                    .doOnSubscribe(this::startCountdown)
                    .doOnNext(this::onCodeSent)
                    .subscribe());
        }
    }

    final void startCountdown() {
        captchaButton.startCountDown();
    }

    void onCodeSent(Void result) {
        AnalyticsUtil.onEvent("LogIn_FirstStep_GetCode_Click");

        // focus captcha input
        binding.getRoot().findViewById(R.id.edit_captcha).requestFocus();
    }

    public void login() {
        if (loginForm.isLoginValidated()) {
            registerSubscription(ApiClient.request(AccountApi.api.login(loginForm.phone, loginForm.captcha))
                    .doOnNext(this::onLoginResult)
                    .subscribe());
        }
    }

    void onLoginResult(Account account) {
        // A null account leads to the invite-code step instead of finishing the login.
        if (account == null) {
            AnalyticsUtil.onEvent("LogIn_FirstStep_LogIn_Click");
            binding.viewSwitcher.setDisplayedChild(1);
        } else {
            AnalyticsUtil.onEvent("LogIn_Successful");
            onLoginSuccess(account);
            finish();
        }
    }

    public void registerWithInvite() {
        if (loginForm.isInviteCodeValidated()) {
            registerSubscription(ApiClient.request(AccountApi.api.inviteAccount(loginForm.phone, loginForm.inviteCode))
                    .doOnNext(this::onSecondStepLogin)
                    .subscribe());
        }
    }

    /**
     * After an invite login, the label chooser opens instead of the main screen.
     */
    final void onSecondStepLogin(Account account) {
        AnalyticsUtil.onEvent("LogIn_SecondStep_LogIn_Click");
        AccountHolder.setAccount(account);
        Navigator.openLabelChoose(this, LabelChooseActivity.ChooseState.CHOOSE_LABEL);
        finish();
    }

    private void onLoginSuccess(Account account) {
        hideKeyboard();
        AccountHolder.setAccount(account);
        Navigator.openMain(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled before the activity is torn down, so the timer stops with the
        // screen.
        captchaButton.cancelCountDown();
        super.onDestroy();
    }
}
