/*
 * Binds the explore layout: two shimmer containers, a banner image, two lists, a close icon and an
 * included time frame picker. inflate builds the tree unattached, adds it to the parent on request
 * and calls bind. bind resolves seven IDs in order and throws a NullPointerException naming the
 * first absent one.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding for the explore screen. shimmerTop and exploreShimmerLayout, and rvExplore and rvBucket, are
 * same-typed pairs, so swapping either pair in the constructor call compiles but crosses the
 * references. timeframeLayout is a nested binding, not a view.
 */
public final class FragmentExploreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with ID shimmer_top; bind looks up no view by a category shimmer ID.
   */
  @NonNull
  public final ShimmerFrameLayout categoryShimmerLayout;

  @NonNull
  public final ShimmerFrameLayout exploreShimmerLayout;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final RecyclerView rvExplore;

  @NonNull
  public final RecyclerView rvBucket;

  @NonNull
  public final LayoutTimeframeExploreBinding timeframeLayout;

  @NonNull
  public final AppCompatImageView ivCross;

  /** The list's one time frame picker, the same binding as timeframeLayout. */
  @NonNull
  public final LayoutTimeframeExploreBinding timeframe;

  /**
   * timeframeLayout and timeframe are separate parameters, so a direct caller may pass two
   * different bindings; only bind passes the same one twice.
   */
  public FragmentExploreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout shimmerTop, @NonNull ShimmerFrameLayout exploreShimmerLayout,
      @NonNull AppCompatImageView bannerImage, @NonNull RecyclerView rvExplore,
      @NonNull RecyclerView rvBucket, @NonNull LayoutTimeframeExploreBinding timeframeLayout,
      @NonNull AppCompatImageView ivCross,
      @NonNull LayoutTimeframeExploreBinding timeframe) {
    this.rootView = rootView;
    this.categoryShimmerLayout = shimmerTop;
    this.exploreShimmerLayout = exploreShimmerLayout;
    this.bannerImage = bannerImage;
    this.rvExplore = rvExplore;
    this.rvBucket = rvBucket;
    this.timeframeLayout = timeframeLayout;
    this.ivCross = ivCross;
    this.timeframe = timeframe;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps the returned root the layout itself; parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it names the first missing view; with
    // rv_bucket absent, timeframe_layout and iv_cross are never searched.
    missingId: {
      id = R.id.shimmer_top;
      ShimmerFrameLayout shimmerTop = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTop == null) {
        break missingId;
      }

      id = R.id.explore_shimmer_layout;
      ShimmerFrameLayout exploreShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (exploreShimmerLayout == null) {
        break missingId;
      }

      id = R.id.banner_image;
      AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.rv_explore;
      RecyclerView rvExplore = ViewBindings.findChildViewById(rootView, id);
      if (rvExplore == null) {
        break missingId;
      }

      id = R.id.rv_bucket;
      RecyclerView rvBucket = ViewBindings.findChildViewById(rootView, id);
      if (rvBucket == null) {
        break missingId;
      }

      id = R.id.timeframe_layout;
      // The include is found as a plain View and bound by LayoutTimeframeExploreBinding.bind,
      // which may throw for its own IDs before iv_cross is checked.
      View timeframeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeframeLayout == null) {
        break missingId;
      }
      LayoutTimeframeExploreBinding binding_timeframeLayout = LayoutTimeframeExploreBinding.bind(timeframeLayout);

      id = R.id.iv_cross;
      AppCompatImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      // Because one binding object fills both timeframe fields, listeners set through either name
      // act on the same views; the root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new FragmentExploreBinding((ConstraintLayout) rootView, shimmerTop, exploreShimmerLayout, bannerImage, rvExplore, rvBucket, binding_timeframeLayout, ivCross, binding_timeframeLayout);
    }
    // getResourceName gives the package:type/entry name of the ID held in id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
