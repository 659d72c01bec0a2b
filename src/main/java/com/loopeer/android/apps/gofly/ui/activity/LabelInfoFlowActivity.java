package com.loopeer.android.apps.gofly.ui.activity;

public class LabelInfoFlowActivity extends GoFlyBaseActivity {
}
