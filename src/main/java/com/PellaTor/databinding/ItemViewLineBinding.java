package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Root-only binding. The constructor stores the layout as given, with no runtime null check.
 */
public final class ItemViewLineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemViewLineBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
