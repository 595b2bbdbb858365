package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * There is no inflate method, so the caller supplies every view and the root.
 */
public final class ItemBottomDialogPaymentMethodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bottomDialogPaymentMethodName;

  @NonNull
  public final AppCompatTextView bottomDialogPaymentMethodNameSub;

  @NonNull
  public final AppCompatImageView bottomDialogPaymentMethodPic;

  @NonNull
  public final AppCompatTextView bottomDialogPaymentMethodValue;

  @NonNull
  public final View bottomDialogPaymentMethodView;

  /**
   * Arguments start with the plain View and end with rootView. The three text views share a type,
   * so a swap among them still compiles but binds the wrong view.
   */
  public ItemBottomDialogPaymentMethodBinding(@NonNull View bottomDialogPaymentMethodView,
      @NonNull AppCompatImageView bottomDialogPaymentMethodPic,
      @NonNull AppCompatTextView bottomDialogPaymentMethodName,
      @NonNull AppCompatTextView bottomDialogPaymentMethodNameSub,
      @NonNull AppCompatTextView bottomDialogPaymentMethodValue,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.bottomDialogPaymentMethodName = bottomDialogPaymentMethodName;
    this.bottomDialogPaymentMethodNameSub = bottomDialogPaymentMethodNameSub;
    this.bottomDialogPaymentMethodPic = bottomDialogPaymentMethodPic;
    this.bottomDialogPaymentMethodValue = bottomDialogPaymentMethodValue;
    this.bottomDialogPaymentMethodView = bottomDialogPaymentMethodView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
