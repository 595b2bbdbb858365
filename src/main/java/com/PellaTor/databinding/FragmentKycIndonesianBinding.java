package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds final references to the Indonesian KYC form views.
 */
public final class FragmentKycIndonesianBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final TextInputEditText nikInput;

  @NonNull
  public final TextInputLayout nikLayout;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText birthInput;

  @NonNull
  public final HeaderLayoutWithProgressBarAndCenterHeadingBinding headerSection;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView photoIcon;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final TextInputEditText postalInput;

  @NonNull
  public final TextInputLayout postalLayout;

  /**
   * cityLayout and provinceLayout have no matching input field here. Their text has to be reached
   * through the layout itself, for example with TextInputLayout.getEditText().
   */
  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextInputLayout provinceLayout;

  /**
   * Arguments are positional. The five TextInputEditText and five TextInputLayout parameters share
   * types, so a swap within either group compiles and binds the wrong field.
   */
  public FragmentKycIndonesianBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton nextButton, @NonNull TextInputEditText nikInput,
      @NonNull TextInputLayout nikLayout, @NonNull TextInputEditText nameInput,
      @NonNull TextInputEditText birthInput,
      @NonNull HeaderLayoutWithProgressBarAndCenterHeadingBinding headerSection,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView photoIcon,
      @NonNull TextInputEditText addressInput, @NonNull TextInputLayout addressLayout,
      @NonNull TextInputEditText postalInput, @NonNull TextInputLayout postalLayout,
      @NonNull TextInputLayout cityLayout, @NonNull TextInputLayout provinceLayout) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.nikInput = nikInput;
    this.nikLayout = nikLayout;
    this.nameInput = nameInput;
    this.birthInput = birthInput;
    this.headerSection = headerSection;
    this.titleText = titleText;
    this.photoIcon = photoIcon;
    this.addressInput = addressInput;
    this.addressLayout = addressLayout;
    this.postalInput = postalInput;
    this.postalLayout = postalLayout;
    this.cityLayout = cityLayout;
    this.provinceLayout = provinceLayout;
  }

  /**
   * Always returns the rootView passed to the constructor.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
