/*
 * Holds only the ConstraintLayout root given to its constructor. There is no inflate or bind
 * method, so the caller supplies an already built view, which getRoot returns.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutAccountBankAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutAccountBankAccountBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
