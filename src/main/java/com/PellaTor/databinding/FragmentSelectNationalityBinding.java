/*
 * Binds the nationality step from fragment_select_nationality. bind checks six ids in this order:
 * header, proceed button, foreigner row, foreigner checkbox, Indonesian checkbox, then Indonesian
 * row. It wraps the header in its own nested binding. The root and those six lookups fill eleven
 * fields, because four of the views are each passed twice under two names.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Nationality step with two checkboxes. Nothing here stops both being checked at once; any
 * exclusivity has to come from the code using this binding. The first commit's names are second
 * names of the same views: bottomLayout is the foreigner row, firstNationalityCheckBox its check
 * box, secondNationalityCheckBox the Indonesian check box and contentLayout its row.
 */
public final class FragmentSelectNationalityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatCheckBox firstNationalityCheckBox;

  /**
   * Nested binding built from header_layout, which is the first lookup in bind.
   */
  @NonNull
  public final HeaderLayoutWithProgressBarAndCenterHeadingBinding headerLayout;

  @NonNull
  public final AppCompatCheckBox secondNationalityCheckBox;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatButton proceedBtn;

  @NonNull
  public final ConstraintLayout foreignerCitizenLayout;

  @NonNull
  public final AppCompatCheckBox foreignerCitizenSelectorCb;

  @NonNull
  public final AppCompatCheckBox indoCitizenSelectorCb;

  @NonNull
  public final ConstraintLayout indonesianCznLayout;

  /**
   * The parameter order mixes the two sets of names: bottomLayout, firstNationalityCheckBox,
   * headerLayout, secondNationalityCheckBox and contentLayout come first, then proceedBtn, then
   * the four views under their id-based names.
   */
  public FragmentSelectNationalityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout,
      @NonNull AppCompatCheckBox firstNationalityCheckBox,
      @NonNull HeaderLayoutWithProgressBarAndCenterHeadingBinding headerLayout,
      @NonNull AppCompatCheckBox secondNationalityCheckBox,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatButton proceedBtn,
      @NonNull ConstraintLayout foreignerCitizenLayout,
      @NonNull AppCompatCheckBox foreignerCitizenSelectorCb,
      @NonNull AppCompatCheckBox indoCitizenSelectorCb,
      @NonNull ConstraintLayout indonesianCznLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.firstNationalityCheckBox = firstNationalityCheckBox;
    this.headerLayout = headerLayout;
    this.secondNationalityCheckBox = secondNationalityCheckBox;
    this.contentLayout = contentLayout;
    this.proceedBtn = proceedBtn;
    this.foreignerCitizenLayout = foreignerCitizenLayout;
    this.foreignerCitizenSelectorCb = foreignerCitizenSelectorCb;
    this.indoCitizenSelectorCb = indoCitizenSelectorCb;
    this.indonesianCznLayout = indonesianCznLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectNationalityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout params come from the parent, but the view is attached only when attachToParent is
    // true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_nationality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectNationalityBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order differs from the field order. The first missing id in this order is the one
    // the exception names.
    missingId: {
      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      HeaderLayoutWithProgressBarAndCenterHeadingBinding binding_headerLayout = HeaderLayoutWithProgressBarAndCenterHeadingBinding.bind(headerLayout);

      id = R.id.proceed_btn;
      AppCompatButton proceedBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedBtn == null) {
        break missingId;
      }

      id = R.id.foreigner_citizen_layout;
      ConstraintLayout foreignerCitizenLayout = ViewBindings.findChildViewById(rootView, id);
      if (foreignerCitizenLayout == null) {
        break missingId;
      }

      id = R.id.foreigner_citizen_selector_cb;
      AppCompatCheckBox foreignerCitizenSelectorCb = ViewBindings.findChildViewById(rootView, id);
      if (foreignerCitizenSelectorCb == null) {
        break missingId;
      }

      // The checkbox is looked up before its row, which is the reverse of the foreigner pair
      // above.
      id = R.id.indo_citizen_selector_cb;
      AppCompatCheckBox indoCitizenSelectorCb = ViewBindings.findChildViewById(rootView, id);
      if (indoCitizenSelectorCb == null) {
        break missingId;
      }

      id = R.id.indonesian_czn_layout;
      ConstraintLayout indonesianCznLayout = ViewBindings.findChildViewById(rootView, id);
      if (indonesianCznLayout == null) {
        break missingId;
      }
      // Each row view fills two slots. For example, foreignerCitizenSelectorCb is the third
      // argument (firstNationalityCheckBox) and the ninth (foreignerCitizenSelectorCb).
      return new FragmentSelectNationalityBinding((ConstraintLayout) rootView, foreignerCitizenLayout, foreignerCitizenSelectorCb, binding_headerLayout, indoCitizenSelectorCb, indonesianCznLayout, proceedBtn, foreignerCitizenLayout, foreignerCitizenSelectorCb, indoCitizenSelectorCb, indonesianCznLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
