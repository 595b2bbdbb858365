package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the pocket detail returns views. Nothing here checks that the children exist, so callers
 * must supply every reference themselves.
 */
public final class LayoutPocketDetailReturnsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final View view;

  public LayoutPocketDetailReturnsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat linearLayout, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull View view) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.shimmerLayout = shimmerLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
