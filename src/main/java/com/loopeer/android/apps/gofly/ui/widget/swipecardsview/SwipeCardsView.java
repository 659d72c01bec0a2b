package com.loopeer.android.apps.gofly.ui.widget.swipecardsview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the adapter's cards one over another, the top one fully and up to two below it a little
 * smaller and lower. The top card follows a horizontal drag; released past a quarter of the width
 * it flies off to that side and the next card comes up, otherwise it snaps back. A tap on the top
 * card that no child handles is an item click.
 */
public class SwipeCardsView extends FrameLayout {

    private static final int MAX_VISIBLE = 3;
    private static final float SCALE_STEP = 0.05f;
    private static final float OFFSET_STEP_DP = 8f;
    private static final float MAX_ROTATION = 15f;
    private static final long DURATION = 200;

    public enum SwipeCard {
        LEFT, RIGHT
    }

    public interface CardSwipeListener {
        void onCardVanish(int index, SwipeCard type);

        void onCardPositionChanged(int position);

        void onItemClick(View cardView, int index);
    }

    private SwipeCardsAdapter<?> adapter;
    private CardSwipeListener listener;
    // The card views on show, the top card first; the top card is the last child, so drawn last.
    private final List<View> cards = new ArrayList<>();
    private int showingIndex;
    private boolean animating;

    private final int touchSlop;
    private final float offsetStep;
    private float downX;
    private float downY;
    private boolean touchOnTop;
    private boolean moved;
    private boolean dragging;

    public SwipeCardsView(Context context) {
        this(context, null);
    }

    public SwipeCardsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeCardsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        offsetStep = OFFSET_STEP_DP * getResources().getDisplayMetrics().density;
    }

    public void setCardsSlideListener(CardSwipeListener listener) {
        this.listener = listener;
    }

    /**
     * Drops the old card views and shows the new adapter from its first item, which is reported
     * as the position.
     */
    public void setAdapter(SwipeCardsAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        cards.clear();
        notifyDataSetChanged(0);
        if (listener != null) {
            listener.onCardPositionChanged(0);
        }
    }

    public SwipeCardsAdapter getAdapter() {
        return adapter;
    }

    /**
     * Rebinds the stack with the item at index on top, adding or removing card views so that
     * no more than the remaining items are on show.
     */
    public void notifyDataSetChanged(int index) {
        showingIndex = index;
        animating = false;
        dragging = false;
        int count = adapter == null ? 0 : Math.max(0, Math.min(MAX_VISIBLE, adapter.getCount() - index));
        while (cards.size() > count) {
            removeView(cards.remove(cards.size() - 1));
        }
        while (cards.size() < count) {
            View card = LayoutInflater.from(getContext()).inflate(adapter.getLayoutId(), this, false);
            cards.add(card);
            addView(card, 0);
        }
        for (int i = 0; i < cards.size(); i++) {
            View card = cards.get(i);
            card.animate().cancel();
            card.setTranslationX(0);
            card.setRotation(0);
            placeCard(card, i, false);
            adapter.bindView(index + i, card);
        }
    }

    /**
     * Flies the top card off to the given side; when it has gone the next card is on top and
     * the listener hears onCardVanish and then onCardPositionChanged.
     */
    public void slideCardOut(SwipeCard type) {
        if (cards.isEmpty() || animating) {
            return;
        }
        animating = true;
        View top = cards.get(0);
        float distance = getWidth() + top.getWidth();
        top.animate().translationX(type == SwipeCard.LEFT ? -distance : distance)
                .rotation(type == SwipeCard.LEFT ? -MAX_ROTATION : MAX_ROTATION)
                .setDuration(DURATION).withEndAction(() -> onCardOut(type));
        for (int i = 1; i < cards.size(); i++) {
            placeCard(cards.get(i), i - 1, true);
        }
    }

    /**
     * Moves the gone card to the bottom of the stack bound to the next item not yet on show, or
     * drops it when there is none.
     */
    private void onCardOut(SwipeCard type) {
        animating = false;
        int vanished = showingIndex;
        showingIndex++;
        View card = cards.remove(0);
        removeView(card);
        card.setTranslationX(0);
        card.setTranslationY(0);
        card.setRotation(0);
        int next = showingIndex + cards.size();
        if (next < adapter.getCount()) {
            cards.add(card);
            addView(card, 0);
            adapter.bindView(next, card);
        }
        for (int i = 0; i < cards.size(); i++) {
            placeCard(cards.get(i), i, false);
        }
        if (listener != null) {
            listener.onCardVanish(vanished, type);
            listener.onCardPositionChanged(showingIndex);
        }
    }

    private void snapBack() {
        cards.get(0).animate().translationX(0).translationY(0).rotation(0).setDuration(DURATION);
        for (int i = 1; i < cards.size(); i++) {
            placeCard(cards.get(i), i, true);
        }
    }

    /**
     * Slot 0 is the top card's place; each slot below is smaller and lower. Cards scale about
     * their bottom centre, so each lower card shows a strip under the one above.
     */
    private void placeCard(View card, float slot, boolean animate) {
        float scale = 1f - slot * SCALE_STEP;
        float y = slot * offsetStep;
        if (animate) {
            card.animate().scaleX(scale).scaleY(scale).translationY(y).setDuration(DURATION);
        } else {
            card.setScaleX(scale);
            card.setScaleY(scale);
            card.setTranslationY(y);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (View card : cards) {
            card.setPivotX(card.getWidth() / 2f);
            card.setPivotY(card.getHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            onDown(ev);
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && beginDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                return touchOnTop;
            case MotionEvent.ACTION_MOVE:
                if (beginDrag(ev)) {
                    drag(ev.getX() - downX, ev.getY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                if (dragging) {
                    dragging = false;
                    if (Math.abs(dx) > getWidth() / 4f) {
                        slideCardOut(dx < 0 ? SwipeCard.LEFT : SwipeCard.RIGHT);
                    } else {
                        snapBack();
                    }
                } else if (touchOnTop && !moved && listener != null) {
                    listener.onItemClick(cards.get(0), showingIndex);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    snapBack();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void onDown(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        moved = false;
        dragging = false;
        View top = cards.isEmpty() ? null : cards.get(0);
        touchOnTop = !animating && top != null && downX >= top.getLeft() && downX < top.getRight()
                && downY >= top.getTop() && downY < top.getBottom();
    }

    /**
     * A move past the touch slop ends any tap; one mostly sideways starting on the top card
     * begins a drag, which the parents may then no longer take.
     */
    private boolean beginDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.hypot(dx, dy) > touchSlop) {
            moved = true;
        }
        if (!dragging && touchOnTop && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    /**
     * The top card follows the finger and tilts with it; the cards below rise towards the next
     * slot as the drag nears the swipe distance.
     */
    private void drag(float dx, float dy) {
        View top = cards.get(0);
        top.setTranslationX(dx);
        top.setTranslationY(dy);
        top.setRotation(MAX_ROTATION * dx / Math.max(1, getWidth()));
        float progress = Math.min(1f, Math.abs(dx) / Math.max(1f, getWidth() / 4f));
        for (int i = 1; i < cards.size(); i++) {
            placeCard(cards.get(i), i - progress, false);
        }
    }
}
