/*
 * Holds a ConstraintLayout root and a ShimmerFrameLayout, both supplied by the caller through the
 * constructor; nothing here looks views up by id, and getRoot returns the root.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutGoldAboutShimmerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerGoldAbout;

  public LayoutGoldAboutShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout shimmerGoldAbout) {
    this.rootView = rootView;
    this.shimmerGoldAbout = shimmerGoldAbout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
