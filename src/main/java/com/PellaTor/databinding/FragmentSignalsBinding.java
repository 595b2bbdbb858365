/*
 * Binds the signals list screen from fragment_signals. Either inflate overload builds the tree and
 * passes its root to bind. bind checks sixteen ids in order and hands each found view, unwrapped,
 * to the constructor. Because every lookup uses a different id and searches only below the root,
 * all seventeen fields are distinct objects. Two ShimmerFrameLayouts and two RecyclerViews are
 * held side by side, and which of them shows at a time is decided outside this binding.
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
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Signals screen. clSortSortBy here is a plain ConstraintLayout, not a nested binding as on other
 * screens, so its children are not reachable through it.
 */
public final class FragmentSignalsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmptyView;

  @NonNull
  public final ConstraintLayout clSortSortBy;

  @NonNull
  public final ConstraintLayout clSort;

  /**
   * One of two shimmer containers. firstLoadingShimmer and signalsShimmerLayout come from
   * different ids and are separate views.
   */
  @NonNull
  public final ShimmerFrameLayout firstLoadingShimmer;

  @NonNull
  public final AppCompatImageView ivLearnMore;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCross;

  @NonNull
  public final AppCompatImageView fourthIcon;

  @NonNull
  public final RecyclerView rvSignals;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final ShimmerFrameLayout signalsShimmerLayout;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvSort;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Typed as plain View, so a view of any class under the divider id is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * Parameters follow the field order one to one, with the root first.
   */
  public FragmentSignalsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmptyView, @NonNull ConstraintLayout clSortSortBy,
      @NonNull ConstraintLayout clSort, @NonNull ShimmerFrameLayout firstLoadingShimmer,
      @NonNull AppCompatImageView ivLearnMore, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivCross, @NonNull AppCompatImageView fourthIcon,
      @NonNull RecyclerView rvSignals, @NonNull RecyclerView rvFilter,
      @NonNull ShimmerFrameLayout signalsShimmerLayout, @NonNull CustomTabLayout tabLayout,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull AppCompatTextView tvSort,
      @NonNull AppCompatTextView titleText, @NonNull View divider) {
    this.rootView = rootView;
    this.clEmptyView = clEmptyView;
    this.clSortSortBy = clSortSortBy;
    this.clSort = clSort;
    this.firstLoadingShimmer = firstLoadingShimmer;
    this.ivLearnMore = ivLearnMore;
    this.ivBack = ivBack;
    this.ivCross = ivCross;
    this.fourthIcon = fourthIcon;
    this.rvSignals = rvSignals;
    this.rvFilter = rvFilter;
    this.signalsShimmerLayout = signalsShimmerLayout;
    this.tabLayout = tabLayout;
    this.refreshLayout = refreshLayout;
    this.tvSort = tvSort;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * A null parent means nothing is attached and no container layout params are applied.
   */
  @NonNull
  public static FragmentSignalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach set to false gives the root its layout params. attachToParent
    // set to true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_signals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignalsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so leaving the labeled block early carries the
    // failing id to the exception.
    missingId: {
      id = R.id.cl_empty_view;
      ConstraintLayout clEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyView == null) {
        break missingId;
      }

      // cl_sort_sort_by and cl_sort are separate ids and give separate containers.
      id = R.id.cl_sort_sort_by;
      ConstraintLayout clSortSortBy = ViewBindings.findChildViewById(rootView, id);
      if (clSortSortBy == null) {
        break missingId;
      }

      id = R.id.cl_sort;
      ConstraintLayout clSort = ViewBindings.findChildViewById(rootView, id);
      if (clSort == null) {
        break missingId;
      }

      id = R.id.first_loading_shimmer;
      ShimmerFrameLayout firstLoadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (firstLoadingShimmer == null) {
        break missingId;
      }

      id = R.id.iv_learn_more;
      AppCompatImageView ivLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (ivLearnMore == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cross;
      AppCompatImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.fourth_icon;
      AppCompatImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = R.id.rv_signals;
      RecyclerView rvSignals = ViewBindings.findChildViewById(rootView, id);
      if (rvSignals == null) {
        break missingId;
      }

      id = R.id.rv_filter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.signals_shimmer_layout;
      ShimmerFrameLayout signalsShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (signalsShimmerLayout == null) {
        break missingId;
      }

      // CustomTabLayout comes from the app's UI package. A view of another class under tab_layout
      // throws ClassCastException at this assignment.
      id = R.id.tab_layout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      AppCompatTextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The final lookup. Reaching the return means all sixteen views were found.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      return new FragmentSignalsBinding((ConstraintLayout) rootView, clEmptyView, clSortSortBy, clSort, firstLoadingShimmer, ivLearnMore, ivBack, ivCross, fourthIcon, rvSignals, rvFilter, signalsShimmerLayout, tabLayout, refreshLayout, tvSort, titleText, divider);
    }
    // Only reached after a break, when id names the first view missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
