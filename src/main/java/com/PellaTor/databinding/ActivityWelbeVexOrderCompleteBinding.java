package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityWelbeVexOrderCompleteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatButton doneButton;

  @NonNull
  public final AppCompatTextView orderIdText;

  @NonNull
  public final AppCompatTextView dateText;

  /**
   * The button comes before the text views here, unlike the field order. The three text views
   * share one type, so passing them out of order compiles but puts amount, order id and date in
   * the wrong views.
   */
  public ActivityWelbeVexOrderCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton doneButton, @NonNull AppCompatTextView amountText,
      @NonNull AppCompatTextView orderIdText, @NonNull AppCompatTextView dateText) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.amountText = amountText;
    this.orderIdText = orderIdText;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
