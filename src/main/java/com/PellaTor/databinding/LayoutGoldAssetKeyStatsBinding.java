/*
 * Binds a key-stats section with a title row, a list container and a loading shimmer. bind checks
 * seven children in order and throws a NullPointerException naming the first missing id. Six of
 * them are passed to the constructor, while layout_key_stats_section_title only has to exist. The
 * constructor's parameter order matches the field order, with the root first.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutGoldAssetKeyStatsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout child found under asset_key_stats_layout, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout assetKeyStatsLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatImageView dropdownIcon;

  @NonNull
  public final LinearLayoutCompat llKeyStats;

  @NonNull
  public final AppCompatTextView tvKeyStatsTitle;

  @NonNull
  public final AppCompatTextView tvKeyStatsTitleShimmer;

  public LayoutGoldAssetKeyStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout assetKeyStatsLayout,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull AppCompatImageView dropdownIcon,
      @NonNull LinearLayoutCompat llKeyStats, @NonNull AppCompatTextView tvKeyStatsTitle,
      @NonNull AppCompatTextView tvKeyStatsTitleShimmer) {
    this.rootView = rootView;
    this.assetKeyStatsLayout = assetKeyStatsLayout;
    this.shimmerLayout = shimmerLayout;
    this.dropdownIcon = dropdownIcon;
    this.llKeyStats = llKeyStats;
    this.tvKeyStatsTitle = tvKeyStatsTitle;
    this.tvKeyStatsTitleShimmer = tvKeyStatsTitleShimmer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoldAssetKeyStatsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.asset_key_stats_layout;
      ConstraintLayout assetKeyStatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetKeyStatsLayout == null) {
        break missingId;
      }

      // The id asset_key_stats_shimmer_layout is stored as shimmerLayout. The other fields
      // follow their ids.
      id = R.id.asset_key_stats_shimmer_layout;
      ShimmerFrameLayout shimmerAssetKeyStats = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAssetKeyStats == null) {
        break missingId;
      }

      // Stored as dropdownIcon, so this id does not follow its field name either.
      id = R.id.iv_key_stats_dropdown;
      AppCompatImageView ivKeyStatsDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyStatsDropdown == null) {
        break missingId;
      }

      // layout_key_stats_section_title must be present or bind throws, but the view is not stored.
      id = R.id.layout_key_stats_section_title;
      ConstraintLayout layoutKeyStatsSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeyStatsSectionTitle == null) {
        break missingId;
      }

      id = R.id.ll_key_stats;
      LinearLayoutCompat llKeyStats = ViewBindings.findChildViewById(rootView, id);
      if (llKeyStats == null) {
        break missingId;
      }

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

      // The arguments are positional: shimmerAssetKeyStats fills shimmerLayout and
      // ivKeyStatsDropdown fills dropdownIcon. rootView is cast only after all seven lookups
      // succeed.
      return new LayoutGoldAssetKeyStatsBinding((ConstraintLayout) rootView, assetKeyStatsLayout,
          shimmerAssetKeyStats, ivKeyStatsDropdown, llKeyStats, tvKeyStatsTitle,
          tvKeyStatsTitleShimmer);
    }
    // For example, with the first four children present and ll_key_stats absent, id still holds
    // ll_key_stats at the break, so the message ends in its resource name, as in
    // <package>:id/ll_key_stats.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
