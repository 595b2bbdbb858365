package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding for the explore screen. shimmerTop and shimmerBottom, and listOne and listTwo, are
 * same-typed pairs, so swapping either pair in the constructor call compiles but crosses the
 * references. timeframeLayout is a nested binding, not a view.
 */
public final class FragmentExploreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerTop;

  @NonNull
  public final ShimmerFrameLayout shimmerBottom;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final RecyclerView listOne;

  @NonNull
  public final RecyclerView listTwo;

  @NonNull
  public final LayoutTimeframeExploreBinding timeframeLayout;

  public FragmentExploreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout shimmerTop, @NonNull ShimmerFrameLayout shimmerBottom,
      @NonNull AppCompatImageView bannerImage, @NonNull RecyclerView listOne,
      @NonNull RecyclerView listTwo, @NonNull LayoutTimeframeExploreBinding timeframeLayout) {
    this.rootView = rootView;
    this.shimmerTop = shimmerTop;
    this.shimmerBottom = shimmerBottom;
    this.bannerImage = bannerImage;
    this.listOne = listOne;
    this.listTwo = listTwo;
    this.timeframeLayout = timeframeLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
