/*
 * Binds the key stats section of an asset screen. bind looks up each required child of the
 * inflated view by its resource id, in a fixed order. It either returns a binding that holds typed
 * references or throws an exception naming the first id it could not find. The included insurance
 * block is bound through its own binding class and kept as a nested binding. The constructor only
 * stores references, so callers read views from the public fields and the root from getRoot.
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
import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutAssetKeyStatsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout assetKeyStatsLayout;

  @NonNull
  public final ShimmerFrameLayout assetKeyStatsShimmerLayout;

  @NonNull
  public final InsuranceLayoutBinding insuranceLayout;

  /**
   * dropdownIcon is filled from the view with id iv_key_stats_dropdown, and statsRecyclerView from
   * rv_asset_key_stats, so these field names do not match the layout ids.
   */
  @NonNull
  public final AppCompatImageView dropdownIcon;

  @NonNull
  public final ConstraintLayout layoutKeyStatsSectionTitle;

  @NonNull
  public final RecyclerView statsRecyclerView;
  @NonNull
  public final AppCompatTextView tvSeeAllKeyStats;


  public LayoutAssetKeyStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout assetKeyStatsLayout,
      @NonNull ShimmerFrameLayout assetKeyStatsShimmerLayout,
      @NonNull InsuranceLayoutBinding insuranceLayout,
      @NonNull AppCompatImageView dropdownIcon,
      @NonNull ConstraintLayout layoutKeyStatsSectionTitle,
      @NonNull RecyclerView statsRecyclerView, @NonNull AppCompatTextView tvSeeAllKeyStats) {
        this.tvSeeAllKeyStats = tvSeeAllKeyStats;
    this.rootView = rootView;
    this.assetKeyStatsLayout = assetKeyStatsLayout;
    this.assetKeyStatsShimmerLayout = assetKeyStatsShimmerLayout;
    this.insuranceLayout = insuranceLayout;
    this.dropdownIcon = dropdownIcon;
    this.layoutKeyStatsSectionTitle = layoutKeyStatsSectionTitle;
    this.statsRecyclerView = statsRecyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * id is set before each search, so when a check breaks out of the missingId block, id still
   * names the absent view. Checks stop at the first miss. For example, if asset_key_stats_layout
   * is found and asset_key_stats_shimmer_layout is not, the message names the shimmer id and no
   * later id is checked.
   */
  @NonNull
  public static LayoutAssetKeyStatsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.asset_key_stats_layout;
      ConstraintLayout assetKeyStatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetKeyStatsLayout == null) {
        break missingId;
      }

      id = R.id.asset_key_stats_shimmer_layout;
      ShimmerFrameLayout assetKeyStatsShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetKeyStatsShimmerLayout == null) {
        break missingId;
      }

      id = R.id.insurance_layout;
      View insuranceLayout = ViewBindings.findChildViewById(rootView, id);
      if (insuranceLayout == null) {
        break missingId;
      }
      // The insurance_layout view is bound before the remaining ids are looked up, and the result
      // becomes the insuranceLayout field.
      InsuranceLayoutBinding binding_insuranceLayout = InsuranceLayoutBinding.bind(insuranceLayout);

      id = R.id.iv_key_stats_dropdown;
      AppCompatImageView ivKeyStatsDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyStatsDropdown == null) {
        break missingId;
      }

      id = R.id.layout_key_stats_section_title;
      ConstraintLayout layoutKeyStatsSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeyStatsSectionTitle == null) {
        break missingId;
      }

      id = R.id.rv_asset_key_stats;
      RecyclerView rvAssetKeyStats = ViewBindings.findChildViewById(rootView, id);
      if (rvAssetKeyStats == null) {
        break missingId;
      }

      // Both title views are required: bind throws if either one is absent.
      id = R.id.tv_key_stats_title;
      AppCompatTextView tvKeyStatsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyStatsTitle == null) {
        break missingId;
      }

      id = R.id.tv_key_stats_title_shimmer;
      AppCompatTextView tvKeyStatsTitleShimmer = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyStatsTitleShimmer == null) {
        break missingId;
      }
      id = R.id.tv_see_all_key_stats;
      AppCompatTextView tvSeeAllKeyStats = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllKeyStats == null) {
        break missingId;
      }


      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new LayoutAssetKeyStatsBinding((ConstraintLayout) rootView, assetKeyStatsLayout,
          assetKeyStatsShimmerLayout, binding_insuranceLayout, ivKeyStatsDropdown,
          layoutKeyStatsSectionTitle, rvAssetKeyStats, tvSeeAllKeyStats);
    }
    // This line is reached only through break missingId. getResourceName turns the int id into a
    // full name of the form package:id/entry for the message. The NullPointerException reports a
    // layout that lacks a view, not a null argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
