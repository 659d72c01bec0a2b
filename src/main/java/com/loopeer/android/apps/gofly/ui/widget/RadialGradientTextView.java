/*
 * Text view whose text paint uses a radial gradient from startColor to endColor, centred at the
 * view's top-left corner. Both colours come from XML attributes. Attaching to a window adds one
 * shared global-layout listener that calls updateGradient, and detaching removes it again.
 */
package com.loopeer.android.apps.gofly.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.loopeer.android.apps.gofly.R;

public class RadialGradientTextView extends TextView {
    private int startColor;
    private int endColor;
    /**
     * A single instance per view is needed so the listener removed on detach is the same object
     * that was added on attach.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = RadialGradientLayoutListener.create(this);

    public RadialGradientTextView(Context context) {
        this(context, null);
    }

    public RadialGradientTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadialGradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Both colours fall back to the primary text colour.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RadialGradientTextView);
        startColor = a.getColor(R.styleable.RadialGradientTextView_startColor, getContext().getResources().getColor(
                R.color.text_color_primary));
        endColor = a.getColor(R.styleable.RadialGradientTextView_endColor, getContext().getResources().getColor(
                R.color.text_color_primary));
        a.recycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The gradient depends on the measured size, so it is rebuilt after every global layout
        // while the view is in a window.
        getViewTreeObserver()
                .addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this, the view tree would keep calling updateGradient on a view that is no
        // longer shown.
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    final void updateGradient() {
        // The radius is the view's diagonal: 300 by 400 px gives 500, so endColor is reached at
        // the far corner.
        float radius = (float) Math.sqrt(Math.pow(getMeasuredWidth(), 2) + Math.pow(getMeasuredHeight(), 2));
        // Before the first measure the size is 0 by 0, and RadialGradient rejects a radius that is
        // not positive, so the shader is left as it is.
        if (radius > 0) {
            RadialGradient gradient = new RadialGradient(0, 0,
                    radius,
                    new int[]{startColor, endColor},
                    new float[]{0f, 1f},
                    Shader.TileMode.CLAMP);
            getPaint().setShader(gradient);
        }
    }
}
