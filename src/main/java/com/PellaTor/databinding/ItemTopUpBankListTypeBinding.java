package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Both the root and childBankItemCrm are RecyclerViews. The constructor stores whatever it is
 * given, and getRoot returns only the first.
 */
public final class ItemTopUpBankListTypeBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView childBankItemCrm;

  public ItemTopUpBankListTypeBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView childBankItemCrm) {
    this.rootView = rootView;
    this.childBankItemCrm = childBankItemCrm;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
