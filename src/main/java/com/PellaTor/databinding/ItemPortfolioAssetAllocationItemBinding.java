/*
 * Gives typed access to an item_portfolio_asset_allocation_item row: a ConstraintLayout root, an
 * arrow image, a nested RecyclerView, three text views and a generic view. The only inflate
 * overload takes parent and attachToParent explicitly. It inflates without letting the inflater
 * attach, attaches by hand if asked, then calls bind. bind resolves the six children in a fixed
 * order and builds the binding, or throws a NullPointerException naming the first ID it could not
 * find.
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

public final class ItemPortfolioAssetAllocationItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPositionArrow;

  @NonNull
  public final RecyclerView rvInnerSpread;

  @NonNull
  public final AppCompatTextView subAssetTv;

  @NonNull
  public final AppCompatTextView subAssetUsdValueTv;

  @NonNull
  public final AppCompatTextView subAssetValueTv;

  /**
   * The field name matches the resource ID R.id.view. It is typed as plain View, so any View
   * subclass in the layout under that ID is accepted.
   */
  @NonNull
  public final View view;

  public ItemPortfolioAssetAllocationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPositionArrow, @NonNull RecyclerView rvInnerSpread,
      @NonNull AppCompatTextView subAssetTv, @NonNull AppCompatTextView subAssetUsdValueTv,
      @NonNull AppCompatTextView subAssetValueTv, @NonNull View view) {
    this.rootView = rootView;
    this.ivPositionArrow = ivPositionArrow;
    this.rvInnerSpread = rvInnerSpread;
    this.subAssetTv = subAssetTv;
    this.subAssetUsdValueTv = subAssetUsdValueTv;
    this.subAssetValueTv = subAssetValueTv;
    this.view = view;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPortfolioAssetAllocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets layout parameters come from it. attachToRoot false keeps root as the row
    // itself for bind.
    View root = inflater.inflate(R.layout.item_portfolio_asset_allocation_item, parent, false);
    // Attachment precedes bind, so a row with a missing child is already in parent when the
    // exception is thrown. parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPortfolioAssetAllocationItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the lookup in progress. For example, if every view through
    // sub_asset_usd_value_tv is found but sub_asset_value_tv is not, the break leaves id on
    // sub_asset_value_tv and view is never looked up.
    missingId: {
      id = R.id.iv_position_arrow;
      AppCompatImageView ivPositionArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPositionArrow == null) {
        break missingId;
      }

      id = R.id.rv_inner_spread;
      RecyclerView rvInnerSpread = ViewBindings.findChildViewById(rootView, id);
      if (rvInnerSpread == null) {
        break missingId;
      }

      id = R.id.sub_asset_tv;
      AppCompatTextView subAssetTv = ViewBindings.findChildViewById(rootView, id);
      if (subAssetTv == null) {
        break missingId;
      }

      id = R.id.sub_asset_usd_value_tv;
      AppCompatTextView subAssetUsdValueTv = ViewBindings.findChildViewById(rootView, id);
      if (subAssetUsdValueTv == null) {
        break missingId;
      }

      id = R.id.sub_asset_value_tv;
      AppCompatTextView subAssetValueTv = ViewBindings.findChildViewById(rootView, id);
      if (subAssetValueTv == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeed. The cast works only if the row's
      // top element is a ConstraintLayout.
      return new ItemPortfolioAssetAllocationItemBinding((ConstraintLayout) rootView, ivPositionArrow, rvInnerSpread, subAssetTv, subAssetUsdValueTv, subAssetValueTv, view);
    }
    // The integer ID is turned into its resource name only here, on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
