package com.loopeer.android.apps.gofly.ui.activity;

public class EditInfoActivity extends GoFlyBaseActivity {
}
