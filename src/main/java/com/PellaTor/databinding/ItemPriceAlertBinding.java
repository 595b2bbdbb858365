package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the alert row views. alertLayout, contentLayout and layoutTag share the ConstraintLayout
 * type with the root.
 */
public final class ItemPriceAlertBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout alertLayout;

  @NonNull
  public final AppCompatTextView buyTextPrice;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout layoutTag;

  @NonNull
  public final AppCompatImageView layoutTagIcon;

  @NonNull
  public final AppCompatTextView layoutTagText;

  @NonNull
  public final AppCompatImageView selectImage;

  @NonNull
  public final AppCompatTextView sellTextPrice;

  /**
   * Arguments are positional, and same-typed ones (the four layouts, the two images, the three
   * texts) can be swapped without a compile error.
   */
  public ItemPriceAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout alertLayout, @NonNull AppCompatTextView buyTextPrice,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout layoutTag,
      @NonNull AppCompatImageView layoutTagIcon, @NonNull AppCompatTextView layoutTagText,
      @NonNull AppCompatImageView selectImage, @NonNull AppCompatTextView sellTextPrice) {
    this.rootView = rootView;
    this.alertLayout = alertLayout;
    this.buyTextPrice = buyTextPrice;
    this.contentLayout = contentLayout;
    this.layoutTag = layoutTag;
    this.layoutTagIcon = layoutTagIcon;
    this.layoutTagText = layoutTagText;
    this.selectImage = selectImage;
    this.sellTextPrice = sellTextPrice;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
