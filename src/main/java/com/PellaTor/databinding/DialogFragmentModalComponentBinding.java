/*
 * Wraps an inflated modal-showcase layout in typed references to an included header and six text
 * views. inflate builds the view tree and passes its root to bind. bind wraps the header, then
 * finds the six text views in alphabetical order of their names and casts each one to
 * AppCompatTextView. The first absent id ends binding with a NullPointerException that names it.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Binding for the modal layout: a header binding and six text views, tvModalFive to tvModalTwo.
 */
public final class DialogFragmentModalComponentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

  /**
   * The six text views are declared, passed and looked up in alphabetical order of their
   * spelled-out numbers (five, four, one, six, three, two), not in numeric order.
   */
  @NonNull
  public final AppCompatTextView tvModalFive;

  @NonNull
  public final AppCompatTextView tvModalFour;

  @NonNull
  public final AppCompatTextView tvModalOne;

  @NonNull
  public final AppCompatTextView tvModalSix;

  @NonNull
  public final AppCompatTextView tvModalThree;

  @NonNull
  public final AppCompatTextView tvModalTwo;

  /**
   * All six text parameters share one type, so the compiler accepts any order; bind's call has to
   * list them in this same alphabetical order.
   */
  public DialogFragmentModalComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout,
      @NonNull AppCompatTextView tvModalFive, @NonNull AppCompatTextView tvModalFour,
      @NonNull AppCompatTextView tvModalOne, @NonNull AppCompatTextView tvModalSix,
      @NonNull AppCompatTextView tvModalThree, @NonNull AppCompatTextView tvModalTwo) {
    // Each argument is stored in the field of the same name, with no checks of its own.
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.tvModalFive = tvModalFive;
    this.tvModalFour = tvModalFour;
    this.tvModalOne = tvModalOne;
    this.tvModalSix = tvModalSix;
    this.tvModalThree = tvModalThree;
    this.tvModalTwo = tvModalTwo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentModalComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params; addView runs only when attachToParent is true, and in
    // that case parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_fragment_modal_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentModalComponentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The header is the only child wrapped in a nested binding; it is checked first, so an
      // absent header is reported before any absent text view.
      HeaderLayoutBackButtonTextCenterBinding binding_headerLayout = HeaderLayoutBackButtonTextCenterBinding.bind(headerLayout);

      // The generic lookup casts on assignment; a view with id tv_modal_five that is not an
      // AppCompatTextView throws ClassCastException.
      id = R.id.tv_modal_five;
      AppCompatTextView tvModalFive = ViewBindings.findChildViewById(rootView, id);
      if (tvModalFive == null) {
        break missingId;
      }

      id = R.id.tv_modal_four;
      AppCompatTextView tvModalFour = ViewBindings.findChildViewById(rootView, id);
      if (tvModalFour == null) {
        break missingId;
      }

      id = R.id.tv_modal_one;
      AppCompatTextView tvModalOne = ViewBindings.findChildViewById(rootView, id);
      if (tvModalOne == null) {
        break missingId;
      }

      id = R.id.tv_modal_six;
      AppCompatTextView tvModalSix = ViewBindings.findChildViewById(rootView, id);
      if (tvModalSix == null) {
        break missingId;
      }

      id = R.id.tv_modal_three;
      AppCompatTextView tvModalThree = ViewBindings.findChildViewById(rootView, id);
      if (tvModalThree == null) {
        break missingId;
      }

      id = R.id.tv_modal_two;
      AppCompatTextView tvModalTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvModalTwo == null) {
        break missingId;
      }
      // Reached only after all seven lookups succeed; the root must also be a ConstraintLayout or
      // the cast throws.
      return new DialogFragmentModalComponentBinding((ConstraintLayout) rootView, binding_headerLayout, tvModalFive, tvModalFour, tvModalOne, tvModalSix, tvModalThree, tvModalTwo);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
