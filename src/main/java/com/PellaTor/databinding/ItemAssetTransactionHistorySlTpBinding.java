/*
 * Binds R.layout.item_asset_transaction_history_sl_tp, whose views match the plain history row
 * plus extra image, text and container views whose ids carry stop_loss, take_profit and sl_tp. The
 * two-argument inflate inflates without attaching, checks sixteen ids in a fixed order and then
 * builds the binding around the root cast to ConstraintLayout. The three-argument overload calls
 * it and can then add the root to the parent. Any id that cannot be found aborts with a
 * NullPointerException naming it, and later ids are not checked.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * As in the plain history row, icon holds R.id.ivIcon, and the corner fields topLeft, topRight,
 * bottomLeft and bottomRight hold the tvTopLeft, tvTopRight, tvBottomLeft and tvBottomRight views.
 */
public final class ItemAssetTransactionHistorySlTpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView ivStopLoss;

  @NonNull
  public final AppCompatImageView ivTakeProfit;

  @NonNull
  public final AppCompatTextView bottomLeft;

  @NonNull
  public final AppCompatTextView bottomRight;

  @NonNull
  public final AppCompatTextView tvStopLoss;

  @NonNull
  public final AppCompatTextView tvStopLossValue;

  @NonNull
  public final AppCompatTextView tvTakeProfit;

  @NonNull
  public final AppCompatTextView tvTakeProfitValue;

  @NonNull
  public final AppCompatTextView topLeft;

  @NonNull
  public final AppCompatTextView topRight;

  @NonNull
  public final View viewSlTp;

  @NonNull
  public final View viewStopLoss;

  /**
   * Parameter order follows field order. The eight AppCompatTextView parameters from bottomLeft to
   * topRight are adjacent, as are the three image views and the two trailing Views, so a swapped
   * argument compiles and lands in the wrong field.
   */
  public ItemAssetTransactionHistorySlTpBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView ivStopLoss, @NonNull AppCompatImageView ivTakeProfit,
      @NonNull AppCompatTextView bottomLeft, @NonNull AppCompatTextView bottomRight,
      @NonNull AppCompatTextView tvStopLoss, @NonNull AppCompatTextView tvStopLossValue,
      @NonNull AppCompatTextView tvTakeProfit, @NonNull AppCompatTextView tvTakeProfitValue,
      @NonNull AppCompatTextView topLeft, @NonNull AppCompatTextView topRight,
      @NonNull View viewSlTp, @NonNull View viewStopLoss) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.ivStopLoss = ivStopLoss;
    this.ivTakeProfit = ivTakeProfit;
    this.bottomLeft = bottomLeft;
    this.bottomRight = bottomRight;
    this.tvStopLoss = tvStopLoss;
    this.tvStopLossValue = tvStopLossValue;
    this.tvTakeProfit = tvTakeProfit;
    this.tvTakeProfitValue = tvTakeProfitValue;
    this.topLeft = topLeft;
    this.topRight = topRight;
    this.viewSlTp = viewSlTp;
    this.viewStopLoss = viewStopLoss;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetTransactionHistorySlTpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent is passed only for layout params; the root is not attached here.
    View rootView = inflater.inflate(R.layout.item_asset_transaction_history_sl_tp, parent, false);
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // id is overwritten before each lookup, so when a break exits this block, id names the view
    // that was missing.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_stop_loss;
      AppCompatImageView ivStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (ivStopLoss == null) {
        break missingId;
      }

      id = R.id.iv_take_profit;
      AppCompatImageView ivTakeProfit = ViewBindings.findChildViewById(rootView, id);
      if (ivTakeProfit == null) {
        break missingId;
      }

      id = R.id.tvBottomLeft;
      AppCompatTextView tvBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLeft == null) {
        break missingId;
      }

      id = R.id.tvBottomRight;
      AppCompatTextView tvBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomRight == null) {
        break missingId;
      }

      id = R.id.tv_stop_loss;
      AppCompatTextView tvStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLoss == null) {
        break missingId;
      }

      id = R.id.tv_stop_loss_value;
      AppCompatTextView tvStopLossValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLossValue == null) {
        break missingId;
      }

      id = R.id.tv_take_profit;
      AppCompatTextView tvTakeProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeProfit == null) {
        break missingId;
      }

      id = R.id.tv_take_profit_value;
      AppCompatTextView tvTakeProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeProfitValue == null) {
        break missingId;
      }

      id = R.id.tvTopLeft;
      AppCompatTextView tvTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLeft == null) {
        break missingId;
      }

      id = R.id.tvTopRight;
      AppCompatTextView tvTopRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRight == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The view_sl_tp and view_stop_loss views become viewSlTp and viewStopLoss, the last two
      // constructor arguments.
      id = R.id.view_sl_tp;
      View viewSlTp = ViewBindings.findChildViewById(rootView, id);
      if (viewSlTp == null) {
        break missingId;
      }

      id = R.id.view_stop_loss;
      View viewStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (viewStopLoss == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout. Keep
      // these arguments in the constructor's order: the tvStopLoss, tvStopLossValue, tvTakeProfit
      // and tvTakeProfitValue views sit between the bottom and top corner text views.
      return new ItemAssetTransactionHistorySlTpBinding((ConstraintLayout) rootView, divider, ivIcon,
          ivStopLoss, ivTakeProfit, tvBottomLeft, tvBottomRight, tvStopLoss, tvStopLossValue,
          tvTakeProfit, tvTakeProfitValue, tvTopLeft, tvTopRight, viewSlTp, viewStopLoss);
    }
    // For example, a layout without iv_take_profit fails with "Missing required view with ID:
    // <package>:id/iv_take_profit", and nothing after it is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAssetTransactionHistorySlTpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only after every lookup has succeeded; attachToParent true requires a
    // non-null parent.
    ItemAssetTransactionHistorySlTpBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
