package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for a single-field screen: one edit text with an input layout, a header, a text view and
 * a button.
 */
public final class FragmentActiveCommunityCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final HeaderLayoutWithBackButtonBinding header;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * editText and inputLayout are distinct parameters of different types, so passing them in the
   * wrong order is caught at compile time.
   */
  public FragmentActiveCommunityCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull TextInputEditText editText,
      @NonNull TextInputLayout inputLayout, @NonNull HeaderLayoutWithBackButtonBinding header,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.editText = editText;
    this.inputLayout = inputLayout;
    this.header = header;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
