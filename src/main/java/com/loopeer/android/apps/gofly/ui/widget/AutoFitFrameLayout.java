package com.loopeer.android.apps.gofly.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.loopeer.android.apps.gofly.model.types.Orientation;

public class AutoFitFrameLayout extends FrameLayout {

    private Orientation orientation;

    public AutoFitFrameLayout(Context context) {
        super(context);
    }

    public AutoFitFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFitFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * With an exact width and PORTRAIT orientation the view is square, so 320 px wide gives 320 px
     * high; with LANDSCAPE it has the 4:3 height, so 320 px wide gives 240 px high. The children are
     * measured to that size. Any other mode, or a null orientation, falls back to FrameLayout
     * measuring.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            if (orientation == Orientation.PORTRAIT) {
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (widthSpecSize * 1f), MeasureSpec.EXACTLY));
            } else if (orientation == Orientation.LANDSCAPE) {
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (widthSpecSize / orientation.aspectRatio), MeasureSpec.EXACTLY));
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
        // This forces a new measure pass so the changed orientation takes effect.
        requestLayout();
    }
}
