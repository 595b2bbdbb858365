package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

/**
 * Holds a direct reference to each view on the personal data screen. All fields are final and set
 * once in the constructor.
 */
public final class FragmentPersonalDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Birth city and birth state are independent fields. Nothing in this class links a city choice
   * to the selected state.
   */
  @NonNull
  public final MaterialAutoCompleteTextView birthCityDropdown;

  @NonNull
  public final MaterialAutoCompleteTextView birthStateDropdown;

  /**
   * This is a binding object, not a View. The header's views are reached through its own fields.
   */
  @NonNull
  public final HeaderLayoutWithProgressBarAndCenterHeadingBinding headerLayout;

  @NonNull
  public final MaterialAutoCompleteTextView nationalityDropdown;

  @NonNull
  public final MaterialAutoCompleteTextView religionDropdown;

  @NonNull
  public final MaterialAutoCompleteTextView selectGenderDropdown;

  @NonNull
  public final MaterialAutoCompleteTextView selectTitleDropdown;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @NonNull
  public final MaterialAutoCompleteTextView typeRaceDropdown;

  @NonNull
  public final AppCompatImageView userIcon;

  @NonNull
  public final ConstraintLayout wrap;

  @NonNull
  public final AppCompatTextView youTextView;

  /**
   * Like the other dropdowns, the marital choice is read as text, so an empty string means no
   * selection.
   */
  @NonNull
  public final MaterialAutoCompleteTextView youcmsMaritalDropdown;

  @NonNull
  public final ConstraintLayout youwrap;

  @NonNull
  public final AppCompatTextView youwrapTabLabel;

  @NonNull
  public final AppCompatButton youwrapbutton;

  /**
   * Eight of the parameters are MaterialAutoCompleteTextView. Keep the argument order in step with
   * callers, because a swap between two of them compiles silently and binds the wrong dropdown.
   */
  public FragmentPersonalDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialAutoCompleteTextView birthCityDropdown,
      @NonNull MaterialAutoCompleteTextView birthStateDropdown,
      @NonNull HeaderLayoutWithProgressBarAndCenterHeadingBinding headerLayout,
      @NonNull MaterialAutoCompleteTextView nationalityDropdown,
      @NonNull MaterialAutoCompleteTextView religionDropdown,
      @NonNull MaterialAutoCompleteTextView selectGenderDropdown,
      @NonNull MaterialAutoCompleteTextView selectTitleDropdown,
      @NonNull AppCompatTextView subtitleTextView,
      @NonNull MaterialAutoCompleteTextView typeRaceDropdown,
      @NonNull AppCompatImageView userIcon, @NonNull ConstraintLayout wrap,
      @NonNull AppCompatTextView youTextView,
      @NonNull MaterialAutoCompleteTextView youcmsMaritalDropdown,
      @NonNull ConstraintLayout youwrap, @NonNull AppCompatTextView youwrapTabLabel,
      @NonNull AppCompatButton youwrapbutton) {
    this.rootView = rootView;
    this.birthCityDropdown = birthCityDropdown;
    this.birthStateDropdown = birthStateDropdown;
    this.headerLayout = headerLayout;
    this.nationalityDropdown = nationalityDropdown;
    this.religionDropdown = religionDropdown;
    this.selectGenderDropdown = selectGenderDropdown;
    this.selectTitleDropdown = selectTitleDropdown;
    this.subtitleTextView = subtitleTextView;
    this.typeRaceDropdown = typeRaceDropdown;
    this.userIcon = userIcon;
    this.wrap = wrap;
    this.youTextView = youTextView;
    this.youcmsMaritalDropdown = youcmsMaritalDropdown;
    this.youwrap = youwrap;
    this.youwrapTabLabel = youwrapTabLabel;
    this.youwrapbutton = youwrapbutton;
  }

  /**
   * Always returns rootView, the view the caller attaches or returns.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
