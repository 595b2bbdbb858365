/*
 * Holds one ConstraintLayout as the root of a ViewBinding; the caller builds it through the
 * constructor with a view it already has, and getRoot returns that view.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutDeveloperSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutDeveloperSettingsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
