/*
 * Covers the run list reached from the account tab and the run detail screen. The first test saves
 * twelve runs, waits for the cached account's sportCount to reach 12, and opens the list from the
 * tab's sport row. It then checks paging by offset, the route opened by a tap, and a delete
 * confirmed from a long press. That delete must update the server, the cached account and the
 * tab's text. The second test builds the detail from a Locus passed in its intent.
 */
package com.loopeer.android.apps.gofly.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.loopeer.android.apps.gofly.Backend;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.Screens;
import com.loopeer.android.apps.gofly.api.SportApi;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.model.Locus;
import com.loopeer.android.apps.gofly.ui.MainActivity;
import com.loopeer.android.apps.gofly.ui.activity.LocusActivity;
import com.loopeer.android.apps.gofly.ui.activity.SportRecordActivity;
import com.loopeer.android.apps.gofly.ui.activity.SportRecordDetailActivity;
import com.loopeer.android.apps.gofly.util.AccountHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.loopeer.android.apps.gofly.account.Screen.call;
import static com.loopeer.android.apps.gofly.account.Screen.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SportRecordTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void runsPageByOffsetOpenTheirRouteAndALongPressDeletesOne() {
        Account me = backend.signIn("13800000001", "Ann");
        // Run i gets i * 1000 as its third value, so the newest run, i = 12, carries 12000 and the
        // oldest carries 1000.
        for (int i = 1; i <= 12; i++) call(me, SportApi.api.saveSport(300, 600, i * 1000, i * 10000L, i * 10000L + 600, null));
        MainActivity main = Screen.openAccountTab();
        // The tab's row is tapped only after the cached account reflects all twelve saves.
        Screens.idleUntil(() -> AccountHolder.getAccount().sportCount == 12, 5000);
        Intent intent = opened(() -> Screen.row(Screen.list(main), 0).findViewById(R.id.item_sport).performClick());
        SportRecordActivity records = Robolectric.buildActivity(SportRecordActivity.class, intent).setup().get();
        RecyclerView list = Screen.list(records);

        // 10 newest runs and the footer, then the rest from offset 10
        Screens.idleUntil(() -> list.getAdapter().getItemCount() == 11, 5000);
        Screen.scrollToEnd(list);
        Screens.idleUntil(() -> list.getAdapter().getItemCount() == 12, 5000);
        Screen.row(list, 11);
        // Row 11, the oldest run, is scrolled into view first, because its 1000 is expected on
        // screen as ": 1.00".
        assertTrue(Screens.describe(records), Screens.describe(records).contains(": 1.00\n"));

        Intent route = opened(() -> Screen.row(list, 0).performClick());
        assertEquals(LocusActivity.class.getName(), route.getComponent().getClassName());
        // Row 0 is the newest run, so the route screen must get the Locus with distance 12000.
        assertEquals(12000, ((Locus) route.getSerializableExtra("extra_sport")).distance);

        // The long press opens a dialog, and its positive button confirms the delete of the
        // second-newest run.
        Screen.row(list, 1).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With all twelve rows loaded and no footer, removing one leaves 11 items.
        Screens.idleUntil(() -> list.getAdapter().getItemCount() == 11, 5000);
        assertEquals(11, backend.server.sports(me.id).size());
        assertEquals(11, AccountHolder.getAccount().sportCount);
        // Lets the tab's header update run before its text is read.
        Screen.settle();
        assertTrue(Screens.describe(main), Screens.describe(main).contains("11 runs"));
    }

    @Test
    public void theDetailShowsTheRunPassedToIt() {
        // Of these values, the detail is expected to show 4250 as 4.25 and 330 as 05'30", that is,
        // five minutes thirty.
        Locus run = new Locus(330, 1500, 4250, 1000, 2500);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SportRecordDetailActivity.class)
                .putExtra("extra_sport_record_id", run);
        SportRecordDetailActivity detail = Robolectric.buildActivity(SportRecordDetailActivity.class, intent).setup().get();
        Screen.settle();
        String shown = Screens.describe(detail);
        assertTrue(shown, shown.contains("4.25") && shown.contains("05'30\""));
    }
}
