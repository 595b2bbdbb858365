package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the more options layout: the root and two option text views, set once and never
 * changed.
 */
public final class DialogFragmentMoreOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView optionOne;

  @NonNull
  public final AppCompatTextView optionTwo;

  public DialogFragmentMoreOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView optionOne, @NonNull AppCompatTextView optionTwo) {
    this.rootView = rootView;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
