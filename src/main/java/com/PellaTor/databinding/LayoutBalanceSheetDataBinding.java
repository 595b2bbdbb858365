package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the balance sheet list and a nested timeframe selector binding. Unlike the cash flow data
 * binding, it has no shimmer or empty-state view.
 */
public final class LayoutBalanceSheetDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutStocksTimeframeSelectorBinding timeframeSelector;

  public LayoutBalanceSheetDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull LayoutStocksTimeframeSelectorBinding timeframeSelector) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.timeframeSelector = timeframeSelector;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
