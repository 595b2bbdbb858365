package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The position row that ItemPortfolioAssetAllocationBinding builds; its root is also kept as positionCl.
 */
public final class LayoutItemPortfolioPositionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSwitch;

  @NonNull
  public final AppCompatImageView positionInfoIv;

  @NonNull
  public final AppCompatImageView positionIvArrow;

  @NonNull
  public final AppCompatTextView positionTitleTv;

  @NonNull
  public final AppCompatTextView positionTotalValue;

  @NonNull
  public final AppCompatTextView tvPnlType;

  @NonNull
  public final ConstraintLayout positionCl;

  @NonNull
  public final ConstraintLayout rightRowCl;

  @NonNull
  public final RecyclerView positionRv;

  public LayoutItemPortfolioPositionBinding(@NonNull AppCompatImageView ivSwitch,
      @NonNull AppCompatImageView positionInfoIv, @NonNull AppCompatImageView positionIvArrow,
      @NonNull AppCompatTextView positionTitleTv, @NonNull AppCompatTextView positionTotalValue,
      @NonNull AppCompatTextView tvPnlType, @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout positionCl, @NonNull ConstraintLayout rightRowCl,
      @NonNull RecyclerView positionRv) {
    this.rootView = rootView;
    this.ivSwitch = ivSwitch;
    this.positionInfoIv = positionInfoIv;
    this.positionIvArrow = positionIvArrow;
    this.positionTitleTv = positionTitleTv;
    this.positionTotalValue = positionTotalValue;
    this.tvPnlType = tvPnlType;
    this.positionCl = positionCl;
    this.rightRowCl = rightRowCl;
    this.positionRv = positionRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
