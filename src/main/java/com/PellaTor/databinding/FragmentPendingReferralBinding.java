/*
 * Binds the pending referral screen. bind finds the empty-state container, the shimmer and the
 * referral list under a ConstraintLayout root and returns them as one object. If it cannot find
 * one of them, it throws instead, naming the first id it could not find.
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
 * Binding for the pending referral list and its loading shimmer.
 */
public final class FragmentPendingReferralBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Checked before the shimmer and the list, so when several views are absent this is the one
   * named in the error.
   */
  @NonNull
  public final ConstraintLayout clEmptyState;

  /**
   * The loading effect is kept apart from clEmptyState, so either can be shown or hidden without
   * touching the other.
   */
  @NonNull
  public final ShimmerFrameLayout referralShimmerLayout;

  /**
   * A list of pending referral items.
   */
  @NonNull
  public final RecyclerView rvOngoingReferral;

  /**
   * Stores the four views exactly as given, with no lookup or check of its own.
   */
  public FragmentPendingReferralBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmptyState, @NonNull ShimmerFrameLayout referralShimmerLayout,
      @NonNull RecyclerView rvOngoingReferral) {
    this.rootView = rootView;
    this.clEmptyState = clEmptyState;
    this.referralShimmerLayout = referralShimmerLayout;
    this.rvOngoingReferral = rvOngoingReferral;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order empty state, shimmer, list. The local id always holds the one just
   * tried, so a break reports that id.
   */
  @NonNull
  public static FragmentPendingReferralBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_empty_state;
      ConstraintLayout clEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyState == null) {
        break missingId;
      }

      id = R.id.referral_shimmer_layout;
      ShimmerFrameLayout referralShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (referralShimmerLayout == null) {
        break missingId;
      }

      id = R.id.rv_ongoing_referral;
      RecyclerView rvOngoingReferral = ViewBindings.findChildViewById(rootView, id);
      if (rvOngoingReferral == null) {
        break missingId;
      }
      // rootView must be a ConstraintLayout; any other root class makes this cast throw
      // ClassCastException.
      return new FragmentPendingReferralBinding((ConstraintLayout) rootView, clEmptyState, referralShimmerLayout, rvOngoingReferral);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
