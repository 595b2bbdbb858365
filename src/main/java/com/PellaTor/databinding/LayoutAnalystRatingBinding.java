/*
 * Gives typed, final references to the views of an analyst rating section, found once by bind from
 * a root that is already inflated. bind searches for 21 ids in a fixed order and stops at the
 * first one that is absent, turning its resource name into a NullPointerException message. Only
 * when every id is found does it cast the root to ConstraintLayout and pass the views to the
 * private constructor, which fills each field; getRoot then hands back that root.
 */
package com.PellaTor.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.pellator.Pluang.ui.assets.stock.PriceTargetBarView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The analyst rating section of the US stock page's Analysis tab. The rating bars are read both as
 * buyProgress/holdProgress/sellProgress and as pbBuy/pbHold/pbSell: one view each.
 */
public final class LayoutAnalystRatingBinding implements ViewBinding {
  /**
   * Holds the cast root from bind; a root of any other class fails that cast with
   * ClassCastException, so no binding is made.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar buyProgress;

  @NonNull
  public final ConstraintLayout clMainLayout;

  @NonNull
  public final ProgressBar holdProgress;

  @NonNull
  public final ProgressBar sellProgress;

  @NonNull
  public final ShimmerFrameLayout shimmerAnalystCoverage;

  @NonNull
  public final AppCompatTextView tvBuy;

  @NonNull
  public final AppCompatTextView tvSell;

  @NonNull
  public final AppCompatTextView tvHold;

  /**
   * A ConstraintLayout Group is found by id like any other view, yet it draws nothing itself; it
   * carries visibility and elevation changes to the views it references.
   */
  @NonNull
  public final Group groupAnalystRating;

  @NonNull
  public final Group groupPriceTarget;

  @NonNull
  public final AppCompatTextView noRatingsText;

  @NonNull
  public final ConstraintLayout clPercentCircle;

