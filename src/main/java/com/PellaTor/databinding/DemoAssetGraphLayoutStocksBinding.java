/*
 * Binds the demo stock asset graph: a line chart with its container and shimmer placeholder, a
 * radio group with seven radio buttons, ticker and text views, layouts and several icons. bind
 * resolves twenty children in the same order the constructor takes them, so each local lines up
 * with its parameter slot. It hands them to the constructor, and the first absent id aborts with
 * an exception naming it. The constructor copies each argument into its field and sets image3 to
 * the very object passed as ivTradingView, so those two fields always name one view.
 */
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

public final class DemoAssetGraphLayoutStocksBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A LineChart from the MPAndroidChart library; bind checks it right after the first six radio
   * buttons.
   */
  @NonNull
  public final LineChart assetGraph;

  @NonNull
  public final ConstraintLayout graphLayout;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final AppCompatTextView firstText;

  /**
   * image is the first child checked, so a layout missing it fails before any radio button is
   * looked at.
   */
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView ivMarketClose;

  @NonNull
  public final AppCompatImageView ivTradingView;

  /** The advanced chart button under the name the demo stock page's observer reads it by. */
  @NonNull
  public final AppCompatImageView image3;

  @NonNull
  public final RadioGroup assetRadioGroup;

  /**
   * radioButton1 to radioButton6 are checked one after another right after image; radioButton7
   * comes only after the chart and the radio group.
   */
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

  /**
   * A Facebook Shimmer container; bind only finds it, and nothing in this class starts or stops
   * its effect.
   */
  @NonNull
  public final ShimmerFrameLayout graphShimmerLayout;

  @NonNull
  public final TickerView ticker;

  @NonNull
  public final AppCompatTextView rangeChangeTv;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView tvDelayed;

  /**
   * The parameters do not follow the field order. image comes before the radio buttons, chart and
   * assetRadioGroup sit between radioButton6 and radioButton7, and ticker is last. The seven radio
   * buttons, three images and three texts share types, so swapping two of them compiles and binds
   * the wrong view.
   */
  public DemoAssetGraphLayoutStocksBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image,
      @NonNull AppCompatRadioButton radioButton1, @NonNull AppCompatRadioButton radioButton2,
      @NonNull AppCompatRadioButton radioButton3, @NonNull AppCompatRadioButton radioButton4,
      @NonNull AppCompatRadioButton radioButton5, @NonNull AppCompatRadioButton radioButton6,
      @NonNull LineChart assetGraph, @NonNull RadioGroup assetRadioGroup,
      @NonNull AppCompatRadioButton radioButton7, @NonNull ConstraintLayout graphLayout,
      @NonNull ShimmerFrameLayout graphShimmerLayout, @NonNull AppCompatImageView ivMarketClose,
      @NonNull AppCompatImageView ivTradingView, @NonNull ConstraintLayout priceLayout,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView rangeChangeTv,
      @NonNull AppCompatTextView thirdText, @NonNull TickerView ticker,
      @NonNull AppCompatTextView tvDelayed) {
    // Fields are assigned by name, so the order of these lines does not matter; only parameter
    // positions do.
    this.rootView = rootView;
    this.assetGraph = assetGraph;
    this.graphLayout = graphLayout;
    this.priceLayout = priceLayout;
    this.firstText = firstText;
    this.image = image;
    this.ivMarketClose = ivMarketClose;
    this.ivTradingView = ivTradingView;
    // image3 gets the ivTradingView argument rather than a lookup of its own, so there is no
    // image3 id to find, and a change made through either field shows on the same view.
    this.image3 = ivTradingView;
    this.assetRadioGroup = assetRadioGroup;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioButton6 = radioButton6;
    this.radioButton7 = radioButton7;
    this.graphShimmerLayout = graphShimmerLayout;
    this.ticker = ticker;
    this.rangeChangeTv = rangeChangeTv;
    this.thirdText = thirdText;
    this.tvDelayed = tvDelayed;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoAssetGraphLayoutStocksBinding bind(@NonNull View rootView) {
    // id holds the resource id being tried; each step writes it before calling findChildViewById,
    // so after a break it names the failing child.
    int id;
    missingId: {
      // Lookups run in constructor parameter order starting with image, so the reported id follows
      // that order; for example, if radio_button3 and ticker are both absent, the message names
      // radio_button3.
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.radio_button1;
      AppCompatRadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radio_button2;
      AppCompatRadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radio_button3;
      AppCompatRadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radio_button4;
      AppCompatRadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = R.id.radio_button5;
      AppCompatRadioButton radioButton5 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton5 == null) {
        break missingId;
      }

      id = R.id.radio_button6;
      AppCompatRadioButton radioButton6 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton6 == null) {
        break missingId;
      }

      // The chart is checked after radioButton6 but before the radio group, matching its parameter
      // slot.
      id = R.id.asset_graph;
      LineChart assetGraph = ViewBindings.findChildViewById(rootView, id);
      if (assetGraph == null) {
        break missingId;
      }

      id = R.id.asset_radio_group;
      // RadioGroup is the platform class, not an AppCompat one, so the view with this id must be a
      // RadioGroup or a subclass of it.
      RadioGroup assetRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (assetRadioGroup == null) {
        break missingId;
      }

      id = R.id.radio_button7;
      AppCompatRadioButton radioButton7 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton7 == null) {
        break missingId;
      }

      id = R.id.graph_layout;
      ConstraintLayout graphLayout = ViewBindings.findChildViewById(rootView, id);
      if (graphLayout == null) {
        break missingId;
      }

      id = R.id.graph_shimmer_layout;
      ShimmerFrameLayout graphShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (graphShimmerLayout == null) {
        break missingId;
      }

      id = R.id.iv_market_close;
      AppCompatImageView ivMarketClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMarketClose == null) {
        break missingId;
      }

      // This single lookup feeds both ivTradingView and image3.
      id = R.id.iv_trading_view;
      AppCompatImageView ivTradingView = ViewBindings.findChildViewById(rootView, id);
      if (ivTradingView == null) {
        break missingId;
      }

      id = R.id.price_layout;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.first_text;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.range_change_tv;
      AppCompatTextView rangeChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (rangeChangeTv == null) {
        break missingId;
      }

      id = R.id.third_text;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.ticker;
      // TickerView comes from the Robinhood ticker library; a view of another type with this id
      // fails the cast on this line.
      TickerView ticker = ViewBindings.findChildViewById(rootView, id);
      if (ticker == null) {
        break missingId;
      }

      id = R.id.tv_delayed;
      AppCompatTextView tvDelayed = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayed == null) {
        break missingId;
      }

      // Twenty-one arguments, root first, each a local from the steps above, in the order they
      // were checked.
      return new DemoAssetGraphLayoutStocksBinding((ConstraintLayout) rootView, image, radioButton1, radioButton2, radioButton3, radioButton4, radioButton5, radioButton6, assetGraph, assetRadioGroup, radioButton7, graphLayout, graphShimmerLayout, ivMarketClose, ivTradingView, priceLayout, firstText, rangeChangeTv, thirdText, ticker, tvDelayed);
    }
    // getResourceName resolves id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
