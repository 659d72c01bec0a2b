/*
 * Fetches the hot labels once on create and adds a check box for each, whose listener reports
 * changes back so checkedLabels holds the boxes that are on. The choose button turns those labels
 * into numeric ids and sends them in one follow request; on its answer three steps run in order:
 * the account's label count grows, the main screen opens, and this screen finishes. The close
 * image opens the main screen without sending anything.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.loopeer.android.apps.gofly.Navigator;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.api.AccountApi;
import com.loopeer.android.apps.gofly.api.ApiClient;
import com.loopeer.android.apps.gofly.api.LabelApi;
import com.loopeer.android.apps.gofly.databinding.ActivityLabelChooseBinding;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.model.Label;
import com.loopeer.android.apps.gofly.util.AccountHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the hot labels as check boxes; confirming follows the checked ones and goes on to the
 * main screen, closing skips that.
 */
public class LabelChooseActivity extends GoFlyBaseActivity {

    public enum ChooseState {
        CHOOSE_LABEL
    }

    private ActivityLabelChooseBinding binding;
    private final List<Label> checkedLabels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_label_choose);

        binding.closeImage.setOnClickListener(LabelChooseCloseListener.create(this));
        binding.chooseButton.setOnClickListener(this::onChooseClick);

        registerSubscription(ApiClient.request(LabelApi.api.getHotLabels())
                .subscribe(this::showLabels));
    }

    private void showLabels(List<Label> labels) {
        // One check box per label; the flexbox wraps them into rows.
        for (Label label : labels) {
            CheckBox checkBox = new CheckBox(this);
            checkBox.setText(label.name);
            checkBox.setOnCheckedChangeListener(LabelCheckChangeListener.create(this, checkBox, label));
            binding.flexboxLayout.addView(checkBox);
        }
    }

    void onLabelCheckedChanged(CheckBox checkBox, Label label, CompoundButton buttonView, boolean isChecked) {
        // Unchecking removes the label again, so the list holds the boxes now on, in the order
        // they were checked.
        if (isChecked) {
            checkedLabels.add(label);
        } else {
            checkedLabels.remove(label);
        }
    }

    void onCloseClick(View view) {
        Navigator.openMain(this);
        finish();
    }

    private void onChooseClick(View view) {
        int[] labelIds = new int[checkedLabels.size()];
        for (int i = 0; i < labelIds.length; i++) {
            // Each label id must be a decimal integer string, or parseInt throws before any
            // request is sent.
            labelIds[i] = Integer.parseInt(checkedLabels.get(i).id);
        }
        // The doOnNext steps run in order for each answer, so the count is stored before the main
        // screen opens and finish comes last.
        registerSubscription(ApiClient.request(AccountApi.api.followLabels(labelIds))
                .doOnNext(LabelChooseSaveAction.create(this))
                .doOnNext(LabelChooseOpenMainAction.create(this))
                .subscribe(LabelChooseDoneAction.create(this)));
    }

    void onSaveComplete(Void result) {
        // The followed labels count on the signed-in account, as a follow from a label row does.
        Account account = AccountHolder.getAccount();
        // Three checked labels raise a count of 5 to 8, for example; with none checked an empty id
        // array is sent and the count stays as it was.
        account.labelCount += checkedLabels.size();
        AccountHolder.updateAccount(account);
    }

    void onSaveNavigate(Void result) {
        Navigator.openMain(this);
    }

    void onCompleteFinish(Void result) {
        finish();
    }
}
