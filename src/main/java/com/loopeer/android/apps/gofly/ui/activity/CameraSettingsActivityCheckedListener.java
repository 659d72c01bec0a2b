/*
 * Stateless checked-change listener; its single shared instance forwards the toggled button and
 * its new checked state to the static CameraSettingsActivity.handleCheckedChange.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import android.widget.CompoundButton;

final class CameraSettingsActivityCheckedListener implements CompoundButton.OnCheckedChangeListener {
  private static final CameraSettingsActivityCheckedListener INSTANCE = new CameraSettingsActivityCheckedListener();

  private CameraSettingsActivityCheckedListener() {
  }

  public static CompoundButton.OnCheckedChangeListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // No activity is held, so the handler gets only the button and its checked state from here.
    CameraSettingsActivity.handleCheckedChange(buttonView, isChecked);
  }
}
