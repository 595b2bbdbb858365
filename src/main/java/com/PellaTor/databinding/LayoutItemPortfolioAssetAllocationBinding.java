package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The asset row that ItemPortfolioAssetAllocationBinding builds; its root is also kept as assetCl.
 */
public final class LayoutItemPortfolioAssetAllocationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout assetCl;

  @NonNull
  public final AppCompatTextView assetTitleTv;

  @NonNull
  public final AppCompatImageView assetPercentageIv;

  @NonNull
  public final AppCompatTextView assetPercentageTv;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivArrowPocket;

  @NonNull
  public final AppCompatImageView ivDetailsArrow;

  @NonNull
  public final AppCompatImageView ivDetailsArrowPocket;

  @NonNull
  public final AppCompatTextView pocketValueTv;

  @NonNull
  public final ConstraintLayout pocketValueCl;

  @NonNull
  public final RecyclerView rvPocketSubAsset;

  @NonNull
  public final RecyclerView subAssetRv;

  @NonNull
  public final AppCompatTextView totalValue;

  @NonNull
  public final ConstraintLayout totalValueCl;

  @NonNull
  public final AppCompatTextView totalValueTv;

  public LayoutItemPortfolioAssetAllocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout assetCl, @NonNull AppCompatTextView assetTitleTv,
      @NonNull AppCompatImageView assetPercentageIv, @NonNull AppCompatTextView assetPercentageTv,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivArrowPocket,
      @NonNull AppCompatImageView ivDetailsArrow, @NonNull AppCompatImageView ivDetailsArrowPocket,
      @NonNull AppCompatTextView pocketValueTv, @NonNull ConstraintLayout pocketValueCl,
      @NonNull RecyclerView rvPocketSubAsset, @NonNull RecyclerView subAssetRv,
      @NonNull AppCompatTextView totalValue, @NonNull ConstraintLayout totalValueCl,
      @NonNull AppCompatTextView totalValueTv) {
    this.rootView = rootView;
    this.assetCl = assetCl;
    this.assetTitleTv = assetTitleTv;
    this.assetPercentageIv = assetPercentageIv;
    this.assetPercentageTv = assetPercentageTv;
    this.ivArrow = ivArrow;
    this.ivArrowPocket = ivArrowPocket;
    this.ivDetailsArrow = ivDetailsArrow;
    this.ivDetailsArrowPocket = ivDetailsArrowPocket;
    this.pocketValueTv = pocketValueTv;
    this.pocketValueCl = pocketValueCl;
    this.rvPocketSubAsset = rvPocketSubAsset;
    this.subAssetRv = subAssetRv;
    this.totalValue = totalValue;
    this.totalValueCl = totalValueCl;
    this.totalValueTv = totalValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
