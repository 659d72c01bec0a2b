package com.loopeer.android.apps.gofly.ui.activity;

public class AboutActivity extends GoFlyBaseActivity {
}
