package com.PellaTor.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of the recurring input form. The nested headerLayout binding gives access to the
 * header's own views; they are not exposed as fields here.
 */
public final class FragmentRecurringInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final TextInputLayout categoryInputLayout;

  @NonNull
  public final MaterialAutoCompleteTextView categoryDropdown;

  @NonNull
  public final AppCompatEditText amountEditText;

  @NonNull
  public final TextInputLayout amountInputLayout;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

  @NonNull
  public final ConstraintLayout optionsLayout;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final TextInputLayout endDateInputLayout;

  @NonNull
  public final MaterialRadioButton firstRadioButton;

  @NonNull
  public final MaterialRadioButton secondRadioButton;

  @NonNull
  public final RadioGroup optionsRadioGroup;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final MaterialAutoCompleteTextView secondDropdown;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final MaterialAutoCompleteTextView thirdDropdown;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final MaterialAutoCompleteTextView fourthDropdown;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final AppCompatTextView summaryText;

  /**
   * Many parameters share a type: five TextInputLayout, four MaterialAutoCompleteTextView and
   * three ConstraintLayout. A swapped pair still compiles and silently binds fields to the wrong
   * views, so keep the argument order in step with the parameter list.
   */
  public FragmentRecurringInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatButton submitButton,
      @NonNull TextInputLayout categoryInputLayout,
      @NonNull MaterialAutoCompleteTextView categoryDropdown,
      @NonNull AppCompatEditText amountEditText, @NonNull TextInputLayout amountInputLayout,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout,
      @NonNull ConstraintLayout optionsLayout, @NonNull AppCompatImageView infoIcon,
      @NonNull TextInputLayout endDateInputLayout, @NonNull MaterialRadioButton firstRadioButton,
      @NonNull MaterialRadioButton secondRadioButton, @NonNull RadioGroup optionsRadioGroup,
      @NonNull NestedScrollView scrollView, @NonNull ShimmerFrameLayout loadingShimmer,
      @NonNull TextInputLayout secondInputLayout,
      @NonNull MaterialAutoCompleteTextView secondDropdown,
      @NonNull TextInputLayout thirdInputLayout, @NonNull AppCompatTextView footerText,
      @NonNull MaterialAutoCompleteTextView thirdDropdown, @NonNull AppCompatTextView labelText,
      @NonNull MaterialAutoCompleteTextView fourthDropdown, @NonNull MaterialTextView titleText,
      @NonNull AppCompatTextView summaryText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.submitButton = submitButton;
    this.categoryInputLayout = categoryInputLayout;
    this.categoryDropdown = categoryDropdown;
    this.amountEditText = amountEditText;
    this.amountInputLayout = amountInputLayout;
    this.headerLayout = headerLayout;
    this.optionsLayout = optionsLayout;
    this.infoIcon = infoIcon;
    this.endDateInputLayout = endDateInputLayout;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    // The two radio buttons are stored on their own and also through their RadioGroup. Reading the
    // checked state from the group or from each button should give the same answer.
    this.optionsRadioGroup = optionsRadioGroup;
    this.scrollView = scrollView;
    // The shimmer and the scroll view are separate fields, so showing loading or content means
    // toggling each of them; neither is switched by the other.
    this.loadingShimmer = loadingShimmer;
    this.secondInputLayout = secondInputLayout;
    this.secondDropdown = secondDropdown;
    this.thirdInputLayout = thirdInputLayout;
    this.footerText = footerText;
    this.thirdDropdown = thirdDropdown;
    this.labelText = labelText;
    this.fourthDropdown = fourthDropdown;
    this.titleText = titleText;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
