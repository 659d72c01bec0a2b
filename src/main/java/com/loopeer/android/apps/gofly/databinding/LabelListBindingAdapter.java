/*
 * Fills a horizontal RecyclerView with labels. The first call builds the BrowseLabelAdapter, a
 * transparent divider and a horizontal LinearLayoutManager; later calls only swap the items.
 */
package com.loopeer.android.apps.gofly.databinding;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.model.Label;
import com.loopeer.android.apps.gofly.ui.adapter.BrowseLabelAdapter;
import com.loopeer.android.apps.gofly.ui.adapter.LabelSelectionListener;

import java.util.List;

public class LabelListBindingAdapter {
    public static void setLabels(RecyclerView rv, List<Label> labels, LabelSelectionListener l, int itemId) {
        // Any existing adapter is cast to BrowseLabelAdapter. On this path the listener and itemId
        // arguments are ignored, and the labels go through setItems rather than replaceItems.
        if (rv.getAdapter() != null) {
            ((BrowseLabelAdapter) rv.getAdapter()).setItems(labels);
            return;
        }

        Context context = rv.getContext();
        BrowseLabelAdapter adapter = new BrowseLabelAdapter(context, l, itemId);
        rv.setAdapter(adapter);
        // Reached only when there is no adapter yet, so repeated calls do not stack dividers.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_transparent_12));
        rv.addItemDecoration(itemDecoration);
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        adapter.replaceItems(labels);
    }
}
