package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the root. There is no bind method, so the caller supplies an already inflated
 * ConstraintLayout.
 */
public final class LayoutGiveFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutGiveFeedbackBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
