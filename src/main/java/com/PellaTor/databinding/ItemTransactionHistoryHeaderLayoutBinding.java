package com.PellaTor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Same header shape as ItemTransactionHistoryHeaderBinding, but with plain TextView fields and no
 * footer. tv and tvSubHeader share a type, so argument order matters.
 */
public final class ItemTransactionHistoryHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvSubHeader;

  public ItemTransactionHistoryHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tv, @NonNull TextView tvSubHeader) {
    this.rootView = rootView;
    this.tv = tv;
    this.tvSubHeader = tvSubHeader;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
