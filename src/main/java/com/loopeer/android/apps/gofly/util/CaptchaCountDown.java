/*
 * Drives a resend-captcha button. startCountDown disables the TextView and starts a 60-second
 * timer that ticks every second and shows the seconds left. When it finishes, onFinish re-enables
 * the view and restores the send label.
 */
package com.loopeer.android.apps.gofly.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.loopeer.android.apps.gofly.R;

public class CaptchaCountDown {
    private TextView captchaView;
    private Context context;
    private CountDownTimer timer;

    public CaptchaCountDown(TextView captchaView) {
        this.captchaView = captchaView;
        this.context = captchaView.getContext();
        // The timer is created once and reused, and each call to start runs it again from the full
        // 60 seconds.
        createTimer();
    }

    private void createTimer() {
        timer = new CountDownTimer(60 * 1000L, 1 * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Milliseconds are integer-divided by 1000, so a tick at 59,400 ms shows 59.
                captchaView.setText(context.getString(R.string.login_captcha_time_remain, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                captchaView.setEnabled(true);
                captchaView.setText(context.getString(R.string.login_captcha_send));
            }
        };
    }

    public void startCountDown() {
        timer.start();
        captchaView.setEnabled(false);
    }

    public void cancelCountDown() {
        // CountDownTimer.cancel does not call onFinish, so the view keeps its disabled state and
        // last count.
        timer.cancel();
    }

}
