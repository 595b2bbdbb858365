package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * There is no bind here, so nothing checks that these views come from one layout.
 */
public final class LayoutAssetStockOverviewNewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Group newsGroup;

  @NonNull
  public final AppCompatImageView newsIcon;

  @NonNull
  public final RecyclerView newsRecyclerView;

  @NonNull
  public final AppCompatTextView newsText;

  @NonNull
  public final AppCompatTextView newsViewMore;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * shimmerLayout is the second parameter even though its field is assigned last. Positional
   * callers must follow this parameter order, and swapping rootView and contentLayout, both
   * ConstraintLayout, still compiles.
   */
  public LayoutAssetStockOverviewNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull Group newsGroup, @NonNull AppCompatImageView newsIcon,
      @NonNull RecyclerView newsRecyclerView, @NonNull AppCompatTextView newsText,
      @NonNull AppCompatTextView newsViewMore) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.newsGroup = newsGroup;
    this.newsIcon = newsIcon;
    this.newsRecyclerView = newsRecyclerView;
    this.newsText = newsText;
    this.newsViewMore = newsViewMore;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