  /**
   * Typed as plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View ratingCircle;

  @NonNull
  public final AppCompatTextView percentageTextView;

  @NonNull
  public final AppCompatTextView ratingLabelText;

  @NonNull
  public final AppCompatTextView buyCountText;

  @NonNull
  public final AppCompatTextView holdCountText;

  @NonNull
  public final AppCompatTextView sellCountText;

  @NonNull
  public final AppCompatImageView ivNumberAnalystsInfo;

  @NonNull
  public final AppCompatImageView ivPriceTargetInfo;

  @NonNull
  public final PriceTargetBarView viewTarget;

  @NonNull
  public final ProgressBar pbBuy;

  @NonNull
  public final ProgressBar pbHold;

  @NonNull
  public final ProgressBar pbSell;

  /**
   * Private, so bind is the only way to get an instance. bind passes its arguments in this exact
   * order, and since many neighbours share a type, such as tvBuy, tvSell and tvHold, a swapped
   * pair would compile and wire the wrong view.
   */
  private LayoutAnalystRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar buyProgress,
      @NonNull ConstraintLayout clMainLayout,
      @NonNull ProgressBar holdProgress,
      @NonNull ProgressBar sellProgress,
      @NonNull ShimmerFrameLayout shimmerAnalystCoverage,
      @NonNull AppCompatTextView tvBuy,
      @NonNull AppCompatTextView tvSell,
      @NonNull AppCompatTextView tvHold,
      @NonNull Group groupAnalystRating,
      @NonNull Group groupPriceTarget,
      @NonNull AppCompatTextView noRatingsText,
      @NonNull ConstraintLayout clPercentCircle,
      @NonNull View ratingCircle,
      @NonNull AppCompatTextView percentageTextView,
      @NonNull AppCompatTextView ratingLabelText,
      @NonNull AppCompatTextView buyCountText,
      @NonNull AppCompatTextView holdCountText,
      @NonNull AppCompatTextView sellCountText,
      @NonNull AppCompatImageView ivNumberAnalystsInfo,
      @NonNull AppCompatImageView ivPriceTargetInfo,
      @NonNull PriceTargetBarView viewTarget) {
    this.rootView = rootView;
    this.buyProgress = buyProgress;
    this.clMainLayout = clMainLayout;
    this.holdProgress = holdProgress;
    this.sellProgress = sellProgress;
    this.shimmerAnalystCoverage = shimmerAnalystCoverage;
    this.tvBuy = tvBuy;
    this.tvSell = tvSell;
    this.tvHold = tvHold;
    this.groupAnalystRating = groupAnalystRating;
    this.groupPriceTarget = groupPriceTarget;
    this.noRatingsText = noRatingsText;
    this.clPercentCircle = clPercentCircle;
    this.ratingCircle = ratingCircle;
    this.percentageTextView = percentageTextView;
    this.ratingLabelText = ratingLabelText;
    this.buyCountText = buyCountText;
    this.holdCountText = holdCountText;
    this.sellCountText = sellCountText;
    this.ivNumberAnalystsInfo = ivNumberAnalystsInfo;
    this.ivPriceTargetInfo = ivPriceTargetInfo;
    this.viewTarget = viewTarget;
    // The pb fields get the same objects as the progress fields, so a change made through pbHold
    // shows on holdProgress, and bind needs no extra lookup for them.
    this.pbBuy = buyProgress;
    this.pbHold = holdProgress;
    this.pbSell = sellProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each required view under rootView; the first absent id ends the search, so a layout
   * lacking several ids reports only the earliest in this order.
   */
  @NonNull
  public static LayoutAnalystRatingBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that was not found.
    int id;
    // Leaving this labelled block by break skips the return and falls through to the throw below,
    // which is the only way past it.
    missingId: {
      id = R.id.buy_progress;
      // ViewBindings.findChildViewById searches the root's children rather than the root itself
      // and gives null when no descendant carries the id.
      ProgressBar buyProgress = ViewBindings.findChildViewById(rootView, id);
      if (buyProgress == null) {
        break missingId;
      }

      id = R.id.cl_main_layout;
      ConstraintLayout clMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (clMainLayout == null) {
        break missingId;
      }

      id = R.id.hold_progress;
      ProgressBar holdProgress = ViewBindings.findChildViewById(rootView, id);
      if (holdProgress == null) {
        // For example, with buy_progress and cl_main_layout present but hold_progress absent, id
        // is R.id.hold_progress at this break, the later lookups never run, and the message ends
        // with that id's name.
        break missingId;
      }

      id = R.id.sell_progress;
      ProgressBar sellProgress = ViewBindings.findChildViewById(rootView, id);
      if (sellProgress == null) {
        break missingId;
      }

      id = R.id.shimmer_analyst_coverage;
      ShimmerFrameLayout shimmerAnalystCoverage = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAnalystCoverage == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      AppCompatTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_sell;
      AppCompatTextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tv_hold;
      AppCompatTextView tvHold = ViewBindings.findChildViewById(rootView, id);
      if (tvHold == null) {
        break missingId;
      }

      id = R.id.group_analyst_rating;
      Group groupAnalystRating = ViewBindings.findChildViewById(rootView, id);
      if (groupAnalystRating == null) {
        break missingId;
      }

      id = R.id.group_price_target;
      Group groupPriceTarget = ViewBindings.findChildViewById(rootView, id);
      if (groupPriceTarget == null) {
        break missingId;
      }

      id = R.id.no_ratings_text;
      AppCompatTextView noRatingsText = ViewBindings.findChildViewById(rootView, id);
      if (noRatingsText == null) {
        break missingId;
      }

      id = R.id.cl_percent_circle;
      ConstraintLayout clPercentCircle = ViewBindings.findChildViewById(rootView, id);
      if (clPercentCircle == null) {
        break missingId;
      }

      id = R.id.rating_circle;
      View ratingCircle = ViewBindings.findChildViewById(rootView, id);
      if (ratingCircle == null) {
        break missingId;
      }

      id = R.id.percentage_text_view;
      AppCompatTextView percentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentageTextView == null) {
        break missingId;
      }

      id = R.id.rating_label_text;
      AppCompatTextView ratingLabelText = ViewBindings.findChildViewById(rootView, id);
      if (ratingLabelText == null) {
        break missingId;
      }

      id = R.id.buy_count_text;
      AppCompatTextView buyCountText = ViewBindings.findChildViewById(rootView, id);
      if (buyCountText == null) {
        break missingId;
      }

      id = R.id.hold_count_text;
      AppCompatTextView holdCountText = ViewBindings.findChildViewById(rootView, id);
      if (holdCountText == null) {
        break missingId;
      }

      id = R.id.sell_count_text;
      AppCompatTextView sellCountText = ViewBindings.findChildViewById(rootView, id);
      if (sellCountText == null) {
        break missingId;
      }

      id = R.id.iv_number_analysts_info;
      AppCompatImageView ivNumberAnalystsInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivNumberAnalystsInfo == null) {
        break missingId;
      }

      id = R.id.iv_price_target_info;
      AppCompatImageView ivPriceTargetInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceTargetInfo == null) {
        break missingId;
      }

      id = R.id.view_target;
      // PriceTargetBarView is a project class; findChildViewById is generic, so a view with this
      // id of another class fails with ClassCastException at this assignment rather than inside
      // the library call.
      PriceTargetBarView viewTarget = ViewBindings.findChildViewById(rootView, id);
      if (viewTarget == null) {
        break missingId;
      }

      // Reached only with all 21 views non-null; the cast assumes the root is a ConstraintLayout.
      return new LayoutAnalystRatingBinding((ConstraintLayout) rootView, buyProgress, clMainLayout, holdProgress, sellProgress, shimmerAnalystCoverage, tvBuy, tvSell, tvHold, groupAnalystRating, groupPriceTarget, noRatingsText, clPercentCircle, ratingCircle, percentageTextView, ratingLabelText, buyCountText, holdCountText, sellCountText, ivNumberAnalystsInfo, ivPriceTargetInfo, viewTarget);
    }
    // getResourceName gives the id's full name in package:type/entry form, so the message points
    // at the absent view by name rather than by number; an id the resources do not know would
    // throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
