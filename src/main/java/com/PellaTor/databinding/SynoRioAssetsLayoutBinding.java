/*
 * Gives typed access to the nine children of the assets section under a constraint-layout root.
 * bind looks each child up in field order and stops at the first absent id, reporting it by
 * resource name. Otherwise it hands all nine views, plus the cast root, to the constructor in that
 * same order, so every looked-up view is kept.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the home assets section: an animation, action button, image, text, list, shimmer
 * placeholder and two inner layouts.
 */
public final class SynoRioAssetsLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout for direct use, while getRoot exposes the same object as a View.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView anim;

  @NonNull
  public final MaterialButton btnAddWatchlist;

  @NonNull
  public final ConstraintLayout clEmptyWatchlist;

  @NonNull
  public final AppCompatImageView ivDropDown;

  @NonNull
  public final RecyclerView watchlistRecycler;

  @NonNull
  public final ShimmerFrameLayout subAssetsShimmerLayout;

  @NonNull
  public final ConstraintLayout tabAssets;

  @NonNull
  public final AppCompatTextView tvAssetName;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Nine positional arguments. rootView, clEmptyWatchlist and tabAssets are all ConstraintLayout, so
   * the compiler cannot catch them being passed in the wrong slots.
   */
  public SynoRioAssetsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView anim, @NonNull MaterialButton btnAddWatchlist,
      @NonNull ConstraintLayout clEmptyWatchlist, @NonNull AppCompatImageView ivDropDown,
      @NonNull RecyclerView watchlistRecycler, @NonNull ShimmerFrameLayout subAssetsShimmerLayout,
      @NonNull ConstraintLayout tabAssets, @NonNull AppCompatTextView tvAssetName,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.anim = anim;
    this.btnAddWatchlist = btnAddWatchlist;
    this.clEmptyWatchlist = clEmptyWatchlist;
    this.ivDropDown = ivDropDown;
    this.watchlistRecycler = watchlistRecycler;
    this.subAssetsShimmerLayout = subAssetsShimmerLayout;
    this.tabAssets = tabAssets;
    this.tvAssetName = tvAssetName;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SynoRioAssetsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's children and their descendants, taking
      // the first match in child order. An id repeated in nested layouts therefore resolves to
      // that first match.
      id = R.id.anim;
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.btn_add_watchlist;
      MaterialButton btnAddWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (btnAddWatchlist == null) {
        break missingId;
      }

      // clEmptyWatchlist, tabAssets and the root share the ConstraintLayout type. An id that
      // points at the wrong one of these still passes the type check.
      id = R.id.cl_empty_watchlist;
      ConstraintLayout clEmptyWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyWatchlist == null) {
        break missingId;
      }

      id = R.id.iv_drop_down;
      // iv_drop_down is resolved only within this root, so the same id name used in another layout
      // binding does not conflict here.
      AppCompatImageView ivDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDown == null) {
        break missingId;
      }

      id = R.id.watchlist_recycler;
      RecyclerView watchlistRecycler = ViewBindings.findChildViewById(rootView, id);
      if (watchlistRecycler == null) {
        break missingId;
      }

      id = R.id.sub_assets_shimmer_layout;
      ShimmerFrameLayout subAssetsShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (subAssetsShimmerLayout == null) {
        break missingId;
      }

      id = R.id.tab_assets;
      ConstraintLayout tabAssets = ViewBindings.findChildViewById(rootView, id);
      if (tabAssets == null) {
        break missingId;
      }

      id = R.id.tv_asset_name;
      AppCompatTextView tvAssetName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetName == null) {
        break missingId;
      }

      // title is the last required view. If it alone is missing, the eight views before it are
      // found and then discarded as the exception is thrown.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The arguments fill the constructor's slots one for one. The root cast throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new SynoRioAssetsLayoutBinding((ConstraintLayout) rootView, anim, btnAddWatchlist, clEmptyWatchlist, ivDropDown, watchlistRecycler, subAssetsShimmerLayout, tabAssets, tvAssetName, title);
    }
    // For example, a layout without tab_assets fails at the seventh lookup, so id is
    // R.id.tab_assets and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
