package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The whole header is one AppCompatTextView, which is both the only field and the root.
 */
public final class ItemHeaderLoanListBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  public ItemHeaderLoanListBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
