/*
 * Draws dividers between RecyclerView items in a vertical or horizontal linear list.
 * getItemOffsets reserves dividerSize pixels after every item except the adapter's last, and
 * onDraw paints into each gap a divider-coloured strip inset by startMargin and endMargin, with
 * the two inset ends filled white. Margins and size come from dimension resources in initialize.
 * The constructors then replace them with any argument that is not -1.
 */
package com.loopeer.android.apps.gofly.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.loopeer.android.apps.gofly.R;

public class InsetDividerItemDecoration extends RecyclerView.ItemDecoration {
    private String colorValue;

    protected int startMargin;
    protected int endMargin;
    protected int dividerSize;
    protected Paint backgroundPaint;
    protected Paint dividerPaint;
    protected Context context;
    protected int orientation;
    protected int defaultMargin;

    /**
     * @param context     context
     * @param orientation is vertical or horizontal divider
     */
    public InsetDividerItemDecoration(Context context, int orientation) {
        // Passing -1 for both values keeps the resource defaults for the margin and the divider
        // size.
        this(context, orientation, -1, -1);
    }

    public InsetDividerItemDecoration(Context context, int orientation, int defaultMargin, int dividerSize) {
        // Validating first makes a bad orientation throw before any resources are read.
        setOrientation(orientation);
        // The context must be set before initialize, which reads resources through it.
        this.context = context;
        initialize();

        if (defaultMargin != -1) {
            this.defaultMargin = defaultMargin;
        }

        // Copies an overriding defaultMargin into both insets; without it they would keep the
        // resource value that initialize already set.
        setDefaultMargins();

        if (dividerSize != -1) {
            this.dividerSize = dividerSize;
        }
    }

    /**
     * In horizontal mode these two margins become the top and bottom insets, because
     * drawHorizontal applies startMargin at the top and endMargin at the bottom.
     */
    public InsetDividerItemDecoration(Context context, int orientation, int marginLeft, int marginRight, int dividerSize) {
        setOrientation(orientation);
        this.context = context;
        initialize();

        if (marginLeft != -1) {
            this.startMargin = marginLeft;
        }

        if (marginRight != -1) {
            this.endMargin = marginRight;
        }

        if (dividerSize != -1) {
            this.dividerSize = dividerSize;
        }
    }

    /**
     * Called from initialize and again by the first constructor after defaultMargin may have
     * changed.
     */
    protected void setDefaultMargins() {
        startMargin = defaultMargin;
        endMargin = defaultMargin;
    }

    public void initialize() {
        defaultMargin = context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        setDefaultMargins();
        dividerSize = context.getResources().getDimensionPixelSize(R.dimen.divider);

        // White fill for the margin parts of each gap, so only the middle part shows the divider
        // colour.
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(ContextCompat.getColor(context, android.R.color.white));
        backgroundPaint.setStyle(Paint.Style.FILL);

        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // colorValue is parsed as a colour string when set; while it is null the colour comes from
        // R.color.divider.
        int dividerColorResource = colorValue == null
                ? ContextCompat.getColor(context, R.color.divider)
                : Color.parseColor(colorValue);
        dividerPaint.setColor(dividerColorResource);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (orientation == LinearLayoutManager.VERTICAL) {
            // With 5 items, positions 0 to 3 get dividerSize at the bottom and position 4 gets
            // nothing, so the list does not end with a gap.
            if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
                outRect.set(0, 0, 0, dividerSize);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        } else {
            if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
                outRect.set(0, 0, dividerSize, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }

    public void setOrientation(int orientation) {
        // Only the two LinearLayoutManager constants are accepted; any other value throws
        // IllegalArgumentException.
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);

        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(canvas, parent);
        } else {
            drawHorizontal(canvas, parent);
        }
    }

    public void drawVertical(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        // Stops before the last attached child, which is the last visible child and not always the
        // adapter's last item.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding the bottom margin and the current translation keeps the divider under a child
            // that is offset or being animated.
            final int top = child.getBottom() + params.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
            final int bottom = top + dividerSize;
            // Example: 1080 px wide, no padding, margins 48 and size 2 give white from 0 to 48 and
            // from 1032 to 1080, with the divider colour from 48 to 1032.
            canvas.drawRect(left, top, left + startMargin, bottom, backgroundPaint);
            canvas.drawRect(right - endMargin, top, right, bottom, backgroundPaint);
            canvas.drawRect(left + startMargin, top, right - endMargin, bottom, dividerPaint);

        }
    }

    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Mirrors the vertical case on the x axis: the gap starts after the child's right
            // edge, its right margin and its x translation.
            final int left = child.getRight() + params.rightMargin + Math.round(ViewCompat.getTranslationX(child));
            final int right = left + dividerSize;
            canvas.drawRect(left, top, right, top + startMargin, backgroundPaint);
            canvas.drawRect(left, bottom - endMargin, right, bottom, backgroundPaint);
            canvas.drawRect(left, top + startMargin, right, bottom - endMargin, dividerPaint);
        }
    }
}
