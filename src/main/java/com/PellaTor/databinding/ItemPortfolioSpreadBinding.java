/*
 * Pairs a ConstraintLayout root with the RecyclerView it contains, so callers can reach
 * rvHoldingSpread directly. The constructor stores the given views without lookup or checks, and
 * getRoot returns the root.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemPortfolioSpreadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvHoldingSpread;

  public ItemPortfolioSpreadBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvHoldingSpread) {
    this.rootView = rootView;
    this.rvHoldingSpread = rvHoldingSpread;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
