/*
 * Shows a Locus's distance, duration and pace on a card, each formatted through FormatUtil.
 * setSportInfo stores the Locus and sets bit 0x1, invalidateAll sets 0x2, and executeBindings
 * reformats and writes all three values whenever either bit is set. The distance text goes into a
 * TextView, while the duration and pace become the sub text of two RunInfoView widgets.
 */
package com.loopeer.android.apps.gofly.databinding;

import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.loopeer.android.apps.gofly.model.Locus;
import com.loopeer.android.apps.gofly.ui.widget.RunInfoView;
import com.loopeer.android.apps.gofly.util.FormatUtil;

public class ViewSportInfoCardBinding extends android.databinding.ViewDataBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  public final TextView distanceText;
  public final RunInfoView durationInfo;
  private final CardView cardView;
  public final RunInfoView speedInfo;
  // variables
  private Locus mSportInfo;

  public ViewSportInfoCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Zero observed-field slots, because the Locus is held as a plain reference.
    super(bindingComponent, root, 0);
    // Four slots: index 0 is the card root, 1 the distance text, 2 the duration view and 3 the
    // speed view.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.distanceText = (TextView) bindings[1];
    this.distanceText.setTag(null);
    this.durationInfo = (RunInfoView) bindings[2];
    this.durationInfo.setTag(null);
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    this.speedInfo = (RunInfoView) bindings[3];
    this.speedInfo.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Only 0x2 is set, but mask 0x3 in executeBindings() still reformats all three values.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  // true while bindings are waiting to be executed
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public void setSportInfo(Locus SportInfo) {
    // Locus is not observed, because onFieldChange(int, Object, int) returns false. Edits to its fields after
    // this call do not show until setSportInfo or invalidateAll runs again.
    this.mSportInfo = SportInfo;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  // field change callback; nothing is observed here
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // applies the dirty bindings to the views
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int sportInfoSpeed = 0;
    int sportInfoDuration = 0;
    int sportInfoDistance = 0;
    Locus sportInfo = mSportInfo;
    String sportInfoPaceGetDisplay = null;
    String sportInfoDistanceGetDisplay = null;
    String sportInfoDurationGetDisplay = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // With no Locus, speed, duration and distance all stay 0 and are still formatted, so the
        // card shows FormatUtil's text for zero rather than keeping the old values.
        if (sportInfo != null) {
            // read sportInfo.speed
            sportInfoSpeed = sportInfo.speed;
            // read sportInfo.duration
            sportInfoDuration = sportInfo.duration;
            // read sportInfo.distance
            sportInfoDistance = sportInfo.distance;
        }


        if((dirtyFlags & 0x3L)!= 0) {
            // The pace string is computed from the speed field and goes to speedInfo below.
            sportInfoPaceGetDisplay = FormatUtil.formatPace(sportInfoSpeed);
            sportInfoDistanceGetDisplay = FormatUtil.formatDistance(sportInfoDistance);
            sportInfoDurationGetDisplay = FormatUtil.formatDuration(sportInfoDuration);
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        // Each pass rewrites all three views together, so changing one Locus field and calling
        // setSportInfo again reformats every value, not just the one that changed.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, sportInfoDistanceGetDisplay);
        this.durationInfo.setSub(sportInfoDurationGetDisplay);
        this.speedInfo.setSub(sportInfoPaceGetDisplay);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * Only a root whose tag equals the view_sport_info_card layout marker is accepted; any other
   * tag, null included, throws a RuntimeException before a binding is created.
   */
  public static ViewSportInfoCardBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/view_sport_info_card_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ViewSportInfoCardBinding(bindingComponent, view);
  }
}
