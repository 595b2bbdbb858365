/*
 * Holds typed references to the views of an inflated performance section so callers can fill them
 * without repeated lookups. The static bind method walks a fixed list of IDs under the root and
 * stops at the first one that is absent, reporting it by resource name. Otherwise it passes the
 * found views to the constructor. One child, marker, is not stored as a raw view but is passed to
 * LayoutCryptoSeekbarMarkerBinding.bind, so this binding nests another binding. Every field is
 * final and set once, and getRoot returns the ConstraintLayout the binding was built around.
 */
package com.PellaTor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class LayoutStockAssetPerformanceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipgroupSelectTime;

  /**
   * A ConstraintLayout Group is a helper that applies visibility changes to the widgets it
   * references together; it is not a parent container of them.
   */
  @NonNull
  public final Group groupPerformance;

  @NonNull
  public final AppCompatImageView ivPerformance;

  @NonNull
  public final ConstraintLayout layoutPerformanceContent;

  @NonNull
  public final ConstraintLayout layoutPerformanceContentParent;

  @NonNull
  public final LinearLayout layoutRoiMarket;

  @NonNull
  public final LinearLayout llMarket;

  @NonNull
  public final LinearLayout llRoiMarketSep;

  /**
   * This field holds a binding rather than a view: the result of passing the view found under
   * R.id.marker to LayoutCryptoSeekbarMarkerBinding.bind.
   */
  @NonNull
  public final LayoutCryptoSeekbarMarkerBinding marker;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutAssetPerformance;

  @NonNull
  public final AppCompatTextView tvAth;

  @NonNull
  public final AppCompatTextView tvAthDate;

  @NonNull
  public final AppCompatTextView tvAtl;

  @NonNull
  public final AppCompatTextView tvAtlDate;

  @NonNull
  public final AppCompatTextView tvBitcoinRio;

  @NonNull
  public final AppCompatTextView tvBitcoinRioValue;

  @NonNull
  public final AppCompatTextView tvPercentageFromAthTitle;

  @NonNull
  public final AppCompatTextView tvPercentageFromAthValue;

  @NonNull
  public final AppCompatTextView tvPercentageFromHigh;

  @NonNull
  public final AppCompatTextView tvWeekLowVal;

  @NonNull
  public final AppCompatTextView tvWeekHighVal;

  /**
   * Parameters are positional and many share the AppCompatTextView type, so the compiler cannot
   * catch a swapped argument. The call at the end of bind must list views in exactly this order,
   * or values are stored in the wrong field.
   */
  public LayoutStockAssetPerformanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipgroupSelectTime, @NonNull Group groupPerformance,
      @NonNull AppCompatImageView ivPerformance,
      @NonNull ConstraintLayout layoutPerformanceContent,
      @NonNull ConstraintLayout layoutPerformanceContentParent,
      @NonNull LinearLayout layoutRoiMarket, @NonNull LinearLayout llMarket,
      @NonNull LinearLayout llRoiMarketSep, @NonNull LayoutCryptoSeekbarMarkerBinding marker,
      @NonNull AppCompatSeekBar seekbar,
      @NonNull ShimmerFrameLayout shimmerLayoutAssetPerformance, @NonNull AppCompatTextView tvAth,
      @NonNull AppCompatTextView tvAthDate, @NonNull AppCompatTextView tvAtl,
      @NonNull AppCompatTextView tvAtlDate, @NonNull AppCompatTextView tvBitcoinRio,
      @NonNull AppCompatTextView tvBitcoinRioValue,
      @NonNull AppCompatTextView tvPercentageFromAthTitle,
      @NonNull AppCompatTextView tvPercentageFromAthValue, @NonNull AppCompatTextView tvPercentageFromHigh, @NonNull AppCompatTextView tvWeekLowVal, @NonNull AppCompatTextView tvWeekHighVal) {
    // Assignment order here does not matter because each field is written exactly once; only the
    // parameter order decides which view goes to which field.
    this.rootView = rootView;
    this.tvWeekHighVal = tvWeekHighVal;
    this.tvWeekLowVal = tvWeekLowVal;
    this.tvPercentageFromHigh = tvPercentageFromHigh;
    this.chipgroupSelectTime = chipgroupSelectTime;
    this.groupPerformance = groupPerformance;
    this.ivPerformance = ivPerformance;
    this.layoutPerformanceContent = layoutPerformanceContent;
    this.layoutPerformanceContentParent = layoutPerformanceContentParent;
    this.layoutRoiMarket = layoutRoiMarket;
    this.llMarket = llMarket;
    this.llRoiMarketSep = llRoiMarketSep;
    this.marker = marker;
    this.seekbar = seekbar;
    this.shimmerLayoutAssetPerformance = shimmerLayoutAssetPerformance;
    this.tvAth = tvAth;
    this.tvAthDate = tvAthDate;
    this.tvAtl = tvAtl;
    this.tvAtlDate = tvAtlDate;
    this.tvBitcoinRio = tvBitcoinRio;
    this.tvBitcoinRioValue = tvBitcoinRioValue;
    this.tvPercentageFromAthTitle = tvPercentageFromAthTitle;
    this.tvPercentageFromAthValue = tvPercentageFromAthValue;
  }

  /**
   * Returns the stored field rather than casting again, so repeated calls yield the same instance
   * that was passed to the constructor.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockAssetPerformanceBinding bind(@NonNull View rootView) {
    // Each lookup first overwrites id, so when a break leaves the labeled block, id names the view
    // that was just not found.
    int id;
    missingId: {
      // chip_all_time and chip_past_year must exist but are not kept as fields, so a layout
      // without them fails bind even though no field refers to them.
      id = R.id.chip_all_time;
      Chip chipAllTime = ViewBindings.findChildViewById(rootView, id);
      if (chipAllTime == null) {
        break missingId;
      }

      id = R.id.chip_past_year;
      Chip chipPastYear = ViewBindings.findChildViewById(rootView, id);
      if (chipPastYear == null) {
        break missingId;
      }

      id = R.id.chipgroup_select_time;
      ChipGroup chipgroupSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (chipgroupSelectTime == null) {
        break missingId;
      }

      id = R.id.group_performance;
      Group groupPerformance = ViewBindings.findChildViewById(rootView, id);
      if (groupPerformance == null) {
        break missingId;
      }

      // iv_market_value, layout_market_value, layout_performance_section_title, layout_value,
      // tv_market, tv_market_value and tv_performance_title are also presence checks with no
      // matching field.
      id = R.id.iv_market_value;
      AppCompatImageView ivMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (ivMarketValue == null) {
        break missingId;
      }

      id = R.id.iv_performance;
      AppCompatImageView ivPerformance = ViewBindings.findChildViewById(rootView, id);
      if (ivPerformance == null) {
        break missingId;
      }

      id = R.id.layout_market_value;
      LinearLayout layoutMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarketValue == null) {
        break missingId;
      }

      id = R.id.layout_performance_content;
      ConstraintLayout layoutPerformanceContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutPerformanceContent == null) {
        break missingId;
      }

      id = R.id.layout_performance_content_parent;
      ConstraintLayout layoutPerformanceContentParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutPerformanceContentParent == null) {
        break missingId;
      }

      id = R.id.layout_performance_section_title;
      ConstraintLayout layoutPerformanceSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutPerformanceSectionTitle == null) {
        break missingId;
      }

      id = R.id.layout_roi_market;
      LinearLayout layoutRoiMarket = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoiMarket == null) {
        break missingId;
      }

      id = R.id.layout_value;
      LinearLayout layoutValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutValue == null) {
        break missingId;
      }

      id = R.id.ll_market;
      LinearLayout llMarket = ViewBindings.findChildViewById(rootView, id);
      if (llMarket == null) {
        break missingId;
      }

      id = R.id.ll_roi_market_sep;
      LinearLayout llRoiMarketSep = ViewBindings.findChildViewById(rootView, id);
      if (llRoiMarketSep == null) {
        break missingId;
      }

      // The marker is found as a plain View first, so the usual missing-ID path covers it. Any
      // exception thrown inside the nested bind propagates from that call and does not pass
      // through this method's error path.
      id = R.id.marker;
      View marker = ViewBindings.findChildViewById(rootView, id);
      if (marker == null) {
        break missingId;
      }
      LayoutCryptoSeekbarMarkerBinding binding_marker = LayoutCryptoSeekbarMarkerBinding.bind(marker);

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.shimmer_layout_asset_performance;
      ShimmerFrameLayout shimmerLayoutAssetPerformance = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutAssetPerformance == null) {
        break missingId;
      }

      id = R.id.tv_ath;
      AppCompatTextView tvAth = ViewBindings.findChildViewById(rootView, id);
      if (tvAth == null) {
        break missingId;
      }

      id = R.id.tv_ath_date;
      AppCompatTextView tvAthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAthDate == null) {
        break missingId;
      }

      id = R.id.tv_atl;
      AppCompatTextView tvAtl = ViewBindings.findChildViewById(rootView, id);
      if (tvAtl == null) {
        break missingId;
      }

      id = R.id.tv_atl_date;
      AppCompatTextView tvAtlDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAtlDate == null) {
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

      id = R.id.tv_percentage_from_ath_title;
      AppCompatTextView tvPercentageFromAthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentageFromAthTitle == null) {
        break missingId;
      }

      id = R.id.tv_percentage_from_ath_value;
      AppCompatTextView tvPercentageFromAthValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentageFromAthValue == null) {
        break missingId;
      }

      id = R.id.tv_performance_title;
      AppCompatTextView tvPerformanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceTitle == null) {
        break missingId;
      }

      // When several IDs are absent, only the first in this sequence is reported. For example, if
      // both tv_ath and tv_week_high_val are missing, the message names tv_ath, and
      // tv_week_high_val shows up only on a later bind once tv_ath exists.
      id = R.id.tv_percentage_from_high;
      AppCompatTextView tvPercentageFromHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentageFromHigh == null) {
        break missingId;
      }
      id = R.id.tv_week_low_val;
      AppCompatTextView tvWeekLowVal = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekLowVal == null) {
        break missingId;
      }
      id = R.id.tv_week_high_val;
      AppCompatTextView tvWeekHighVal = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekHighVal == null) {
        break missingId;
      }



      // The root is cast only here, after all lookups, so a root of another type throws
      // ClassCastException instead of the missing-view error. binding_marker fills the marker
      // parameter in place of the raw view.
      return new LayoutStockAssetPerformanceBinding((ConstraintLayout) rootView,
          chipgroupSelectTime, groupPerformance, ivPerformance, layoutPerformanceContent,
          layoutPerformanceContentParent, layoutRoiMarket, llMarket, llRoiMarketSep,
          binding_marker, seekbar, shimmerLayoutAssetPerformance, tvAth, tvAthDate, tvAtl,
          tvAtlDate, tvBitcoinRio, tvBitcoinRioValue, tvPercentageFromAthTitle,
          tvPercentageFromAthValue, tvPercentageFromHigh, tvWeekLowVal, tvWeekHighVal);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing tv_ath
    // gives a message ending in id/tv_ath. NullPointerException is the type thrown for every
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
