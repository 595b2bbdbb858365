package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomChipTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding with many same-typed members: four shimmer layouts, four RecyclerViews, two chip tab
 * bars and three text views. Only constructor position tells them apart.
 */
public final class FragmentDiscoverExploreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerTop;

  @NonNull
  public final ShimmerFrameLayout shimmerMiddle;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final ShimmerFrameLayout shimmerBottom;

  @NonNull
  public final RecyclerView listOne;

  @NonNull
  public final RecyclerView listTwo;

  @NonNull
  public final RecyclerView listThree;

  @NonNull
  public final RecyclerView listFour;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final CustomChipTabLayout chipTabsOne;

  @NonNull
  public final CustomChipTabLayout chipTabsTwo;

  @NonNull
  public final LayoutTimeframeExploreBinding timeframeLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerExtra;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView textThree;

  public FragmentDiscoverExploreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout shimmerTop, @NonNull ShimmerFrameLayout shimmerMiddle,
      @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo,
      @NonNull ShimmerFrameLayout shimmerBottom, @NonNull RecyclerView listOne,
      @NonNull RecyclerView listTwo, @NonNull RecyclerView listThree, @NonNull RecyclerView listFour,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull CustomChipTabLayout chipTabsOne,
      @NonNull CustomChipTabLayout chipTabsTwo, @NonNull LayoutTimeframeExploreBinding timeframeLayout,
      @NonNull ShimmerFrameLayout shimmerExtra, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView textThree) {
    this.rootView = rootView;
    this.shimmerTop = shimmerTop;
    this.shimmerMiddle = shimmerMiddle;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.shimmerBottom = shimmerBottom;
    this.listOne = listOne;
    this.listTwo = listTwo;
    this.listThree = listThree;
    this.listFour = listFour;
    this.refreshLayout = refreshLayout;
    this.chipTabsOne = chipTabsOne;
    this.chipTabsTwo = chipTabsTwo;
    this.timeframeLayout = timeframeLayout;
    this.shimmerExtra = shimmerExtra;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  /**
   * Returns the outer ConstraintLayout, not refreshLayout, so the ConstraintLayout is what gets
   * attached when this layout is added to a parent.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
