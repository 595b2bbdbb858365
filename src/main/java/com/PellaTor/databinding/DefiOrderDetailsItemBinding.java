package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DefiOrderDetailsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  /**
   * The divider is the first argument and the root is the last, which is the reverse of the field
   * order.
   */
  public DefiOrderDetailsItemBinding(@NonNull View divider, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.divider = divider;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
