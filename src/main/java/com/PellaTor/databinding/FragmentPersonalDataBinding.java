/*
 * Binds the personal data form, most of whose fields are MaterialAutoCompleteTextView drop-downs.
 * inflate builds the layout from R.layout.fragment_personal_data and hands its root to bind, which
 * copies each view into a public final field. The include under R.id.header_layout becomes a
 * nested HeaderLayoutWithProgressBarAndCenterHeadingBinding rather than a View. bind checks each
 * id in a fixed order and throws a NullPointerException naming the first one it cannot find, so a
 * binding returned from either path has every field non-null.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

/**
 * Every field is set once in the constructor and never reassigned, so the binding always points at
 * the view tree it was built from.
 */
public final class FragmentPersonalDataBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so that view must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The first id checked in bind, so when several views are absent this one is reported before any
   * other.
   */
  @NonNull
  public final MaterialAutoCompleteTextView birthCityDropdown;

  @NonNull
  public final MaterialAutoCompleteTextView birthStateDropdown;

  /**
   * A nested binding over the included header: its root is the view under R.id.header_layout, and
   * its inner views are reached through its own fields.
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

  /**
   * wrap and youwrap are two distinct ConstraintLayout containers, found under R.id.wrap and
   * R.id.youwrap respectively.
   */
  @NonNull
  public final ConstraintLayout wrap;

  @NonNull
  public final AppCompatTextView youTextView;

  @NonNull
  public final MaterialAutoCompleteTextView youcmsMaritalDropdown;

  @NonNull
  public final ConstraintLayout youwrap;

  @NonNull
  public final AppCompatTextView youwrapTabLabel;

  /**
   * The only button in this binding; bind requires the view under R.id.youwrapbutton to be an
   * AppCompatButton or a subclass.
   */
  @NonNull
  public final AppCompatButton youwrapbutton;

  @NonNull
  public final MaterialAutoCompleteTextView educationDropdown;

  @NonNull
  public final MaterialAutoCompleteTextView incomeLevelDropdown;

  @NonNull
  public final MaterialAutoCompleteTextView investmentObjectiveDropdown;

  @NonNull
  public final MaterialAutoCompleteTextView occupationDropdown;

  @NonNull
  public final MaterialAutoCompleteTextView sourceOfFundDropdown;

  /**
   * The last id checked in bind, so its absence is reported only when every other view is present.
   */
  @NonNull
  public final AppCompatTextView addSignatureTv;

  /**
   * Takes the views in the same order bind passes them, and performs no checks of its own.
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
      @NonNull AppCompatButton youwrapbutton,
      @NonNull MaterialAutoCompleteTextView educationDropdown,
      @NonNull MaterialAutoCompleteTextView incomeLevelDropdown,
      @NonNull MaterialAutoCompleteTextView investmentObjectiveDropdown,
      @NonNull MaterialAutoCompleteTextView occupationDropdown,
      @NonNull MaterialAutoCompleteTextView sourceOfFundDropdown,
      @NonNull AppCompatTextView addSignatureTv) {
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
    this.educationDropdown = educationDropdown;
    this.incomeLevelDropdown = incomeLevelDropdown;
    this.investmentObjectiveDropdown = investmentObjectiveDropdown;
    this.occupationDropdown = occupationDropdown;
    this.sourceOfFundDropdown = sourceOfFundDropdown;
    this.addSignatureTv = addSignatureTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attach. The inflater then has
   * no parent to build LayoutParams from, so the root's layout_ attributes are not applied until a
   * parent adds it.
   */
  @NonNull
  public static FragmentPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and, when asked, adds the root afterwards. That way
   * the inflater returns the inflated root, which bind needs, rather than the parent it would
   * return when attaching. parent is still passed so that the root's layout_ attributes become
   * LayoutParams.
   */
  @NonNull
  public static FragmentPersonalDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_personal_data, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    // Runs after the optional add, so the views bind collects are the ones now shown inside
    // parent.
    return bind(root);
  }

  /**
   * Walks the ids in field order, recording each in id before its lookup. A null result breaks out
   * of the block with id naming the absent view, and a view of the wrong class throws
   * ClassCastException at its assignment.
   */
  @NonNull
  public static FragmentPersonalDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.birth_city_dropdown;
      MaterialAutoCompleteTextView birthCityDropdown = ViewBindings.findChildViewById(rootView, id);
      if (birthCityDropdown == null) {
        break missingId;
      }

      id = R.id.birth_state_dropdown;
      MaterialAutoCompleteTextView birthStateDropdown = ViewBindings.findChildViewById(rootView, id);
      if (birthStateDropdown == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // Kept as a plain View; the next line wraps it in the header's own binding.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if the header lacks one of its ids,
      // and that exception leaves this method unchanged.
      HeaderLayoutWithProgressBarAndCenterHeadingBinding binding_headerLayout = HeaderLayoutWithProgressBarAndCenterHeadingBinding.bind(headerLayout);

      id = R.id.nationality_dropdown;
      MaterialAutoCompleteTextView nationalityDropdown = ViewBindings.findChildViewById(rootView, id);
      if (nationalityDropdown == null) {
        break missingId;
      }

      id = R.id.religion_dropdown;
      MaterialAutoCompleteTextView religionDropdown = ViewBindings.findChildViewById(rootView, id);
      if (religionDropdown == null) {
        break missingId;
      }

      id = R.id.select_gender_dropdown;
      MaterialAutoCompleteTextView selectGenderDropdown = ViewBindings.findChildViewById(rootView, id);
      if (selectGenderDropdown == null) {
        break missingId;
      }

      id = R.id.select_title_dropdown;
      MaterialAutoCompleteTextView selectTitleDropdown = ViewBindings.findChildViewById(rootView, id);
      if (selectTitleDropdown == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      AppCompatTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.type_race_dropdown;
      MaterialAutoCompleteTextView typeRaceDropdown = ViewBindings.findChildViewById(rootView, id);
      if (typeRaceDropdown == null) {
        break missingId;
      }

      id = R.id.user_icon;
      AppCompatImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.wrap;
      ConstraintLayout wrap = ViewBindings.findChildViewById(rootView, id);
      if (wrap == null) {
        break missingId;
      }

      id = R.id.you_text_view;
      AppCompatTextView youTextView = ViewBindings.findChildViewById(rootView, id);
      if (youTextView == null) {
        break missingId;
      }

      id = R.id.youcms_marital_dropdown;
      MaterialAutoCompleteTextView youcmsMaritalDropdown = ViewBindings.findChildViewById(rootView, id);
      if (youcmsMaritalDropdown == null) {
        break missingId;
      }

      id = R.id.youwrap;
      ConstraintLayout youwrap = ViewBindings.findChildViewById(rootView, id);
      if (youwrap == null) {
        break missingId;
      }

      id = R.id.youwrap_tab_label;
      AppCompatTextView youwrapTabLabel = ViewBindings.findChildViewById(rootView, id);
      if (youwrapTabLabel == null) {
        break missingId;
      }

      id = R.id.youwrapbutton;
      AppCompatButton youwrapbutton = ViewBindings.findChildViewById(rootView, id);
      if (youwrapbutton == null) {
        break missingId;
      }

      id = R.id.education_dropdown;
      MaterialAutoCompleteTextView educationDropdown = ViewBindings.findChildViewById(rootView, id);
      if (educationDropdown == null) {
        break missingId;
      }

      id = R.id.income_level_dropdown;
      MaterialAutoCompleteTextView incomeLevelDropdown = ViewBindings.findChildViewById(rootView, id);
      if (incomeLevelDropdown == null) {
        break missingId;
      }

      id = R.id.investment_objective_dropdown;
      MaterialAutoCompleteTextView investmentObjectiveDropdown = ViewBindings.findChildViewById(rootView, id);
      if (investmentObjectiveDropdown == null) {
        break missingId;
      }

      id = R.id.occupation_dropdown;
      MaterialAutoCompleteTextView occupationDropdown = ViewBindings.findChildViewById(rootView, id);
      if (occupationDropdown == null) {
        break missingId;
      }

      id = R.id.source_of_fund_dropdown;
      MaterialAutoCompleteTextView sourceOfFundDropdown = ViewBindings.findChildViewById(rootView, id);
      if (sourceOfFundDropdown == null) {
        break missingId;
      }

      id = R.id.add_signature_tv;
      AppCompatTextView addSignatureTv = ViewBindings.findChildViewById(rootView, id);
      if (addSignatureTv == null) {
        break missingId;
      }
      // Reached only when all lookups passed; rootView must be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new FragmentPersonalDataBinding((ConstraintLayout) rootView, birthCityDropdown, birthStateDropdown, binding_headerLayout, nationalityDropdown, religionDropdown, selectGenderDropdown, selectTitleDropdown, subtitleTextView, typeRaceDropdown, userIcon, wrap, youTextView, youcmsMaritalDropdown, youwrap, youwrapTabLabel, youwrapbutton, educationDropdown, incomeLevelDropdown, investmentObjectiveDropdown, occupationDropdown, sourceOfFundDropdown, addSignatureTv);
    }
    // Reached only via a break, with id still holding the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
