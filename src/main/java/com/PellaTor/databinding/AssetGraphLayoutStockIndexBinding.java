/*
 * Wraps the views of a graph layout as typed fields: radio buttons and their group, a line chart,
 * price and change texts, a banner, several icons and a loading shimmer. There is only bind and no
 * inflate, so the caller must already hold the layout's root view. bind stops at the first id it
 * cannot find below that root and throws a NullPointerException naming it. Otherwise it casts the
 * root to ConstraintLayout and passes all views to the private constructor.
 */
package com.PellaTor.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

import com.github.mikephil.charting.charts.LineChart;

/**
 * The only entry point is bind, which needs a view that is already inflated.
 */
public final class AssetGraphLayoutStockIndexBinding implements ViewBinding {
  /**
   * Public field, and also what getRoot returns, so both give the same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton asset1dRadioButton;

  @NonNull
  public final AppCompatRadioButton asset1mRadioButton;

  @NonNull
  public final AppCompatRadioButton asset1wRadioButton;

  @NonNull
  public final AppCompatRadioButton asset1yRadioButton;

  @NonNull
  public final AppCompatRadioButton asset3mRadioButton;

  @NonNull
  public final AppCompatRadioButton assetAllRadioButton;

  @NonNull
  public final RadioGroup assetRadioGroup;

  @NonNull
  public final AppCompatRadioButton assetYtdRadioButton;

  @NonNull
  public final AppCompatTextView bannerText;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final ConstraintLayout graphLayout;

  @NonNull
  public final AppCompatImageView ivTradingView;

  @NonNull
  public final AppCompatTextView priceDifferenceText;

  @NonNull
  public final AppCompatTextView priceValueText;

  @NonNull
  public final AppCompatTextView rangeLabel;

  @NonNull
  public final AppCompatTextView valueTv;

  @NonNull
  public final ShimmerFrameLayout indexHomeGraphShimmerLayout;

  @NonNull
  public final AppCompatImageView ivIndexInfo;

  @NonNull
  public final AppCompatImageView ivStockSplit;

  @NonNull
  public final AppCompatImageView ivArrowStockSplit;

  @NonNull
  public final AppCompatTextView currentPriceText;

  /**
   * Private, so only bind creates instances. Seven parameters are AppCompatRadioButton and several
   * others share AppCompatTextView or AppCompatImageView. Keep the call in bind in the same
   * positional order, or views end up in the wrong fields.
   */
  private AssetGraphLayoutStockIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton asset1dRadioButton,
      @NonNull AppCompatRadioButton asset1mRadioButton,
      @NonNull AppCompatRadioButton asset1wRadioButton,
      @NonNull AppCompatRadioButton asset1yRadioButton,
      @NonNull AppCompatRadioButton asset3mRadioButton,
      @NonNull AppCompatRadioButton assetAllRadioButton, @NonNull RadioGroup assetRadioGroup,
      @NonNull AppCompatRadioButton assetYtdRadioButton, @NonNull AppCompatTextView bannerText,
      @NonNull LineChart chart, @NonNull ConstraintLayout clBanner,
      @NonNull ConstraintLayout graphLayout, @NonNull AppCompatImageView ivTradingView,
      @NonNull AppCompatTextView priceDifferenceText, @NonNull AppCompatTextView priceValueText,
      @NonNull AppCompatTextView rangeLabel, @NonNull AppCompatTextView valueTv, @NonNull ShimmerFrameLayout indexHomeGraphShimmerLayout, @NonNull AppCompatImageView ivIndexInfo, @NonNull AppCompatImageView ivStockSplit, @NonNull AppCompatImageView ivArrowStockSplit, @NonNull AppCompatTextView currentPriceText) {
    // Assignments run in a different order from the parameters, which has no effect: each goes to
    // its own same-named field and nothing reads them during construction.
    this.rootView = rootView;
    this.currentPriceText = currentPriceText;
    this.ivArrowStockSplit = ivArrowStockSplit;
    this.ivStockSplit = ivStockSplit;
    this.ivIndexInfo = ivIndexInfo;
    this.indexHomeGraphShimmerLayout = indexHomeGraphShimmerLayout;
    this.asset1dRadioButton = asset1dRadioButton;
    this.asset1mRadioButton = asset1mRadioButton;
    this.asset1wRadioButton = asset1wRadioButton;
    this.asset1yRadioButton = asset1yRadioButton;
    this.asset3mRadioButton = asset3mRadioButton;
    this.assetAllRadioButton = assetAllRadioButton;
    this.assetRadioGroup = assetRadioGroup;
    this.assetYtdRadioButton = assetYtdRadioButton;
    this.bannerText = bannerText;
    this.chart = chart;
    this.clBanner = clBanner;
    this.graphLayout = graphLayout;
    this.ivTradingView = ivTradingView;
    this.priceDifferenceText = priceDifferenceText;
    this.priceValueText = priceValueText;
    this.rangeLabel = rangeLabel;
    this.valueTv = valueTv;
  }

  /**
   * Returns the same object as the public rootView field, typed ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each id below rootView in the written order and breaks to the throw on the first
   * null. Only the earliest missing id is reported, even when several are absent.
   */
  @NonNull
  public static AssetGraphLayoutStockIndexBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failing id survives the break.
    int id;
    missingId: {
      id = R.id.asset_1d_radio_button;
      AppCompatRadioButton asset1dRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (asset1dRadioButton == null) {
        break missingId;
      }

      id = R.id.asset_1m_radio_button;
      AppCompatRadioButton asset1mRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (asset1mRadioButton == null) {
        break missingId;
      }

      id = R.id.asset_1w_radio_button;
      AppCompatRadioButton asset1wRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (asset1wRadioButton == null) {
        break missingId;
      }

      id = R.id.asset_1y_radio_button;
      AppCompatRadioButton asset1yRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (asset1yRadioButton == null) {
        break missingId;
      }

      id = R.id.asset_3m_radio_button;
      AppCompatRadioButton asset3mRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (asset3mRadioButton == null) {
        break missingId;
      }

      id = R.id.asset_all_radio_button;
      AppCompatRadioButton assetAllRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (assetAllRadioButton == null) {
        break missingId;
      }

      // Found separately from the radio buttons. findChildViewById searches every descendant, so
      // whether the buttons sit inside this group does not affect their lookups.
      id = R.id.asset_radio_group;
      RadioGroup assetRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (assetRadioGroup == null) {
        break missingId;
      }

      id = R.id.asset_ytd_radio_button;
      AppCompatRadioButton assetYtdRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (assetYtdRadioButton == null) {
        break missingId;
      }

      id = R.id.banner_text;
      AppCompatTextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      // An MPAndroidChart LineChart. Like every other view here, it must exist under the root or
      // bind throws.
      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.cl_banner;
      ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.graph_layout;
      ConstraintLayout graphLayout = ViewBindings.findChildViewById(rootView, id);
      if (graphLayout == null) {
        break missingId;
      }

      id = R.id.iv_trading_view;
      AppCompatImageView ivTradingView = ViewBindings.findChildViewById(rootView, id);
      if (ivTradingView == null) {
        break missingId;
      }

      id = R.id.price_difference_text;
      AppCompatTextView priceDifferenceText = ViewBindings.findChildViewById(rootView, id);
      if (priceDifferenceText == null) {
        break missingId;
      }

      id = R.id.price_value_text;
      AppCompatTextView priceValueText = ViewBindings.findChildViewById(rootView, id);
      if (priceValueText == null) {
        break missingId;
      }

      id = R.id.range_label;
      AppCompatTextView rangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (rangeLabel == null) {
        break missingId;
      }

      id = R.id.value_tv;
      AppCompatTextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }
      // These remaining lookups are as required as the earlier ones; a null here also ends at the
      // missing-id exception.
      id = R.id.index_home_graph_shimmer_layout;
      ShimmerFrameLayout indexHomeGraphShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (indexHomeGraphShimmerLayout == null) {
        break missingId;
      }
      id = R.id.iv_index_info;
      AppCompatImageView ivIndexInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivIndexInfo == null) {
        break missingId;
      }
      id = R.id.iv_stock_split;
      AppCompatImageView ivStockSplit = ViewBindings.findChildViewById(rootView, id);
      if (ivStockSplit == null) {
        break missingId;
      }
      id = R.id.iv_arrow_stock_split;
      AppCompatImageView ivArrowStockSplit = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowStockSplit == null) {
        break missingId;
      }
      id = R.id.current_price_text;
      AppCompatTextView currentPriceText = ViewBindings.findChildViewById(rootView, id);
      if (currentPriceText == null) {
        break missingId;
      }






      // Reached only when all lookups succeeded. The cast throws ClassCastException if the root is
      // not a ConstraintLayout, and the argument order must match the constructor exactly.
      return new AssetGraphLayoutStockIndexBinding((ConstraintLayout) rootView, asset1dRadioButton, asset1mRadioButton, asset1wRadioButton, asset1yRadioButton, asset3mRadioButton, assetAllRadioButton, assetRadioGroup, assetYtdRadioButton, bannerText, chart, clBanner, graphLayout, ivTradingView, priceDifferenceText, priceValueText, rangeLabel, valueTv, indexHomeGraphShimmerLayout, ivIndexInfo, ivStockSplit, ivArrowStockSplit, currentPriceText);
    }
    // Resource name of the failing id, of the form package:id/entry. A missing chart view yields a
    // message ending in id/chart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
