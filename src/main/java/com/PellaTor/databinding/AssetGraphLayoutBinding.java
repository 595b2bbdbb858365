/*
 * Binds a price graph block: a line chart, three animated ticker views, a range radio group, a
 * shimmer placeholder, two containers, two icons and three texts. bind looks up thirteen required
 * children under the given root in a fixed order. It passes them, with the root, to the
 * constructor, which assigns each to the field at the same position. Several arguments share a
 * type, so position alone decides which view becomes which field. The first missing id makes bind
 * throw a NullPointerException naming it.
 */
package com.PellaTor.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.robinhood.ticker.TickerView;

public final class AssetGraphLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * An MPAndroidChart LineChart; the binding gives access to it but sets no data.
   */
  @NonNull
  public final LineChart lineChart;

  /**
   * One of three ConstraintLayout arguments: the root is first, chartContainer third and
   * graphContainer eighth.
   */
  @NonNull
  public final ConstraintLayout chartContainer;

  /**
   * One of three TickerView fields: priceTicker is the fourth constructor argument, changeTicker
   * the fifth and totalTicker the fourteenth.
   */
  @NonNull
  public final TickerView priceTicker;

  @NonNull
  public final TickerView changeTicker;

  /**
   * Bound from range_radio_group; no check listener is attached here.
   */
  @NonNull
  public final RadioGroup rangeRadioGroup;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ConstraintLayout graphContainer;

  /**
   * trendIcon and arrowIcon share a type and sit at constructor positions nine and ten.
   */
  @NonNull
  public final AppCompatImageView trendIcon;

  @NonNull
  public final AppCompatImageView arrowIcon;

  /**
   * labelText, valueText and dateText take constructor positions eleven to thirteen.
   */
  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final TickerView totalTicker;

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

  @NonNull
  public static AssetGraphLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the same order as the constructor arguments. If line_chart and total_ticker
      // are both missing, only line_chart is named.
      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.chart_container;
      ConstraintLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.price_ticker;
      TickerView priceTicker = ViewBindings.findChildViewById(rootView, id);
      if (priceTicker == null) {
        break missingId;
      }

      id = R.id.change_ticker;
      TickerView changeTicker = ViewBindings.findChildViewById(rootView, id);
      if (changeTicker == null) {
        break missingId;
      }

      id = R.id.range_radio_group;
      RadioGroup rangeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (rangeRadioGroup == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.graph_container;
      ConstraintLayout graphContainer = ViewBindings.findChildViewById(rootView, id);
      if (graphContainer == null) {
        break missingId;
      }

      id = R.id.trend_icon;
      AppCompatImageView trendIcon = ViewBindings.findChildViewById(rootView, id);
      if (trendIcon == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.label_text;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.value_text;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.date_text;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.total_ticker;
      TickerView totalTicker = ViewBindings.findChildViewById(rootView, id);
      if (totalTicker == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new AssetGraphLayoutBinding((ConstraintLayout) rootView, lineChart, chartContainer, priceTicker, changeTicker, rangeRadioGroup, shimmerLayout, graphContainer, trendIcon, arrowIcon, labelText, valueText, dateText, totalTicker);
    }
    // Builds the message from the resource name of whichever id stopped the chain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
