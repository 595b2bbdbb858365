/*
 * Binds the holdings tab under a ConstraintLayout root. Its views are a nested empty-state
 * binding, a RecyclerView, two shimmer layouts, a standard TabLayout and a CustomChipTabLayout.
 * Both inflate overloads build R.layout.fragment_portfolio_holdings and end in bind. bind resolves
 * the ids in field order and wraps the empty view in LayoutEmptyViewPortfolioBinding. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomChipTabLayout;

public final class FragmentPortfolioHoldingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding whose root is the view under R.id.empty_view; the empty state's inner views
   * are reached through its fields.
   */
  @NonNull
  public final LayoutEmptyViewPortfolioBinding emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * shimmer and shimmerRow are two distinct ShimmerFrameLayout views with their own ids, so
   * starting or hiding one does not affect the other.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed CustomChipTabLayout and kept separate from tabLayout; bind requires both to exist.
   */
  @NonNull
  public final CustomChipTabLayout tab;

  @NonNull
  public final ShimmerFrameLayout shimmerRow;

  /**
   * Stores the views as given; the nested emptyView binding must already be built when passed in.
   */
  public FragmentPortfolioHoldingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyViewPortfolioBinding emptyView,
      @NonNull RecyclerView recyclerView,
      @NonNull ShimmerFrameLayout shimmer,
      @NonNull TabLayout tabLayout,
      @NonNull CustomChipTabLayout tab,
      @NonNull ShimmerFrameLayout shimmerRow) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.shimmer = shimmer;
    this.tabLayout = tabLayout;
    this.tab = tab;
    this.shimmerRow = shimmerRow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, so the root's layout_ attributes are not
   * applied until it is added somewhere.
   */
  @NonNull
  public static FragmentPortfolioHoldingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root only when asked, so bind always gets the inflated
   * root. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentPortfolioHoldingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_portfolio_holdings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPortfolioHoldingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind checks the empty layout's own ids first. If one is absent, its own
      // exception escapes before the list is looked up.
      LayoutEmptyViewPortfolioBinding binding_emptyView = LayoutEmptyViewPortfolioBinding.bind(emptyView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab;
      CustomChipTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.shimmer_row;
      ShimmerFrameLayout shimmerRow = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRow == null) {
        break missingId;
      }

      // Reached only after all six lookups passed; rootView must be a ConstraintLayout, or this
      // cast throws.
      return new FragmentPortfolioHoldingsBinding((ConstraintLayout) rootView, binding_emptyView, recyclerView, shimmer, tabLayout, tab, shimmerRow);
    }
    // Reached only through a break, with id holding the last view tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
