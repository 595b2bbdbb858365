/*
 * Binds twenty-one children of a ConstraintLayout-rooted card (add and move controls, margin
 * balance and level texts with hidden-state icons, a margin call row, a shimmer placeholder) to
 * final fields. bind looks them up by id one after another and, only if all are found, hands them
 * with the root cast to ConstraintLayout to the private constructor. The lookup order, the field
 * order and the constructor's parameter order are not the same: clAddMove and clBuyingPowerMargin
 * are declared among the first fields but come last in both the lookups and the parameters. A
 * missing id stops bind and throws with that id's name.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutWalletLeverageBalanceCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAdd;

  @NonNull
  public final ConstraintLayout clMove;

  /**
   * Declared third among the child fields, yet filled from the next-to-last constructor parameter;
   * its place in the field list has no effect on binding.
   */
  @NonNull
  public final ConstraintLayout clAddMove;

  @NonNull
  public final ConstraintLayout clBuyingPowerMargin;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivMarginBalanceHidden;

  @NonNull
  public final AppCompatImageView ivMarginCallRight;

  @NonNull
  public final AppCompatImageView ivMarginLevelHidden;

  @NonNull
  public final AppCompatImageView ivMove;

  @NonNull
  public final ConstraintLayout layoutMarginCall;

  /**
   * The shimmer library's ShimmerFrameLayout; its animation is neither started nor stopped here.
   */
  @NonNull
  public final ShimmerFrameLayout leverageWalletShimmerLayout;

  /**
   * Typed as plain View, so whatever class carries main_layout_leverage is accepted, and callers
   * get only View methods on it without a cast.
   */
  @NonNull
  public final View mainLayoutLeverage;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final AppCompatTextView tvIneligibleLink;

  @NonNull
  public final AppCompatTextView tvLeverageSubtitle;

  @NonNull
  public final AppCompatTextView tvMarginBalanceLabel;

  @NonNull
  public final AppCompatTextView tvMarginBalanceValue;

  @NonNull
  public final AppCompatTextView tvMarginCallMessage;

  @NonNull
  public final AppCompatTextView tvMarginLevel;

  @NonNull
  public final AppCompatTextView tvMarginLevelValue;

  @NonNull
  public final AppCompatTextView tvMove;

  /**
   * Positional: the call in bind must list children in exactly this order, ending with clAddMove
   * then clBuyingPowerMargin. Both are ConstraintLayout, as are clAdd, clMove and
   * layoutMarginCall, so swapping any of them, or adjacent text views such as tvMarginLevel and
   * tvMarginLevelValue, compiles and binds the wrong widget.
   */
  private LayoutWalletLeverageBalanceCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAdd, @NonNull ConstraintLayout clMove,
      @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivMarginBalanceHidden,
      @NonNull AppCompatImageView ivMarginCallRight,
      @NonNull AppCompatImageView ivMarginLevelHidden, @NonNull AppCompatImageView ivMove,
      @NonNull ConstraintLayout layoutMarginCall,
      @NonNull ShimmerFrameLayout leverageWalletShimmerLayout, @NonNull View mainLayoutLeverage,
      @NonNull AppCompatTextView tvAdd, @NonNull AppCompatTextView tvIneligibleLink,
      @NonNull AppCompatTextView tvLeverageSubtitle,
      @NonNull AppCompatTextView tvMarginBalanceLabel,
      @NonNull AppCompatTextView tvMarginBalanceValue,
      @NonNull AppCompatTextView tvMarginCallMessage, @NonNull AppCompatTextView tvMarginLevel,
      @NonNull AppCompatTextView tvMarginLevelValue, @NonNull AppCompatTextView tvMove, @NonNull ConstraintLayout clAddMove, @NonNull ConstraintLayout clBuyingPowerMargin) {
    // Assignment order follows the field declarations, not the parameters; since every field is
    // final and set exactly once, that order has no effect.
    this.rootView = rootView;
    this.clAdd = clAdd;
    this.clMove = clMove;
    this.clAddMove = clAddMove;
    this.clBuyingPowerMargin = clBuyingPowerMargin;
    this.ivAdd = ivAdd;
    this.ivMarginBalanceHidden = ivMarginBalanceHidden;
    this.ivMarginCallRight = ivMarginCallRight;
    this.ivMarginLevelHidden = ivMarginLevelHidden;
    this.ivMove = ivMove;
    this.layoutMarginCall = layoutMarginCall;
    this.leverageWalletShimmerLayout = leverageWalletShimmerLayout;
    this.mainLayoutLeverage = mainLayoutLeverage;
    this.tvAdd = tvAdd;
    this.tvIneligibleLink = tvIneligibleLink;
    this.tvLeverageSubtitle = tvLeverageSubtitle;
    this.tvMarginBalanceLabel = tvMarginBalanceLabel;
    this.tvMarginBalanceValue = tvMarginBalanceValue;
    this.tvMarginCallMessage = tvMarginCallMessage;
    this.tvMarginLevel = tvMarginLevel;
    this.tvMarginLevelValue = tvMarginLevelValue;
    this.tvMove = tvMove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the root of this card as inflated; each child is searched for below rootView, and the
   * generic result is cast to the local's declared type at the assignment.
   */
  @NonNull
  public static LayoutWalletLeverageBalanceCardBinding bind(@NonNull View rootView) {
    int id;
    // Example: if iv_move, the seventh lookup, is missing, the six views before it are found and
    // dropped, id is R.id.iv_move, and the fourteen later lookups never run.
    missingId: {
      id = R.id.cl_add;
      ConstraintLayout clAdd = ViewBindings.findChildViewById(rootView, id);
      if (clAdd == null) {
        break missingId;
      }

      id = R.id.cl_move;
      ConstraintLayout clMove = ViewBindings.findChildViewById(rootView, id);
      if (clMove == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_margin_balance_hidden;
      AppCompatImageView ivMarginBalanceHidden = ViewBindings.findChildViewById(rootView, id);
      if (ivMarginBalanceHidden == null) {
        break missingId;
      }

      id = R.id.iv_margin_call_right;
      AppCompatImageView ivMarginCallRight = ViewBindings.findChildViewById(rootView, id);
      if (ivMarginCallRight == null) {
        break missingId;
      }

      id = R.id.iv_margin_level_hidden;
      AppCompatImageView ivMarginLevelHidden = ViewBindings.findChildViewById(rootView, id);
      if (ivMarginLevelHidden == null) {
        break missingId;
      }

      id = R.id.iv_move;
      AppCompatImageView ivMove = ViewBindings.findChildViewById(rootView, id);
      if (ivMove == null) {
        break missingId;
      }

      id = R.id.layout_margin_call;
      ConstraintLayout layoutMarginCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarginCall == null) {
        break missingId;
      }

      id = R.id.leverage_wallet_shimmer_layout;
      ShimmerFrameLayout leverageWalletShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (leverageWalletShimmerLayout == null) {
        break missingId;
      }

      id = R.id.main_layout_leverage;
      View mainLayoutLeverage = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutLeverage == null) {
        break missingId;
      }

      id = R.id.tv_add;
      AppCompatTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_ineligible_link;
      AppCompatTextView tvIneligibleLink = ViewBindings.findChildViewById(rootView, id);
      if (tvIneligibleLink == null) {
        break missingId;
      }

      id = R.id.tv_leverage_subtitle;
      AppCompatTextView tvLeverageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverageSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_margin_balance_label;
      AppCompatTextView tvMarginBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tv_margin_balance_value;
      AppCompatTextView tvMarginBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginBalanceValue == null) {
        break missingId;
      }

      id = R.id.tv_margin_call_message;
      AppCompatTextView tvMarginCallMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginCallMessage == null) {
        break missingId;
      }

      id = R.id.tv_margin_level;
      AppCompatTextView tvMarginLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginLevel == null) {
        break missingId;
      }

      id = R.id.tv_margin_level_value;
      AppCompatTextView tvMarginLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginLevelValue == null) {
        break missingId;
      }

      id = R.id.tv_move;
      AppCompatTextView tvMove = ViewBindings.findChildViewById(rootView, id);
      if (tvMove == null) {
        break missingId;
      }

      // Looked up last, after tv_move, matching their position at the end of the constructor's
      // parameter list.
      id = R.id.cl_add_move;
      ConstraintLayout clAddMove = ViewBindings.findChildViewById(rootView, id);
      if (clAddMove == null) {
        break missingId;
      }

      id = R.id.cl_buying_power_margin;
      ConstraintLayout clBuyingPowerMargin = ViewBindings.findChildViewById(rootView, id);
      if (clBuyingPowerMargin == null) {
        break missingId;
      }

      // All twenty-one lookups succeeded; the cast of rootView to ConstraintLayout happens only
      // now, so a wrong root type surfaces as ClassCastException after the id checks.
      return new LayoutWalletLeverageBalanceCardBinding((ConstraintLayout) rootView, clAdd, clMove, ivAdd, ivMarginBalanceHidden, ivMarginCallRight, ivMarginLevelHidden, ivMove, layoutMarginCall, leverageWalletShimmerLayout, mainLayoutLeverage, tvAdd, tvIneligibleLink, tvLeverageSubtitle, tvMarginBalanceLabel, tvMarginBalanceValue, tvMarginCallMessage, tvMarginLevel, tvMarginLevelValue, tvMove, clAddMove, clBuyingPowerMargin);
    }
    // Resolves id to its full package:type/entry name for the message; Resources.getResourceName
    // throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException; bind either returns a binding with every field non-null or
    // throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
