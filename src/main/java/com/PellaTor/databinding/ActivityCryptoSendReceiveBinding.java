/*
 * Binds the crypto send and receive screen: a header, history and tutorial icons, save and share
 * buttons, a shimmer placeholder and included deposit and withdraw layouts. inflate builds
 * R.layout.activity_crypto_send_receive with no parent and calls bind. bind makes thirteen lookups
 * in order and passes the results, plus the root, to the constructor. The deposit and withdraw
 * layouts are each looked up and bound twice, so each one can be reached through two field names.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityCryptoSendReceiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final HeaderLayoutWithBackButtonWithOutTextBinding headerLayout;

  @NonNull
  public final AppCompatImageView ivTransactionHistory;

  @NonNull
  public final AppCompatImageView ivTutorial;

  @NonNull
  public final ShimmerFrameLayout layoutCryptoSendReceiveShimmer;

  /**
   * Built from the layout_wallet_deposit view, which is the same view that layoutWalletDeposit is
   * built from; the two fields come from separate bind calls on that one view.
   */
  @NonNull
  public final LayoutWalletDepositBinding depositBinding;

  /**
   * Built from the layout_wallet_withdraw view, which is the same view that layoutWalletWithdraw
   * is built from, through a separate bind call.
   */
  @NonNull
  public final LayoutWalletWithdrawBinding withdrawBinding;

  /**
   * This is a plain LinearLayout found by main_layout, and it is a separate view from the
   * ConstraintLayout root.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvBeta;

  @NonNull
  public final LayoutWalletDepositBinding layoutWalletDeposit;

  @NonNull
  public final LayoutWalletWithdrawBinding layoutWalletWithdraw;

  /**
   * btnSave and btnShare are adjacent AppCompatButton parameters, as are tvHeading
   * and tvBeta. Swapping either pair compiles but wires the click or text to the wrong
   * view. No argument is null-checked.
   */
  public ActivityCryptoSendReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull AppCompatButton btnShare,
      @NonNull HeaderLayoutWithBackButtonWithOutTextBinding headerLayout,
      @NonNull AppCompatImageView ivTransactionHistory, @NonNull AppCompatImageView ivTutorial,
      @NonNull ShimmerFrameLayout layoutCryptoSendReceiveShimmer,
      @NonNull LayoutWalletDepositBinding depositBinding,
      @NonNull LayoutWalletWithdrawBinding withdrawBinding,
      @NonNull LinearLayout mainLayout, @NonNull AppCompatTextView tvHeading,
      @NonNull AppCompatTextView tvBeta,
      @NonNull LayoutWalletDepositBinding layoutWalletDeposit,
      @NonNull LayoutWalletWithdrawBinding layoutWalletWithdraw) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.headerLayout = headerLayout;
    this.ivTransactionHistory = ivTransactionHistory;
    this.ivTutorial = ivTutorial;
    this.layoutCryptoSendReceiveShimmer = layoutCryptoSendReceiveShimmer;
    this.depositBinding = depositBinding;
    this.withdrawBinding = withdrawBinding;
    this.mainLayout = mainLayout;
    this.tvHeading = tvHeading;
    this.tvBeta = tvBeta;
    this.layoutWalletDeposit = layoutWalletDeposit;
    this.layoutWalletWithdraw = layoutWalletWithdraw;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCryptoSendReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    View root = inflater.inflate(R.layout.activity_crypto_send_receive, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityCryptoSendReceiveBinding bind(@NonNull View rootView) {
    // id tracks the lookup now being made, so that the throw below can name the ID that failed.
    int id;
    missingId: {
      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_share;
      AppCompatButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // The header is wrapped in its nested binding as soon as it is found, before
      // iv_transaction_history is checked.
      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      HeaderLayoutWithBackButtonWithOutTextBinding binding_headerLayout = HeaderLayoutWithBackButtonWithOutTextBinding.bind(headerLayout);

      id = R.id.iv_transaction_history;
      AppCompatImageView ivTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivTransactionHistory == null) {
        break missingId;
      }

      id = R.id.iv_tutorial;
      AppCompatImageView ivTutorial = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorial == null) {
        break missingId;
      }

      id = R.id.layout_crypto_send_receive_shimmer;
      ShimmerFrameLayout layoutCryptoSendReceiveShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCryptoSendReceiveShimmer == null) {
        break missingId;
      }

      // This is the first lookup of layout_wallet_deposit. If it fails, bind stops here, so the
      // repeat lookup further down runs only after this one has found the view.
      id = R.id.layout_wallet_deposit;
      View depositBinding = ViewBindings.findChildViewById(rootView, id);
      if (depositBinding == null) {
        break missingId;
      }
      LayoutWalletDepositBinding binding_depositBinding = LayoutWalletDepositBinding.bind(depositBinding);

      id = R.id.layout_wallet_withdraw;
      View withdrawBinding = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBinding == null) {
        break missingId;
      }
      LayoutWalletWithdrawBinding binding_withdrawBinding = LayoutWalletWithdrawBinding.bind(withdrawBinding);

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_beta;
      AppCompatTextView tvBeta = ViewBindings.findChildViewById(rootView, id);
      if (tvBeta == null) {
        break missingId;
      }

      // This uses the same ID as the deposit lookup above, so it finds the same view and cannot be
      // the lookup that fails. LayoutWalletDepositBinding.bind is called a second time, on that
      // view.
      id = R.id.layout_wallet_deposit;
      View layoutWalletDeposit = ViewBindings.findChildViewById(rootView, id);
      if (layoutWalletDeposit == null) {
        break missingId;
      }
      LayoutWalletDepositBinding binding_layoutWalletDeposit = LayoutWalletDepositBinding.bind(layoutWalletDeposit);

      // This repeats the withdraw lookup made above on the same ID. It finds the same view, and
      // LayoutWalletWithdrawBinding.bind runs on it a second time.
      id = R.id.layout_wallet_withdraw;
      View layoutWalletWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (layoutWalletWithdraw == null) {
        break missingId;
      }
      LayoutWalletWithdrawBinding binding_layoutWalletWithdraw = LayoutWalletWithdrawBinding.bind(layoutWalletWithdraw);
      // The arguments follow the constructor's order: the first deposit and withdraw bindings fill
      // depositBinding and withdrawBinding, and the second pair fills layoutWalletDeposit and
      // layoutWalletWithdraw. The root must be a ConstraintLayout.
      return new ActivityCryptoSendReceiveBinding((ConstraintLayout) rootView, btnSave, btnShare, binding_headerLayout, ivTransactionHistory, ivTutorial, layoutCryptoSendReceiveShimmer, binding_depositBinding, binding_withdrawBinding, mainLayout, tvHeading, tvBeta, binding_layoutWalletDeposit, binding_layoutWalletWithdraw);
    }
    // For example, if header_layout is absent, the two button lookups pass, bind breaks at
    // header_layout, and none of the nested bindings after it is made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
