package com.PellaTor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Binding for the crypto chart section. The caller passes in every view; none is looked up here.
 */
public final class LayoutAssetGraphCryptoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton statButton1;

  @NonNull
  public final AppCompatRadioButton statButton2;

  @NonNull
  public final AppCompatRadioButton statButton3;

  @NonNull
  public final AppCompatRadioButton statButton4;

  @NonNull
  public final AppCompatRadioButton statButton5;

  @NonNull
  public final AppCompatRadioButton statButton6;

  @NonNull
  public final LineChart chart;

  /**
   * rangeGroup is passed separately from the seven stat buttons, and this binding does not link
   * them.
   */
  @NonNull
  public final RadioGroup rangeGroup;

  @NonNull
  public final AppCompatRadioButton statButton7;

  @NonNull
  public final ConstraintLayout chartLayout;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final ConstraintLayout statsLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final LinearLayout legendLayout;

  @NonNull
  public final AppCompatTextView changeText;

  @NonNull
  public final AppCompatTextView highText;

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
   * divider is typed as a plain View, so any view type is accepted for it.
   */
  @NonNull
  public final View divider;

  /**
   * The positional order is easy to break. statButton7 comes after chart and rangeGroup, not after
   * statButton6, and the icons run iconFour, iconOne, iconThree, iconTwo. The buttons, the icons
   * and the eight text views each share a type, so a misplaced argument still compiles and binds
   * the wrong view.
   */
  public LayoutAssetGraphCryptoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton statButton1, @NonNull AppCompatRadioButton statButton2,
      @NonNull AppCompatRadioButton statButton3, @NonNull AppCompatRadioButton statButton4,
      @NonNull AppCompatRadioButton statButton5, @NonNull AppCompatRadioButton statButton6,
      @NonNull LineChart chart, @NonNull RadioGroup rangeGroup,
      @NonNull AppCompatRadioButton statButton7, @NonNull ConstraintLayout chartLayout,
      @NonNull ConstraintLayout priceLayout, @NonNull ConstraintLayout statsLayout,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull AppCompatImageView iconFour, @NonNull AppCompatImageView iconOne,
      @NonNull AppCompatImageView iconThree, @NonNull AppCompatImageView iconTwo,
      @NonNull LinearLayout legendLayout, @NonNull AppCompatTextView changeText,
      @NonNull AppCompatTextView highText, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView lowText, @NonNull AppCompatTextView timeText,
      @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView volumeText,
      @NonNull AppCompatTextView priceText, @NonNull View divider) {
    this.rootView = rootView;
    this.statButton1 = statButton1;
    this.statButton2 = statButton2;
    this.statButton3 = statButton3;
    this.statButton4 = statButton4;
    this.statButton5 = statButton5;
    this.statButton6 = statButton6;
    this.chart = chart;
    this.rangeGroup = rangeGroup;
    this.statButton7 = statButton7;
    this.chartLayout = chartLayout;
    this.priceLayout = priceLayout;
    this.statsLayout = statsLayout;
    this.shimmerLayout = shimmerLayout;
    this.headerLayout = headerLayout;
    this.iconFour = iconFour;
    this.iconOne = iconOne;
    this.iconThree = iconThree;
    this.iconTwo = iconTwo;
    this.legendLayout = legendLayout;
    this.changeText = changeText;
    this.highText = highText;
    this.labelText = labelText;
    this.lowText = lowText;
    this.timeText = timeText;
    this.valueText = valueText;
    this.volumeText = volumeText;
    this.priceText = priceText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
