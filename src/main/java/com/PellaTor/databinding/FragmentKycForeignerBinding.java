package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds final references to the foreign-resident KYC form. The root here is a NestedScrollView,
 * not a ConstraintLayout.
 */
public final class FragmentKycForeignerBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputEditText birthPlaceInput;

  @NonNull
  public final TextInputEditText nationalityInput;

  @NonNull
  public final TextInputLayout nationalityLayout;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final HeaderLayoutWithProgressBarAndCenterHeadingBinding headerSection;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatImageView photoIcon;

  /**
   * formScroll is its own NestedScrollView field, separate from rootView. getRoot never returns
   * it.
   */
  @NonNull
  public final NestedScrollView formScroll;

  @NonNull
  public final ConstraintLayout formContainer;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText occupationInput;

  @NonNull
  public final TextInputLayout occupationLayout;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final TextInputEditText incomeInput;

  @NonNull
  public final TextInputLayout incomeLayout;

  @NonNull
  public final TextInputEditText sourceInput;

  @NonNull
  public final TextInputLayout sourceLayout;

  /**
   * saveButton and nextButton are both AppCompatButton. Which one is which depends only on
   * argument position.
   */
  @NonNull
  public final AppCompatButton saveButton;

  /**
   * This long positional list mostly alternates TextInputEditText and TextInputLayout pairs.
   * birthPlaceInput breaks the pattern, since no layout follows it. Dropping or reordering one
   * argument shifts every later view of the same type onto the wrong field, and it still compiles.
   */
  public FragmentKycForeignerBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText nameInput, @NonNull TextInputLayout nameLayout,
      @NonNull TextInputEditText birthPlaceInput, @NonNull TextInputEditText nationalityInput,
      @NonNull TextInputLayout nationalityLayout, @NonNull TextInputEditText addressInput,
      @NonNull TextInputLayout addressLayout,
      @NonNull HeaderLayoutWithProgressBarAndCenterHeadingBinding headerSection,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatImageView photoIcon, @NonNull NestedScrollView formScroll,
      @NonNull ConstraintLayout formContainer, @NonNull TextInputEditText phoneInput,
      @NonNull TextInputLayout phoneLayout, @NonNull TextInputEditText emailInput,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText occupationInput,
      @NonNull TextInputLayout occupationLayout, @NonNull AppCompatButton nextButton,
      @NonNull TextInputEditText incomeInput, @NonNull TextInputLayout incomeLayout,
      @NonNull TextInputEditText sourceInput, @NonNull TextInputLayout sourceLayout,
      @NonNull AppCompatButton saveButton) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.birthPlaceInput = birthPlaceInput;
    this.nationalityInput = nationalityInput;
    this.nationalityLayout = nationalityLayout;
    this.addressInput = addressInput;
    this.addressLayout = addressLayout;
    this.headerSection = headerSection;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.photoIcon = photoIcon;
    this.formScroll = formScroll;
    this.formContainer = formContainer;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.occupationInput = occupationInput;
    this.occupationLayout = occupationLayout;
    this.nextButton = nextButton;
    this.incomeInput = incomeInput;
    this.incomeLayout = incomeLayout;
    this.sourceInput = sourceInput;
    this.sourceLayout = sourceLayout;
    this.saveButton = saveButton;
  }

  /**
   * Returns the NestedScrollView root.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
