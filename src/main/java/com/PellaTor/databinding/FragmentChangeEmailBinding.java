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
 * Holds the views of the change email screen. Each TextInputEditText field has a TextInputLayout
 * field with the matching name prefix.
 */
public final class FragmentChangeEmailBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextInputEditText confirmEmailInput;

  @NonNull
  public final TextInputLayout confirmEmailLayout;

  @NonNull
  public final TextInputEditText currentEmailInput;

  @NonNull
  public final TextInputLayout currentEmailLayout;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final TextInputEditText newEmailInput;

  @NonNull
  public final TextInputLayout newEmailLayout;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final AppCompatButton submitButton;

  /**
   * submitButton is the third argument and descriptionText is the last, unlike the field order.
   * The other arguments come in pairs, input before layout. Swapping two inputs, or two layouts,
   * still compiles.
   */
  public FragmentChangeEmailBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout container, @NonNull AppCompatButton submitButton,
      @NonNull TextInputEditText confirmEmailInput, @NonNull TextInputLayout confirmEmailLayout,
      @NonNull TextInputEditText currentEmailInput, @NonNull TextInputLayout currentEmailLayout,
      @NonNull TextInputEditText newEmailInput, @NonNull TextInputLayout newEmailLayout,
      @NonNull TextInputEditText passwordInput, @NonNull TextInputLayout passwordLayout,
      @NonNull AppCompatTextView descriptionText) {
    this.rootView = rootView;
    this.container = container;
    this.confirmEmailInput = confirmEmailInput;
    this.confirmEmailLayout = confirmEmailLayout;
    this.currentEmailInput = currentEmailInput;
    this.currentEmailLayout = currentEmailLayout;
    this.descriptionText = descriptionText;
    this.newEmailInput = newEmailInput;
    this.newEmailLayout = newEmailLayout;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.submitButton = submitButton;
  }

  /**
   * This returns the NestedScrollView, not container.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
