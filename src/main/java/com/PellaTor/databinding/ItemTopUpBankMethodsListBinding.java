package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one bank-method row. getRoot returns the ConstraintLayout passed in as
 * rootView.
 */
public final class ItemTopUpBankMethodsListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bankName;

  @NonNull
  public final AppCompatImageView bankIcon;

  @NonNull
  public final RecyclerView rcvTopupAmount;

  /**
   * rootView is the third argument, not the first. Every argument has a distinct type, so a
   * misordered call fails to compile.
   */
  public ItemTopUpBankMethodsListBinding(@NonNull AppCompatImageView bankIcon,
      @NonNull AppCompatTextView bankName, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvTopupAmount) {
    this.rootView = rootView;
    this.bankName = bankName;
    this.bankIcon = bankIcon;
    this.rcvTopupAmount = rcvTopupAmount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
