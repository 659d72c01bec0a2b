/*
 * Edits the nickname. A NicknameForm taken from the current account is bound both to the text box
 * and to the toolbar's complete action view. A tap on that view posts the form's nickname as a
 * TextHolder on RxBus and closes the screen. Input is capped by ByteLengthInputFilter(16).
 */
package com.loopeer.android.apps.gofly.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Menu;
import android.view.View;

import com.ralmebex.rx.RxBus;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.databinding.ActivityModifyNicknameBinding;
import com.loopeer.android.apps.gofly.databinding.ViewActionCompleteBinding;
import com.loopeer.android.apps.gofly.event.TextHolder;
import com.loopeer.android.apps.gofly.model.entity.NicknameForm;
import com.loopeer.android.apps.gofly.util.AccountHolder;
import com.loopeer.android.apps.gofly.util.ByteLengthInputFilter;

public class ModifyNicknameActivity extends GoFlyBaseActivity {

    private ActivityModifyNicknameBinding binding;
    private NicknameForm nickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil
                .setContentView(this, R.layout.activity_modify_nickname);

        nickname = AccountHolder.getAccount().nickName();

        binding.nicknameEdit
                .setFilters(new InputFilter[]{new ByteLengthInputFilter(16)});
        binding.setUserNickname(nickname);
        // Running the bindings now fills the box, so the next line puts the cursor after the
        // nickname; otherwise the text could still be empty and the cursor would sit at 0.
        binding.executePendingBindings();
        binding.nicknameEdit.setSelection(binding.nicknameEdit.getText().length());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close);
        setToolbarTitleRes(R.string.label_modify_nickname);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This local binding is only for the menu's action view; it shares the form with the edit
        // box.
        ViewActionCompleteBinding binding = DataBindingUtil
                .inflate(getLayoutInflater(), R.layout.view_action_complete, null, false);
        binding.setAction(nickname);

        getMenuInflater().inflate(R.menu.menu_complete, menu);
        menu.findItem(R.id.complete).setActionView(binding.getRoot());
        // The click is set on the custom action view, since that view, not the menu item, gets the
        // tap.
        binding.getRoot().setOnClickListener(this::onSaveClick);

        return super.onCreateOptionsMenu(menu);
    }

    void onSaveClick(View view) {
        RxBus.getInstance().send(new TextHolder(nickname.nickname));
        finish();
    }
}
