/*
 * Generic callback that receives the data item of a clicked row.
 */
package com.loopeer.android.apps.gofly.ui.adapter;

public interface OnItemClickListener<T> {

    void onItemClick(T data);
}
