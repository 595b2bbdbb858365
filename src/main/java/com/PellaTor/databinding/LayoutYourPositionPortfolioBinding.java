package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds a shimmer placeholder, a content layout and a list under one root.
 */
public final class LayoutYourPositionPortfolioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout assetUserPositionShimmerLayout;

  @NonNull
  public final ConstraintLayout graphLayout;

  @NonNull
  public final RecyclerView rvAssetUserPosition;

  /**
   * graphLayout has the root's type, so swapping those two arguments compiles.
   */
  public LayoutYourPositionPortfolioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout assetUserPositionShimmerLayout, @NonNull ConstraintLayout graphLayout,
      @NonNull RecyclerView rvAssetUserPosition) {
    this.rootView = rootView;
    this.assetUserPositionShimmerLayout = assetUserPositionShimmerLayout;
    this.graphLayout = graphLayout;
    this.rvAssetUserPosition = rvAssetUserPosition;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYourPositionPortfolioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.asset_user_position_shimmer_layout;
      ShimmerFrameLayout assetUserPositionShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetUserPositionShimmerLayout == null) {
        break missingId;
      }

      id = R.id.graph_layout;
      ConstraintLayout graphLayout = ViewBindings.findChildViewById(rootView, id);
      if (graphLayout == null) {
        break missingId;
      }

      id = R.id.rv_asset_user_position;
      RecyclerView rvAssetUserPosition = ViewBindings.findChildViewById(rootView, id);
      if (rvAssetUserPosition == null) {
        break missingId;
      }

      return new LayoutYourPositionPortfolioBinding((ConstraintLayout) rootView, assetUserPositionShimmerLayout, graphLayout, rvAssetUserPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
