/*
 * Binds a chart section. bind resolves eighteen child views of a ConstraintLayout root by resource
 * ID and checks each for null. Only when all are found does it pass them to the private
 * constructor, which stores them in final fields. On the first missing view, bind throws with that
 * view's resource name, so a binding never exists with only part of its views set. getRoot returns
 * the root given to bind, which is also readable through the public rootView field.
 */
package com.PellaTor.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

import com.github.mikephil.charting.charts.LineChart;

public final class LayoutFundsGraphBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * One of three LineChart fields; each comes from its own ID (asset_graph here, chart and
   * line_chart below), so they are separate views and must not be swapped.
   */
  @NonNull
  public final LineChart assetGraph;

  @NonNull
  public final RadioGroup assetRadioGroup;

  @NonNull
  public final AppCompatTextView balanceText;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final ConstraintLayout graphLayout;

  @NonNull
  public final AppCompatTextView graphTitle;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final AppCompatTextView rangeChangeTv;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView valueChangeTv;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView valueTv;

  @NonNull
  public final ShimmerFrameLayout fundHomeGraphShimmerLayout;

  @NonNull
  public final LinearLayout assetGraphCardOneDayLayout;

  @NonNull
  public final AppCompatTextView tvAumNavSelector;

  @NonNull
  public final LinearLayout llGraphTypeSelector;

  @NonNull
  public final AppCompatTextView currencySignPrimary;

  @NonNull
  public final AppCompatTextView currencySignSecondary;

  /**
   * Private, so bind is the only way to build one, and every argument has passed a null check
   * there before it arrives.
   */
  private LayoutFundsGraphBinding(@NonNull ConstraintLayout rootView, @NonNull LineChart assetGraph,
      @NonNull RadioGroup assetRadioGroup, @NonNull AppCompatTextView balanceText,
      @NonNull LineChart chart, @NonNull ConstraintLayout graphLayout,
      @NonNull AppCompatTextView graphTitle, @NonNull LineChart lineChart,
      @NonNull AppCompatTextView rangeChangeTv, @NonNull AppCompatTextView tvCurrency,
      @NonNull AppCompatTextView valueChangeTv, @NonNull AppCompatTextView valueText,
      @NonNull AppCompatTextView valueTv,
      @NonNull ShimmerFrameLayout fundHomeGraphShimmerLayout,
      @NonNull LinearLayout assetGraphCardOneDayLayout,
      @NonNull AppCompatTextView tvAumNavSelector,
      @NonNull LinearLayout llGraphTypeSelector,
      @NonNull AppCompatTextView currencySignPrimary,
      @NonNull AppCompatTextView currencySignSecondary) {
    this.rootView = rootView;
    this.assetGraph = assetGraph;
    this.assetRadioGroup = assetRadioGroup;
    this.balanceText = balanceText;
    this.chart = chart;
    this.graphLayout = graphLayout;
    this.graphTitle = graphTitle;
    this.lineChart = lineChart;
    this.rangeChangeTv = rangeChangeTv;
    this.tvCurrency = tvCurrency;
    this.valueChangeTv = valueChangeTv;
    this.valueText = valueText;
    this.valueTv = valueTv;
    this.fundHomeGraphShimmerLayout = fundHomeGraphShimmerLayout;
    this.assetGraphCardOneDayLayout = assetGraphCardOneDayLayout;
    this.tvAumNavSelector = tvAumNavSelector;
    this.llGraphTypeSelector = llGraphTypeSelector;
    this.currencySignPrimary = currencySignPrimary;
    this.currencySignSecondary = currencySignSecondary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFundsGraphBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value, the ID being searched when the
    // block was left, is still in scope for the error message after it.
    int id;
    // The labeled block is a single failure exit: each break jumps past the return straight to the
    // throw, with no nested ifs.
    missingId: {
      // id is set before each lookup, not after, so the error names the right view; e.g. if
      // asset_graph is found but asset_radio_group is not, id still holds R.id.asset_radio_group
      // when the break runs.
      id = R.id.asset_graph;
      // findChildViewById returns null instead of throwing when no view below rootView has this
      // ID, which is what the check below relies on.
      LineChart assetGraph = ViewBindings.findChildViewById(rootView, id);
      if (assetGraph == null) {
        break missingId;
      }

      // The lookups run in this fixed order, so when several views are missing only the first one
      // in this sequence is reported.
      id = R.id.asset_radio_group;
      RadioGroup assetRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (assetRadioGroup == null) {
        break missingId;
      }

      id = R.id.balance_text;
      AppCompatTextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.graph_layout;
      ConstraintLayout graphLayout = ViewBindings.findChildViewById(rootView, id);
      if (graphLayout == null) {
        break missingId;
      }

      id = R.id.graph_title;
      AppCompatTextView graphTitle = ViewBindings.findChildViewById(rootView, id);
      if (graphTitle == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.range_change_tv;
      AppCompatTextView rangeChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (rangeChangeTv == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.value_change_tv;
      AppCompatTextView valueChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (valueChangeTv == null) {
        break missingId;
      }

      id = R.id.value_text;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.value_tv;
      AppCompatTextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      id = R.id.fund_home_graph_shimmer_layout;
      ShimmerFrameLayout fundHomeGraphShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fundHomeGraphShimmerLayout == null) {
        break missingId;
      }

      id = R.id.asset_graph_card_one_day_layout;
      LinearLayout assetGraphCardOneDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetGraphCardOneDayLayout == null) {
        break missingId;
      }

      id = R.id.tv_aum_nav_selector;
      AppCompatTextView tvAumNavSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvAumNavSelector == null) {
        break missingId;
      }

      id = R.id.ll_graph_type_selector;
      LinearLayout llGraphTypeSelector = ViewBindings.findChildViewById(rootView, id);
      if (llGraphTypeSelector == null) {
        break missingId;
      }

      id = R.id.currency_sign_primary;
      AppCompatTextView currencySignPrimary = ViewBindings.findChildViewById(rootView, id);
      if (currencySignPrimary == null) {
        break missingId;
      }

      id = R.id.currency_sign_secondary;
      AppCompatTextView currencySignSecondary = ViewBindings.findChildViewById(rootView, id);
      if (currencySignSecondary == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast comes after them, so a root
      // that is not a ConstraintLayout throws ClassCastException only once every child has been
      // found.
      return new LayoutFundsGraphBinding((ConstraintLayout) rootView, assetGraph, assetRadioGroup, balanceText, chart, graphLayout, graphTitle, lineChart, rangeChangeTv, tvCurrency, valueChangeTv, valueText, valueTv, fundHomeGraphShimmerLayout, assetGraphCardOneDayLayout, tvAumNavSelector, llGraphTypeSelector, currencySignPrimary, currencySignSecondary);
    }
    // getResourceName turns the numeric ID into its package:type/name text for the message, and
    // throws Resources.NotFoundException if the ID is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that lacks a required view fail at bind time, instead of leaving
    // a null in a field marked NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
