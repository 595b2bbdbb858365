package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Stores the icon and both buttons as given, with no bind. investButton and withdrawButton share a
 * type, so swapping them at a call site still compiles.
 */
public final class LayoutAssetWithdrawInvestButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatButton investButton;

  @NonNull
  public final AppCompatButton withdrawButton;

  public LayoutAssetWithdrawInvestButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull AppCompatButton investButton,
      @NonNull AppCompatButton withdrawButton) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.investButton = investButton;
    this.withdrawButton = withdrawButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
