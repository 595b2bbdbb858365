package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the root; no child view can be reached through this object.
 */
public final class ItemTaxReportSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Both text views must be non-null arguments, yet only rootView is stored.
   */
  public ItemTaxReportSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView summaryValue, @NonNull AppCompatTextView tvSummaryLabel) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
