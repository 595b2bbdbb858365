package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * headerLayout is a nested binding, so the header's views are reached through its fields, not
 * directly here.
 */
public final class ActivityBrivaBexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeaderLayoutWithBackButtonBinding headerLayout;

  @NonNull
  public final RecyclerView feeRecyclerView;

  /**
   * Separate from feeRecyclerView and emptyText. Showing one of the three does not hide the
   * others; each visibility is set on its own.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatTextView emptyText;

  public ActivityBrivaBexBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutWithBackButtonBinding headerLayout,
      @NonNull RecyclerView feeRecyclerView, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull AppCompatTextView emptyText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.feeRecyclerView = feeRecyclerView;
    this.shimmerLayout = shimmerLayout;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
