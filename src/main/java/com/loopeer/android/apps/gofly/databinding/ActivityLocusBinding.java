/*
 * Binds a Locus to an included sport-info card that sits beside a map view. setSportInfo stores
 * the Locus and asks for a rebind. executeBindings forwards it to the card's binding and then
 * always runs the card's own pass, so both levels are refreshed together. invalidateAll and
 * hasPendingBindings both reach into the card, so the parent reports pending work whenever the
 * card has any.
 */
package com.loopeer.android.apps.gofly.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.amap.api.maps.MapView;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.model.Locus;
import com.loopeer.compatinset.InsetFramelayout;

public class ActivityLocusBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 is a card change notification, 2 is a new Locus, 4 is a full invalidation.
     */
    private long mDirtyFlags = -1;
    private Locus sportInfo;
    public final ViewSportInfoCardBinding sportInfoCard;
    public final MapView mapView;
    private final InsetFramelayout rootView;

    public ActivityLocusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Index 1 is the included card's binding rather than a plain view, hence the cast to the
        // binding type and its registration as contained.
        Object[] bindingComponents = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.sportInfoCard = (ViewSportInfoCardBinding) bindingComponents[1];
        this.setContainedBinding(this.sportInfoCard);
        this.mapView = (MapView) bindingComponents[2];
        this.rootView = (InsetFramelayout) bindingComponents[0];
        this.rootView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4;
        }
        // Invalidating the card too makes the next pass rebuild both levels.
        this.sportInfoCard.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.sportInfoCard.hasPendingBindings();
    }

    public void setSportInfo(Locus sportInfo) {
        // The Locus is not put in an observer slot, so changes inside the same Locus are not
        // picked up until setSportInfo is called again.
        this.sportInfo = sportInfo;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSportInfoCard((ViewSportInfoCardBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Id 0 sets bit 1 and returns true; other ids return false. Bit 1 lies outside the 0x6 mask,
     * so it triggers a pass but does not re-send the Locus.
     */
    private boolean onChangeSportInfoCard(ViewSportInfoCardBinding sportInfoCard, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Locus sportInfo = this.sportInfo;

        // 0x6 is the new-Locus bit plus full invalidation. For example, dirtyFlags 4 after
        // construction passes the current, possibly null, Locus to the card.
        if ((dirtyFlags & 0x6L) != 0) {
            this.sportInfoCard.setSportInfo(sportInfo);
        }
        // Runs regardless of the flags, so pending work inside the card is flushed by the parent.
        executeBindingsOn(sportInfoCard);
    }

    public static ActivityLocusBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_locus_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLocusBinding(bindingComponent, view);
    }

    static {
        // Three views in all; the card layout is included into the root at index 0 and lands at
        // index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"view_sport_info_card"},
                new int[]{1},
                new int[]{R.layout.view_sport_info_card});
        sViewsWithIds = new SparseIntArray();
        // The map id gets index 2.
        sViewsWithIds.put(R.id.map, 2);
    }
}
