package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a row with an edit button, an icon, two texts and a nested list of top-up amounts.
 */
public final class ItemTopUpBankWithoutVaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnEdit;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final RecyclerView rcvTopupAmount;

  @NonNull
  public final AppCompatTextView tvFirst;

  @NonNull
  public final AppCompatTextView tvSecond;

  /**
   * tvFirst and tvSecond share a type, so swapping them still compiles and shows each text in the
   * other's view.
   */
  public ItemTopUpBankWithoutVaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnEdit, @NonNull AppCompatImageView ivIcon,
      @NonNull RecyclerView rcvTopupAmount, @NonNull AppCompatTextView tvFirst,
      @NonNull AppCompatTextView tvSecond) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.ivIcon = ivIcon;
    this.rcvTopupAmount = rcvTopupAmount;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
