/*
 * Plays a short pop on a view: both scales shrink from 1.3 to 1 while alpha rises from 0.5 to 1.
 */
package com.loopeer.android.apps.gofly.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

public class ViewAnimationHelper {

    public static void playBounceAnimation(View view) {
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.3f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.3f, 1.0f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1.0f);

        // Setting the duration on the set gives each child animator the same 100 ms.
        animatorSet.setDuration(100);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        // play(...).with(...) starts all three animators together, under the accelerating
        // interpolator set above.
        animatorSet.play(scaleX).with(scaleY).with(alpha);
        animatorSet.start();
    }

}
