package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes just the root layout and the nested beta feedback binding; getRoot returns the root, not
 * the feedback view.
 */
public final class ActivityGlobalStockProBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutBetaFeedbackBinding betaFeedback;

  public ActivityGlobalStockProBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBetaFeedbackBinding betaFeedback) {
    this.rootView = rootView;
    this.betaFeedback = betaFeedback;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
