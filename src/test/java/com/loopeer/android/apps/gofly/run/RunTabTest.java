/*
 * Checks the run tab of the main screen for a signed-in runner: the total distance, shown in
 * kilometres with two decimals and a bundled condensed typeface, and the gates in front of a run.
 * Pressing start first asks for location permission. With GPS off it then shows a dialog whose
 * positive button opens the system location settings. With GPS on, the same button launches the
 * run activity. The GPS provider's state is switched through Robolectric's LocationManager shadow
 * before and during the test.
 */
package com.loopeer.android.apps.gofly.run;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TabWidget;
import android.widget.TextView;

import com.afollestad.materialdialogs.util.TypefaceHelper;
import com.loopeer.android.apps.gofly.Backend;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.Screens;
import com.loopeer.android.apps.gofly.api.SportApi;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.ui.MainActivity;
import com.loopeer.android.apps.gofly.ui.activity.RunActivity;
import com.loopeer.android.apps.gofly.util.AccountHolder;
import com.loopeer.android.apps.gofly.util.gson.GsonHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RunTabTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void showsTheTotalDistanceAndStartsARunOnceLocationIsAllowedAndGpsIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        Account me = backend.signIn("13800000011", "Runner");
        // 4.2 km run earlier; the account as the server now tells it
        SportApi.api.saveSport(300, 1260, 4200, 1_700_000_000L, 1_700_001_260L, null).toBlocking().first();
        AccountHolder.setAccount(GsonHolder.getGson().fromJson(backend.server.account(me.id), Account.class));
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        // GPS starts disabled, so the first start press after the grant lands on the settings
        // dialog.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View tab = main.getWindow().getDecorView();
        TextView distance = tab.findViewById(R.id.distance);
        assertEquals("4.20", distance.getText().toString());
        assertSame(TypefaceHelper.get(app, "DINCondensedBold.ttf"), distance.getTypeface());

        // no location permission yet: asked for, then allowed
        Button start = RunHost.find(tab, Button.class, R.string.run_start);
        start.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Grants every permission in the request and answers both entries with granted, matching
        // the two permissions the tab asks for.
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Drops any activity started so far, so the next started activity checked below is the one
        // the dialog opens.
        shadowOf(main).clearNextStartedActivities();
        shadowOf(Looper.getMainLooper()).idle();

        // GPS off: a dialog that opens the location settings
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.toast_open_gps),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        // GPS on: the run starts
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The same button, now with the permissions held and GPS on, starts RunActivity.
        start.performClick();
        Intent run = shadowOf(main).getNextStartedActivity();
        assertEquals(RunActivity.class.getName(), run.getComponent().getClassName());
    }
}
