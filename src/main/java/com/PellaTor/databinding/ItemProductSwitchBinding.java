/*
 * Binds an already-inflated product row. bind takes the root view, requires thirteen child IDs to
 * resolve, and stores the root plus nine children in final fields. The caller inflates the layout
 * itself and passes its root in. The first ID that fails to resolve ends bind with a
 * NullPointerException naming it, and getRoot returns the root passed in.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemProductSwitchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final AppCompatImageView ivAsset;

  @NonNull
  public final AppCompatImageView ivMfProfit;

  @NonNull
  public final AppCompatTextView threeDReturnText;

  @NonNull
  public final AppCompatTextView tvMfPercentageChange;

  @NonNull
  public final AppCompatTextView tvMfPrice;

  @NonNull
  public final AppCompatTextView tvOneYReturn;

  @NonNull
  public final AppCompatTextView tvShortName;

  @NonNull
  public final AppCompatTextView tvThreeDReturn;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Takes two ConstraintLayouts and nine children; the text-view parameters share one type, so
   * argument order alone decides which view each field holds.
   */
  public ItemProductSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout innerLayout, @NonNull AppCompatImageView ivAsset,
      @NonNull AppCompatImageView ivMfProfit, @NonNull AppCompatTextView threeDReturnText,
      @NonNull AppCompatTextView tvMfPercentageChange, @NonNull AppCompatTextView tvMfPrice,
      @NonNull AppCompatTextView tvOneYReturn, @NonNull AppCompatTextView tvShortName,
      @NonNull AppCompatTextView tvThreeDReturn, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.ivAsset = ivAsset;
    this.ivMfProfit = ivMfProfit;
    this.threeDReturnText = threeDReturnText;
    this.tvMfPercentageChange = tvMfPercentageChange;
    this.tvMfPrice = tvMfPrice;
    this.tvOneYReturn = tvOneYReturn;
    this.tvShortName = tvShortName;
    this.tvThreeDReturn = tvThreeDReturn;
    this.tvTitle = tvTitle;
  }

  /**
   * rootView must be the layout's ConstraintLayout root; the cast below throws ClassCastException
   * otherwise, and only after cl_mf_bottom_layout has been found.
   */
  @NonNull
  public static ItemProductSwitchBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the first missing ID is reported.
    int id;
    missingId: {
      // If iv_mf_profit is absent after cl_mf_bottom_layout and iv_asset pass, the break leaves id
      // on R.id.iv_mf_profit and the message names it.
      id = R.id.cl_mf_bottom_layout;
      ConstraintLayout clMfBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (clMfBottomLayout == null) {
        break missingId;
      }

      // The root itself serves as the inner layout; it is cast once here, between the first and
      // second lookups.
      ConstraintLayout clMfMidLayout = (ConstraintLayout) rootView;

      id = R.id.iv_asset;
      AppCompatImageView ivAsset = ViewBindings.findChildViewById(rootView, id);
      if (ivAsset == null) {
        break missingId;
      }

      id = R.id.iv_mf_profit;
      AppCompatImageView ivMfProfit = ViewBindings.findChildViewById(rootView, id);
      if (ivMfProfit == null) {
        break missingId;
      }

      id = R.id.one_y_return;
      AppCompatTextView oneYReturn = ViewBindings.findChildViewById(rootView, id);
      if (oneYReturn == null) {
        break missingId;
      }

      // The view found under three_d_return becomes the threeDReturnText field, while the distinct
      // ID tv_three_d_return fills tvThreeDReturn.
      id = R.id.three_d_return;
      AppCompatTextView threeDReturn = ViewBindings.findChildViewById(rootView, id);
      if (threeDReturn == null) {
        break missingId;
      }

      id = R.id.tv_asset_title_trading;
      AppCompatTextView tvAssetTitleTrading = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetTitleTrading == null) {
        break missingId;
      }

      id = R.id.tv_crypto_short_name;
      AppCompatTextView tvCryptoShortName = ViewBindings.findChildViewById(rootView, id);
      if (tvCryptoShortName == null) {
        break missingId;
      }

      id = R.id.tv_mf_percentage_change;
      AppCompatTextView tvMfPercentageChange = ViewBindings.findChildViewById(rootView, id);
      if (tvMfPercentageChange == null) {
        break missingId;
      }

      id = R.id.tv_mf_price;
      AppCompatTextView tvMfPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMfPrice == null) {
        break missingId;
      }

      id = R.id.tv_one_y_return;
      AppCompatTextView tvOneYReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvOneYReturn == null) {
        break missingId;
      }

      id = R.id.tv_short_name;
      AppCompatTextView tvShortName = ViewBindings.findChildViewById(rootView, id);
      if (tvShortName == null) {
        break missingId;
      }

      id = R.id.tv_three_d_return;
      AppCompatTextView tvThreeDReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeDReturn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, as both rootView and innerLayout.
      return new ItemProductSwitchBinding(clMfMidLayout, clMfMidLayout, ivAsset, ivMfProfit,
          threeDReturn, tvMfPercentageChange, tvMfPrice, tvOneYReturn, tvShortName,
          tvThreeDReturn, tvTitle);
    }
    // id still holds the failed ID because each step assigns it before the lookup; getResourceName
    // turns it into the readable name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    // When built by bind, this is the same object as innerLayout, since both fields receive the
    // root.
    return rootView;
  }
}
