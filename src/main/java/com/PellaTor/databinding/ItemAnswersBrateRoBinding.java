package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The constructor takes answerText before rootView, the reverse of the field order, so positional
 * calls must follow that order.
 */
public final class ItemAnswersBrateRoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView answerText;

  public ItemAnswersBrateRoBinding(@NonNull AppCompatTextView answerText,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.answerText = answerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
