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
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Binding for the crypto chart section.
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
  public final AppCompatTextView rangeLabel;

  @NonNull
  public final AppCompatTextView lowText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView capText;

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
      @NonNull AppCompatTextView highText, @NonNull AppCompatTextView rangeLabel,
      @NonNull AppCompatTextView lowText, @NonNull AppCompatTextView timeText,
      @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView capText,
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
    this.rangeLabel = rangeLabel;
    this.lowText = lowText;
    this.timeText = timeText;
    this.valueText = valueText;
    this.capText = capText;
    this.priceText = priceText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssetGraphCryptoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stat_button1;
      AppCompatRadioButton statButton1 = ViewBindings.findChildViewById(rootView, id);
      if (statButton1 == null) {
        break missingId;
      }

      id = R.id.stat_button2;
      AppCompatRadioButton statButton2 = ViewBindings.findChildViewById(rootView, id);
      if (statButton2 == null) {
        break missingId;
      }

      id = R.id.stat_button3;
      AppCompatRadioButton statButton3 = ViewBindings.findChildViewById(rootView, id);
      if (statButton3 == null) {
        break missingId;
      }

      id = R.id.stat_button4;
      AppCompatRadioButton statButton4 = ViewBindings.findChildViewById(rootView, id);
      if (statButton4 == null) {
        break missingId;
      }

      id = R.id.stat_button5;
      AppCompatRadioButton statButton5 = ViewBindings.findChildViewById(rootView, id);
      if (statButton5 == null) {
        break missingId;
      }

      id = R.id.stat_button6;
      AppCompatRadioButton statButton6 = ViewBindings.findChildViewById(rootView, id);
      if (statButton6 == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.range_group;
      RadioGroup rangeGroup = ViewBindings.findChildViewById(rootView, id);
      if (rangeGroup == null) {
        break missingId;
      }

      id = R.id.stat_button7;
      AppCompatRadioButton statButton7 = ViewBindings.findChildViewById(rootView, id);
      if (statButton7 == null) {
        break missingId;
      }

      id = R.id.chart_layout;
      ConstraintLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }

      id = R.id.price_layout;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.stats_layout;
      ConstraintLayout statsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.icon_four;
      AppCompatImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.icon_one;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.icon_three;
      AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.icon_two;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.legend_layout;
      LinearLayout legendLayout = ViewBindings.findChildViewById(rootView, id);
      if (legendLayout == null) {
        break missingId;
      }

      id = R.id.change_text;
      AppCompatTextView changeText = ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.high_text;
      AppCompatTextView highText = ViewBindings.findChildViewById(rootView, id);
      if (highText == null) {
        break missingId;
      }

      id = R.id.range_label;
      AppCompatTextView rangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (rangeLabel == null) {
        break missingId;
      }

      id = R.id.low_text;
      AppCompatTextView lowText = ViewBindings.findChildViewById(rootView, id);
      if (lowText == null) {
        break missingId;
      }

      id = R.id.time_text;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.value_text;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.cap_text;
      AppCompatTextView capText = ViewBindings.findChildViewById(rootView, id);
      if (capText == null) {
        break missingId;
      }

      id = R.id.price_text;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new LayoutAssetGraphCryptoBinding((ConstraintLayout) rootView, statButton1, statButton2, statButton3, statButton4, statButton5, statButton6, chart, rangeGroup, statButton7, chartLayout, priceLayout, statsLayout, shimmerLayout, headerLayout, iconFour, iconOne, iconThree, iconTwo, legendLayout, changeText, highText, rangeLabel, lowText, timeText, valueText, capText, priceText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
