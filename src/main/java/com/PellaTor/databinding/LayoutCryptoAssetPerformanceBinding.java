/*
 * Holds the views of an asset performance section: a shimmer placeholder, period and market texts,
 * low and high texts with their dates, and a price progress bar. bind looks up thirteen ids in
 * order beneath the root, throws a NullPointerException naming the first it cannot find, and
 * otherwise casts the root to ConstraintLayout and builds the binding, whose getRoot returns that
 * root.
 */
package com.PellaTor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Instances come only from bind, as the constructor is private.
 */
public final class LayoutCryptoAssetPerformanceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up like the content views, so bind succeeds only if the layout holds both the shimmer
   * and the content at once; which one shows is left to the caller.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayoutAssetPerformance;

  @NonNull
  public final AppCompatTextView timePeriodText;

  @NonNull
  public final LinearLayout layoutRoiMarket;

  @NonNull
  public final ConstraintLayout layoutPerformanceContentParent;

  @NonNull
  public final AppCompatTextView tvMarket;

  @NonNull
  public final AppCompatTextView tvMarketValue;

  @NonNull
  public final AppCompatTextView tvBitcoinRio;

  @NonNull
  public final AppCompatTextView tvBitcoinRioValue;

  @NonNull
  public final AppCompatTextView lowDateText;

  @NonNull
  public final AppCompatTextView highDateText;

  /**
   * The name keeps the digits beside low, following the id low52_week_text; high52WeekText follows
   * high52_week_text the same way.
   */
  @NonNull
  public final AppCompatTextView low52WeekText;

  @NonNull
  public final AppCompatTextView high52WeekText;

  /** Where the current price stands between the low and the high. */
  @NonNull
  public final ProgressBar priceProgress;

  /**
   * Takes the views in the order bind finds them; eight AppCompatTextView parameters, tvMarket
   * through high52WeekText, sit side by side, so a reordered call would compile yet show text in
   * the wrong place.
   */
  private LayoutCryptoAssetPerformanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayoutAssetPerformance,
      @NonNull AppCompatTextView timePeriodText, @NonNull LinearLayout layoutRoiMarket,
      @NonNull ConstraintLayout layoutPerformanceContentParent, @NonNull AppCompatTextView tvMarket,
      @NonNull AppCompatTextView tvMarketValue, @NonNull AppCompatTextView tvBitcoinRio,
      @NonNull AppCompatTextView tvBitcoinRioValue, @NonNull AppCompatTextView lowDateText,
      @NonNull AppCompatTextView highDateText, @NonNull AppCompatTextView low52WeekText,
      @NonNull AppCompatTextView high52WeekText,
      @NonNull ProgressBar priceProgress) {
    this.rootView = rootView;
    this.shimmerLayoutAssetPerformance = shimmerLayoutAssetPerformance;
    this.timePeriodText = timePeriodText;
    this.layoutRoiMarket = layoutRoiMarket;
    this.layoutPerformanceContentParent = layoutPerformanceContentParent;
    this.tvMarket = tvMarket;
    this.tvMarketValue = tvMarketValue;
    this.tvBitcoinRio = tvBitcoinRio;
    this.tvBitcoinRioValue = tvBitcoinRioValue;
    this.lowDateText = lowDateText;
    this.highDateText = highDateText;
    this.low52WeekText = low52WeekText;
    this.high52WeekText = high52WeekText;
    this.priceProgress = priceProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Finds each required view beneath rootView in a fixed order and returns a binding only if all
   * thirteen exist; otherwise it reports the first absent id.
   */
  @NonNull
  public static LayoutCryptoAssetPerformanceBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so it names the failed one when the block is left.
    int id;
    // A break from this labelled block jumps past the return to the throw, which is the single
    // error path for all thirteen checks.
    missingId: {
      id = R.id.shimmer_layout_asset_performance;
      ShimmerFrameLayout shimmerLayoutAssetPerformance = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutAssetPerformance == null) {
        break missingId;
      }

      id = R.id.time_period_text;
      AppCompatTextView timePeriodText = ViewBindings.findChildViewById(rootView, id);
      if (timePeriodText == null) {
        break missingId;
      }

      id = R.id.layout_roi_market;
      LinearLayout layoutRoiMarket = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoiMarket == null) {
        // For example, when shimmer_layout_asset_performance and time_period_text exist but
        // layout_roi_market does not, id is R.id.layout_roi_market here and the message ends with
        // that name; price_progress and the rest are not searched.
        break missingId;
      }

      id = R.id.layout_performance_content_parent;
      ConstraintLayout layoutPerformanceContentParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutPerformanceContentParent == null) {
        break missingId;
      }

      id = R.id.tv_market;
      AppCompatTextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }

      id = R.id.tv_market_value;
      AppCompatTextView tvMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketValue == null) {
        break missingId;
      }

      id = R.id.tv_bitcoin_rio;
      AppCompatTextView tvBitcoinRio = ViewBindings.findChildViewById(rootView, id);
      if (tvBitcoinRio == null) {
        break missingId;
      }

      id = R.id.tv_bitcoin_rio_value;
      AppCompatTextView tvBitcoinRioValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBitcoinRioValue == null) {
        break missingId;
      }

      id = R.id.low_date_text;
      AppCompatTextView lowDateText = ViewBindings.findChildViewById(rootView, id);
      if (lowDateText == null) {
        break missingId;
      }

      id = R.id.high_date_text;
      AppCompatTextView highDateText = ViewBindings.findChildViewById(rootView, id);
      if (highDateText == null) {
        break missingId;
      }

      id = R.id.low52_week_text;
      AppCompatTextView low52WeekText = ViewBindings.findChildViewById(rootView, id);
      if (low52WeekText == null) {
        break missingId;
      }

      id = R.id.high52_week_text;
      AppCompatTextView high52WeekText = ViewBindings.findChildViewById(rootView, id);
      if (high52WeekText == null) {
        break missingId;
      }

      id = R.id.price_progress;
      ProgressBar priceProgress = ViewBindings.findChildViewById(rootView, id);
      if (priceProgress == null) {
        break missingId;
      }

      // Reached only with every view found; the cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new LayoutCryptoAssetPerformanceBinding((ConstraintLayout) rootView, shimmerLayoutAssetPerformance, timePeriodText, layoutRoiMarket, layoutPerformanceContentParent, tvMarket, tvMarketValue, tvBitcoinRio, tvBitcoinRioValue, lowDateText, highDateText, low52WeekText, high52WeekText, priceProgress);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
