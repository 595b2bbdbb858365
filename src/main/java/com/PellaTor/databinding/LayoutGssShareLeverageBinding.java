/*
 * Wraps a ConstraintLayout root and the single button found under it by ID; the private
 * constructor leaves bind as the only way to build one.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.PellaTor.R;

/**
 * Holds the views of R.layout.layout_gss_share_leverage, the leverage button of the US stock share
 * quantity input.
 */
public final class LayoutGssShareLeverageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLeverage;

  private LayoutGssShareLeverageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLeverage) {
    this.rootView = rootView;
    this.btnLeverage = btnLeverage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGssShareLeverageBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so the root cast throws ClassCastException before the
    // button lookup runs if the root is not a ConstraintLayout.
    return new LayoutGssShareLeverageBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.btn_leverage));
  }
}
