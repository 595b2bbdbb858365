/*
 * Binds the pocket detail returns layout by locating three required children of an already
 * inflated ConstraintLayout root and holding them, with the root, in final fields. bind checks the
 * ids in a fixed order and builds the binding only when all three are found. Otherwise it throws,
 * naming the first missing id.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutPocketDetailReturnsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llReturns;

  @NonNull
  public final ShimmerFrameLayout shimmerReturnsTimeline;

  /**
   * Typed as plain View because bind only checks that something with view_description_divider
   * exists, so any view class under that id satisfies it.
   */
  @NonNull
  public final View viewDescriptionDivider;

  public LayoutPocketDetailReturnsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llReturns, @NonNull ShimmerFrameLayout shimmerReturnsTimeline,
      @NonNull View viewDescriptionDivider) {
    this.rootView = rootView;
    this.llReturns = llReturns;
    this.shimmerReturnsTimeline = shimmerReturnsTimeline;
    this.viewDescriptionDivider = viewDescriptionDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPocketDetailReturnsBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block with id naming the absent view. For example, a
    // missing shimmer_returns_timeline stops the search before view_description_divider is looked
    // up.
    missingId: {
      id = R.id.ll_returns;
      LinearLayoutCompat llReturns = ViewBindings.findChildViewById(rootView, id);
      if (llReturns == null) {
        break missingId;
      }

      id = R.id.shimmer_returns_timeline;
      ShimmerFrameLayout shimmerReturnsTimeline = ViewBindings.findChildViewById(rootView, id);
      if (shimmerReturnsTimeline == null) {
        break missingId;
      }

      id = R.id.view_description_divider;
      View viewDescriptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDescriptionDivider == null) {
        break missingId;
      }

      return new LayoutPocketDetailReturnsBinding((ConstraintLayout) rootView, llReturns, shimmerReturnsTimeline, viewDescriptionDivider);
    }
    // The message is built from the resource name of whichever id was current when the block was
    // left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
