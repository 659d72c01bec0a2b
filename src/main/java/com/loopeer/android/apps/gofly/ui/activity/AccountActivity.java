package com.loopeer.android.apps.gofly.ui.activity;

public class AccountActivity extends GoFlyBaseActivity {
}
