/*
 * Carries only the ConstraintLayout root handed to its constructor. It has no inflate or bind
 * method, so the caller builds the view and getRoot returns it.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutAccountLogOutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutAccountLogOutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
