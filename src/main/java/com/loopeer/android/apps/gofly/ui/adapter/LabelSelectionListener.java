/*
 * Callback that receives the label a row reports as chosen.
 */
package com.loopeer.android.apps.gofly.ui.adapter;

import com.loopeer.android.apps.gofly.model.Label;

public interface LabelSelectionListener {

    void onLabelSelected(Label label);
}
