/*
 * Gives typed access to every child of the wallet cash layout, including three sub-layouts that
 * get binding objects of their own. inflate creates the view tree, and bind then walks nineteen
 * ids in the same order as the fields. For header, total_balance_view and
 * transaction_history_view, bind first finds the included view and then calls that binding's own
 * bind on it. The first absent id stops the walk and is reported by resource name. When all ids
 * are present, the constructor receives the root and the nineteen children in field order.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the wallet cash screen: the IDR and USD buttons (with their shimmer), the USD yield card,
 * the banner, and three nested bindings for the header, total balance and transaction history.
 */
public final class LayoutWalletCashActivityBinding implements ViewBinding {
  /**
   * This field is public and typed as ConstraintLayout, while getRoot returns the same object as a
   * View. Callers that need layout-specific methods can read the field directly.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animInterestChip;

  @NonNull
  public final ShimmerFrameLayout buttonShimmerLayout;

  @NonNull
  public final ConstraintLayout buttons;

  /**
   * This is a nested binding, not a view. Its views come from
   * HeaderLayoutBackButtonTextCenterBinding's own fields, and its root is the view found under
   * R.id.header.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final LinearLayout llIdrCash;

  @NonNull
  public final LinearLayout llUsdCash;

  @NonNull
  public final LinearLayoutCompat llYieldCardDetails;

  @NonNull
  public final LinearLayoutCompat topBanner;

  /**
   * Like header, this field and the next are bindings, and their views are reached through
   * their own fields.
   */
  @NonNull
  public final ItemWalletTypeCashTotalBalanceViewBinding totalBalanceView;

  @NonNull
  public final ItemWalletTypeCashTransactionHistoryViewBinding transactionHistoryView;

  /**
   * The USD buttons (add, move) are AppCompatButton; the IDR buttons (cash out, move, top up) are
   * MaterialButton.
   */
  @NonNull
  public final AppCompatButton tvAdd;

  @NonNull
  public final MaterialButton tvCashOut;

  @NonNull
  public final AppCompatTextView tvDesclaimer;

  @NonNull
  public final MaterialButton tvIdrMove;

  @NonNull
  public final AppCompatTextView tvInterestChipYield;

  @NonNull
  public final MaterialButton tvTopUp;

  @NonNull
  public final AppCompatButton tvUsdMove;

  @NonNull
  public final ConstraintLayout usdYieldLayout;

