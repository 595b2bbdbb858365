package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding for the pending referral list and its loading shimmer.
 */
public final class FragmentPendingReferralBinding implements ViewBinding {
  /**
   * Root container, returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentScreen;

  /**
   * The loading effect is kept apart from contentScreen, so either can be shown or hidden without
   * touching the other.
   */
  @NonNull
  public final ShimmerFrameLayout layoutShimmer;

  /**
   * A list of pending referral items.
   */
  @NonNull
  public final RecyclerView rvPendingReferalList;

  /**
   * Stores the four views as given, with no checks.
   */
  public FragmentPendingReferralBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentScreen, @NonNull ShimmerFrameLayout layoutShimmer,
      @NonNull RecyclerView rvPendingReferalList) {
    this.rootView = rootView;
    this.contentScreen = contentScreen;
    this.layoutShimmer = layoutShimmer;
    this.rvPendingReferalList = rvPendingReferalList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
