/*
 * Holds the views of a position section, found once by bind from an inflated root: a shimmer
 * placeholder, the position content, balance rows and a position button. bind checks 23 ids in a
 * fixed order and throws a NullPointerException naming the first one absent; when all exist it
 * casts the root to ConstraintLayout and passes the views to the private constructor in the same
 * order. Several field names do not follow their ids, so searching the layout by field name can
 * miss the view.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomBannerLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

/** The coin page's "your position" section: the holding's value, return, units and their breakdown. */
public final class LayoutCryptoUserPositionBinding implements ViewBinding {
  /**
   * Set from the cast root in bind; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field name and id differ: this is found by R.id.shimmer_layout_asset_user_position.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Found by R.id.cl_user_position, not by an id named after the field.
   */
  @NonNull
  public final ConstraintLayout balanceLayout;

  @NonNull
  public final ConstraintLayout clMyPositionContent;

  /**
   * A ConstraintLayout Group, found like any view, that passes visibility changes on to the views
   * it references.
   */
  @NonNull
  public final Group groupUserPosition;

  @NonNull
  public final LinearLayoutCompat llAvailableBalance;

  @NonNull
  public final AppCompatImageView ivBalanceArrow;

  /**
   * Found by R.id.tv_total_value despite its field name.
   */
  @NonNull
  public final AppCompatTextView balanceText;

  @NonNull
  public final LinearLayoutCompat positionContainer;

  /**
   * CustomBannerLayout is a project view; findChildViewById is generic, so a view with this id of
   * another class would fail with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final CustomBannerLayout bannerLayout;

  @NonNull
  public final AppCompatTextView averageBuyPriceText;

  @NonNull
  public final AppCompatTextView todaysReturnText;

  @NonNull
  public final AppCompatTextView unitsOwnedText;

  @NonNull
  public final AppCompatTextView availableForSaleText;

  @NonNull
  public final AppCompatTextView unrealisedGainText;

  /**
   * tv_rewards, tv_in_review, tv_pending_balance and tv_pocket_balance each pair with an id ending
   * in _value, and bind requires both halves of every pair.
   */
  @NonNull
  public final AppCompatTextView tvRewards;

  @NonNull
  public final AppCompatTextView tvRewardsValue;

  @NonNull
  public final AppCompatTextView tvInReview;

  @NonNull
  public final AppCompatTextView tvInReviewValue;

  @NonNull
  public final AppCompatTextView tvPendingBalance;

  @NonNull
  public final AppCompatTextView tvPendingBalanceValue;

  @NonNull
  public final AppCompatTextView tvPocketBalance;

  @NonNull
  public final AppCompatTextView tvPocketBalanceValue;

  @NonNull
  public final AppCompatImageView positionButton;

