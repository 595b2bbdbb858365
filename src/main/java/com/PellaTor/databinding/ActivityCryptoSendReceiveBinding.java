package com.PellaTor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binds the send/receive wallet screen. The deposit and withdraw sections are both bound at once,
 * and nothing here chooses which one is shown.
 */
public final class ActivityCryptoSendReceiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton sendButton;

  @NonNull
  public final AppCompatButton receiveButton;

  /**
   * This header uses HeaderLayoutWithBackButtonWithOutTextBinding. It is a nested binding, not a
   * view.
   */
  @NonNull
  public final HeaderLayoutWithBackButtonWithOutTextBinding headerBinding;

  @NonNull
  public final AppCompatImageView shareImageView;

  @NonNull
  public final AppCompatImageView infoImageView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final LayoutWalletDepositBinding depositBinding;

  @NonNull
  public final LayoutWalletWithdrawBinding withdrawBinding;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final AppCompatTextView balanceTextView;

  @NonNull
  public final AppCompatTextView valueTextView;

  /**
   * sendButton and receiveButton are adjacent AppCompatButton parameters, as are balanceTextView
   * and valueTextView. Swapping either pair compiles but wires the click or text to the wrong
   * view. No argument is null-checked.
   */
  public ActivityCryptoSendReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton sendButton, @NonNull AppCompatButton receiveButton,
      @NonNull HeaderLayoutWithBackButtonWithOutTextBinding headerBinding,
      @NonNull AppCompatImageView shareImageView, @NonNull AppCompatImageView infoImageView,
      @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull LayoutWalletDepositBinding depositBinding,
      @NonNull LayoutWalletWithdrawBinding withdrawBinding,
      @NonNull LinearLayout buttonsLayout, @NonNull AppCompatTextView balanceTextView,
      @NonNull AppCompatTextView valueTextView) {
    this.rootView = rootView;
    this.sendButton = sendButton;
    this.receiveButton = receiveButton;
    this.headerBinding = headerBinding;
    this.shareImageView = shareImageView;
    this.infoImageView = infoImageView;
    this.shimmerLayout = shimmerLayout;
    this.depositBinding = depositBinding;
    this.withdrawBinding = withdrawBinding;
    this.buttonsLayout = buttonsLayout;
    this.balanceTextView = balanceTextView;
    this.valueTextView = valueTextView;
  }

  /**
   * Always returns the ConstraintLayout passed in as rootView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
