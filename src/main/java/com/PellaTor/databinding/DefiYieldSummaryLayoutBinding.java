/*
 * Checks a yield summary layout and keeps only its ConstraintLayout root. bind still requires
 * seven child ids to exist, but it drops each lookup result after the null test, so callers reach
 * children only through getRoot.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class DefiYieldSummaryLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DefiYieldSummaryLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DefiYieldSummaryLayoutBinding bind(@NonNull View rootView) {
    // Every child of the layout must be present; the first missing one is reported.
    int missingId;
    missingView: {
      missingId = R.id.iv_background;
      // The lookup result is used only for the null test, so no widget cast happens and a view of
      // any type with this id passes.
      if (ViewBindings.findChildViewById(rootView, missingId) == null) {
        break missingView;
      }
      missingId = R.id.iv_crypto;
      if (ViewBindings.findChildViewById(rootView, missingId) == null) {
        break missingView;
      }
      missingId = R.id.tv_total_yield_desc;
      if (ViewBindings.findChildViewById(rootView, missingId) == null) {
        break missingView;
      }
      missingId = R.id.tv_total_yield_title;
      if (ViewBindings.findChildViewById(rootView, missingId) == null) {
        break missingView;
      }
      missingId = R.id.tv_total_yield_value_desc;
      if (ViewBindings.findChildViewById(rootView, missingId) == null) {
        break missingView;
      }
      missingId = R.id.tv_total_yield_value_title;
      if (ViewBindings.findChildViewById(rootView, missingId) == null) {
        break missingView;
      }
      missingId = R.id.view;
      if (ViewBindings.findChildViewById(rootView, missingId) == null) {
        break missingView;
      }

      // Only the root cast can fail here, when the layout's root is not a ConstraintLayout.
      return new DefiYieldSummaryLayoutBinding((ConstraintLayout) rootView);
    }
    // missingId is the last id assigned before the break, which is the one whose lookup returned
    // null.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
