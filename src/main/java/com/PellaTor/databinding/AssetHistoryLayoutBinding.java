package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds only a shimmer placeholder and a history container. getRoot returns rootLayout, not
 * historyContainer, though both are ConstraintLayout.
 */
public final class AssetHistoryLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ConstraintLayout historyContainer;

  public AssetHistoryLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ConstraintLayout historyContainer) {
    this.rootLayout = rootLayout;
    this.shimmerLayout = shimmerLayout;
    this.historyContainer = historyContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
