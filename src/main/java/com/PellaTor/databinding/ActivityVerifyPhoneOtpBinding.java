package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns rootLayout, not otpContainer, though both are ConstraintLayout.
 */
public final class ActivityVerifyPhoneOtpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatEditText otpFirstDigit;

  @NonNull
  public final AppCompatEditText otpSecondDigit;

  @NonNull
  public final AppCompatEditText otpThirdDigit;

  @NonNull
  public final AppCompatEditText otpFourthDigit;

  @NonNull
  public final AppCompatTextView resendText;

  @NonNull
  public final ConstraintLayout otpContainer;

  @NonNull
  public final AppCompatTextView phoneNumberText;

  @NonNull
  public final ToolbarBackButtonBinding toolbarBinding;

  /**
   * The four digit fields share a type and are bound by position, first to fourth. Swapping two
   * would compile yet read the code out of order. The two ConstraintLayout arguments work the same
   * way: the root is first and otpContainer seventh.
   */
  public ActivityVerifyPhoneOtpBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatEditText otpFirstDigit, @NonNull AppCompatEditText otpSecondDigit,
      @NonNull AppCompatEditText otpThirdDigit, @NonNull AppCompatEditText otpFourthDigit,
      @NonNull AppCompatTextView resendText, @NonNull ConstraintLayout otpContainer,
      @NonNull AppCompatTextView phoneNumberText, @NonNull ToolbarBackButtonBinding toolbarBinding) {
    this.rootLayout = rootLayout;
    this.otpFirstDigit = otpFirstDigit;
    this.otpSecondDigit = otpSecondDigit;
    this.otpThirdDigit = otpThirdDigit;
    this.otpFourthDigit = otpFourthDigit;
    this.resendText = resendText;
    this.otpContainer = otpContainer;
    this.phoneNumberText = phoneNumberText;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
