package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomChipTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the holdings screen: a list, its empty state, two shimmers and a chip tab bar.
 */
public final class FragmentPortfolioHoldingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Show when no data is available.
   */
  @NonNull
  public final LayoutEmptyViewPortfolioBinding hold;

  @NonNull
  public final RecyclerView list;

  /**
   * A view that displays the shimmer loading effect.
   */
  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  /**
   * A second shimmer held separately from loadingShimmer, so each can be started, stopped or
   * hidden on its own.
   */
  @NonNull
  public final ShimmerFrameLayout loadingShimmer2;

  /**
   * CustomChipTabLayout is an app class. Any tab selection logic lives there, not in this binding.
   */
  @NonNull
  public final CustomChipTabLayout tab;

  /**
   * Both shimmer parameters share a type, so swapping them compiles silently.
   */
  public FragmentPortfolioHoldingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyViewPortfolioBinding hold, @NonNull RecyclerView list,
      @NonNull ShimmerFrameLayout loadingShimmer, @NonNull ShimmerFrameLayout loadingShimmer2,
      @NonNull CustomChipTabLayout tab) {
    this.rootView = rootView;
    this.hold = hold;
    this.list = list;
    this.loadingShimmer = loadingShimmer;
    this.loadingShimmer2 = loadingShimmer2;
    this.tab = tab;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
