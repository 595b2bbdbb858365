/*
 * Wraps an inflated text-input-showcase layout in typed references to three edit texts, four
 * TextInputLayout wrappers and an included header. The inflate overloads build the view tree and
 * pass its root to bind. bind looks up the ids in a fixed order and casts each found view to its
 * declared type, wrapping only the header in a nested binding. The first absent id stops binding
 * with a NullPointerException that names it.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogFragmentEditTextComponentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The three edit texts are stored as separate fields from the four input layouts, and nothing in
   * this class links a given edit text to a given input layout.
   */
  @NonNull
  public final AppCompatEditText editTextOne;

  @NonNull
  public final AppCompatEditText editTextTwo;

  @NonNull
  public final AppCompatEditText editTextThree;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  /**
   * inputLayoutOne to inputLayoutFour share the TextInputLayout type; only the order in bind's
   * constructor call keeps each one matched to its id.
   */
  @NonNull
  public final TextInputLayout inputLayoutOne;

  @NonNull
  public final TextInputLayout inputLayoutTwo;

  @NonNull
  public final TextInputLayout inputLayoutThree;

  @NonNull
  public final TextInputLayout inputLayoutFour;

  public DialogFragmentEditTextComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editTextOne, @NonNull AppCompatEditText editTextTwo,
      @NonNull AppCompatEditText editTextThree,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header,
      @NonNull TextInputLayout inputLayoutOne, @NonNull TextInputLayout inputLayoutTwo,
      @NonNull TextInputLayout inputLayoutThree, @NonNull TextInputLayout inputLayoutFour) {
    this.rootView = rootView;
    this.editTextOne = editTextOne;
    this.editTextTwo = editTextTwo;
    this.editTextThree = editTextThree;
    this.header = header;
    this.inputLayoutOne = inputLayoutOne;
    this.inputLayoutTwo = inputLayoutTwo;
    this.inputLayoutThree = inputLayoutThree;
    this.inputLayoutFour = inputLayoutFour;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentEditTextComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_ attributes are not resolved when inflating; they
    // take effect only once a container adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentEditTextComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens in the next step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_edit_text_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentEditTextComponentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_text_one;
      // The generic lookup casts on assignment, so a view with id edit_text_one that is not an
      // AppCompatEditText throws ClassCastException rather than reaching the missing-id report.
      AppCompatEditText editTextOne = ViewBindings.findChildViewById(rootView, id);
      if (editTextOne == null) {
        break missingId;
      }

      id = R.id.edit_text_two;
      AppCompatEditText editTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (editTextTwo == null) {
        break missingId;
      }

      id = R.id.edit_text_three;
      AppCompatEditText editTextThree = ViewBindings.findChildViewById(rootView, id);
      if (editTextThree == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is an include, so it is found as a View and then wrapped in its own binding
      // before the input layouts are checked.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTextCenterBinding binding_header = HeaderLayoutBackButtonTextCenterBinding.bind(header);

      id = R.id.input_layout_one;
      // The input layouts come after the header in the lookup order, so if both the header and an
      // input layout are absent, the header is the one reported.
      TextInputLayout inputLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOne == null) {
        break missingId;
      }

      id = R.id.input_layout_two;
      TextInputLayout inputLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutTwo == null) {
        break missingId;
      }

      id = R.id.input_layout_three;
      TextInputLayout inputLayoutThree = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutThree == null) {
        break missingId;
      }

      id = R.id.input_layout_four;
      TextInputLayout inputLayoutFour = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutFour == null) {
        break missingId;
      }
      // Runs only after all eight lookups succeed; the root cast to ConstraintLayout is the last
      // check made.
      return new DialogFragmentEditTextComponentBinding((ConstraintLayout) rootView, editTextOne, editTextTwo, editTextThree, binding_header, inputLayoutOne, inputLayoutTwo, inputLayoutThree, inputLayoutFour);
    }
    // getResourceName turns the numeric id held from the failed lookup into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
