/*
 * Binds a portfolio positions section whose constraint-layout root holds a shimmer placeholder, an
 * inner content layout and a list. inflate builds the tree from its layout and, if asked, adds it
 * to a parent before handing it to bind. bind resolves the three children in field order and
 * either builds the binding or throws, naming the first missing id.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
  public final ConstraintLayout clUserPosition;

  @NonNull
  public final RecyclerView rvAssetUserPosition;

  /**
   * rootView and clUserPosition are both ConstraintLayout, so passing them swapped would compile.
   * bind passes the cast root first.
   */
  public LayoutYourPositionPortfolioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout assetUserPositionShimmerLayout,
      @NonNull ConstraintLayout clUserPosition,
      @NonNull RecyclerView rvAssetUserPosition) {
    this.rootView = rootView;
    this.assetUserPositionShimmerLayout = assetUserPositionShimmerLayout;
    this.clUserPosition = clUserPosition;
    this.rvAssetUserPosition = rvAssetUserPosition;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYourPositionPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYourPositionPortfolioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false, so the layout root comes back rather than the parent. When a parent is
    // given, it still supplies the layout params.
    View root = inflater.inflate(R.layout.layout_your_position_portfolio, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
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

      id = R.id.cl_user_position;
      ConstraintLayout clUserPosition = ViewBindings.findChildViewById(rootView, id);
      if (clUserPosition == null) {
        break missingId;
      }

      id = R.id.rv_asset_user_position;
      RecyclerView rvAssetUserPosition = ViewBindings.findChildViewById(rootView, id);
      if (rvAssetUserPosition == null) {
        break missingId;
      }

      // Casting the bound view to ConstraintLayout throws ClassCastException for any other root
      // type.
      return new LayoutYourPositionPortfolioBinding((ConstraintLayout) rootView, assetUserPositionShimmerLayout, clUserPosition, rvAssetUserPosition);
    }
    // For example, for a layout that has the shimmer but no cl_user_position, id is
    // R.id.cl_user_position here, and rv_asset_user_position is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
