package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * There is no bind method. Nothing here checks that the group, container and shimmer belong to
 * this root.
 */
public final class LayoutFundReturnsTimelineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat lnFinancialPerformanceItemTimeline;

  @NonNull
  public final ShimmerFrameLayout shimmerFinancialPerformance;

  @NonNull
  public final Group timelineGroup;

  /**
   * Takes timelineGroup before lnFinancialPerformanceItemTimeline, unlike the field order, so
   * callers must keep the argument positions straight.
   */
  public LayoutFundReturnsTimelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group timelineGroup, @NonNull LinearLayoutCompat lnFinancialPerformanceItemTimeline,
      @NonNull ShimmerFrameLayout shimmerFinancialPerformance) {
    this.rootView = rootView;
    this.lnFinancialPerformanceItemTimeline = lnFinancialPerformanceItemTimeline;
    this.shimmerFinancialPerformance = shimmerFinancialPerformance;
    this.timelineGroup = timelineGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
