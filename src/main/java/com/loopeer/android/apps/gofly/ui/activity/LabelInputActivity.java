package com.loopeer.android.apps.gofly.ui.activity;

import com.loopeer.android.apps.gofly.model.Label;

public class LabelInputActivity extends GoFlyBaseActivity {

    public void selectLabel(Label label) {
    }
}
