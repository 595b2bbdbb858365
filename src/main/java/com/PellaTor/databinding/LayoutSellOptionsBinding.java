package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root view is kept as a field, and getRoot returns it.
 */
public final class LayoutSellOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutSellOptionsBinding(@NonNull AppCompatTextView tvTitle,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
