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
 * Keeps all twenty views it is given. It adds no behaviour beyond getRoot.
 */
public final class DemoAssetGraphLayoutStocksBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout container2;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final AppCompatImageView image3;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatRadioButton radioButton1;

  @NonNull
  public final AppCompatRadioButton radioButton2;

  @NonNull
  public final AppCompatRadioButton radioButton3;

  @NonNull
  public final AppCompatRadioButton radioButton4;

  @NonNull
  public final AppCompatRadioButton radioButton5;

  @NonNull
  public final AppCompatRadioButton radioButton6;

  @NonNull
  public final AppCompatRadioButton radioButton7;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TickerView ticker;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  /**
   * The parameters do not follow the field order. image comes before the radio buttons, chart and
   * radioGroup sit between radioButton6 and radioButton7, and ticker is last. The seven radio
   * buttons, three images and three texts share types, so swapping two of them compiles and binds
   * the wrong view.
   */
  public DemoAssetGraphLayoutStocksBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image,
      @NonNull AppCompatRadioButton radioButton1, @NonNull AppCompatRadioButton radioButton2,
      @NonNull AppCompatRadioButton radioButton3, @NonNull AppCompatRadioButton radioButton4,
      @NonNull AppCompatRadioButton radioButton5, @NonNull AppCompatRadioButton radioButton6,
      @NonNull LineChart chart, @NonNull RadioGroup radioGroup,
      @NonNull AppCompatRadioButton radioButton7, @NonNull ConstraintLayout container,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull AppCompatImageView image2,
      @NonNull AppCompatImageView image3, @NonNull ConstraintLayout container2,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
      @NonNull AppCompatTextView thirdText, @NonNull TickerView ticker) {
    this.rootView = rootView;
    this.chart = chart;
    this.container = container;
    this.container2 = container2;
    this.firstText = firstText;
    this.image = image;
    this.image2 = image2;
    this.image3 = image3;
    this.radioGroup = radioGroup;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioButton6 = radioButton6;
    this.radioButton7 = radioButton7;
    this.shimmerLayout = shimmerLayout;
    this.ticker = ticker;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
