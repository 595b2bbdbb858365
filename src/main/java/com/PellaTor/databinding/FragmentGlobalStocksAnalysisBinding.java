package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.ScatterChart;

/**
 * Holds final references to the views of the global stocks analysis layout. Every field is
 * assigned exactly once, in the constructor, and never changes afterwards.
 */
public final class FragmentGlobalStocksAnalysisBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  /**
   * This is a ConstraintLayout Group. Setting its visibility applies to every view it references,
   * so it can override visibility set on those views one by one.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final AppCompatImageView sortIcon;

  @NonNull
  public final AppCompatImageView filterIcon;

  @NonNull
  public final ShimmerFrameLayout shimmerLoading;

  /**
   * This is the nested binding object of the rating section, not a View. Reach that section's
   * views through it.
   */
  @NonNull
  public final LayoutAnalystRatingBinding analystRatingSection;

  @NonNull
  public final ConstraintLayout chartContainer;

  @NonNull
  public final RecyclerView stockList;

  @NonNull
  public final RecyclerView analysisList;

  @NonNull
  public final ScatterChart scatterChart;

  @NonNull
  public final ShimmerFrameLayout shimmerList;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView emptyText;

  /**
   * Arguments are positional, and many share a type: two RecyclerViews, two ShimmerFrameLayouts,
   * three image views and three text views. Swapping two of the same type still compiles but binds
   * the wrong view.
   */
  public FragmentGlobalStocksAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieLoading, @NonNull ConstraintLayout contentLayout,
      @NonNull View divider, @NonNull Group contentGroup, @NonNull AppCompatImageView infoIcon,
      @NonNull AppCompatImageView sortIcon, @NonNull AppCompatImageView filterIcon,
      @NonNull ShimmerFrameLayout shimmerLoading, @NonNull LayoutAnalystRatingBinding analystRatingSection,
      @NonNull ConstraintLayout chartContainer, @NonNull RecyclerView stockList,
      @NonNull RecyclerView analysisList, @NonNull ScatterChart scatterChart,
      @NonNull ShimmerFrameLayout shimmerList, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView emptyText) {
    this.rootView = rootView;
    this.lottieLoading = lottieLoading;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.contentGroup = contentGroup;
    this.infoIcon = infoIcon;
    this.sortIcon = sortIcon;
    this.filterIcon = filterIcon;
    this.shimmerLoading = shimmerLoading;
    this.analystRatingSection = analystRatingSection;
    this.chartContainer = chartContainer;
    this.stockList = stockList;
    this.analysisList = analysisList;
    this.scatterChart = scatterChart;
    this.shimmerList = shimmerList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.emptyText = emptyText;
  }

  /**
   * Always returns the rootView passed to the constructor.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
