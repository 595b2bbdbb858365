/*
 * Binds a LinearLayout stock price panel: a TickerView price, three pairs of value-change and
 * range-change text views (plain, Extra and Touch named), a delayed label, stock-split and
 * maintenance containers, a shimmer placeholder beside a LineChart, and a RadioGroup of seven
 * range buttons. inflate creates the view from R.layout.layout_asset_graph_stocks and passes it to
 * bind. bind looks up twenty-six child ids in a fixed order and is the only caller of the private
 * constructor. The first missing id ends the search in a NullPointerException that names it;
 * otherwise every field is filled, so callers never need null checks.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * View binding of layout/layout_asset_graph_stocks.xml: the views the code reads, by the ids in bind().
 */
public final class LayoutAssetGraphStocksBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The price is shown in a robinhood TickerView rather than a TextView, so bind requires the view
   * under R.id.price_view to be that class.
   */
  @NonNull
  public final TickerView priceView;

  @NonNull
  public final AppCompatTextView valueChangeTv;

  @NonNull
  public final AppCompatTextView rangeChangeTv;

  /**
   * By name, this is the container for tvValueChangeExtra and tvRangeChangeExtra, but bind checks
   * the container and the two text views each from the root, so the text views need not be inside
   * it for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout clExtraPriceDiff;

  @NonNull
  public final AppCompatTextView tvValueChangeExtra;

  @NonNull
  public final AppCompatTextView tvRangeChangeExtra;

  /**
   * Bound from R.id.cl_price_diff_touch; as with the Extra group, its two text views are found
   * from the root, not from inside this layout.
   */
  @NonNull
  public final ConstraintLayout clPriceDiffTouch;

  @NonNull
  public final AppCompatTextView tvValueChangeTouch;

  @NonNull
  public final AppCompatTextView tvRangeChangeTouch;

  @NonNull
  public final AppCompatTextView tvExtraHoursInfo;

  @NonNull
  public final AppCompatTextView tvDelayed;

  @NonNull
  public final ConstraintLayout clStockSplitInfo;

  @NonNull
  public final ConstraintLayout clMaintenanceInfo;

  /**
   * ShimmerFrameLayout from the Facebook shimmer library, bound from R.id.graph_shimmer_layout; it
   * is required in addition to graphLayout, and a missing one fails bind.
   */
  @NonNull
  public final ShimmerFrameLayout graphShimmerLayout;

  @NonNull
  public final ConstraintLayout graphLayout;

  /**
   * MPAndroidChart LineChart under R.id.asset_graph; the found view must be a LineChart, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LineChart assetGraph;

  @NonNull
  public final AppCompatImageView ivMarketClose;

  @NonNull
  public final AppCompatImageView ivTradingView;

  /**
   * Group for the seven range buttons below; bind requires the group and each button id
   * separately, checking the group first.
   */
  @NonNull
  public final RadioGroup assetRadioGroup;

  /**
   * The seven AppCompatRadioButton fields follow the lookup order 1d, 1w, 1m, 3m, ytd, 1y, all,
   * which is also their constructor parameter order.
   */
  @NonNull
  public final AppCompatRadioButton asset1dRadioButton;

  @NonNull
  public final AppCompatRadioButton asset1wRadioButton;

  @NonNull
  public final AppCompatRadioButton asset1mRadioButton;

  @NonNull
  public final AppCompatRadioButton asset3mRadioButton;

  @NonNull
  public final AppCompatRadioButton assetYtdRadioButton;

  @NonNull
  public final AppCompatRadioButton asset1yRadioButton;

  @NonNull
  public final AppCompatRadioButton assetAllRadioButton;

  /**
   * Private, with twenty-seven parameters in field order; many adjacent parameters share a type,
   * such as AppCompatTextView or AppCompatRadioButton, and could be swapped without a compile
   * error, so calls must keep the order used in bind.
   */
  private LayoutAssetGraphStocksBinding(@NonNull LinearLayout rootView,
      @NonNull TickerView priceView,
      @NonNull AppCompatTextView valueChangeTv,
      @NonNull AppCompatTextView rangeChangeTv,
      @NonNull ConstraintLayout clExtraPriceDiff,
      @NonNull AppCompatTextView tvValueChangeExtra,
      @NonNull AppCompatTextView tvRangeChangeExtra,
      @NonNull ConstraintLayout clPriceDiffTouch,
      @NonNull AppCompatTextView tvValueChangeTouch,
      @NonNull AppCompatTextView tvRangeChangeTouch,
      @NonNull AppCompatTextView tvExtraHoursInfo,
      @NonNull AppCompatTextView tvDelayed,
      @NonNull ConstraintLayout clStockSplitInfo,
      @NonNull ConstraintLayout clMaintenanceInfo,
      @NonNull ShimmerFrameLayout graphShimmerLayout,
      @NonNull ConstraintLayout graphLayout,
      @NonNull LineChart assetGraph,
      @NonNull AppCompatImageView ivMarketClose,
      @NonNull AppCompatImageView ivTradingView,
      @NonNull RadioGroup assetRadioGroup,
      @NonNull AppCompatRadioButton asset1dRadioButton,
      @NonNull AppCompatRadioButton asset1wRadioButton,
      @NonNull AppCompatRadioButton asset1mRadioButton,
      @NonNull AppCompatRadioButton asset3mRadioButton,
      @NonNull AppCompatRadioButton assetYtdRadioButton,
      @NonNull AppCompatRadioButton asset1yRadioButton,
      @NonNull AppCompatRadioButton assetAllRadioButton) {
    this.rootView = rootView;
    this.priceView = priceView;
    this.valueChangeTv = valueChangeTv;
    this.rangeChangeTv = rangeChangeTv;
    this.clExtraPriceDiff = clExtraPriceDiff;
    this.tvValueChangeExtra = tvValueChangeExtra;
    this.tvRangeChangeExtra = tvRangeChangeExtra;
    this.clPriceDiffTouch = clPriceDiffTouch;
    this.tvValueChangeTouch = tvValueChangeTouch;
    this.tvRangeChangeTouch = tvRangeChangeTouch;
    this.tvExtraHoursInfo = tvExtraHoursInfo;
    this.tvDelayed = tvDelayed;
    this.clStockSplitInfo = clStockSplitInfo;
    this.clMaintenanceInfo = clMaintenanceInfo;
    this.graphShimmerLayout = graphShimmerLayout;
    this.graphLayout = graphLayout;
    this.assetGraph = assetGraph;
    this.ivMarketClose = ivMarketClose;
    this.ivTradingView = ivTradingView;
    this.assetRadioGroup = assetRadioGroup;
    this.asset1dRadioButton = asset1dRadioButton;
    this.asset1wRadioButton = asset1wRadioButton;
    this.asset1mRadioButton = asset1mRadioButton;
    this.asset3mRadioButton = asset3mRadioButton;
    this.assetYtdRadioButton = assetYtdRadioButton;
    this.asset1yRadioButton = asset1yRadioButton;
    this.assetAllRadioButton = assetAllRadioButton;
  }

  /**
   * Returns the LinearLayout itself, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attach, so the root gets no parent-derived layout
   * params.
   */
  @NonNull
  public static LayoutAssetGraphStocksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static LayoutAssetGraphStocksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached even when attaching, so this code adds the root rather than the inflater;
    // the parent argument still supplies layout params.
    View root = inflater.inflate(R.layout.layout_asset_graph_stocks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because binding happens after addView, a missing child throws with the root already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutAssetGraphStocksBinding bind(@NonNull View rootView) {
    // id records the lookup in progress so the error path after the block can name it.
    int id;
    // Breaking out of this label skips the constructor call and falls through to the exception
    // code.
    missingId: {
      id = R.id.price_view;
      TickerView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.value_change_tv;
      AppCompatTextView valueChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (valueChangeTv == null) {
        break missingId;
      }

      id = R.id.range_change_tv;
      AppCompatTextView rangeChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (rangeChangeTv == null) {
        break missingId;
      }

      id = R.id.cl_extra_price_diff;
      ConstraintLayout clExtraPriceDiff = ViewBindings.findChildViewById(rootView, id);
      if (clExtraPriceDiff == null) {
        break missingId;
      }

      id = R.id.tv_value_change_extra;
      AppCompatTextView tvValueChangeExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvValueChangeExtra == null) {
        break missingId;
      }

      id = R.id.tv_range_change_extra;
      AppCompatTextView tvRangeChangeExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeChangeExtra == null) {
        break missingId;
      }

      id = R.id.cl_price_diff_touch;
      ConstraintLayout clPriceDiffTouch = ViewBindings.findChildViewById(rootView, id);
      if (clPriceDiffTouch == null) {
        break missingId;
      }

      id = R.id.tv_value_change_touch;
      AppCompatTextView tvValueChangeTouch = ViewBindings.findChildViewById(rootView, id);
      if (tvValueChangeTouch == null) {
        break missingId;
      }

      id = R.id.tv_range_change_touch;
      AppCompatTextView tvRangeChangeTouch = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeChangeTouch == null) {
        break missingId;
      }

      id = R.id.tv_extra_hours_info;
      AppCompatTextView tvExtraHoursInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraHoursInfo == null) {
        break missingId;
      }

      id = R.id.tv_delayed;
      AppCompatTextView tvDelayed = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayed == null) {
        break missingId;
      }

      id = R.id.cl_stock_split_info;
      ConstraintLayout clStockSplitInfo = ViewBindings.findChildViewById(rootView, id);
      if (clStockSplitInfo == null) {
        break missingId;
      }

      id = R.id.cl_maintenance_info;
      ConstraintLayout clMaintenanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (clMaintenanceInfo == null) {
        break missingId;
      }

      // Lookups match views anywhere under the root, so how graph_shimmer_layout and graph_layout
      // are nested does not affect binding.
      id = R.id.graph_shimmer_layout;
      ShimmerFrameLayout graphShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (graphShimmerLayout == null) {
        break missingId;
      }

      id = R.id.graph_layout;
      ConstraintLayout graphLayout = ViewBindings.findChildViewById(rootView, id);
      if (graphLayout == null) {
        break missingId;
      }

      id = R.id.asset_graph;
      LineChart assetGraph = ViewBindings.findChildViewById(rootView, id);
      if (assetGraph == null) {
        break missingId;
      }

      id = R.id.iv_market_close;
      AppCompatImageView ivMarketClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMarketClose == null) {
        break missingId;
      }

      id = R.id.iv_trading_view;
      AppCompatImageView ivTradingView = ViewBindings.findChildViewById(rootView, id);
      if (ivTradingView == null) {
        break missingId;
      }

      id = R.id.asset_radio_group;
      RadioGroup assetRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (assetRadioGroup == null) {
        break missingId;
      }

      // Each radio button is required on its own; removing one from the layout makes bind throw
      // even though the group is present.
      id = R.id.asset1d_radio_button;
      AppCompatRadioButton asset1dRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (asset1dRadioButton == null) {
        break missingId;
      }

      id = R.id.asset1w_radio_button;
      AppCompatRadioButton asset1wRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (asset1wRadioButton == null) {
        break missingId;
      }

      id = R.id.asset1m_radio_button;
      AppCompatRadioButton asset1mRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (asset1mRadioButton == null) {
        break missingId;
      }

      id = R.id.asset3m_radio_button;
      AppCompatRadioButton asset3mRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (asset3mRadioButton == null) {
        break missingId;
      }

      id = R.id.asset_ytd_radio_button;
      AppCompatRadioButton assetYtdRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (assetYtdRadioButton == null) {
        break missingId;
      }

      id = R.id.asset1y_radio_button;
      AppCompatRadioButton asset1yRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (asset1yRadioButton == null) {
        break missingId;
      }

      id = R.id.asset_all_radio_button;
      AppCompatRadioButton assetAllRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (assetAllRadioButton == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned non-null; the LinearLayout cast is the
      // last thing that can fail, with ClassCastException.
      return new LayoutAssetGraphStocksBinding((LinearLayout) rootView, priceView, valueChangeTv, rangeChangeTv, clExtraPriceDiff, tvValueChangeExtra, tvRangeChangeExtra, clPriceDiffTouch, tvValueChangeTouch, tvRangeChangeTouch, tvExtraHoursInfo, tvDelayed, clStockSplitInfo, clMaintenanceInfo, graphShimmerLayout, graphLayout, assetGraph, ivMarketClose, ivTradingView, assetRadioGroup, asset1dRadioButton, asset1wRadioButton, asset1mRadioButton, asset3mRadioButton, assetYtdRadioButton, asset1yRadioButton, assetAllRadioButton);
    }
    // Example: a layout that lacks tv_delayed but has every id checked before it leaves id at
    // R.id.tv_delayed, whose name ends in id/tv_delayed.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any later lookups run, so only the first missing id is reported even when
    // several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
