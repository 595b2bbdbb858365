/*
 * Binds a ConstraintLayout that must contain a child with id view1; that child is checked for
 * presence only and is not kept.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class LayoutDividerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutDividerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDividerBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even if view1 is present.
    ConstraintLayout rootView1 = (ConstraintLayout) rootView;
    if (ViewBindings.findChildViewById(rootView, R.id.view1) == null) {
      String missingId = rootView.getResources().getResourceName(R.id.view1);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutDividerBinding(rootView1);
  }
}
