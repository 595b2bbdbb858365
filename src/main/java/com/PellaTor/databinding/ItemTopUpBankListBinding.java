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
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView bankIcon;

  @NonNull
  public final AppCompatTextView nameBendUpBankListCrm;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatTextView transferTimeCrm;

  @NonNull
  public final View divider;

  /**
   * rootView and clRoot are both ConstraintLayout and sit next to each other at the end. Swapping
   * them compiles, and getRoot then returns whichever was passed sixth. bankIcon and arrowIcon are
   * likewise interchangeable by type.
   */
  public ItemTopUpBankListBinding(@NonNull View divider, @NonNull AppCompatImageView bankIcon,
      @NonNull AppCompatImageView arrowIcon, @NonNull AppCompatTextView nameBendUpBankListCrm,
      @NonNull AppCompatTextView transferTimeCrm, @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.bankIcon = bankIcon;
    this.nameBendUpBankListCrm = nameBendUpBankListCrm;
    this.arrowIcon = arrowIcon;
    this.transferTimeCrm = transferTimeCrm;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
