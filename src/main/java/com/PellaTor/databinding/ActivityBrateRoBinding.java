/*
 * Holds a ConstraintLayout root together with a content FrameLayout and a ShimmerFrameLayout.
 * Nothing here inflates or looks up views, so callers pass all three views to the public
 * constructor themselves, and getRoot hands back the root unchanged.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityBrateRoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  /**
   * The arguments are stored as given. Nothing checks that the frame and shimmer actually sit
   * inside rootView.
   */
  public ActivityBrateRoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout loadingShimmer, @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.loadingShimmer = loadingShimmer;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
