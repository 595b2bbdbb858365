package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomChipTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the portfolio pockets screen: a list, its empty state, two shimmers and a chip tab bar.
 */
public final class FragmentPortfolioPocketsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is a binding object for the empty state, not a View. Reach its root through its getRoot.
   */
  @NonNull
  public final LayoutEmptyViewPortfolioBinding empty;

  @NonNull
  public final RecyclerView pocketList;

  /**
   * A view that displays the shimmer loading effect.
   */
  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  /**
   * Held separately from loadingShimmer, so each shimmer can be controlled on its own.
   */
  @NonNull
  public final ShimmerFrameLayout loadingShimmer2;

  @NonNull
  public final CustomChipTabLayout tab;

  /**
   * Both shimmer parameters share a type, so swapping them compiles silently.
   */
  public FragmentPortfolioPocketsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyViewPortfolioBinding empty, @NonNull RecyclerView pocketList,
      @NonNull ShimmerFrameLayout loadingShimmer, @NonNull ShimmerFrameLayout loadingShimmer2,
      @NonNull CustomChipTabLayout tab) {
    this.rootView = rootView;
    this.empty = empty;
    this.pocketList = pocketList;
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
