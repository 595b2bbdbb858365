/*
 * Binds the discover screen: shimmer placeholders, four lists, two chip tab rows, a Material tab
 * layout, section titles, two image views, a swipe-to-refresh container and an included time frame
 * picker. inflate creates the tree unattached and defers to bind, which resolves twenty IDs in a
 * fixed order and stops at the first one it cannot find. bind stores some found views under two
 * fields at once, so the binding exposes more fields than it looks up views, and writes through
 * either name reach the same view.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomChipTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentDiscoverExploreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * One of six same-typed shimmer containers; swapping any two of them in the constructor call
   * still compiles and crosses their fields.
   */
  @NonNull
  public final ShimmerFrameLayout categoryShimmerLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerMiddle;

  /**
   * ivTopMoverArrow and ivTopMoversInfo share a type, so their positions in the constructor call
   * are all that keeps them apart.
   */
  @NonNull
  public final AppCompatImageView ivTopMoverArrow;

  @NonNull
  public final AppCompatImageView ivTopMoversInfo;

  @NonNull
  public final ShimmerFrameLayout newsShimmerLayout;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvTopMovers;

  /**
   * Filled from the view with ID list_three, passed to the constructor as listThree.
   */
  @NonNull
  public final RecyclerView rvDiscover;

  /**
   * Filled from the view with ID list_four, passed as listFour.
   */
  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CustomChipTabLayout chipTabsOne;

  @NonNull
  public final CustomChipTabLayout chipTabsTwo;

  /** The top movers' one time frame picker, the same binding as timeframe. */
  @NonNull
  public final LayoutTimeframeExploreBinding timeframeLayout;

  @NonNull
  public final ShimmerFrameLayout topMoverShimmerLayout;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvTopMovers;

  /**
   * Filled from the view with ID text_three, passed as textThree.
   */
  @NonNull
  public final AppCompatTextView tvNews;

  @NonNull
  public final ShimmerFrameLayout discoverShimmerLayout;

  @NonNull
  public final TabLayout tabLayoutExploreCategory;

  /** The top movers' category chips, the same view as chipTabsTwo (which the observer fills). */
  @NonNull
  public final TabLayout tabLayoutTopMovers;

  /**
   * The only nested binding bind creates; it comes from the view with ID timeframe, and bind looks
   * up no other view for timeframeLayout.
   */
  @NonNull
  public final LayoutTimeframeExploreBinding timeframe;

  @NonNull
  public final ShimmerFrameLayout shimmerTop;

  /**
   * tabLayoutTopMovers and timeframe are separate parameters, so a direct caller can hand in
   * objects that differ from chipTabsTwo and timeframeLayout; only bind forces them equal.
   */
  public FragmentDiscoverExploreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout categoryShimmerLayout, @NonNull ShimmerFrameLayout shimmerMiddle,
      @NonNull AppCompatImageView ivTopMoverArrow, @NonNull AppCompatImageView ivTopMoversInfo,
      @NonNull ShimmerFrameLayout newsShimmerLayout, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvTopMovers, @NonNull RecyclerView listThree, @NonNull RecyclerView listFour,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull CustomChipTabLayout chipTabsOne,
      @NonNull CustomChipTabLayout chipTabsTwo, @NonNull LayoutTimeframeExploreBinding timeframeLayout,
      @NonNull ShimmerFrameLayout topMoverShimmerLayout, @NonNull AppCompatTextView tvCategory,
      @NonNull AppCompatTextView tvTopMovers, @NonNull AppCompatTextView textThree,
      @NonNull ShimmerFrameLayout discoverShimmerLayout,
      @NonNull TabLayout tabLayoutExploreCategory,
      @NonNull TabLayout tabLayoutTopMovers,
      @NonNull LayoutTimeframeExploreBinding timeframe, @NonNull ShimmerFrameLayout shimmerTop) {
    // Assigning shimmerTop ahead of rootView changes nothing a caller can observe, since every
    // final field is set before the constructor returns.
    this.shimmerTop = shimmerTop;
    this.rootView = rootView;
    this.categoryShimmerLayout = categoryShimmerLayout;
    this.shimmerMiddle = shimmerMiddle;
    this.ivTopMoverArrow = ivTopMoverArrow;
    this.ivTopMoversInfo = ivTopMoversInfo;
    this.newsShimmerLayout = newsShimmerLayout;
    this.rvCategory = rvCategory;
    this.rvTopMovers = rvTopMovers;
    // The parameter names follow the layout IDs and the field names do not: listThree, listFour
    // and textThree become rvDiscover, rvNews and tvNews.
    this.rvDiscover = listThree;
    this.rvNews = listFour;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.chipTabsOne = chipTabsOne;
    this.chipTabsTwo = chipTabsTwo;
    this.timeframeLayout = timeframeLayout;
    this.topMoverShimmerLayout = topMoverShimmerLayout;
    this.tvCategory = tvCategory;
    this.tvTopMovers = tvTopMovers;
    this.tvNews = textThree;
    this.discoverShimmerLayout = discoverShimmerLayout;
    this.tabLayoutExploreCategory = tabLayoutExploreCategory;
    this.tabLayoutTopMovers = tabLayoutTopMovers;
    this.timeframe = timeframe;
  }

  /**
   * Returns the outer ConstraintLayout, not swipeRefreshLayout, so the ConstraintLayout is what gets
   * attached when this layout is added to a parent.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout parameters here; the view is not attached until the check below,
    // and attaching with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_discover_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverExploreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, so with both rv_category and text_three absent the exception
    // names only rv_category, the earlier of the two.
    missingId: {
      id = R.id.category_shimmer_layout;
      ShimmerFrameLayout categoryShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryShimmerLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_middle;
      ShimmerFrameLayout shimmerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMiddle == null) {
        break missingId;
      }

      id = R.id.iv_top_mover_arrow;
      AppCompatImageView ivTopMoverArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTopMoverArrow == null) {
        break missingId;
      }

      id = R.id.iv_top_movers_info;
      AppCompatImageView ivTopMoversInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivTopMoversInfo == null) {
        break missingId;
      }

      id = R.id.news_shimmer_layout;
      ShimmerFrameLayout newsShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsShimmerLayout == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rv_top_movers;
      RecyclerView rvTopMovers = ViewBindings.findChildViewById(rootView, id);
      if (rvTopMovers == null) {
        break missingId;
      }

      id = R.id.list_three;
      RecyclerView listThree = ViewBindings.findChildViewById(rootView, id);
      if (listThree == null) {
        break missingId;
      }

      id = R.id.list_four;
      RecyclerView listFour = ViewBindings.findChildViewById(rootView, id);
      if (listFour == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.chip_tabs_one;
      CustomChipTabLayout chipTabsOne = ViewBindings.findChildViewById(rootView, id);
      if (chipTabsOne == null) {
        break missingId;
      }

      // This one view also fills the TabLayout parameter for tabLayoutTopMovers in the constructor
      // call, which compiles only because CustomChipTabLayout is a TabLayout subclass.
      id = R.id.chip_tabs_two;
      CustomChipTabLayout chipTabsTwo = ViewBindings.findChildViewById(rootView, id);
      if (chipTabsTwo == null) {
        break missingId;
      }


      id = R.id.top_mover_shimmer_layout;
      ShimmerFrameLayout topMoverShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMoverShimmerLayout == null) {
        break missingId;
      }

      id = R.id.tv_category;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_top_movers;
      AppCompatTextView tvTopMovers = ViewBindings.findChildViewById(rootView, id);
      if (tvTopMovers == null) {
        break missingId;
      }

      id = R.id.text_three;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.discover_shimmer_layout;
      ShimmerFrameLayout discoverShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (discoverShimmerLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_explore_category;
      TabLayout tabLayoutExploreCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutExploreCategory == null) {
        break missingId;
      }

      id = R.id.timeframe;
      // The include is found as a plain View and wrapped by LayoutTimeframeExploreBinding.bind,
      // which can throw for its own missing children before shimmer_top is checked.
      View timeframe = ViewBindings.findChildViewById(rootView, id);
      if (timeframe == null) {
        break missingId;
      }
      LayoutTimeframeExploreBinding binding_timeframe = LayoutTimeframeExploreBinding.bind(timeframe);
      id = R.id.shimmer_top;
      ShimmerFrameLayout shimmerTop = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTop == null) {
        break missingId;
      }

      // chipTabsTwo and binding_timeframe are each passed twice, so a listener or text set through
      // one field name shows up through its twin; replacing one argument alone would split them.
      return new FragmentDiscoverExploreBinding((ConstraintLayout) rootView, categoryShimmerLayout, shimmerMiddle, ivTopMoverArrow, ivTopMoversInfo, newsShimmerLayout, rvCategory, rvTopMovers, listThree, listFour, swipeRefreshLayout, chipTabsOne, chipTabsTwo, binding_timeframe, topMoverShimmerLayout, tvCategory, tvTopMovers, textThree, discoverShimmerLayout, tabLayoutExploreCategory, chipTabsTwo, binding_timeframe, shimmerTop);
    }
    // id still holds the ID that broke the block; getResourceName expands it to the
    // package:type/entry form, so a missing list_four is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
