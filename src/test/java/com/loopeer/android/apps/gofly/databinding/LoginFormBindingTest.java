/*
 * Checks that the login layout's two-way bindings write typed text into the bound LoginForm. This
 * covers the captcha field found by id and the phone field inside the view switcher's first child.
 */
package com.loopeer.android.apps.gofly.databinding;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.widget.EditText;

import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.model.entity.LoginForm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LoginFormBindingTest {

    @Test
    public void typingIntoThePhoneFieldWritesTheForm() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before the layout is inflated, so the views are created under it.
        activity.setTheme(R.style.AppTheme);
        ActivityLoginBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_login);
        LoginForm form = new LoginForm();
        binding.setLoginInfo(form);
        // The bindings run now, so both fields are bound to form before any text is typed.
        binding.executePendingBindings();

        ((EditText) activity.findViewById(R.id.edit_captcha)).setText("1234");
        ViewInputLoginBinding login = DataBindingUtil.bind(binding.viewSwitcher.getChildAt(0));
        login.phoneInput.setText("13800000000");

        // There is no idling between typing and these checks, so the form must be updated as soon
        // as the text is set.
        assertEquals("13800000000", form.phone);
        assertEquals("1234", form.captcha);
    }
}
