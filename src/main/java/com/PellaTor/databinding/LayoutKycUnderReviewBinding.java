/*
 * Gives typed access to an already-inflated ConstraintLayout root and nothing else. There is no
 * inflate method, so callers hand a view they already hold to bind.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class LayoutKycUnderReviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  private LayoutKycUnderReviewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKycUnderReviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Only the root is checked and cast, so a root that is not a ConstraintLayout fails here with
    // ClassCastException.
    return new LayoutKycUnderReviewBinding((ConstraintLayout) rootView);
  }
}
