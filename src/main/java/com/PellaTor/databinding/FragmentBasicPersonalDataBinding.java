/*
 * Wraps the views of the fragment_basic_personal_data layout in typed fields. inflate builds the
 * layout without attaching it, adds it to a parent on request, and passes its root to bind. bind
 * looks up each required child by id, turns the included header into its own binding, and hands
 * everything to the constructor. The first id that cannot be found ends bind with a
 * NullPointerException naming it, so a returned binding has every field set.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public final class FragmentBasicPersonalDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A binding object for the included header, not a View; the header's views are reached through
   * that binding, and its getRoot gives the header's top view.
   */
  @NonNull
  public final HeaderLayoutWithProgressBarAndCenterHeadingBinding headerLayout;

  @NonNull
  public final MaterialAutoCompleteTextView incomeLevelTv;

  @NonNull
  public final MaterialAutoCompleteTextView investmentObjectiveTv;

  @NonNull
  public final MaterialAutoCompleteTextView occupationTv;

  @NonNull
  public final AppCompatTextView personalDataHeadingTv;

  @NonNull
  public final MaterialAutoCompleteTextView sourceOfFundTv;

  @NonNull
  public final AppCompatButton submitBtn;

  /**
   * Arguments are not in field order: sourceOfFundTv comes before personalDataHeadingTv, and occupationTv
   * comes last. Four arguments share the dropdown type, so swapping any two of them still
   * compiles.
   */
  public FragmentBasicPersonalDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutWithProgressBarAndCenterHeadingBinding headerLayout,
      @NonNull MaterialAutoCompleteTextView incomeLevelTv,
      @NonNull MaterialAutoCompleteTextView investmentObjectiveTv,
      @NonNull MaterialAutoCompleteTextView sourceOfFundTv,
      @NonNull AppCompatTextView personalDataHeadingTv,
      @NonNull AppCompatButton submitBtn,
      @NonNull MaterialAutoCompleteTextView occupationTv) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.incomeLevelTv = incomeLevelTv;
    this.investmentObjectiveTv = investmentObjectiveTv;
    this.occupationTv = occupationTv;
    this.personalDataHeadingTv = personalDataHeadingTv;
    this.sourceOfFundTv = sourceOfFundTv;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasicPersonalDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; bind then gets the layout's
    // own root, which it casts to ConstraintLayout, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_basic_personal_data, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it;
    // the root is added before bind runs, so a missing id throws with the root already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasicPersonalDataBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a failed lookup it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.header_layout;
      // findChildViewById searches the subtrees of rootView's children, skipping rootView itself,
      // and returns null when none has the id.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The header's bind runs as soon as the header is found, so a view missing inside the header
      // throws from there before the remaining ids of this layout are checked.
      HeaderLayoutWithProgressBarAndCenterHeadingBinding binding_headerLayout = HeaderLayoutWithProgressBarAndCenterHeadingBinding.bind(headerLayout);

      id = R.id.income_level_tv;
      MaterialAutoCompleteTextView incomeLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (incomeLevelTv == null) {
        break missingId;
      }

      id = R.id.investment_objective_tv;
      MaterialAutoCompleteTextView investmentObjectiveTv = ViewBindings.findChildViewById(rootView, id);
      if (investmentObjectiveTv == null) {
        break missingId;
      }

      id = R.id.occupation_tv;
      MaterialAutoCompleteTextView occupationTv = ViewBindings.findChildViewById(rootView, id);
      if (occupationTv == null) {
        break missingId;
      }

      id = R.id.personal_data_heading_tv;
      AppCompatTextView personalDataHeadingTv = ViewBindings.findChildViewById(rootView, id);
      if (personalDataHeadingTv == null) {
        break missingId;
      }

      id = R.id.source_of_fund_tv;
      MaterialAutoCompleteTextView sourceOfFundTv = ViewBindings.findChildViewById(rootView, id);
      if (sourceOfFundTv == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      AppCompatButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }
      // The cast succeeds only when the layout's top view is a ConstraintLayout; anything else
      // throws ClassCastException after every lookup has passed.
      return new FragmentBasicPersonalDataBinding((ConstraintLayout) rootView, binding_headerLayout, incomeLevelTv, investmentObjectiveTv, sourceOfFundTv, personalDataHeadingTv, submitBtn, occupationTv);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing submit button
    // is reported with a name ending in :id/submit_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
