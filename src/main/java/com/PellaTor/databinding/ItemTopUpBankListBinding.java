package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemTopUpBankListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView bankIcon;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final View divider;

  /** The row's container, whose background marks the first and last rows of the list. */
  @NonNull
  public final ConstraintLayout container;

  /**
   * rootView and rootLayout are both ConstraintLayout and sit next to each other at the end. Swapping
   * them compiles, and getRoot then returns whichever was passed sixth. bankIcon and arrowIcon are
   * likewise interchangeable by type.
   */
  public ItemTopUpBankListBinding(@NonNull View divider, @NonNull AppCompatImageView bankIcon,
      @NonNull AppCompatImageView arrowIcon, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView valueText, @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.bankIcon = bankIcon;
    this.nameText = nameText;
    this.arrowIcon = arrowIcon;
    this.valueText = valueText;
    this.divider = divider;
    this.container = rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