  /**
   * There are twenty positional parameters, and several types repeat: ConstraintLayout,
   * LinearLayout, LinearLayoutCompat, MaterialButton, AppCompatButton and AppCompatTextView. A
   * swap between slots of the same type compiles, so bind's final call must stay in step with this
   * order.
   */
  public LayoutWalletCashActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animInterestChip, @NonNull ShimmerFrameLayout buttonShimmerLayout,
      @NonNull ConstraintLayout buttons, @NonNull HeaderLayoutBackButtonTextCenterBinding header,
      @NonNull AppCompatImageView ivHelp, @NonNull LinearLayout llIdrCash,
      @NonNull LinearLayout llUsdCash, @NonNull LinearLayoutCompat llYieldCardDetails,
      @NonNull LinearLayoutCompat topBanner,
      @NonNull ItemWalletTypeCashTotalBalanceViewBinding totalBalanceView,
      @NonNull ItemWalletTypeCashTransactionHistoryViewBinding transactionHistoryView,
      @NonNull AppCompatButton tvAdd, @NonNull MaterialButton tvCashOut,
      @NonNull AppCompatTextView tvDesclaimer, @NonNull MaterialButton tvIdrMove,
      @NonNull AppCompatTextView tvInterestChipYield, @NonNull MaterialButton tvTopUp,
      @NonNull AppCompatButton tvUsdMove, @NonNull ConstraintLayout usdYieldLayout) {
    this.rootView = rootView;
    this.animInterestChip = animInterestChip;
    this.buttonShimmerLayout = buttonShimmerLayout;
    this.buttons = buttons;
    this.header = header;
    this.ivHelp = ivHelp;
    this.llIdrCash = llIdrCash;
    this.llUsdCash = llUsdCash;
    this.llYieldCardDetails = llYieldCardDetails;
    this.topBanner = topBanner;
    this.totalBalanceView = totalBalanceView;
    this.transactionHistoryView = transactionHistoryView;
    this.tvAdd = tvAdd;
    this.tvCashOut = tvCashOut;
    this.tvDesclaimer = tvDesclaimer;
    this.tvIdrMove = tvIdrMove;
    this.tvInterestChipYield = tvInterestChipYield;
    this.tvTopUp = tvTopUp;
    this.tvUsdMove = tvUsdMove;
    this.usdYieldLayout = usdYieldLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletCashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletCashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns this layout's root rather than the parent. bind
    // needs that root to find the children.
    View root = inflater.inflate(R.layout.layout_wallet_cash_activity, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletCashActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.anim_interest_chip;
      LottieAnimationView animInterestChip = ViewBindings.findChildViewById(rootView, id);
      if (animInterestChip == null) {
        break missingId;
      }

      id = R.id.button_shimmer_layout;
      ShimmerFrameLayout buttonShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonShimmerLayout == null) {
        break missingId;
      }

      id = R.id.buttons;
      ConstraintLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.header;
      // Typed as a plain View because only the root of the included layout is needed here. Its
      // more specific type is left to the nested bind.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs before any of the remaining lookups below, so any failure inside it
      // surfaces before ids such as iv_help are checked.
      HeaderLayoutBackButtonTextCenterBinding headerLayoutBinding = HeaderLayoutBackButtonTextCenterBinding.bind(header);

      id = R.id.iv_help;
      AppCompatImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ll_idr_cash;
      LinearLayout llIdrCash = ViewBindings.findChildViewById(rootView, id);
      if (llIdrCash == null) {
        break missingId;
      }

      id = R.id.ll_usd_cash;
      LinearLayout llUsdCash = ViewBindings.findChildViewById(rootView, id);
      if (llUsdCash == null) {
        break missingId;
      }

      id = R.id.ll_yield_card_details;
      LinearLayoutCompat llYieldCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (llYieldCardDetails == null) {
        break missingId;
      }

      id = R.id.top_banner;
      LinearLayoutCompat topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      id = R.id.total_balance_view;
      View totalBalanceView = ViewBindings.findChildViewById(rootView, id);
      if (totalBalanceView == null) {
        break missingId;
      }
      // As with header, the included view goes to its own binding's bind before the next lookup
      // runs.
      ItemWalletTypeCashTotalBalanceViewBinding totalBalanceLayoutBinding = ItemWalletTypeCashTotalBalanceViewBinding.bind(totalBalanceView);

      id = R.id.transaction_history_view;
      View transactionHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistoryView == null) {
        break missingId;
      }
      // For example, if transaction_history_view is absent, the ten lookups before it and both
      // earlier nested binds have already run. id then names transaction_history_view in the
      // thrown message.
      ItemWalletTypeCashTransactionHistoryViewBinding transactionHistoryLayoutBinding = ItemWalletTypeCashTransactionHistoryViewBinding.bind(transactionHistoryView);

      id = R.id.tv_add;
      AppCompatButton tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_cash_out;
      // The view with id tv_cash_out must be a MaterialButton or a subclass of it. A plain
      // AppCompatButton with this id throws ClassCastException at this assignment.
      MaterialButton tvCashOut = ViewBindings.findChildViewById(rootView, id);
      if (tvCashOut == null) {
        break missingId;
      }

      id = R.id.tv_desclaimer;
      AppCompatTextView tvDesclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDesclaimer == null) {
        break missingId;
      }

      id = R.id.tv_idr_move;
      MaterialButton tvIdrMove = ViewBindings.findChildViewById(rootView, id);
      if (tvIdrMove == null) {
        break missingId;
      }

      id = R.id.tv_interest_chip_yield;
      AppCompatTextView tvInterestChipYield = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestChipYield == null) {
        break missingId;
      }

      id = R.id.tv_top_up;
      MaterialButton tvTopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvTopUp == null) {
        break missingId;
      }

      id = R.id.tv_usd_move;
      AppCompatButton tvUsdMove = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdMove == null) {
        break missingId;
      }

      id = R.id.usd_yield_layout;
      ConstraintLayout usdYieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (usdYieldLayout == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly. For header, totalBalanceView and
      // transactionHistoryView, it passes the nested bindings rather than the raw included views.
      return new LayoutWalletCashActivityBinding((ConstraintLayout) rootView, animInterestChip, buttonShimmerLayout, buttons, headerLayoutBinding, ivHelp, llIdrCash, llUsdCash, llYieldCardDetails, topBanner, totalBalanceLayoutBinding, transactionHistoryLayoutBinding, tvAdd, tvCashOut, tvDesclaimer, tvIdrMove, tvInterestChipYield, tvTopUp, tvUsdMove, usdYieldLayout);
    }
    // id holds the single lookup that failed. For example, it is R.id.usd_yield_layout when every
    // other child was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
