package com.PellaTor.databinding;

import android.view.View;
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
import com.robinhood.ticker.TickerView;

/**
 * Binding for the stock chart section.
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

  @NonNull
  public static LayoutAssetGraphStocksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.range_button1;
      AppCompatRadioButton rangeButton1 = ViewBindings.findChildViewById(rootView, id);
      if (rangeButton1 == null) {
        break missingId;
      }

      id = R.id.range_button2;
      AppCompatRadioButton rangeButton2 = ViewBindings.findChildViewById(rootView, id);
      if (rangeButton2 == null) {
        break missingId;
      }

      id = R.id.range_button3;
      AppCompatRadioButton rangeButton3 = ViewBindings.findChildViewById(rootView, id);
      if (rangeButton3 == null) {
        break missingId;
      }

      id = R.id.range_button4;
      AppCompatRadioButton rangeButton4 = ViewBindings.findChildViewById(rootView, id);
      if (rangeButton4 == null) {
        break missingId;
      }

      id = R.id.range_button5;
      AppCompatRadioButton rangeButton5 = ViewBindings.findChildViewById(rootView, id);
      if (rangeButton5 == null) {
        break missingId;
      }

      id = R.id.range_button6;
      AppCompatRadioButton rangeButton6 = ViewBindings.findChildViewById(rootView, id);
      if (rangeButton6 == null) {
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

      id = R.id.range_button7;
      AppCompatRadioButton rangeButton7 = ViewBindings.findChildViewById(rootView, id);
      if (rangeButton7 == null) {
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

      id = R.id.stats_header;
      ConstraintLayout statsHeader = ViewBindings.findChildViewById(rootView, id);
      if (statsHeader == null) {
        break missingId;
      }

      id = R.id.stats_layout;
      ConstraintLayout statsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsLayout == null) {
        break missingId;
      }

      id = R.id.stats_layout_inner;
      ConstraintLayout statsLayoutInner = ViewBindings.findChildViewById(rootView, id);
      if (statsLayoutInner == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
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

      id = R.id.info_icon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.label_text;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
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

      id = R.id.volume_text;
      AppCompatTextView volumeText = ViewBindings.findChildViewById(rootView, id);
      if (volumeText == null) {
        break missingId;
      }

      id = R.id.price_text;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.price_view;
      TickerView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      return new LayoutAssetGraphStocksBinding((ConstraintLayout) rootView, rangeButton1, rangeButton2, rangeButton3, rangeButton4, rangeButton5, rangeButton6, chart, rangeGroup, rangeButton7, chartLayout, priceLayout, statsHeader, statsLayout, statsLayoutInner, shimmerLayout, iconFour, iconOne, iconThree, iconTwo, changeText, highText, infoIcon, labelText, lowText, timeText, valueText, volumeText, priceText, priceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
