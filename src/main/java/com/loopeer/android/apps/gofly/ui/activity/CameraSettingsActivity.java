package com.loopeer.android.apps.gofly.ui.activity;

public class CameraSettingsActivity extends GoFlyBaseActivity {
}
