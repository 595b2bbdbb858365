/*
 * Binds an item_portfolio_asset_allocation row whose two children are included layouts, each
 * wrapped in its own binding class. inflate creates the row and optionally attaches it, then calls
 * bind. bind finds each included root by ID, passes it to that layout's own bind, and stores the
 * nested bindings. If an ID is not found, the NullPointerException names the first missing one.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.PellaTor.R;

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
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPortfolioAssetAllocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPortfolioAssetAllocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so root is the row itself. Attaching, if requested, is done by hand
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_portfolio_asset_allocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPortfolioAssetAllocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.asset_layout;
      View assetLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetLayout == null) {
        break missingId;
      }
      // The included layout is bound before position_layout is even looked up, so if this nested
      // bind throws, the outer missing-view message is never produced.
      LayoutItemPortfolioAssetAllocationBinding binding_assetLayout = LayoutItemPortfolioAssetAllocationBinding.bind(assetLayout);

      id = R.id.position_layout;
      View positionLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionLayout == null) {
        break missingId;
      }
      LayoutItemPortfolioPositionBinding binding_positionLayout = LayoutItemPortfolioPositionBinding.bind(positionLayout);

      // Only the outer root is cast to ConstraintLayout. The two included roots were passed on as
      // plain Views.
      return new ItemPortfolioAssetAllocationBinding((ConstraintLayout) rootView, binding_assetLayout, binding_positionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
