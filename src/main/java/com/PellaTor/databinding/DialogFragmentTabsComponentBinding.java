/*
 * Wraps an inflated tabs-showcase layout in typed references to an included header and five
 * project CustomTabLayout widgets. The inflate overloads build the view tree and pass its root to
 * bind. bind wraps the header, then finds the tab layouts in numeric order and casts each one to
 * CustomTabLayout. The first absent id ends binding with a NullPointerException that names it.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomTabLayout;

public final class DialogFragmentTabsComponentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  /**
   * The five tab layouts share the CustomTabLayout type; only the order in bind's constructor call
   * matches each one to its id.
   */
  @NonNull
  public final CustomTabLayout tabLayoutOne;

  @NonNull
  public final CustomTabLayout tabLayoutTwo;

  @NonNull
  public final CustomTabLayout tabLayoutThree;

  @NonNull
  public final CustomTabLayout tabLayoutFour;

  @NonNull
  public final CustomTabLayout tabLayoutFive;

  public DialogFragmentTabsComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header,
      @NonNull CustomTabLayout tabLayoutOne, @NonNull CustomTabLayout tabLayoutTwo,
      @NonNull CustomTabLayout tabLayoutThree, @NonNull CustomTabLayout tabLayoutFour,
      @NonNull CustomTabLayout tabLayoutFive) {
    this.rootView = rootView;
    this.header = header;
    this.tabLayoutOne = tabLayoutOne;
    this.tabLayoutTwo = tabLayoutTwo;
    this.tabLayoutThree = tabLayoutThree;
    this.tabLayoutFour = tabLayoutFour;
    this.tabLayoutFive = tabLayoutFive;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentTabsComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved at inflation; they apply
    // only once a container adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentTabsComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used for layout params only; addView is called on it when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_tabs_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentTabsComponentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header is checked first, so an absent header is reported before any absent tab layout.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTextCenterBinding binding_header = HeaderLayoutBackButtonTextCenterBinding.bind(header);

      id = R.id.tab_layout_one;
      // The generic lookup casts on assignment; a view with this id that is not a CustomTabLayout
      // throws ClassCastException rather than reaching the missing-id report.
      CustomTabLayout tabLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutOne == null) {
        break missingId;
      }

      id = R.id.tab_layout_two;
      CustomTabLayout tabLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutTwo == null) {
        break missingId;
      }

      id = R.id.tab_layout_three;
      CustomTabLayout tabLayoutThree = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutThree == null) {
        break missingId;
      }

      id = R.id.tab_layout_four;
      CustomTabLayout tabLayoutFour = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutFour == null) {
        break missingId;
      }

      id = R.id.tab_layout_five;
      CustomTabLayout tabLayoutFive = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutFive == null) {
        break missingId;
      }
      // Reached after all six lookups succeed; a root that is not a ConstraintLayout fails at the
      // cast.
      return new DialogFragmentTabsComponentBinding((ConstraintLayout) rootView, binding_header, tabLayoutOne, tabLayoutTwo, tabLayoutThree, tabLayoutFour, tabLayoutFive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
