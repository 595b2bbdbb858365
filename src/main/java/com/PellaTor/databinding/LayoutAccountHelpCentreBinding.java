/*
 * Keeps only the ConstraintLayout root from its constructor. The class neither inflates nor
 * searches for views, so getRoot returns exactly what the caller passed.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutAccountHelpCentreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutAccountHelpCentreBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
