/*
 * Exposes an already-inflated view as a typed ConstraintLayout root and binds no children. Callers
 * obtain the view themselves and pass it to bind, which has no inflate counterpart here.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class LayoutKycVerificationRejectedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  private LayoutKycVerificationRejectedBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKycVerificationRejectedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException when the passed root is not a ConstraintLayout.
    return new LayoutKycVerificationRejectedBinding((ConstraintLayout) rootView);
  }
}
