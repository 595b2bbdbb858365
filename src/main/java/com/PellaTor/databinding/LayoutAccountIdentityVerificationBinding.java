/*
 * Wraps a caller-supplied ConstraintLayout root and nothing else. No inflate or bind method
 * exists, so getRoot returns the same view given to the constructor.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutAccountIdentityVerificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutAccountIdentityVerificationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
