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

public final class LayoutCryptoUserPositionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutAssetUserPosition;

  @NonNull
  public final ConstraintLayout clUserPosition;

  @NonNull
  public final ConstraintLayout clMyPositionContent;

  @NonNull
  public final Group groupUserPosition;

  @NonNull
  public final LinearLayoutCompat llAvailableBalance;

  @NonNull
  public final AppCompatImageView ivBalanceArrow;

  @NonNull
  public final AppCompatTextView tvTotalValue;

  @NonNull
  public final LinearLayoutCompat positionContainer;

  private LayoutCryptoUserPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayoutAssetUserPosition,
      @NonNull ConstraintLayout clUserPosition, @NonNull ConstraintLayout clMyPositionContent,
      @NonNull Group groupUserPosition, @NonNull LinearLayoutCompat llAvailableBalance,
      @NonNull AppCompatImageView ivBalanceArrow, @NonNull AppCompatTextView tvTotalValue,
      @NonNull LinearLayoutCompat positionContainer) {
    this.rootView = rootView;
    this.shimmerLayoutAssetUserPosition = shimmerLayoutAssetUserPosition;
    this.clUserPosition = clUserPosition;
    this.clMyPositionContent = clMyPositionContent;
    this.groupUserPosition = groupUserPosition;
    this.llAvailableBalance = llAvailableBalance;
    this.ivBalanceArrow = ivBalanceArrow;
    this.tvTotalValue = tvTotalValue;
    this.positionContainer = positionContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCryptoUserPositionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shimmer_layout_asset_user_position;
      ShimmerFrameLayout shimmerLayoutAssetUserPosition = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutAssetUserPosition == null) {
        break missingId;
      }

      id = R.id.cl_user_position;
      ConstraintLayout clUserPosition = ViewBindings.findChildViewById(rootView, id);
      if (clUserPosition == null) {
        break missingId;
      }

      id = R.id.cl_my_position_content;
      ConstraintLayout clMyPositionContent = ViewBindings.findChildViewById(rootView, id);
      if (clMyPositionContent == null) {
        break missingId;
      }

      id = R.id.group_user_position;
      Group groupUserPosition = ViewBindings.findChildViewById(rootView, id);
      if (groupUserPosition == null) {
        break missingId;
      }

      id = R.id.ll_available_balance;
      LinearLayoutCompat llAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (llAvailableBalance == null) {
        break missingId;
      }

      id = R.id.iv_balance_arrow;
      AppCompatImageView ivBalanceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBalanceArrow == null) {
        break missingId;
      }

      id = R.id.tv_total_value;
      AppCompatTextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.position_container;
      LinearLayoutCompat positionContainer = ViewBindings.findChildViewById(rootView, id);
      if (positionContainer == null) {
        break missingId;
      }

      return new LayoutCryptoUserPositionBinding((ConstraintLayout) rootView, shimmerLayoutAssetUserPosition, clUserPosition, clMyPositionContent, groupUserPosition, llAvailableBalance, ivBalanceArrow, tvTotalValue, positionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
