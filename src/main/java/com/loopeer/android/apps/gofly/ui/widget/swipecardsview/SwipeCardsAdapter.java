package com.loopeer.android.apps.gofly.ui.widget.swipecardsview;

import android.view.View;

/**
 * Supplies the cards of a SwipeCardsView: how many there are, the layout each card is inflated
 * from, and how a card view shows the item at a position. Card views are reused for later items.
 */
public abstract class SwipeCardsAdapter<T> {

    public abstract int getCount();

    public abstract int getLayoutId();

    public abstract void bindView(int position, View card);
}
