/*
 * Binds a loading placeholder layout: bind requires shimmer_frame under the given root, casts the
 * root to ConstraintLayout and builds the binding.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Wraps only the root and one ShimmerFrameLayout.
 */
public final class LayoutCryptoAboutShimmerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerFrame;

  public LayoutCryptoAboutShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout shimmerFrame) {
    this.rootView = rootView;
    this.shimmerFrame = shimmerFrame;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCryptoAboutShimmerBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only be shimmer_frame when the throw is reached, so a missing
    // frame always yields a message naming shimmer_frame.
    missingId: {
      id = R.id.shimmer_frame;
      ShimmerFrameLayout shimmerFrame = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrame == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the frame has
      // been found.
      return new LayoutCryptoAboutShimmerBinding((ConstraintLayout) rootView, shimmerFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
