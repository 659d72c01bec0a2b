/*
 * Checks two custom widgets under Robolectric. The first test measures an AutoFitFrameLayout with
 * a landscape orientation, an exact width and an open height. It expects a height derived from the
 * width on both the layout and its full-size child. The second test expects a
 * RadialGradientTextView to have a shader once it is laid out in a window. It also expects the
 * view to keep that same shader object after removal, even when its former parent lays out again.
 */
package com.loopeer.android.apps.gofly.ui;

import android.app.Activity;
import android.graphics.Shader;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.loopeer.android.apps.gofly.model.types.Orientation;
import com.loopeer.android.apps.gofly.ui.widget.AutoFitFrameLayout;
import com.loopeer.android.apps.gofly.ui.widget.RadialGradientTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    @Test
    public void autoFitLayoutGivesItsOrientationsHeightToItselfAndItsChild() {
        AutoFitFrameLayout layout = new AutoFitFrameLayout(Robolectric.setupActivity(Activity.class));
        View child = new View(layout.getContext());
        layout.addView(child, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        layout.setOrientation(Orientation.LANDSCAPE);
        // With the width EXACTLY 320 and the height UNSPECIFIED, the expected 240 is 320 × 3 / 4.
        // The child is MATCH_PARENT both ways, so it gets the full 320 × 240.
        layout.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(240, layout.getMeasuredHeight());
        assertEquals(240, child.getMeasuredHeight());
        assertEquals(320, child.getMeasuredWidth());
    }

    @Test
    public void gradientTextLeftInNoWindowIsNoLongerRedrawnByIt() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        RadialGradientTextView text = new RadialGradientTextView(activity);
        text.setText("3");
        root.addView(text);
        // Runs the queued main-looper work so the attached view is laid out before its shader is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(text.getPaint().getShader());

        root.removeView(text);
        shadowOf(Looper.getMainLooper()).idle();
        Shader detached = text.getPaint().getShader();
        // Starts a new layout pass on the former parent. assertSame then checks by identity that
        // the detached view's shader was not replaced.
        root.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(detached, text.getPaint().getShader());
    }
}
