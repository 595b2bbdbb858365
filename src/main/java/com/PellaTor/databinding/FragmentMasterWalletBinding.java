/*
 * Holds the root ConstraintLayout, two image views and a rootLayout reference for the master
 * wallet screen. There is no inflate or bind method, so callers find the views themselves and pass
 * them in. The three-argument constructor passes its layout into both rootView and rootLayout, so
 * getRoot and rootLayout then return one object.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View Binding for the master wallet fragment.
 */
public final class FragmentMasterWalletBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * iconFirst and iconSecond share a type, so swapping them at a call site compiles.
   */
  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final ConstraintLayout rootLayout;

  public FragmentMasterWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconFirst, @NonNull AppCompatImageView iconSecond,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.rootLayout = rootLayout;
  }

  /** The root layout stands for both the root and rootLayout. */
  public FragmentMasterWalletBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView iconFirst, @NonNull AppCompatImageView iconSecond) {
    // Delegates so that every field is still assigned exactly once, by the four-argument
    // constructor.
    this(rootLayout, iconFirst, iconSecond, rootLayout);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
