package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Holds the Pnl chart layout views, including a BarChart and a nested empty-state binding. The
 * constructor only stores what it receives.
 */
public final class LayoutPortfolioPnlChartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final AppCompatImageView imageFour;

  @NonNull
  public final AppCompatImageView imageFive;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * This is a nested binding rather than a view, so its views are reached through its own fields
   * or its getRoot.
   */
  @NonNull
  public final LayoutFinancialsEmptyStateBinding emptyState;

  @NonNull
  public final ConstraintLayout chartLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView secondLabel;

  public LayoutPortfolioPnlChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull BarChart barChart,
      @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo,
      @NonNull AppCompatImageView imageThree, @NonNull AppCompatImageView imageFour,
      @NonNull AppCompatImageView imageFive, @NonNull ConstraintLayout contentLayout,
      @NonNull LayoutFinancialsEmptyStateBinding emptyState, @NonNull ConstraintLayout chartLayout,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull AppCompatTextView firstLabel,
      @NonNull AppCompatTextView secondLabel) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.barChart = barChart;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.contentLayout = contentLayout;
    this.emptyState = emptyState;
    this.chartLayout = chartLayout;
    this.shimmerLayout = shimmerLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  /**
   * Returns the outer ConstraintLayout given as rootView, not contentLayout or chartLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
