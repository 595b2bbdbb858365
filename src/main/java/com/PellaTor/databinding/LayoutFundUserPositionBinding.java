/*
 * Binds a user-position section to typed views. bind looks up nine children in a fixed order and
 * stops with a NullPointerException naming the first missing id. Six of them are stored; the other
 * three (two shimmer text views and a divider) only have to exist. The container is exposed twice,
 * as llYourPosition and positionContainer, and both are set from the same argument, so they refer
 * to one view.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutFundUserPositionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final Group groupUserPosition;

  @NonNull
  public final LinearLayoutCompat llYourPosition;

  /** llYourPosition, under the name the fund overview's position observer reads. */
  @NonNull
  public final LinearLayoutCompat positionContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutAssetUserPosition;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTransactionHistory;

  /**
   * The parameter order puts groupUserPosition before ivArrow, which differs from the field order.
   */
  public LayoutFundUserPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupUserPosition, @NonNull AppCompatImageView ivArrow,
      @NonNull LinearLayoutCompat llYourPosition,
      @NonNull ShimmerFrameLayout shimmerLayoutAssetUserPosition, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTransactionHistory) {
    this.rootView = rootView;
    this.groupUserPosition = groupUserPosition;
    this.ivArrow = ivArrow;
    this.llYourPosition = llYourPosition;
    // Same reference as llYourPosition; both fields are final, so they cannot diverge after
    // construction.
    this.positionContainer = llYourPosition;
    this.shimmerLayoutAssetUserPosition = shimmerLayoutAssetUserPosition;
    this.tvTitle = tvTitle;
    this.tvTransactionHistory = tvTransactionHistory;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFundUserPositionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names differ from ids: group_user_position is groupUserPosition, ll_your_position is
      // llYourPosition, shimmer_layout_asset_user_position is shimmerLayoutAssetUserPosition.
      id = R.id.group_user_position;
      // Checks start with group_user_position. With it and iv_arrow present but ll_your_position
      // absent, id holds ll_your_position at the break and the message names it.
      Group positionGroup = ViewBindings.findChildViewById(rootView, id);
      if (positionGroup == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_your_position;
      LinearLayoutCompat positionContainer = ViewBindings.findChildViewById(rootView, id);
      if (positionContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_layout_asset_user_position;
      ShimmerFrameLayout shimmerUserPosition = ViewBindings.findChildViewById(rootView, id);
      if (shimmerUserPosition == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_transaction_history;
      AppCompatTextView tvTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionHistory == null) {
        break missingId;
      }

      // tv_transaction_history_shimmer, tv_user_position_shimmer and view_my_position_divider are
      // all required: if any is absent bind throws, though none of them is kept in a field.
      id = R.id.tv_transaction_history_shimmer;
      AppCompatTextView tvTransactionHistoryShimmer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionHistoryShimmer == null) {
        break missingId;
      }

      id = R.id.tv_user_position_shimmer;
      AppCompatTextView tvUserPositionShimmer = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPositionShimmer == null) {
        break missingId;
      }

      id = R.id.view_my_position_divider;
      View viewMyPositionDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewMyPositionDivider == null) {
        break missingId;
      }

      // Arguments follow the constructor's order (root, group, arrow, container, shimmer, title,
      // history). positionContainer here is the ll_your_position view and becomes both
      // llYourPosition and positionContainer. The cast happens only after all nine checks pass.
      return new LayoutFundUserPositionBinding((ConstraintLayout) rootView, positionGroup, ivArrow,
          positionContainer, shimmerUserPosition, tvTitle, tvTransactionHistory);
    }
    // Reached only through a break, so id is the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
