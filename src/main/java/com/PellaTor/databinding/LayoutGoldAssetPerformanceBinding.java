/*
 * Binds a performance section whose ConstraintLayout root holds a time chip group, a progress bar
 * with a marker, two shimmer layouts and several text views. bind resolves thirteen child views by
 * ID in a fixed order, null-checking each, and stops at the first missing one to throw with its
 * resource name. One of them, marker, is not kept as a view: it is wrapped right after its lookup
 * in a nested LayoutCryptoSeekbarMarkerBinding. The private constructor only stores what bind
 * found, and getRoot returns the root.
 */
package com.PellaTor.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.google.android.material.chip.ChipGroup;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutGoldAssetPerformanceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipgroupSelectTime;

  @NonNull
  public final ConstraintLayout contentParent;

  @NonNull
  public final ConstraintLayout layoutPerformanceContentParent;

  /**
   * Holds a nested binding rather than a view: bind looks up the view with ID marker and stores
   * what LayoutCryptoSeekbarMarkerBinding.bind returns for it.
   */
  @NonNull
  public final LayoutCryptoSeekbarMarkerBinding marker;

  /**
   * Typed as ProgressBar, so the view with ID seekbar must be a ProgressBar or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar seekbar;

  /**
   * Two distinct shimmer layouts, found by the IDs shimmer_layout and
   * shimmer_layout_asset_performance; each has to be handled on its own.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutAssetPerformance;

  @NonNull
  public final AppCompatTextView tvAth;

  @NonNull
  public final AppCompatTextView tvAthDate;

  @NonNull
  public final AppCompatTextView tvAtl;

  @NonNull
  public final AppCompatTextView tvAtlDate;

  @NonNull
  public final AppCompatTextView tvPercentageFromAthTitle;

  @NonNull
  public final AppCompatTextView tvPercentageFromAthValue;

  /**
   * Private, so every instance comes from bind with all thirteen lookups already checked for null.
   */
  private LayoutGoldAssetPerformanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipgroupSelectTime, @NonNull ConstraintLayout contentParent,
      @NonNull ConstraintLayout layoutPerformanceContentParent,
      @NonNull LayoutCryptoSeekbarMarkerBinding marker, @NonNull ProgressBar seekbar,
      @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull ShimmerFrameLayout shimmerLayoutAssetPerformance, @NonNull AppCompatTextView tvAth,
      @NonNull AppCompatTextView tvAthDate, @NonNull AppCompatTextView tvAtl,
      @NonNull AppCompatTextView tvAtlDate, @NonNull AppCompatTextView tvPercentageFromAthTitle,
      @NonNull AppCompatTextView tvPercentageFromAthValue) {
    this.rootView = rootView;
    this.chipgroupSelectTime = chipgroupSelectTime;
    this.contentParent = contentParent;
    this.layoutPerformanceContentParent = layoutPerformanceContentParent;
    this.marker = marker;
    this.seekbar = seekbar;
    this.shimmerLayout = shimmerLayout;
    this.shimmerLayoutAssetPerformance = shimmerLayoutAssetPerformance;
    this.tvAth = tvAth;
    this.tvAthDate = tvAthDate;
    this.tvAtl = tvAtl;
    this.tvAtlDate = tvAtlDate;
    this.tvPercentageFromAthTitle = tvPercentageFromAthTitle;
    this.tvPercentageFromAthValue = tvPercentageFromAthValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoldAssetPerformanceBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so when the block below is left early it names the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.chipgroup_select_time;
      ChipGroup chipgroupSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (chipgroupSelectTime == null) {
        break missingId;
      }

      id = R.id.content_parent;
      ConstraintLayout contentParent = ViewBindings.findChildViewById(rootView, id);
      if (contentParent == null) {
        break missingId;
      }

      id = R.id.layout_performance_content_parent;
      ConstraintLayout layoutPerformanceContentParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutPerformanceContentParent == null) {
        break missingId;
      }

      id = R.id.marker;
      // Fetched as a plain View because only the nested binding built from it is kept, not the
      // view itself.
      View marker = ViewBindings.findChildViewById(rootView, id);
      if (marker == null) {
        break missingId;
      }
      // Runs after the null check and before the remaining lookups, so an exception from the
      // nested bind ends this method before seekbar is searched for.
      LayoutCryptoSeekbarMarkerBinding binding_marker = LayoutCryptoSeekbarMarkerBinding.bind(marker);

      // id is reassigned from here on, so a later failure reports its own view, not marker.
      id = R.id.seekbar;
      ProgressBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_layout_asset_performance;
      ShimmerFrameLayout shimmerLayoutAssetPerformance = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutAssetPerformance == null) {
        break missingId;
      }

      id = R.id.tv_ath;
      AppCompatTextView tvAth = ViewBindings.findChildViewById(rootView, id);
      if (tvAth == null) {
        break missingId;
      }

      id = R.id.tv_ath_date;
      AppCompatTextView tvAthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAthDate == null) {
        break missingId;
      }

      id = R.id.tv_atl;
      AppCompatTextView tvAtl = ViewBindings.findChildViewById(rootView, id);
      if (tvAtl == null) {
        break missingId;
      }

      id = R.id.tv_atl_date;
      AppCompatTextView tvAtlDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAtlDate == null) {
        break missingId;
      }

      id = R.id.tv_percentage_from_ath_title;
      AppCompatTextView tvPercentageFromAthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentageFromAthTitle == null) {
        break missingId;
      }

      id = R.id.tv_percentage_from_ath_value;
      AppCompatTextView tvPercentageFromAthValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentageFromAthValue == null) {
        break missingId;
      }

      // The binding_marker argument is the nested binding, not the raw marker view; the root cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutGoldAssetPerformanceBinding((ConstraintLayout) rootView, chipgroupSelectTime, contentParent, layoutPerformanceContentParent, binding_marker, seekbar, shimmerLayout, shimmerLayoutAssetPerformance, tvAth, tvAthDate, tvAtl, tvAtlDate, tvPercentageFromAthTitle, tvPercentageFromAthValue);
    }
    // Reached only through a break, with id holding the first missing ID; getResourceName gives
    // its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
