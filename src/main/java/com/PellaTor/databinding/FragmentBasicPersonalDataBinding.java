package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

/**
 * Holds the views of the basic personal data screen. Every reference is final and set once in the
 * constructor.
 */
public final class FragmentBasicPersonalDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is a nested binding object, not a view. Reach its views through its own fields, or use
   * its getRoot().
   */
  @NonNull
  public final HeaderLayoutWithProgressBarAndCenterHeadingBinding header;

  @NonNull
  public final MaterialAutoCompleteTextView maritalStatusDropDown;

  @NonNull
  public final MaterialAutoCompleteTextView occupationDropDown;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final MaterialAutoCompleteTextView educationDropDown;

  @NonNull
  public final MaterialAutoCompleteTextView genderDropDown;

  /**
   * Arguments are not in field order: educationDropDown comes before titleText, and saveButton
   * comes last. Four arguments share the dropdown type, so swapping any two of them still
   * compiles.
   */
  public FragmentBasicPersonalDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutWithProgressBarAndCenterHeadingBinding header,
      @NonNull MaterialAutoCompleteTextView maritalStatusDropDown,
      @NonNull MaterialAutoCompleteTextView occupationDropDown,
      @NonNull MaterialAutoCompleteTextView educationDropDown,
      @NonNull AppCompatTextView titleText,
      @NonNull MaterialAutoCompleteTextView genderDropDown,
      @NonNull AppCompatButton saveButton) {
    this.rootView = rootView;
    this.header = header;
    this.maritalStatusDropDown = maritalStatusDropDown;
    this.occupationDropDown = occupationDropDown;
    this.saveButton = saveButton;
    this.titleText = titleText;
    this.educationDropDown = educationDropDown;
    this.genderDropDown = genderDropDown;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
