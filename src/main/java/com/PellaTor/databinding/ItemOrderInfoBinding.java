package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Title-value row with a divider; getRoot returns rootView.
 */
public final class ItemOrderInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView value;

  @NonNull
  public final View divider;

  /**
   * The divider comes first and the root last. title and value share a type, so the compiler does
   * not check their order.
   */
  public ItemOrderInfoBinding(@NonNull View divider, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView value, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.title = title;
    this.value = value;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
