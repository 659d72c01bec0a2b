package com.loopeer.android.apps.gofly.ui.activity;

public class LabelChooseActivity extends GoFlyBaseActivity {

    public enum ChooseState {
        CHOOSE_LABEL
    }
}
