package com.loopeer.android.apps.gofly.ui.activity;

public class LabelListActivity extends GoFlyBaseActivity {
}
