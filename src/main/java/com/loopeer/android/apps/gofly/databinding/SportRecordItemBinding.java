/*
 * Binds one Locus record to a list-item layout and renders its start time, duration, pace and
 * distance as text. The constructor pulls six views out of the inflated root with mapBindings,
 * then invalidateAll schedules a first render. setItem stores the record and sets a dirty bit.
 * executeBindings copies and clears the dirty bits under the instance lock, then formats the
 * values and sets the four TextViews outside the lock. bind() rejects any root whose tag is not
 * this layout's key before building the binding.
 */
package com.loopeer.android.apps.gofly.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.model.Locus;
import com.loopeer.android.apps.gofly.util.DateUtil;
import com.loopeer.android.apps.gofly.util.FormatUtil;

public class SportRecordItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only R.id.infos is looked up by id here, and it lands in slot 5 of the six-slot array the
     * constructor reads.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.infos, 5);
    }

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true; invalidateAll in the
     * constructor then replaces it with the full-rebind bit.
     */
    private long mDirtyFlags = -1;
    private Locus item;
    private final TextView speedView;
    private final TextView distanceView;
    private final TextView timeView;
    private final RelativeLayout rootLayout;
    public final TextView durationView;
    public final LinearLayout infoLayout;

    public SportRecordItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 5 are each assigned below; the bound TextViews and the root have their tags
        // cleared after lookup, while infoLayout is left untouched.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.infoLayout = (LinearLayout) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.speedView = (TextView) bindings[2];
        this.speedView.setTag(null);
        this.distanceView = (TextView) bindings[3];
        this.distanceView.setTag(null);
        this.timeView = (TextView) bindings[4];
        this.timeView.setTag(null);
        this.durationView = (TextView) bindings[1];
        this.durationView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, so executeBindings() still redraws all four texts when no item
            // has been set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1 marks an item change; it is ORed in so that a pending full rebind (0x2) is not lost.
     */
    public void setItem(Locus Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long itemStartTime = 0;
        int itemDuration = 0;
        int itemSpeed = 0;
        int itemDistance = 0;
        java.lang.String speedAndResourceText = null;
        java.lang.String distanceFormatDistanceItemDistance = null;
        java.lang.String timeFormatDateSlashItemStartTimeValue = null;
        java.lang.String durationAndDurationFormatFormatDurationItemDurationResourceText = null;
        com.loopeer.android.apps.gofly.model.Locus item = this.item;

        // The mask 0x3 matches either an item change or a full rebind. With a null item, all four
        // inputs stay 0, so zeros are formatted rather than the texts being cleared. For example,
        // a startTime of 1500000000 becomes 1500000000000 before formatting; the long type keeps
        // this product from overflowing.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemStartTime = item.startTime;
                itemDuration = item.duration;
                itemSpeed = item.speed;
                itemDistance = item.distance;
            }

            // start time is stored in seconds
            long formatDateSlashItemStartTime_0 = itemStartTime * 1000;
            java.lang.String formatDurationItemDuration = FormatUtil.formatDuration(itemDuration);
            java.lang.String formatPaceItemSpeed = FormatUtil.formatPace(itemSpeed);
            java.lang.String formatDistanceItemDistance = FormatUtil.formatDistance(itemDistance);
            timeFormatDateSlashItemStartTimeValue = DateUtil.formatDateSlash(formatDateSlashItemStartTime_0);
            // Duration and pace are inserted into format strings from resources, while distance is
            // shown exactly as FormatUtil returns it.
            durationAndDurationFormatFormatDurationItemDurationResourceText = durationView.getResources().getString(R.string.text_duration_format, formatDurationItemDuration);
            speedAndResourceText = speedView.getResources().getString(R.string.text_speed_format, formatPaceItemSpeed);
            distanceFormatDistanceItemDistance = formatDistanceItemDistance;
        }
        // Views are only touched when a dirty bit was set, so a rebind with nothing changed leaves
        // the texts as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.speedView, speedAndResourceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.distanceView, distanceFormatDistanceItemDistance);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, timeFormatDateSlashItemStartTimeValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.durationView, durationAndDurationFormatFormatDurationItemDurationResourceText);
        }
    }
    public static SportRecordItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag check ensures the view was inflated from the matching layout; otherwise the
        // RuntimeException message reports the tag actually found.
        if (!"layout/list_item_sport_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SportRecordItemBinding(bindingComponent, view);
    }
}
