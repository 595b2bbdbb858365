package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Row holding an icon, a title text, a divider and a nested RecyclerView.
 */
public final class ItemKeyRatioParentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final View divider;

  /**
   * Views are stored as passed, with no lookup, so each must already be a child of rootView.
   */
  public ItemKeyRatioParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView text,
      @NonNull View divider) {
    this.rootView = rootView;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.text = text;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
