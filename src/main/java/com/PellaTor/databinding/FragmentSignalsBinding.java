package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Signals screen. headerLayout here is a plain ConstraintLayout, not a nested binding as on other
 * screens, so its children are not reachable through it.
 */
public final class FragmentSignalsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * There are two shimmers and two lists. Each loading state has to be shown and hidden on its
   * own.
   */
  @NonNull
  public final ShimmerFrameLayout firstLoadingShimmer;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final AppCompatImageView fourthIcon;

  @NonNull
  public final RecyclerView featuredSignalList;

  @NonNull
  public final RecyclerView signalList;

  @NonNull
  public final ShimmerFrameLayout secondLoadingShimmer;

  @NonNull
  public final CustomTabLayout tabLayout;

  /**
   * The refresh layout's spinner stays visible until setRefreshing(false) is called after a
   * reload.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * divider is typed as plain View, so only View methods are available on it.
   */
  @NonNull
  public final View divider;

  /**
   * Same-typed groups include three ConstraintLayout, four AppCompatImageView, two
   * ShimmerFrameLayout, two RecyclerView and two AppCompatTextView. Swapping within a group
   * compiles and silently misbinds.
   */
  public FragmentSignalsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull ShimmerFrameLayout firstLoadingShimmer,
      @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon,
      @NonNull AppCompatImageView thirdIcon, @NonNull AppCompatImageView fourthIcon,
      @NonNull RecyclerView featuredSignalList, @NonNull RecyclerView signalList,
      @NonNull ShimmerFrameLayout secondLoadingShimmer, @NonNull CustomTabLayout tabLayout,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText, @NonNull View divider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.firstLoadingShimmer = firstLoadingShimmer;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.featuredSignalList = featuredSignalList;
    this.signalList = signalList;
    this.secondLoadingShimmer = secondLoadingShimmer;
    this.tabLayout = tabLayout;
    this.refreshLayout = refreshLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
