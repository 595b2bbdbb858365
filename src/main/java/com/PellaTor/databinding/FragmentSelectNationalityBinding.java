package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Nationality step with two checkboxes. Nothing here stops both being checked at once; any
 * exclusivity has to come from the code using this binding.
 */
public final class FragmentSelectNationalityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatCheckBox firstNationalityCheckBox;

  @NonNull
  public final HeaderLayoutWithProgressBarAndCenterHeadingBinding headerLayout;

  @NonNull
  public final AppCompatCheckBox secondNationalityCheckBox;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatButton continueButton;

  /**
   * Both checkboxes share a type, and so do bottomLayout and contentLayout. Swapped arguments
   * compile and silently exchange them.
   */
  public FragmentSelectNationalityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout,
      @NonNull AppCompatCheckBox firstNationalityCheckBox,
      @NonNull HeaderLayoutWithProgressBarAndCenterHeadingBinding headerLayout,
      @NonNull AppCompatCheckBox secondNationalityCheckBox,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatButton continueButton) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.firstNationalityCheckBox = firstNationalityCheckBox;
    this.headerLayout = headerLayout;
    this.secondNationalityCheckBox = secondNationalityCheckBox;
    this.contentLayout = contentLayout;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
