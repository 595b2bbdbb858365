/*
 * Binds a portfolio row with a header, a pocket value area, arrow and detail icons, and two
 * RecyclerViews for sub-items. The inflate overloads create the row from its layout and pass the
 * root to bind. bind resolves fifteen child views in a fixed order, null-checking each, and throws
 * with the resource name of the first one missing. Unlike the other bindings here, the constructor
 * is public, so an instance can also be built straight from views a caller supplies, without any
 * lookup or check.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.PellaTor.R;

/**
 * The asset row that ItemPortfolioAssetAllocationBinding builds; its root is also kept as assetCl.
 */
public final class LayoutItemPortfolioAssetAllocationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under the root by the ID asset_cl, so it is a separate reference from rootView even if
   * the two end up as the same view.
   */
  @NonNull
  public final ConstraintLayout assetCl;

  @NonNull
  public final AppCompatTextView assetTitleTv;

  @NonNull
  public final AppCompatImageView colorIndicatorIv;

  @NonNull
  public final AppCompatTextView percentageTv;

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

  /**
   * One of two RecyclerViews, looked up by rv_pocket_sub_asset and sub_asset_rv; each needs its
   * own adapter and layout manager from the caller.
   */
  @NonNull
  public final RecyclerView rvPocketSubAsset;

  @NonNull
  public final RecyclerView subAssetRv;

  @NonNull
  public final AppCompatTextView assetNameTv;

  @NonNull
  public final ConstraintLayout assetHeader;

  @NonNull
  public final AppCompatTextView totalValueTv;

  /**
   * Public, so callers may skip bind; in that case nothing checks the arguments, and keeping them
   * non-null is left to the caller.
   */
  public LayoutItemPortfolioAssetAllocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout assetCl,
      @NonNull AppCompatTextView assetTitleTv,
      @NonNull AppCompatImageView colorIndicatorIv,
      @NonNull AppCompatTextView percentageTv,
      @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivArrowPocket,
      @NonNull AppCompatImageView ivDetailsArrow,
      @NonNull AppCompatImageView ivDetailsArrowPocket,
      @NonNull AppCompatTextView pocketValueTv,
      @NonNull ConstraintLayout pocketValueCl,
      @NonNull RecyclerView rvPocketSubAsset,
      @NonNull RecyclerView subAssetRv,
      @NonNull AppCompatTextView assetNameTv,
      @NonNull ConstraintLayout assetHeader,
      @NonNull AppCompatTextView totalValueTv) {
    this.rootView = rootView;
    this.assetCl = assetCl;
    this.assetTitleTv = assetTitleTv;
    this.colorIndicatorIv = colorIndicatorIv;
    this.percentageTv = percentageTv;
    this.ivArrow = ivArrow;
    this.ivArrowPocket = ivArrowPocket;
    this.ivDetailsArrow = ivDetailsArrow;
    this.ivDetailsArrowPocket = ivDetailsArrowPocket;
    this.pocketValueTv = pocketValueTv;
    this.pocketValueCl = pocketValueCl;
    this.rvPocketSubAsset = rvPocketSubAsset;
    this.subAssetRv = subAssetRv;
    this.assetNameTv = assetNameTv;
    this.assetHeader = assetHeader;
    this.totalValueTv = totalValueTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPortfolioAssetAllocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row with no parent, so the inflated root gets no layout params from a
    // parent and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPortfolioAssetAllocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is always false, so inflate returns the row itself rather than the parent, and bind always
    // receives the row; attaching is done by the addView below.
    View root = inflater.inflate(R.layout.layout_item_portfolio_asset_allocation, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPortfolioAssetAllocationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below sets id before searching, so a break leaves id naming the first view that
    // was not found.
    missingId: {
      id = R.id.asset_cl;
      // findChildViewById returns null when no view under rootView has the ID, and that null is
      // what sends control to the throw.
      ConstraintLayout assetCl = ViewBindings.findChildViewById(rootView, id);
      if (assetCl == null) {
        break missingId;
      }

      id = R.id.asset_title_tv;
      AppCompatTextView assetTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (assetTitleTv == null) {
        break missingId;
      }

      id = R.id.color_indicator_iv;
      AppCompatImageView colorIndicatorIv = ViewBindings.findChildViewById(rootView, id);
      if (colorIndicatorIv == null) {
        break missingId;
      }

      id = R.id.percentage_tv;
      AppCompatTextView percentageTv = ViewBindings.findChildViewById(rootView, id);
      if (percentageTv == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow_pocket;
      AppCompatImageView ivArrowPocket = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowPocket == null) {
        break missingId;
      }

      id = R.id.iv_details_arrow;
      AppCompatImageView ivDetailsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailsArrow == null) {
        break missingId;
      }

      id = R.id.iv_details_arrow_pocket;
      AppCompatImageView ivDetailsArrowPocket = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailsArrowPocket == null) {
        break missingId;
      }

      id = R.id.pocket_value_tv;
      AppCompatTextView pocketValueTv = ViewBindings.findChildViewById(rootView, id);
      if (pocketValueTv == null) {
        break missingId;
      }

      id = R.id.pocket_value_cl;
      ConstraintLayout pocketValueCl = ViewBindings.findChildViewById(rootView, id);
      if (pocketValueCl == null) {
        break missingId;
      }

      id = R.id.rv_pocket_sub_asset;
      RecyclerView rvPocketSubAsset = ViewBindings.findChildViewById(rootView, id);
      if (rvPocketSubAsset == null) {
        break missingId;
      }

      id = R.id.sub_asset_rv;
      RecyclerView subAssetRv = ViewBindings.findChildViewById(rootView, id);
      if (subAssetRv == null) {
        break missingId;
      }

      id = R.id.asset_name_tv;
      AppCompatTextView assetNameTv = ViewBindings.findChildViewById(rootView, id);
      if (assetNameTv == null) {
        break missingId;
      }

      id = R.id.asset_header;
      ConstraintLayout assetHeader = ViewBindings.findChildViewById(rootView, id);
      if (assetHeader == null) {
        break missingId;
      }

      id = R.id.total_value_tv;
      AppCompatTextView totalValueTv = ViewBindings.findChildViewById(rootView, id);
      if (totalValueTv == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded; the root cast throws ClassCastException
      // if the inflated root is not a ConstraintLayout.
      return new LayoutItemPortfolioAssetAllocationBinding((ConstraintLayout) rootView, assetCl, assetTitleTv, colorIndicatorIv, percentageTv, ivArrow, ivArrowPocket, ivDetailsArrow, ivDetailsArrowPocket, pocketValueTv, pocketValueCl, rvPocketSubAsset, subAssetRv, assetNameTv, assetHeader, totalValueTv);
    }
    // getResourceName renders the missing ID as readable text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
