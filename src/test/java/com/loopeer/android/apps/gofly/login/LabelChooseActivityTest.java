/*
 * Tests the label choosing screen that follows sign-up. Each test opens LabelChooseActivity in the
 * CHOOSE_LABEL state. The first test ticks some of the seeded labels, presses the confirm button,
 * and checks that MainActivity starts, that this screen finishes, and that exactly the ticked
 * labels are followed on the server and counted in AccountHolder. The second test closes the
 * screen instead, and checks that MainActivity still opens with nothing followed.
 */
package com.loopeer.android.apps.gofly.login;

import android.content.Intent;
import android.widget.CheckBox;

import com.loopeer.android.apps.gofly.Backend;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.Screens;
import com.loopeer.android.apps.gofly.api.AccountApi;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.model.Label;
import com.loopeer.android.apps.gofly.ui.MainActivity;
import com.loopeer.android.apps.gofly.ui.activity.LabelChooseActivity;
import com.loopeer.android.apps.gofly.util.AccountHolder;

import com.google.android.flexbox.FlexboxLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LabelChooseActivityTest {

    @Rule
    public Backend backend = new Backend();

    private LabelChooseActivity open() {
        // CHOOSE_LABEL is the state that LoginActivityTest expects the login flow to pass after
        // registering.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LabelChooseActivity.class)
                .putExtra("extra_label_choose_state", LabelChooseActivity.ChooseState.CHOOSE_LABEL);
        return Robolectric.buildActivity(LabelChooseActivity.class, intent).setup().get();
    }

    @Test
    public void theCheckedHotLabelsAreFollowedAndMainOpens() {
        Account me = backend.signIn("13800000006", "Di");
        String run = backend.server.seedLabel("run");
        backend.server.seedLabel("sea");
        String sky = backend.server.seedLabel("sky");
        LabelChooseActivity activity = open();
        FlexboxLayout flexbox = (FlexboxLayout) activity.findViewById(R.id.flexbox_layout);
        // Each seeded label becomes a check box in the flexbox, so the wait lasts until all three
        // exist.
        Screens.idleUntil(() -> flexbox.getChildCount() == 3, 5000);

        List<String> shown = new ArrayList<>();
        // The order of the boxes is not assumed: every text is recorded, and each box except "sea"
        // is clicked, so run and sky end up ticked.
        for (int i = 0; i < 3; i++) {
            CheckBox box = (CheckBox) flexbox.getChildAt(i);
            shown.add(box.getText().toString());
            if (!box.getText().toString().equals("sea")) {
                box.performClick();
            }
        }
        assertTrue(shown.containsAll(List.of("run", "sea", "sky")));
        activity.findViewById(R.id.label_choose_btn).performClick();

        // Waits up to 5000 ms for the screen to start the next activity, because the follow
        // request must answer first.
        Intent next = Screens.nextStartedActivity(5000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        List<String> followed = new ArrayList<>();
        // Reads Di's followed labels back through the api (page "1", size "10"), which is enough
        // to hold all three seeded labels.
        for (Label label : AccountApi.api.getLabelList(me.id, "1", "10").toBlocking().first().mData) {
            followed.add(label.id);
        }
        assertEquals(2, followed.size());
        // Checks by id, so the comparison does not depend on the order the server returns the
        // labels in.
        assertTrue(followed.containsAll(List.of(run, sky)));
        assertEquals(2, AccountHolder.getAccount().labelCount);
    }

    @Test
    public void closeSkipsToMainFollowingNothing() {
        Account me = backend.signIn("13800000007", "Ed");
        backend.server.seedLabel("run");
        LabelChooseActivity activity = open();
        activity.findViewById(R.id.label_choose_img_close).performClick();

        Intent next = Screens.nextStartedActivity(5000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // A zero label_count on the server shows that closing the screen sent no follow.
        assertEquals(0, backend.server.account(me.id).get("label_count").getAsInt());
    }
}
