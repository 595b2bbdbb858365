package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binds the news list screen. The list, its loading shimmer and the refresh wrapper are separate
 * views, and which one shows is left to the owner.
 */
public final class ActivityCryptoNewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerBinding;

  @NonNull
  public final RecyclerView newsRecyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Stores each argument as given. Nothing here checks for null or changes visibility.
   */
  public ActivityCryptoNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerBinding,
      @NonNull RecyclerView newsRecyclerView, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.headerBinding = headerBinding;
    this.newsRecyclerView = newsRecyclerView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
