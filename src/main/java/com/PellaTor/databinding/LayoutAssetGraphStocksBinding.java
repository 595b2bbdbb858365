package com.PellaTor.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.robinhood.ticker.TickerView;

/**
 * Binding for the stock chart section. The caller passes in every view; nothing is looked up here.
 */
public final class LayoutAssetGraphStocksBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton rangeButton1;

  @NonNull
  public final AppCompatRadioButton rangeButton2;

  @NonNull
  public final AppCompatRadioButton rangeButton3;

  @NonNull
  public final AppCompatRadioButton rangeButton4;

  @NonNull
  public final AppCompatRadioButton rangeButton5;

  @NonNull
  public final AppCompatRadioButton rangeButton6;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final RadioGroup rangeGroup;

  @NonNull
  public final AppCompatRadioButton rangeButton7;

  @NonNull
  public final ConstraintLayout chartLayout;

  @NonNull
  public final ConstraintLayout priceLayout;

  /**
   * statsHeader, statsLayout and statsLayoutInner are three ConstraintLayouts in a row. Their
   * argument order must match the caller's, because a swap still compiles.
   */
  @NonNull
  public final ConstraintLayout statsHeader;

  @NonNull
  public final ConstraintLayout statsLayout;

  @NonNull
  public final ConstraintLayout statsLayoutInner;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatTextView changeText;

  @NonNull
  public final AppCompatTextView highText;

  /**
   * infoIcon sits among the text views in the parameter list but is an image view, so a text view
   * passed there fails to compile.
   */
  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView lowText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView volumeText;

  @NonNull
  public final AppCompatTextView priceText;

  /**
   * priceView is a TickerView, while priceText is a plain text view. They are separate parameters,
   * and priceView comes last.
   */
  @NonNull
  public final TickerView priceView;

  /**
   * rangeButton7 comes after chart and rangeGroup rather than after rangeButton6, and the icons
   * run iconFour, iconOne, iconThree, iconTwo. Same-typed arguments swapped by mistake still
   * compile and bind the wrong view.
   */
  public LayoutAssetGraphStocksBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton rangeButton1, @NonNull AppCompatRadioButton rangeButton2,
      @NonNull AppCompatRadioButton rangeButton3, @NonNull AppCompatRadioButton rangeButton4,
      @NonNull AppCompatRadioButton rangeButton5, @NonNull AppCompatRadioButton rangeButton6,
      @NonNull LineChart chart, @NonNull RadioGroup rangeGroup,
      @NonNull AppCompatRadioButton rangeButton7, @NonNull ConstraintLayout chartLayout,
      @NonNull ConstraintLayout priceLayout, @NonNull ConstraintLayout statsHeader,
      @NonNull ConstraintLayout statsLayout, @NonNull ConstraintLayout statsLayoutInner,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull AppCompatImageView iconFour,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconThree,
      @NonNull AppCompatImageView iconTwo, @NonNull AppCompatTextView changeText,
      @NonNull AppCompatTextView highText, @NonNull AppCompatImageView infoIcon,
      @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView lowText,
      @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView valueText,
      @NonNull AppCompatTextView volumeText, @NonNull AppCompatTextView priceText,
      @NonNull TickerView priceView) {
    this.rootView = rootView;
    this.rangeButton1 = rangeButton1;
    this.rangeButton2 = rangeButton2;
    this.rangeButton3 = rangeButton3;
    this.rangeButton4 = rangeButton4;
    this.rangeButton5 = rangeButton5;
    this.rangeButton6 = rangeButton6;
    this.chart = chart;
    this.rangeGroup = rangeGroup;
    this.rangeButton7 = rangeButton7;
    this.chartLayout = chartLayout;
    this.priceLayout = priceLayout;
    this.statsHeader = statsHeader;
    this.statsLayout = statsLayout;
    this.statsLayoutInner = statsLayoutInner;
    this.shimmerLayout = shimmerLayout;
    this.iconFour = iconFour;
    this.iconOne = iconOne;
    this.iconThree = iconThree;
    this.iconTwo = iconTwo;
    this.changeText = changeText;
    this.highText = highText;
    this.infoIcon = infoIcon;
    this.labelText = labelText;
    this.lowText = lowText;
    this.timeText = timeText;
    this.valueText = valueText;
    this.volumeText = volumeText;
    this.priceText = priceText;
    this.priceView = priceView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
