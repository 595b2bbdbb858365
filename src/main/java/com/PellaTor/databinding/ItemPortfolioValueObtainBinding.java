package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps a root ConstraintLayout and one value text view. The constructor stores both without
 * checking them against a layout.
 */
public final class ItemPortfolioValueObtainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView valueText;

  public ItemPortfolioValueObtainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
