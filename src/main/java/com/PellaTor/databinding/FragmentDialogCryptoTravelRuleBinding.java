package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for the travel rule dialog. header is a nested binding object, so its views are reached
 * through header rather than directly from this class.
 */
public final class FragmentDialogCryptoTravelRuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputEditText memoInput;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final AppCompatTextView descriptionText;

  /**
   * addressInput and memoInput share a type, so swapping them in a call still compiles but wires
   * each field to the other input.
   */
  public FragmentDialogCryptoTravelRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton submitButton, @NonNull TextInputEditText addressInput,
      @NonNull TextInputEditText memoInput, @NonNull HeaderLayoutBackButtonTextCenterBinding header,
      @NonNull AppCompatTextView descriptionText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.addressInput = addressInput;
    this.memoInput = memoInput;
    this.header = header;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
