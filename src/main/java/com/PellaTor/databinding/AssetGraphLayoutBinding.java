package com.PellaTor.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.robinhood.ticker.TickerView;

/**
 * A LineChart, a range RadioGroup, TickerViews for animated numbers and a shimmer placeholder.
 * There are three ConstraintLayout fields; getRoot returns rootLayout.
 */
public final class AssetGraphLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final ConstraintLayout chartContainer;

  @NonNull
  public final TickerView priceTicker;

  @NonNull
  public final TickerView changeTicker;

  @NonNull
  public final RadioGroup rangeRadioGroup;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ConstraintLayout graphContainer;

  @NonNull
  public final AppCompatImageView trendIcon;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final TickerView totalTicker;

  /**
   * Same-typed arguments are matched only by position: ConstraintLayouts at 1, 3 and 8;
   * TickerViews at 4, 5 and 14; image views at 9 and 10; text views at 11 to 13. Swapping any pair
   * compiles but binds the wrong view.
   */
  public AssetGraphLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LineChart lineChart, @NonNull ConstraintLayout chartContainer,
      @NonNull TickerView priceTicker, @NonNull TickerView changeTicker,
      @NonNull RadioGroup rangeRadioGroup, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull ConstraintLayout graphContainer, @NonNull AppCompatImageView trendIcon,
      @NonNull AppCompatImageView arrowIcon, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView dateText,
      @NonNull TickerView totalTicker) {
    this.rootLayout = rootLayout;
    this.lineChart = lineChart;
    this.chartContainer = chartContainer;
    this.priceTicker = priceTicker;
    this.changeTicker = changeTicker;
    this.rangeRadioGroup = rangeRadioGroup;
    this.shimmerLayout = shimmerLayout;
    this.graphContainer = graphContainer;
    this.trendIcon = trendIcon;
    this.arrowIcon = arrowIcon;
    this.labelText = labelText;
    this.valueText = valueText;
    this.dateText = dateText;
    this.totalTicker = totalTicker;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
