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
 * Holds the referral list screen. rootView and contentLayout are both ConstraintLayout and are
 * adjacent arguments, so passing them in the wrong order compiles.
 */
public final class FragmentCompleteReferralBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView rvCompletedReferral;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public FragmentCompleteReferralBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView rvCompletedReferral,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.rvCompletedReferral = rvCompletedReferral;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteReferralBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rv_completed_referral;
      RecyclerView rvCompletedReferral = ViewBindings.findChildViewById(rootView, id);
      if (rvCompletedReferral == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      return new FragmentCompleteReferralBinding((ConstraintLayout) rootView, contentLayout, rvCompletedReferral, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
