package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemTopHoldingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivIndicator;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView tvPercentageChange;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvSymbol;

  /**
   * divider comes first and rootView last. ivIcon and ivIndicator share a type, as do the three
   * text views, so an ordering mistake among them still compiles.
   */
  public ItemTopHoldingsBinding(@NonNull View divider, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivIndicator, @NonNull AppCompatTextView tvPercentageChange,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvSymbol,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivIndicator = ivIndicator;
    this.divider = divider;
    this.tvPercentageChange = tvPercentageChange;
    this.tvPrice = tvPrice;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
