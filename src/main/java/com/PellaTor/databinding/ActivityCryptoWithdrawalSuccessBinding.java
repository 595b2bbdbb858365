package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the withdrawal success screen. It holds references only, and setting the text and the
 * done-button handling are left to the owner.
 */
public final class ActivityCryptoWithdrawalSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton doneButton;

  @NonNull
  public final AppCompatImageView successImageView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatTextView messageTextView;

  /**
   * titleTextView and messageTextView share a type, so their order must match the fields.
   */
  public ActivityCryptoWithdrawalSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton doneButton, @NonNull AppCompatImageView successImageView,
      @NonNull AppCompatTextView titleTextView, @NonNull AppCompatTextView messageTextView) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.successImageView = successImageView;
    this.titleTextView = titleTextView;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
