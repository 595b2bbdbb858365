/*
 * Binds a technical-indicators skeleton whose root is itself a shimmer layout. bind checks eleven
 * child ids in a fixed order: four chips, a chip group, an image, a content layout and four text
 * views. It throws, naming the first absent id. It keeps none of those children, so both fields
 * end up holding the root.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class ShimmerTechnicalIndicatorsBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  /**
   * Refers to the same ShimmerFrameLayout as rootView, since bind casts the root once for each
   * field.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerTechnicals;

  public ShimmerTechnicalIndicatorsBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerTechnicals) {
    this.rootView = rootView;
    this.shimmerTechnicals = shimmerTechnicals;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerTechnicalIndicatorsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The chip ids are checked in the order four, one, three, two. When several chips are
      // missing, the first one in this order is the one reported.
      id = R.id.chip_four;
      // An id whose view is not a Chip throws ClassCastException here rather than taking the
      // break.
      Chip chipFour = ViewBindings.findChildViewById(rootView, id);
      if (chipFour == null) {
        break missingId;
      }

      id = R.id.chip_one;
      Chip chipOne = ViewBindings.findChildViewById(rootView, id);
      if (chipOne == null) {
        break missingId;
      }

      id = R.id.chip_three;
      Chip chipThree = ViewBindings.findChildViewById(rootView, id);
      if (chipThree == null) {
        break missingId;
      }

      id = R.id.chip_two;
      Chip chipTwo = ViewBindings.findChildViewById(rootView, id);
      if (chipTwo == null) {
        break missingId;
      }

      id = R.id.chipgroup_select_time_skeleton;
      ChipGroup chipgroupSelectTimeSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (chipgroupSelectTimeSkeleton == null) {
        break missingId;
      }

      id = R.id.iv_performance_dropdown_skeleton;
      AppCompatImageView ivPerformanceDropdownSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (ivPerformanceDropdownSkeleton == null) {
        break missingId;
      }

      id = R.id.layout_summary_content_skeleton;
      ConstraintLayout layoutSummaryContentSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummaryContentSkeleton == null) {
        break missingId;
      }

      // This root cast sits between lookups. A root that is not a ShimmerFrameLayout therefore
      // throws ClassCastException only after the first seven children have been found.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      id = R.id.tv_image_bar_skeleton;
      AppCompatTextView tvImageBarSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (tvImageBarSkeleton == null) {
        break missingId;
      }

      id = R.id.tv_technicals_summary;
      AppCompatTextView tvTechnicalsSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvTechnicalsSummary == null) {
        break missingId;
      }

      id = R.id.tv_technicals_title_skeleton;
      AppCompatTextView tvTechnicalsTitleSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (tvTechnicalsTitleSkeleton == null) {
        break missingId;
      }

      id = R.id.tv_type_skeleton;
      AppCompatTextView tvTypeSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeSkeleton == null) {
        break missingId;
      }

      // All eleven ids resolved at this point. The root is passed for both constructor parameters.
      return new ShimmerTechnicalIndicatorsBinding((ShimmerFrameLayout) rootView, shimmerLayout);
    }
    // For example, if tv_technicals_summary alone is missing, id is R.id.tv_technicals_summary,
    // and the last two text views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
