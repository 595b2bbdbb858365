package com.PellaTor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;
import com.robinhood.ticker.TickerView;

/**
 * Generated Databinding-class for layout: activity_crypto_cuan_simulator.xml
 */
public final class ActivityCryptoCuanSimulatorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout summaryContainer;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final ConstraintLayout resultLayout;

  /**
   * Nested binding for the estimation table include. Its cells are reached through this field.
   */
  @NonNull
  public final DefiSimulatorEstimationTableLayoutBinding estimationTableBinding;

  @NonNull
  public final ConstraintLayout chartLayout;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * A LineChart draws no lines until the caller sets chart data on it. This class sets none.
   */
  @NonNull
  public final LineChart lineChart;

  /**
   * amountInput and periodInput share a type and are adjacent in the constructor. Swapping them
   * compiles, but each value then lands in the other field.
   */
  @NonNull
  public final AppCompatEditText amountInput;

  @NonNull
  public final AppCompatEditText periodInput;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerBinding;

  @NonNull
  public final AppCompatImageView iconImage1;

  @NonNull
  public final AppCompatImageView iconImage2;

  @NonNull
  public final AppCompatImageView iconImage3;

  /**
   * tickerValue1 and tickerValue2 are TickerViews, which animate changes to their text. They sit
   * far apart in the constructor, with tickerValue2 coming right after labelText5.
   */
  @NonNull
  public final TickerView tickerValue1;

  @NonNull
  public final SwitchCompat toggleSwitch;

  @NonNull
  public final AppCompatSeekBar seekBar;

  /**
   * This class adds no tabs, seek bar range, switch listener or chart setup. The caller configures
   * all of these.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final AppCompatTextView labelText1;

  @NonNull
  public final AppCompatTextView labelText2;

  @NonNull
  public final AppCompatTextView labelText3;

  @NonNull
  public final AppCompatTextView labelText4;

  @NonNull
  public final AppCompatTextView labelText5;

  @NonNull
  public final TickerView tickerValue2;

  @NonNull
  public final AppCompatTextView valueText1;

  @NonNull
  public final AppCompatTextView valueText2;

  @NonNull
  public final AppCompatTextView valueText3;

  @NonNull
  public final AppCompatTextView valueText4;

  @NonNull
  public final AppCompatTextView valueText5;

  @NonNull
  public final AppCompatTextView valueText6;

  @NonNull
  public final AppCompatTextView valueText7;

  @NonNull
  public final AppCompatTextView valueText8;

  @NonNull
  public final AppCompatTextView valueText9;

  @NonNull
  public final AppCompatTextView valueText10;

  @NonNull
  public final AppCompatTextView valueText11;

  @NonNull
  public final AppCompatTextView valueText12;

  /**
   * Forty parameters, mostly AppCompatTextView. The order is labelText1 to labelText5, then
   * tickerValue2, then valueText1 to valueText12. Any shift still compiles but binds the wrong
   * view.
   */
  public ActivityCryptoCuanSimulatorBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout summaryContainer, @NonNull AppCompatButton firstButton,
      @NonNull AppCompatButton secondButton, @NonNull ConstraintLayout resultLayout,
      @NonNull DefiSimulatorEstimationTableLayoutBinding estimationTableBinding,
      @NonNull ConstraintLayout chartLayout, @NonNull ConstraintLayout inputLayout,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull LineChart lineChart,
      @NonNull AppCompatEditText amountInput, @NonNull AppCompatEditText periodInput,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerBinding,
      @NonNull AppCompatImageView iconImage1, @NonNull AppCompatImageView iconImage2,
      @NonNull AppCompatImageView iconImage3, @NonNull TickerView tickerValue1,
      @NonNull SwitchCompat toggleSwitch, @NonNull AppCompatSeekBar seekBar,
      @NonNull TabLayout tabLayout, @NonNull ScrollView scrollView,
      @NonNull LinearLayout listContainer, @NonNull AppCompatTextView labelText1,
      @NonNull AppCompatTextView labelText2, @NonNull AppCompatTextView labelText3,
      @NonNull AppCompatTextView labelText4, @NonNull AppCompatTextView labelText5,
      @NonNull TickerView tickerValue2, @NonNull AppCompatTextView valueText1,
      @NonNull AppCompatTextView valueText2, @NonNull AppCompatTextView valueText3,
      @NonNull AppCompatTextView valueText4, @NonNull AppCompatTextView valueText5,
      @NonNull AppCompatTextView valueText6, @NonNull AppCompatTextView valueText7,
      @NonNull AppCompatTextView valueText8, @NonNull AppCompatTextView valueText9,
      @NonNull AppCompatTextView valueText10, @NonNull AppCompatTextView valueText11,
      @NonNull AppCompatTextView valueText12) {
    this.rootLayout = rootLayout;
    this.summaryContainer = summaryContainer;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.resultLayout = resultLayout;
    this.estimationTableBinding = estimationTableBinding;
    this.chartLayout = chartLayout;
    this.inputLayout = inputLayout;
    this.shimmerLayout = shimmerLayout;
    this.lineChart = lineChart;
    this.amountInput = amountInput;
    this.periodInput = periodInput;
    this.headerBinding = headerBinding;
    this.iconImage1 = iconImage1;
    this.iconImage2 = iconImage2;
    this.iconImage3 = iconImage3;
    this.tickerValue1 = tickerValue1;
    this.toggleSwitch = toggleSwitch;
    this.seekBar = seekBar;
    this.tabLayout = tabLayout;
    this.scrollView = scrollView;
    this.listContainer = listContainer;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
    this.labelText4 = labelText4;
    this.labelText5 = labelText5;
    this.tickerValue2 = tickerValue2;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.valueText3 = valueText3;
    this.valueText4 = valueText4;
    this.valueText5 = valueText5;
    this.valueText6 = valueText6;
    this.valueText7 = valueText7;
    this.valueText8 = valueText8;
    this.valueText9 = valueText9;
    this.valueText10 = valueText10;
    this.valueText11 = valueText11;
    this.valueText12 = valueText12;
  }

  /**
   * Returns rootLayout, not scrollView. Scrolling calls must go through the scrollView field.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