  /**
   * Private, so bind is its only caller; 13 AppCompatTextView parameters, averageBuyPriceText
   * through tvPocketBalanceValue, sit in a row, so swapping two in the call would compile and show
   * values in the wrong place.
   */
  private LayoutCryptoUserPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull ConstraintLayout balanceLayout,
      @NonNull ConstraintLayout clMyPositionContent,
      @NonNull Group groupUserPosition,
      @NonNull LinearLayoutCompat llAvailableBalance,
      @NonNull AppCompatImageView ivBalanceArrow,
      @NonNull AppCompatTextView balanceText,
      @NonNull LinearLayoutCompat positionContainer,
      @NonNull CustomBannerLayout bannerLayout,
      @NonNull AppCompatTextView averageBuyPriceText,
      @NonNull AppCompatTextView todaysReturnText,
      @NonNull AppCompatTextView unitsOwnedText,
      @NonNull AppCompatTextView availableForSaleText,
      @NonNull AppCompatTextView unrealisedGainText,
      @NonNull AppCompatTextView tvRewards,
      @NonNull AppCompatTextView tvRewardsValue,
      @NonNull AppCompatTextView tvInReview,
      @NonNull AppCompatTextView tvInReviewValue,
      @NonNull AppCompatTextView tvPendingBalance,
      @NonNull AppCompatTextView tvPendingBalanceValue,
      @NonNull AppCompatTextView tvPocketBalance,
      @NonNull AppCompatTextView tvPocketBalanceValue,
      @NonNull AppCompatImageView positionButton) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
    this.balanceLayout = balanceLayout;
    this.clMyPositionContent = clMyPositionContent;
    this.groupUserPosition = groupUserPosition;
    this.llAvailableBalance = llAvailableBalance;
    this.ivBalanceArrow = ivBalanceArrow;
    this.balanceText = balanceText;
    this.positionContainer = positionContainer;
    this.bannerLayout = bannerLayout;
    this.averageBuyPriceText = averageBuyPriceText;
    this.todaysReturnText = todaysReturnText;
    this.unitsOwnedText = unitsOwnedText;
    this.availableForSaleText = availableForSaleText;
    this.unrealisedGainText = unrealisedGainText;
    this.tvRewards = tvRewards;
    this.tvRewardsValue = tvRewardsValue;
    this.tvInReview = tvInReview;
    this.tvInReviewValue = tvInReviewValue;
    this.tvPendingBalance = tvPendingBalance;
    this.tvPendingBalanceValue = tvPendingBalanceValue;
    this.tvPocketBalance = tvPocketBalance;
    this.tvPocketBalanceValue = tvPocketBalanceValue;
    this.positionButton = positionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up 23 views under rootView in the constructor's order and builds the binding only if
   * every one is found; the first absent id stops the search and is the one reported.
   */
  @NonNull
  public static LayoutCryptoUserPositionBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it holds the failing id when the block below is left.
    int id;
    // break leaves this labelled block and lands on the throw after it; the return at its end is
    // the only way out that succeeds.
    missingId: {
      id = R.id.shimmer_layout_asset_user_position;
      // findChildViewById looks through the root's children, not the root itself, and returns null
      // when no descendant has the id.
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.cl_user_position;
      ConstraintLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.cl_my_position_content;
      ConstraintLayout clMyPositionContent = ViewBindings.findChildViewById(rootView, id);
      if (clMyPositionContent == null) {
        break missingId;
      }

      id = R.id.group_user_position;
      Group groupUserPosition = ViewBindings.findChildViewById(rootView, id);
      if (groupUserPosition == null) {
        break missingId;
      }

      id = R.id.ll_available_balance;
      LinearLayoutCompat llAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (llAvailableBalance == null) {
        break missingId;
      }

      id = R.id.iv_balance_arrow;
      AppCompatImageView ivBalanceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBalanceArrow == null) {
        break missingId;
      }

      id = R.id.tv_total_value;
      AppCompatTextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.position_container;
      LinearLayoutCompat positionContainer = ViewBindings.findChildViewById(rootView, id);
      if (positionContainer == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      CustomBannerLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        // For example, if everything up to position_container is found but banner_layout is
        // absent, id is R.id.banner_layout here, the fourteen lookups that follow never run, and
        // the message names banner_layout.
        break missingId;
      }

      id = R.id.average_buy_price_text;
      AppCompatTextView averageBuyPriceText = ViewBindings.findChildViewById(rootView, id);
      if (averageBuyPriceText == null) {
        break missingId;
      }

      id = R.id.todays_return_text;
      AppCompatTextView todaysReturnText = ViewBindings.findChildViewById(rootView, id);
      if (todaysReturnText == null) {
        break missingId;
      }

      id = R.id.units_owned_text;
      AppCompatTextView unitsOwnedText = ViewBindings.findChildViewById(rootView, id);
      if (unitsOwnedText == null) {
        break missingId;
      }

      id = R.id.available_for_sale_text;
      AppCompatTextView availableForSaleText = ViewBindings.findChildViewById(rootView, id);
      if (availableForSaleText == null) {
        break missingId;
      }

      id = R.id.unrealised_gain_text;
      AppCompatTextView unrealisedGainText = ViewBindings.findChildViewById(rootView, id);
      if (unrealisedGainText == null) {
        break missingId;
      }

      id = R.id.tv_rewards;
      AppCompatTextView tvRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvRewards == null) {
        break missingId;
      }

      id = R.id.tv_rewards_value;
      AppCompatTextView tvRewardsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsValue == null) {
        break missingId;
      }

      id = R.id.tv_in_review;
      AppCompatTextView tvInReview = ViewBindings.findChildViewById(rootView, id);
      if (tvInReview == null) {
        break missingId;
      }

      id = R.id.tv_in_review_value;
      AppCompatTextView tvInReviewValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInReviewValue == null) {
        break missingId;
      }

      id = R.id.tv_pending_balance;
      AppCompatTextView tvPendingBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingBalance == null) {
        break missingId;
      }

      id = R.id.tv_pending_balance_value;
      AppCompatTextView tvPendingBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingBalanceValue == null) {
        break missingId;
      }

      id = R.id.tv_pocket_balance;
      AppCompatTextView tvPocketBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvPocketBalance == null) {
        break missingId;
      }

      id = R.id.tv_pocket_balance_value;
      AppCompatTextView tvPocketBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPocketBalanceValue == null) {
        break missingId;
      }

      id = R.id.position_button;
      AppCompatImageView positionButton = ViewBindings.findChildViewById(rootView, id);
      if (positionButton == null) {
        break missingId;
      }

      // Reached only with all 23 views non-null; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new LayoutCryptoUserPositionBinding((ConstraintLayout) rootView, shimmerLayout, balanceLayout, clMyPositionContent, groupUserPosition, llAvailableBalance, ivBalanceArrow, balanceText, positionContainer, bannerLayout, averageBuyPriceText, todaysReturnText, unitsOwnedText, availableForSaleText, unrealisedGainText, tvRewards, tvRewardsValue, tvInReview, tvInReviewValue, tvPendingBalance, tvPendingBalanceValue, tvPocketBalance, tvPocketBalanceValue, positionButton);
    }
    // getResourceName gives the id's full package:type/entry name; an id unknown to the resources
    // would throw Resources.NotFoundException here rather than the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
