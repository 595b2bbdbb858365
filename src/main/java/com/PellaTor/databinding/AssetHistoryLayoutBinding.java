/*
 * Binds a history block. It checks that the shimmer placeholder and the history container exist
 * under the given root, then returns them with the root.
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
 * Holds only a shimmer placeholder and a history container. getRoot returns rootLayout, not
 * clTransactionHistory, though both are ConstraintLayout.
 */
public final class AssetHistoryLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShimmerFrameLayout assetHistoryShimmerLayout;

  @NonNull
  public final ConstraintLayout clTransactionHistory;

  public AssetHistoryLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ShimmerFrameLayout assetHistoryShimmerLayout, @NonNull ConstraintLayout clTransactionHistory) {
    this.rootLayout = rootLayout;
    this.assetHistoryShimmerLayout = assetHistoryShimmerLayout;
    this.clTransactionHistory = clTransactionHistory;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Only bind exists; the caller passes an inflated root.
   */
  @NonNull
  public static AssetHistoryLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves the failing id here.
    int id;
    missingId: {
      // The shimmer is checked first, so it is the one reported if both children are missing.
      id = R.id.asset_history_shimmer_layout;
      ShimmerFrameLayout assetHistoryShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetHistoryShimmerLayout == null) {
        break missingId;
      }

      id = R.id.cl_transaction_history;
      ConstraintLayout clTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (clTransactionHistory == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the shimmer is the second argument and the history
      // container the third.
      return new AssetHistoryLayoutBinding((ConstraintLayout) rootView, assetHistoryShimmerLayout, clTransactionHistory);
    }
    // Names the id that failed, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
