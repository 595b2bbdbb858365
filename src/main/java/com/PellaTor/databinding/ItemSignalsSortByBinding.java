package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * There is no inflate or bind here. The constructor is the only way to build one, and it stores
 * the three views unchecked beside a CoordinatorLayout root.
 */
public final class ItemSignalsSortByBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView sortIcon;

  @NonNull
  public final AppCompatTextView sortLabel;

  public ItemSignalsSortByBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView sortIcon,
      @NonNull AppCompatTextView sortLabel) {
    this.rootView = rootView;
    this.container = container;
    this.sortIcon = sortIcon;
    this.sortLabel = sortLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
