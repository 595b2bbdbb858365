/*
 * Binds the activity_verify_phone_otp layout: a toolbar include, a description text, a resend
 * text, an inner ConstraintLayout, and two groups of four edit texts. One group is named by digit
 * position and the other by the words one to four. inflate builds a detached tree, and bind looks
 * up twelve required children in a fixed order and wraps the toolbar in its own binding. bind
 * passes all of them, with the root, to the constructor. Several arguments share a type, so their
 * meaning rests on position alone, and the first missing id makes bind throw a
 * NullPointerException naming it.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * getRoot returns rootLayout, not otpLayout, though both are ConstraintLayout.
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
  public final AppCompatTextView otpActivityDescriptionTv;

  @NonNull
  public final ConstraintLayout otpLayout;

  @NonNull
  public final AppCompatTextView resendOtp;

  /**
   * The binding built from the view under toolbar, not the view itself.
   */
  @NonNull
  public final ToolbarBackButtonBinding toolbar;

  /**
   * The et_ fields are passed to the constructor in the order four, one, three, two, not in
   * numeric order. A caller listing them one to four would bind each to the wrong field.
   */
  @NonNull
  public final AppCompatEditText etFour;

  @NonNull
  public final AppCompatEditText etOne;

  @NonNull
  public final AppCompatEditText etThree;

  @NonNull
  public final AppCompatEditText etTwo;

  /**
   * The four digit fields share a type and are bound by position, first to fourth. Swapping two
   * would compile yet read the code out of order. The two ConstraintLayout arguments work the same
   * way: the root is first and otpLayout seventh.
   */
  public ActivityVerifyPhoneOtpBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatEditText otpFirstDigit, @NonNull AppCompatEditText otpSecondDigit,
      @NonNull AppCompatEditText otpThirdDigit, @NonNull AppCompatEditText otpFourthDigit,
      @NonNull AppCompatTextView otpActivityDescriptionTv, @NonNull ConstraintLayout otpLayout,
      @NonNull AppCompatTextView resendOtp, @NonNull ToolbarBackButtonBinding toolbar,
      @NonNull AppCompatEditText etFour,
      @NonNull AppCompatEditText etOne,
      @NonNull AppCompatEditText etThree,
      @NonNull AppCompatEditText etTwo) {
    this.rootLayout = rootLayout;
    this.otpFirstDigit = otpFirstDigit;
    this.otpSecondDigit = otpSecondDigit;
    this.otpThirdDigit = otpThirdDigit;
    this.otpFourthDigit = otpFourthDigit;
    this.otpActivityDescriptionTv = otpActivityDescriptionTv;
    this.otpLayout = otpLayout;
    this.resendOtp = resendOtp;
    this.toolbar = toolbar;
    this.etFour = etFour;
    this.etOne = etOne;
    this.etThree = etThree;
    this.etTwo = etTwo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityVerifyPhoneOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree unattached; the caller places getRoot on screen.
    View root = inflater.inflate(R.layout.activity_verify_phone_otp, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyPhoneOtpBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the id of a failed lookup survives the break.
    int id;
    missingId: {
      // The four otp_ digit fields are checked first, so a missing otp_first_digit is reported
      // before any other gap.
      id = R.id.otp_first_digit;
      AppCompatEditText otpFirstDigit = ViewBindings.findChildViewById(rootView, id);
      if (otpFirstDigit == null) {
        break missingId;
      }

      id = R.id.otp_second_digit;
      AppCompatEditText otpSecondDigit = ViewBindings.findChildViewById(rootView, id);
      if (otpSecondDigit == null) {
        break missingId;
      }

      id = R.id.otp_third_digit;
      AppCompatEditText otpThirdDigit = ViewBindings.findChildViewById(rootView, id);
      if (otpThirdDigit == null) {
        break missingId;
      }

      id = R.id.otp_fourth_digit;
      AppCompatEditText otpFourthDigit = ViewBindings.findChildViewById(rootView, id);
      if (otpFourthDigit == null) {
        break missingId;
      }

      id = R.id.otp_activity_description_tv;
      AppCompatTextView otpActivityDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (otpActivityDescriptionTv == null) {
        break missingId;
      }

      id = R.id.otp_layout;
      ConstraintLayout otpLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpLayout == null) {
        break missingId;
      }

      id = R.id.resend_otp;
      AppCompatTextView resendOtp = ViewBindings.findChildViewById(rootView, id);
      if (resendOtp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so the toolbar's own binding gets a real view.
      ToolbarBackButtonBinding binding_toolbar = ToolbarBackButtonBinding.bind(toolbar);

      // The et_ views are looked up in the order four, one, three, two. If et_one and et_two are
      // both absent, the message names et_one.
      id = R.id.et_four;
      AppCompatEditText etFour = ViewBindings.findChildViewById(rootView, id);
      if (etFour == null) {
        break missingId;
      }

      id = R.id.et_one;
      AppCompatEditText etOne = ViewBindings.findChildViewById(rootView, id);
      if (etOne == null) {
        break missingId;
      }

      id = R.id.et_three;
      AppCompatEditText etThree = ViewBindings.findChildViewById(rootView, id);
      if (etThree == null) {
        break missingId;
      }

      id = R.id.et_two;
      AppCompatEditText etTwo = ViewBindings.findChildViewById(rootView, id);
      if (etTwo == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout. The argument order here mirrors the constructor,
      // which is how each same-typed view lands in its own field.
      return new ActivityVerifyPhoneOtpBinding((ConstraintLayout) rootView, otpFirstDigit, otpSecondDigit, otpThirdDigit, otpFourthDigit, otpActivityDescriptionTv, otpLayout, resendOtp, binding_toolbar, etFour, etOne, etThree, etTwo);
    }
    // getResourceName gives the full package:type/entry form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
