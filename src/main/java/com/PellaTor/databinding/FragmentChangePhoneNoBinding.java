package com.PellaTor.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of the change phone screen. It has the same shape as FragmentChangeEmailBinding,
 * with phone fields in place of email fields.
 */
public final class FragmentChangePhoneNoBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextInputEditText confirmPhoneInput;

  @NonNull
  public final TextInputLayout confirmPhoneLayout;

  @NonNull
  public final TextInputEditText currentPhoneInput;

  @NonNull
  public final TextInputLayout currentPhoneLayout;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final TextInputEditText newPhoneInput;

  @NonNull
  public final TextInputLayout newPhoneLayout;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final AppCompatButton submitButton;

  /**
   * Unlike the other pairs here and in FragmentChangeEmailBinding, the password pair takes
   * passwordLayout before passwordInput. Mixing up the two types fails to compile, but swapping
   * two phone inputs does not.
   */
  public FragmentChangePhoneNoBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout container, @NonNull AppCompatButton submitButton,
      @NonNull TextInputEditText confirmPhoneInput, @NonNull TextInputLayout confirmPhoneLayout,
      @NonNull TextInputEditText currentPhoneInput, @NonNull TextInputLayout currentPhoneLayout,
      @NonNull TextInputEditText newPhoneInput, @NonNull TextInputLayout newPhoneLayout,
      @NonNull TextInputLayout passwordLayout, @NonNull TextInputEditText passwordInput,
      @NonNull AppCompatTextView descriptionText) {
    this.rootView = rootView;
    this.container = container;
    this.confirmPhoneInput = confirmPhoneInput;
    this.confirmPhoneLayout = confirmPhoneLayout;
    this.currentPhoneInput = currentPhoneInput;
    this.currentPhoneLayout = currentPhoneLayout;
    this.descriptionText = descriptionText;
    this.newPhoneInput = newPhoneInput;
    this.newPhoneLayout = newPhoneLayout;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
