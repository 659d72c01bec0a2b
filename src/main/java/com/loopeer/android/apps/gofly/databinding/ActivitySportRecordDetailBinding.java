/*
 * Shows one Locus record as formatted distance, pace and duration on the record detail views.
 * setRecord stores the record and marks bit 0x1, and invalidateAll marks 0x2. executeBindings()
 * then reads the record's three integers and formats them through FormatUtil. It writes the
 * distance with setText and the other two with RunInfoView.setContent. tickText and viewSwitcher
 * are only exposed, never bound.
 */
package com.loopeer.android.apps.gofly.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.model.Locus;
import com.loopeer.android.apps.gofly.ui.widget.RadialGradientTextView;
import com.loopeer.android.apps.gofly.ui.widget.RunInfoView;

public class ActivitySportRecordDetailBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These two are found by id into slots 5 and 6. Slots 0 to 4 hold tagged views, and the
        // constructor clears their tags.
        sViewsWithIds.put(R.id.view_switcher, 5);
        sViewsWithIds.put(R.id.tick, 6);
    }
    private long mDirtyFlags = -1L;
    // views
    public final RadialGradientTextView distanceText;
    public final RunInfoView durationView;
    public final LinearLayout contentLayout;
    private final com.loopeer.compatinset.InsetLinearLayout rootLayout;
    public final RunInfoView speedView;
    public final RadialGradientTextView tickText;
    public final FrameLayout viewSwitcher;
    // variables
    private Locus mRecord;

    public ActivitySportRecordDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.distanceText = (RadialGradientTextView) bindings[2];
        this.distanceText.setTag(null);
        this.durationView = (RunInfoView) bindings[3];
        this.durationView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.rootLayout = (com.loopeer.compatinset.InsetLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.speedView = (RunInfoView) bindings[4];
        this.speedView.setTag(null);
        this.tickText = (RadialGradientTextView) bindings[6];
        this.viewSwitcher = (FrameLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind. Both bits fall inside the 0x3 mask that
                // executeBindings() tests, so either one triggers the same work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks bit 0x1; a null record is accepted and binds as zeros.
     */
    public void setRecord(Locus Record) {
        this.mRecord = Record;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemDuration = 0;
        int itemDistance = 0;
        java.lang.String recordCustomDistance = null;
        int itemSpeed = 0;
        java.lang.String recordCustomDuration = null;
        com.loopeer.android.apps.gofly.model.Locus record = mRecord;
        java.lang.String recordCustomSpeed = null;

        // Example: setRecord(null) sets 0x1 and the field reads are skipped. formatDistance,
        // formatPace and formatDuration each receive 0, so the views show the formatted zero
        // values rather than keeping old text.
        if ((dirtyFlags & 0x3L) != 0) {
                if ((dirtyFlags & 0x3L) != 0) {

                        // record.speed is the value passed to formatPace below, so speedView shows
                        // it as a pace.
                        if (record != null) {
                            // read record.duration
                            itemDuration = record.duration;
                            // read record.distance
                            itemDistance = record.distance;
                            // read record.speed
                            itemSpeed = record.speed;
                        }
                }
            // read custom text of view: distanceText
            recordCustomDistance = com.loopeer.android.apps.gofly.util.FormatUtil.formatDistance(itemDistance);
            // read custom text of view: speedView
            recordCustomSpeed = com.loopeer.android.apps.gofly.util.FormatUtil.formatPace(itemSpeed);
            // read custom text of view: durationView
            recordCustomDuration = com.loopeer.android.apps.gofly.util.FormatUtil.formatDuration(itemDuration);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The distance goes through the standard TextView adapter, while duration and pace go
            // through RunInfoView.setContent.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, recordCustomDistance);
            this.durationView.setContent(recordCustomDuration);
            this.speedView.setContent(recordCustomSpeed);
        }
    }
    public static ActivitySportRecordDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries the activity_sport_record_detail layout tag.
        if (!"layout/activity_sport_record_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySportRecordDetailBinding(bindingComponent, view);
    }
}
