package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Holds the views of R.layout.activity_stock_split_details.
 */
public final class ActivityStockSplitDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutAssetBuySellButtonBinding layoutBuySell;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding layoutHeader;

  @NonNull
  public final LayoutAssetSellButtonBinding layoutSell;

  @NonNull
  public final AppCompatTextView tvLearnMore;

  private ActivityStockSplitDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAssetBuySellButtonBinding layoutBuySell,
      @NonNull HeaderLayoutBackButtonTextCenterBinding layoutHeader,
      @NonNull LayoutAssetSellButtonBinding layoutSell,
      @NonNull AppCompatTextView tvLearnMore) {
    this.rootView = rootView;
    this.layoutBuySell = layoutBuySell;
    this.layoutHeader = layoutHeader;
    this.layoutSell = layoutSell;
    this.tvLearnMore = tvLearnMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockSplitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_stock_split_details, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityStockSplitDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_buy_sell;
      View layoutBuySell = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuySell == null) {
        break missingId;
      }
      LayoutAssetBuySellButtonBinding binding_layoutBuySell = LayoutAssetBuySellButtonBinding.bind(layoutBuySell);

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTextCenterBinding binding_layoutHeader = HeaderLayoutBackButtonTextCenterBinding.bind(layoutHeader);

      id = R.id.layout_sell;
      View layoutSell = ViewBindings.findChildViewById(rootView, id);
      if (layoutSell == null) {
        break missingId;
      }
      LayoutAssetSellButtonBinding binding_layoutSell = LayoutAssetSellButtonBinding.bind(layoutSell);

      id = R.id.tv_learn_more;
      AppCompatTextView tvLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMore == null) {
        break missingId;
      }
      return new ActivityStockSplitDetailsBinding((ConstraintLayout) rootView, binding_layoutBuySell, binding_layoutHeader, binding_layoutSell, tvLearnMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
