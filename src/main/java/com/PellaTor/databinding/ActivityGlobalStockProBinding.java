/*
 * Binds activity_global_stock_pro, whose only required child is the included beta-feedback layout.
 * inflate inflates without a parent, and bind finds the include root by layout_feedback. bind
 * wraps that root in LayoutBetaFeedbackBinding and stores it with the ConstraintLayout root.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ActivityGlobalStockProBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutBetaFeedbackBinding layoutFeedback;

  public ActivityGlobalStockProBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBetaFeedbackBinding layoutFeedback) {
    this.rootView = rootView;
    this.layoutFeedback = layoutFeedback;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlobalStockProBinding inflate(@NonNull LayoutInflater inflater) {
    // The only inflate takes no parent, so the root comes back unattached.
    View root = inflater.inflate(R.layout.activity_global_stock_pro, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalStockProBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so an absent layout_feedback is the only way to reach the
      // exception below.
      id = R.id.layout_feedback;
      View layoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }
      LayoutBetaFeedbackBinding binding_layoutFeedback = LayoutBetaFeedbackBinding.bind(layoutFeedback);
      // The cast fails with ClassCastException unless the layout root is a ConstraintLayout.
      return new ActivityGlobalStockProBinding((ConstraintLayout) rootView, binding_layoutFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
