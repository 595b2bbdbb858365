package com.PellaTor.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds a direct reference to every view on the occupational data screen. Each field is final and
 * is set only by the constructor, so a binding never switches to a different view after it is
 * built.
 */
public final class FragmentOccupationalDataBinding implements ViewBinding {
  /**
   * Root of the hierarchy and the value getRoot returns. Because it is a NestedScrollView, the
   * whole form scrolls as one unit.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Text is read from the ...Field views. Hints and error messages belong on the matching
   * ...Layout wrapper, because TextInputLayout is what draws them.
   */
  @NonNull
  public final TextInputEditText employerNameField;

  @NonNull
  public final TextInputLayout employerNameLayout;

  @NonNull
  public final TextInputEditText employerPositionField;

  @NonNull
  public final TextInputLayout employerPositionLayout;

  @NonNull
  public final MaterialTextView employmentTypeHeading;

  @NonNull
  public final AppCompatTextView employmentTypeLabel;

  @NonNull
  public final MaterialRadioButton employmentTypeOption1;

  /**
   * The employment type choice can be read from this RadioGroup. Only two option buttons have
   * their own fields here: employmentTypeOption1 and userTypeOption2.
   */
  @NonNull
  public final RadioGroup employmentTypeRadioGroup;

  /**
   * This is a binding object, not a View. Reach the header's views through its fields, and its
   * root through its own getRoot.
   */
  @NonNull
  public final HeaderLayoutWithProgressBarAndCenterHeadingBinding headerLayout;

  @NonNull
  public final AppCompatTextView profileLabel;

  @NonNull
  public final MaterialTextView profileSubtext;

  /**
   * selectEmployerDetailField, workIndustryField and workTypeField are dropdown-style text fields.
   * Their value is a string, so an empty string means nothing has been picked or typed.
   */
  @NonNull
  public final MaterialAutoCompleteTextView selectEmployerDetailField;

  @NonNull
  public final TextInputLayout selectEmployerDetailLayout;

  @NonNull
  public final CheckBox termsCheckbox;

  @NonNull
  public final MaterialRadioButton userTypeOption2;

  @NonNull
  public final ConstraintLayout wrapLayout;

  @NonNull
  public final AppCompatImageView workIcon;

  @NonNull
  public final MaterialAutoCompleteTextView workIndustryField;

  @NonNull
  public final TextInputLayout workIndustryLayout;

  @NonNull
  public final MaterialAutoCompleteTextView workTypeField;

  @NonNull
  public final TextInputLayout workTypeLayout;

  @NonNull
  public final AppCompatButton workButton;

  @NonNull
  public final ConstraintLayout workLayout;

  @NonNull
  public final AppCompatTextView workTabLabel;

  @NonNull
  public final MaterialTextView workTextview;

  @NonNull
  public final AppCompatTextView youTextview;

  /**
   * Arguments are stored in the order given, with no null checks. Several parameters share a type,
   * such as the three MaterialAutoCompleteTextView fields. Swapping two of them still compiles but
   * binds the wrong view.
   */
  public FragmentOccupationalDataBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText employerNameField, @NonNull TextInputLayout employerNameLayout,
      @NonNull TextInputEditText employerPositionField,
      @NonNull TextInputLayout employerPositionLayout,
      @NonNull MaterialTextView employmentTypeHeading,
      @NonNull AppCompatTextView employmentTypeLabel,
      @NonNull MaterialRadioButton employmentTypeOption1,
      @NonNull RadioGroup employmentTypeRadioGroup,
      @NonNull HeaderLayoutWithProgressBarAndCenterHeadingBinding headerLayout,
      @NonNull AppCompatTextView profileLabel, @NonNull MaterialTextView profileSubtext,
      @NonNull MaterialAutoCompleteTextView selectEmployerDetailField,
      @NonNull TextInputLayout selectEmployerDetailLayout, @NonNull CheckBox termsCheckbox,
      @NonNull MaterialRadioButton userTypeOption2, @NonNull ConstraintLayout wrapLayout,
      @NonNull AppCompatImageView workIcon,
      @NonNull MaterialAutoCompleteTextView workIndustryField,
      @NonNull TextInputLayout workIndustryLayout,
      @NonNull MaterialAutoCompleteTextView workTypeField,
      @NonNull TextInputLayout workTypeLayout, @NonNull AppCompatButton workButton,
      @NonNull ConstraintLayout workLayout, @NonNull AppCompatTextView workTabLabel,
      @NonNull MaterialTextView workTextview, @NonNull AppCompatTextView youTextview) {
    this.rootView = rootView;
    this.employerNameField = employerNameField;
    this.employerNameLayout = employerNameLayout;
    this.employerPositionField = employerPositionField;
    this.employerPositionLayout = employerPositionLayout;
    this.employmentTypeHeading = employmentTypeHeading;
    this.employmentTypeLabel = employmentTypeLabel;
    this.employmentTypeOption1 = employmentTypeOption1;
    this.employmentTypeRadioGroup = employmentTypeRadioGroup;
    this.headerLayout = headerLayout;
    this.profileLabel = profileLabel;
    this.profileSubtext = profileSubtext;
    this.selectEmployerDetailField = selectEmployerDetailField;
    this.selectEmployerDetailLayout = selectEmployerDetailLayout;
    this.termsCheckbox = termsCheckbox;
    this.userTypeOption2 = userTypeOption2;
    this.wrapLayout = wrapLayout;
    this.workIcon = workIcon;
    this.workIndustryField = workIndustryField;
    this.workIndustryLayout = workIndustryLayout;
    this.workTypeField = workTypeField;
    this.workTypeLayout = workTypeLayout;
    this.workButton = workButton;
    this.workLayout = workLayout;
    this.workTabLabel = workTabLabel;
    this.workTextview = workTextview;
    this.youTextview = youTextview;
  }

  /**
   * Returns the same NestedScrollView on every call. Callers attach or return this view, never one
   * of the child fields.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
