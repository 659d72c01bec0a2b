/*
 * Invite click listener that, on each click, passes the UMWeb share content fixed at creation and
 * the clicked view to the activity's shareToPlatform.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import android.view.View;

import com.umeng.socialize.media.UMWeb;

final class SettingActivityShareListener implements com.loopeer.android.apps.gofly.ui.widget.InviteDialog.OnInviteClickListener {
  private final SettingActivity activity;
  private final UMWeb web;

  private SettingActivityShareListener(SettingActivity activity, UMWeb web) {
    this.activity = activity;
    this.web = web;
  }

  public static com.loopeer.android.apps.gofly.ui.widget.InviteDialog.OnInviteClickListener create(
      SettingActivity activity, UMWeb web) {
    return new SettingActivityShareListener(activity, web);
  }

  @Override
  public void onInviteClick(View v) {
    // The same UMWeb object reaches every call; only the clicked view differs between clicks.
    activity.shareToPlatform(web, v);
  }
}
