/*
 * Wraps a returns timeline section made of a ConstraintLayout root, a Group, a LinearLayoutCompat
 * container and a ShimmerFrameLayout. bind fetches the three children with View.findViewById and
 * passes them straight to the constructor, which stores each under a field name unlike its id.
 */
package com.PellaTor.databinding;

import com.PellaTor.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutFundReturnsTimelineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final ShimmerFrameLayout shimmerReturnsTimeline;

  @NonNull
  public final Group groupReturnTimeline;

  /**
   * Parameters map to fields as timelineGroup to groupReturnTimeline,
   * lnFinancialPerformanceItemTimeline to container, and shimmerFinancialPerformance to
   * shimmerReturnsTimeline.
   */
  public LayoutFundReturnsTimelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group timelineGroup, @NonNull LinearLayoutCompat lnFinancialPerformanceItemTimeline,
      @NonNull ShimmerFrameLayout shimmerFinancialPerformance) {
    this.rootView = rootView;
    this.container = lnFinancialPerformanceItemTimeline;
    this.shimmerReturnsTimeline = shimmerFinancialPerformance;
    this.groupReturnTimeline = timelineGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** The fund overview's returns section (its views under the names the overview's observer reads). */
  @NonNull
  public static LayoutFundReturnsTimelineBinding bind(@NonNull View rootView) {
    // Lookups go to the constructor as returned, without the per-id null checks the other bind
    // methods use. Casting rootView to ConstraintLayout may throw ClassCastException.
    return new LayoutFundReturnsTimelineBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.timeline_group),
        rootView.findViewById(R.id.ln_financial_performance_item_timeline),
        rootView.findViewById(R.id.shimmer_financial_performance));
  }
}
