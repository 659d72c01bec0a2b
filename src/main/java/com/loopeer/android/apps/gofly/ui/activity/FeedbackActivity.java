package com.loopeer.android.apps.gofly.ui.activity;

public class FeedbackActivity extends GoFlyBaseActivity {
}
