/*
 * Binds an already inflated referral list layout: bind finds the empty-state container, the
 * RecyclerView and the shimmer under a ConstraintLayout root and builds the binding from them.
 * Only bind is offered, so the caller inflates the layout and passes its root.
 */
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
 * Holds the referral list screen. rootView and clEmptyState are both ConstraintLayout and are
 * adjacent arguments, so passing them in the wrong order compiles.
 */
public final class FragmentCompleteReferralBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmptyState;

  @NonNull
  public final RecyclerView rvCompletedReferral;

  @NonNull
  public final ShimmerFrameLayout referralShimmerLayout;

  public FragmentCompleteReferralBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmptyState, @NonNull RecyclerView rvCompletedReferral,
      @NonNull ShimmerFrameLayout referralShimmerLayout) {
    this.rootView = rootView;
    this.clEmptyState = clEmptyState;
    this.rvCompletedReferral = rvCompletedReferral;
    this.referralShimmerLayout = referralShimmerLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks up the three children in order and stops at the first one missing, throwing a
   * NullPointerException whose message names its id.
   */
  @NonNull
  public static FragmentCompleteReferralBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_empty_state;
      // Only descendants of rootView are searched, so the root ConstraintLayout itself can never
      // be returned as clEmptyState.
      ConstraintLayout clEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyState == null) {
        break missingId;
      }

      id = R.id.rv_completed_referral;
      RecyclerView rvCompletedReferral = ViewBindings.findChildViewById(rootView, id);
      if (rvCompletedReferral == null) {
        break missingId;
      }

      id = R.id.referral_shimmer_layout;
      ShimmerFrameLayout referralShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (referralShimmerLayout == null) {
        break missingId;
      }
      // The cast to ConstraintLayout throws ClassCastException when rootView is of another type,
      // after all three lookups have passed.
      return new FragmentCompleteReferralBinding((ConstraintLayout) rootView, clEmptyState, rvCompletedReferral, referralShimmerLayout);
    }
    // getResourceName gives the package:type/entry form, such as a name ending in
    // :id/rv_completed_referral.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
