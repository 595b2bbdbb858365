/*
 * Gives typed access to the views of the category details screen. inflate builds the tree with no
 * parent and passes it to bind, which looks up nineteen child views under the root, wraps the
 * timeframe include in its own binding and stops at the first view it cannot find. The private
 * constructor then only stores the results. No method inflates against or attaches to a parent, so
 * callers add the root to a hierarchy themselves.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the views of R.layout.activity_explore_category_details.
 */
public final class ActivityExploreCategoryDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found and stored only; no listener or menu is set on it here.
   */
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ConstraintLayout clHeaderLayout;

  /**
   * One of two independent shimmer containers; this one and shimmerHeader are looked up
   * separately, so each can be shown or animated on its own.
   */
  @NonNull
  public final ShimmerFrameLayout exploreShimmerLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final RecyclerView rvAsset;

  @NonNull
  public final ShimmerFrameLayout shimmerHeader;

  /**
   * Binding of the included timeframe layout rather than a view; its root is reached through its
   * getRoot.
   */
  @NonNull
  public final LayoutTimeframeExploreBinding timeframe;

  /**
   * Held as a plain View, so only View methods such as listeners and visibility are available
   * without a cast.
   */
  @NonNull
  public final View touchTarget;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvBucketName;

  @NonNull
  public final AppCompatTextView tvPercentageChange;

  @NonNull
  public final AppCompatTextView tvHelperPrice;

  @NonNull
  public final AppCompatTextView tvCategory;

  /**
   * Only bind calls this; the assignments run in a different order from the parameters, which
   * changes nothing because each only stores a reference.
   */
  private ActivityExploreCategoryDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull ConstraintLayout clHeaderLayout,
      @NonNull ShimmerFrameLayout exploreShimmerLayout,
      @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivFilter,
      @NonNull RecyclerView rvAsset,
      @NonNull ShimmerFrameLayout shimmerHeader,
      @NonNull LayoutTimeframeExploreBinding timeframe,
      @NonNull View touchTarget,
      @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvHeader,
      @NonNull AppCompatTextView tvMore, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvBucketName, @NonNull AppCompatTextView tvPercentageChange, @NonNull AppCompatTextView tvHelperPrice, @NonNull AppCompatTextView tvCategory) {
    this.tvCategory = tvCategory;
    this.tvHelperPrice = tvHelperPrice;
    this.tvPercentageChange = tvPercentageChange;
    this.tvBucketName = tvBucketName;
    this.ivIcon = ivIcon;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.clHeaderLayout = clHeaderLayout;
    this.exploreShimmerLayout = exploreShimmerLayout;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.rvAsset = rvAsset;
    this.shimmerHeader = shimmerHeader;
    this.timeframe = timeframe;
    this.touchTarget = touchTarget;
    this.tvDescription = tvDescription;
    this.tvHeader = tvHeader;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate form: with no parent, LayoutInflater does not turn the root element's layout
   * attributes into layout params, so the caller supplies the container.
   */
  @NonNull
  public static ActivityExploreCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_explore_category_details, null, false);
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in the order written and throws on the first
   * missing one; findChildViewById searches at any depth, so nested views are found straight from
   * the root.
   */
  @NonNull
  public static ActivityExploreCategoryDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.cl_header_layout;
      ConstraintLayout clHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderLayout == null) {
        break missingId;
      }

      id = R.id.explore_shimmer_layout;
      ShimmerFrameLayout exploreShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (exploreShimmerLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.rv_asset;
      RecyclerView rvAsset = ViewBindings.findChildViewById(rootView, id);
      if (rvAsset == null) {
        break missingId;
      }

      id = R.id.shimmer_header;
      ShimmerFrameLayout shimmerHeader = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHeader == null) {
        break missingId;
      }

      id = R.id.timeframe;
      // Found as a plain View and then bound by LayoutTimeframeExploreBinding, which resolves the
      // views of the included layout.
      View timeframe = ViewBindings.findChildViewById(rootView, id);
      if (timeframe == null) {
        break missingId;
      }
      LayoutTimeframeExploreBinding binding_timeframe = LayoutTimeframeExploreBinding.bind(timeframe);

      id = R.id.touch_target;
      View touchTarget = ViewBindings.findChildViewById(rootView, id);
      if (touchTarget == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_header;
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }
      // With tv_more present but tv_title absent, id is R.id.tv_title when the block is left, so
      // the message names tv_title.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_bucket_name;
      AppCompatTextView tvBucketName = ViewBindings.findChildViewById(rootView, id);
      if (tvBucketName == null) {
        break missingId;
      }

      id = R.id.tv_percentage_change;
      AppCompatTextView tvPercentageChange = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentageChange == null) {
        break missingId;
      }

      id = R.id.tv_helper_price;
      AppCompatTextView tvHelperPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHelperPrice == null) {
        break missingId;
      }

      id = R.id.tv_category;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many of them share
      // AppCompatTextView, so swapping two would still compile but bind fields to the wrong views.
      return new ActivityExploreCategoryDetailsBinding((ConstraintLayout) rootView, bottomNavigation, clHeaderLayout, exploreShimmerLayout, ivBack, ivFilter, rvAsset, shimmerHeader, binding_timeframe, touchTarget, tvDescription, tvHeader, tvMore, tvTitle, tvSubtitle, ivIcon, tvBucketName, tvPercentageChange, tvHelperPrice, tvCategory);
    }
    // Resolves the failing id to its resource name so the message says which view is missing
    // rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
