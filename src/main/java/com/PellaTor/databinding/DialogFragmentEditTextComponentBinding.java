package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the edit text layout: three edit texts, four input layouts and the header binding.
 */
public final class DialogFragmentEditTextComponentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editTextOne;

  @NonNull
  public final AppCompatEditText editTextTwo;

  @NonNull
  public final AppCompatEditText editTextThree;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final TextInputLayout inputLayoutOne;

  @NonNull
  public final TextInputLayout inputLayoutTwo;

  @NonNull
  public final TextInputLayout inputLayoutThree;

  @NonNull
  public final TextInputLayout inputLayoutFour;

  /**
   * Arguments of the same type are told apart only by position: three AppCompatEditText, then
   * header, then four TextInputLayout. Swapping two still compiles but binds the wrong view.
   */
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
}
