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
 * Binding for a row built from two included layouts. Each include is exposed as its own binding
 * rather than as flat fields.
 */
public final class ItemPortfolioAssetAllocationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutItemPortfolioAssetAllocationBinding assetLayout;

  @NonNull
  public final LayoutItemPortfolioPositionBinding positionLayout;

  public ItemPortfolioAssetAllocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutItemPortfolioAssetAllocationBinding assetLayout,
      @NonNull LayoutItemPortfolioPositionBinding positionLayout) {
    this.rootView = rootView;
    this.assetLayout = assetLayout;
    this.positionLayout = positionLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates and binds the row. Nested label blocks report a missing id at the level where it was
   * searched: the row root, the asset layout or the position layout. Any miss throws
   * NullPointerException with that id's resource name.
   */
  @NonNull
  public static ItemPortfolioAssetAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_portfolio_asset_allocation, parent, false);
    // Every child view is required; a missing one is reported by its resource name,
    // looked up through the layout it belongs to.
    int id;
    missingId: {
      id = R.id.asset_layout;
      View assetLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetLayout == null) {
        break missingId;
      }

      // Ids in this block are searched only under assetLayout. So iv_arrow and view_line here are
      // the included layout's own views, not matches elsewhere in the row.
      int assetId;
      missingAssetId: {
        // This cast runs before any child lookup. If asset_layout is not a ConstraintLayout, the
        // method fails with ClassCastException even when every child id exists.
        ConstraintLayout assetRootView = (ConstraintLayout) assetLayout;

        assetId = R.id.asset_name_tv;
        AppCompatTextView assetNameTv = ViewBindings.findChildViewById(assetLayout, assetId);
        if (assetNameTv == null) {
          break missingAssetId;
        }

        assetId = R.id.asset_Percentage_iv;
        AppCompatImageView assetPercentageIv = ViewBindings.findChildViewById(assetLayout, assetId);
        if (assetPercentageIv == null) {
          break missingAssetId;
        }

        assetId = R.id.asset_Percentage_tv;
        AppCompatTextView assetPercentageTv = ViewBindings.findChildViewById(assetLayout, assetId);
        if (assetPercentageTv == null) {
          break missingAssetId;
        }

        assetId = R.id.cl_total_value;
        ConstraintLayout clTotalValue = ViewBindings.findChildViewById(assetLayout, assetId);
        if (clTotalValue == null) {
          break missingAssetId;
        }

        assetId = R.id.details_tv;
        AppCompatTextView detailsTv = ViewBindings.findChildViewById(assetLayout, assetId);
        if (detailsTv == null) {
          break missingAssetId;
        }

        assetId = R.id.iv_arrow;
        AppCompatImageView ivArrow = ViewBindings.findChildViewById(assetLayout, assetId);
        if (ivArrow == null) {
          break missingAssetId;
        }

        assetId = R.id.iv_arrow_pocket;
        AppCompatImageView ivArrowPocket = ViewBindings.findChildViewById(assetLayout, assetId);
        if (ivArrowPocket == null) {
          break missingAssetId;
        }

        assetId = R.id.iv_details_arrow;
        AppCompatImageView ivDetailsArrow = ViewBindings.findChildViewById(assetLayout, assetId);
        if (ivDetailsArrow == null) {
          break missingAssetId;
        }

        assetId = R.id.iv_details_arrow_pocket;
        AppCompatImageView ivDetailsArrowPocket = ViewBindings.findChildViewById(assetLayout, assetId);
        if (ivDetailsArrowPocket == null) {
          break missingAssetId;
        }

        assetId = R.id.pocket_value;
        AppCompatTextView pocketValue = ViewBindings.findChildViewById(assetLayout, assetId);
        if (pocketValue == null) {
          break missingAssetId;
        }

        assetId = R.id.pocket_value_cl;
        ConstraintLayout pocketValueCl = ViewBindings.findChildViewById(assetLayout, assetId);
        if (pocketValueCl == null) {
          break missingAssetId;
        }

        assetId = R.id.rv_pocket_sub_asset;
        RecyclerView rvPocketSubAsset = ViewBindings.findChildViewById(assetLayout, assetId);
        if (rvPocketSubAsset == null) {
          break missingAssetId;
        }

        assetId = R.id.sub_asset_rv;
        RecyclerView subAssetRv = ViewBindings.findChildViewById(assetLayout, assetId);
        if (subAssetRv == null) {
          break missingAssetId;
        }

        assetId = R.id.total_value;
        AppCompatTextView totalValue = ViewBindings.findChildViewById(assetLayout, assetId);
        if (totalValue == null) {
          break missingAssetId;
        }

        assetId = R.id.total_value_cl;
        ConstraintLayout totalValueCl = ViewBindings.findChildViewById(assetLayout, assetId);
        if (totalValueCl == null) {
          break missingAssetId;
        }

        assetId = R.id.total_value_tv;
        AppCompatTextView totalValueTv = ViewBindings.findChildViewById(assetLayout, assetId);
        if (totalValueTv == null) {
          break missingAssetId;
        }

        assetId = R.id.tv_pocket_value;
        AppCompatTextView tvPocketValue = ViewBindings.findChildViewById(assetLayout, assetId);
        if (tvPocketValue == null) {
          break missingAssetId;
        }

        assetId = R.id.view_line;
        View viewLine = ViewBindings.findChildViewById(assetLayout, assetId);
        if (viewLine == null) {
          break missingAssetId;
        }

        // The included root is passed twice, as that binding's root and as its container.
        // Arguments are positional, so they must follow that constructor's parameter order.
        LayoutItemPortfolioAssetAllocationBinding binding_assetLayout =
            new LayoutItemPortfolioAssetAllocationBinding(assetRootView, assetRootView, assetNameTv,
                assetPercentageIv, assetPercentageTv, ivArrow, ivArrowPocket, ivDetailsArrow,
                ivDetailsArrowPocket, pocketValue, pocketValueCl, rvPocketSubAsset, subAssetRv,
                totalValue, totalValueCl, totalValueTv);

        // This lookup searches the row root, not assetLayout. Breaking to missingId from this
        // nested block still reports through id, which now holds position_layout.
        id = R.id.position_layout;
        View positionLayout = ViewBindings.findChildViewById(rootView, id);
        if (positionLayout == null) {
          break missingId;
        }

        int positionId;
        missingPositionId: {
          positionId = R.id.iv_switch;
          AppCompatImageView ivSwitch = ViewBindings.findChildViewById(positionLayout, positionId);
          if (ivSwitch == null) {
            break missingPositionId;
          }

          // The cast comes after the iv_switch check, so a missing iv_switch is reported before a
          // wrong root type would fail.
          ConstraintLayout positionRootView = (ConstraintLayout) positionLayout;

          positionId = R.id.position_info_iv;
          AppCompatImageView positionInfoIv = ViewBindings.findChildViewById(positionLayout, positionId);
          if (positionInfoIv == null) {
            break missingPositionId;
          }

          positionId = R.id.position_iv_arrow;
          AppCompatImageView positionIvArrow = ViewBindings.findChildViewById(positionLayout, positionId);
          if (positionIvArrow == null) {
            break missingPositionId;
          }

          positionId = R.id.position_rv;
          RecyclerView positionRv = ViewBindings.findChildViewById(positionLayout, positionId);
          if (positionRv == null) {
            break missingPositionId;
          }

          positionId = R.id.position_title_cl;
          ConstraintLayout positionTitleCl = ViewBindings.findChildViewById(positionLayout, positionId);
          if (positionTitleCl == null) {
            break missingPositionId;
          }

          positionId = R.id.position_title_tv;
          AppCompatTextView positionTitleTv = ViewBindings.findChildViewById(positionLayout, positionId);
          if (positionTitleTv == null) {
            break missingPositionId;
          }

          positionId = R.id.position_total_value;
          AppCompatTextView positionTotalValue = ViewBindings.findChildViewById(positionLayout, positionId);
          if (positionTotalValue == null) {
            break missingPositionId;
          }

          positionId = R.id.right_row_cl;
          ConstraintLayout rightRowCl = ViewBindings.findChildViewById(positionLayout, positionId);
          if (rightRowCl == null) {
            break missingPositionId;
          }

          positionId = R.id.tv_pnl_type;
          AppCompatTextView tvPnlType = ViewBindings.findChildViewById(positionLayout, positionId);
          if (tvPnlType == null) {
            break missingPositionId;
          }

          // The arguments are neither in lookup order nor grouped by type. Match them against the
          // position binding's constructor when adding or removing a view.
          LayoutItemPortfolioPositionBinding binding_positionLayout =
              new LayoutItemPortfolioPositionBinding(ivSwitch, positionInfoIv, positionIvArrow,
                  positionTitleTv, positionTotalValue, tvPnlType, positionRootView, positionRootView,
                  rightRowCl, positionRv);

          // The outer row root must also be a ConstraintLayout for this cast to succeed.
          return new ItemPortfolioAssetAllocationBinding((ConstraintLayout) rootView,
              binding_assetLayout, binding_positionLayout);
        }
        // positionId still holds the id of the lookup that failed, so the message names the view
        // missing from the position layout.
        String missingPositionId = positionLayout.getResources().getResourceName(positionId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingPositionId));
      }
      String missingAssetId = assetLayout.getResources().getResourceName(assetId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingAssetId));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPortfolioAssetAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    ItemPortfolioAssetAllocationBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
