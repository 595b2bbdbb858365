package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Four text cells of a total-value-and-profit item.
 */
public final class ItemTotalValueAndProfitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView first;

  @NonNull
  public final AppCompatTextView fourth;

  @NonNull
  public final AppCompatTextView second;

  @NonNull
  public final AppCompatTextView third;

  /**
   * Arguments go first, fourth, second, third. All share a type, so passing them in numeric order
   * compiles but puts three of the texts in the wrong views.
   */
  public ItemTotalValueAndProfitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView first, @NonNull AppCompatTextView fourth,
      @NonNull AppCompatTextView second, @NonNull AppCompatTextView third) {
    this.rootView = rootView;
    this.first = first;
    this.fourth = fourth;
    this.second = second;
    this.third = third;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
