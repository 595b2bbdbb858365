/*
 * Holds a ConstraintLayout root and a single text view, tvValueObtain, so callers can set that
 * text without calling findViewById. The constructor stores both views without lookup or checks,
 * and getRoot returns the root as a plain View.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemPortfolioValueObtainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvValueObtain;

  public ItemPortfolioValueObtainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvValueObtain) {
    this.rootView = rootView;
    this.tvValueObtain = tvValueObtain;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
