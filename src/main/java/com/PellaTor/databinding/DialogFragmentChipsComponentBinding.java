/*
 * Wraps an inflated chips-showcase layout in typed references to its five info containers, its
 * header and its two chip tab layouts. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each id in a fixed order, casting most of them straight to their
 * widget type, and wraps the header in its own binding. The first id it cannot find ends binding
 * with a NullPointerException that names it. getRoot then hands the root back for attaching.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomChipTabLayout;

public final class DialogFragmentChipsComponentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The five info containers all share the LinearLayoutCompat type, so only the argument order in
   * bind's constructor call keeps each one matched to the id with the same name.
   */
  @NonNull
  public final LinearLayoutCompat chipInfoOneContainer;

  @NonNull
  public final LinearLayoutCompat chipInfoTwoContainer;

  @NonNull
  public final LinearLayoutCompat chipInfoThreeContainer;

  @NonNull
  public final LinearLayoutCompat chipInfoFourContainer;

  @NonNull
  public final LinearLayoutCompat chipInfoFiveContainer;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  /**
   * chipTabsOne and chipTabsTwo are project CustomChipTabLayout widgets; bind casts the found
   * views straight to that type, so the layout must declare these ids with that class.
   */
  @NonNull
  public final CustomChipTabLayout chipTabsOne;

  @NonNull
  public final CustomChipTabLayout chipTabsTwo;

  public DialogFragmentChipsComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat chipInfoOneContainer,
      @NonNull LinearLayoutCompat chipInfoTwoContainer,
      @NonNull LinearLayoutCompat chipInfoThreeContainer,
      @NonNull LinearLayoutCompat chipInfoFourContainer,
      @NonNull LinearLayoutCompat chipInfoFiveContainer,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header,
      @NonNull CustomChipTabLayout chipTabsOne, @NonNull CustomChipTabLayout chipTabsTwo) {
    this.rootView = rootView;
    this.chipInfoOneContainer = chipInfoOneContainer;
    this.chipInfoTwoContainer = chipInfoTwoContainer;
    this.chipInfoThreeContainer = chipInfoThreeContainer;
    this.chipInfoFourContainer = chipInfoFourContainer;
    this.chipInfoFiveContainer = chipInfoFiveContainer;
    this.header = header;
    this.chipTabsOne = chipTabsOne;
    this.chipTabsTwo = chipTabsTwo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentChipsComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout_ attributes are not applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentChipsComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is left to the
    // next step, which calls addView on parent and so needs it to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_fragment_chips_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentChipsComponentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chip_info_one_container;
      // findChildViewById is generic, so the assignment casts the found view to
      // LinearLayoutCompat; a view with this id of another class throws ClassCastException here
      // instead of breaking out of the block.
      LinearLayoutCompat chipInfoOneContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipInfoOneContainer == null) {
        break missingId;
      }

      id = R.id.chip_info_two_container;
      LinearLayoutCompat chipInfoTwoContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipInfoTwoContainer == null) {
        break missingId;
      }

      id = R.id.chip_info_three_container;
      LinearLayoutCompat chipInfoThreeContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipInfoThreeContainer == null) {
        break missingId;
      }

      id = R.id.chip_info_four_container;
      LinearLayoutCompat chipInfoFourContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipInfoFourContainer == null) {
        break missingId;
      }

      id = R.id.chip_info_five_container;
      LinearLayoutCompat chipInfoFiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipInfoFiveContainer == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is an included layout, so it is found as a plain View and then wrapped by
      // HeaderLayoutBackButtonTextCenterBinding.bind.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTextCenterBinding binding_header = HeaderLayoutBackButtonTextCenterBinding.bind(header);

      id = R.id.chip_tabs_one;
      CustomChipTabLayout chipTabsOne = ViewBindings.findChildViewById(rootView, id);
      if (chipTabsOne == null) {
        break missingId;
      }

      id = R.id.chip_tabs_two;
      CustomChipTabLayout chipTabsTwo = ViewBindings.findChildViewById(rootView, id);
      if (chipTabsTwo == null) {
        break missingId;
      }
      // Reached only when all eight lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new DialogFragmentChipsComponentBinding((ConstraintLayout) rootView, chipInfoOneContainer, chipInfoTwoContainer, chipInfoThreeContainer, chipInfoFourContainer, chipInfoFiveContainer, binding_header, chipTabsOne, chipTabsTwo);
    }
    // id still holds the last id that was tried, which is the one that failed; getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
