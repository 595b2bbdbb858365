/*
 * Binds the activity_fund_buy_sell_order_complete layout: a ConstraintLayout root with a done
 * button, an order details container, a logo image and three text views. inflate inflates without
 * a parent and calls bind. bind checks each id in declaration order and builds the binding only
 * when all six are present; otherwise it throws naming the first absent id.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ActivityFundBuySellOrderCompleteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDone;

  /**
   * This ConstraintLayout has the same type as rootView but is a separate child found under
   * cl_order_details, not the root.
   */
  @NonNull
  public final ConstraintLayout clOrderDetails;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvBuySellPrice;

  @NonNull
  public final AppCompatTextView tvOneFund;

  @NonNull
  public final AppCompatTextView tvQuantity;

  /**
   * Keep this parameter order in step with every caller. tvBuySellPrice, tvOneFund and tvQuantity share
   * a type, and a swap goes unnoticed at compile time.
   */
  public ActivityFundBuySellOrderCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDone,
      @NonNull ConstraintLayout clOrderDetails, @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatTextView tvBuySellPrice, @NonNull AppCompatTextView tvOneFund,
      @NonNull AppCompatTextView tvQuantity) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.clOrderDetails = clOrderDetails;
    this.ivLogo = ivLogo;
    this.tvBuySellPrice = tvBuySellPrice;
    this.tvOneFund = tvOneFund;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFundBuySellOrderCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not applied and the caller must
    // attach getRoot().
    View root = inflater.inflate(R.layout.activity_fund_buy_sell_order_complete, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityFundBuySellOrderCompleteBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. If tv_one_fund is the only missing view, the first four
    // checks pass and the message names tv_one_fund.
    missingId: {
      id = R.id.btn_done;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cl_order_details;
      ConstraintLayout clOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (clOrderDetails == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_buy_sell_price;
      AppCompatTextView tvBuySellPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuySellPrice == null) {
        break missingId;
      }

      id = R.id.tv_one_fund;
      AppCompatTextView tvOneFund = ViewBindings.findChildViewById(rootView, id);
      if (tvOneFund == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      AppCompatTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so a tree with another root type fails with
      // ClassCastException after all lookups succeed.
      return new ActivityFundBuySellOrderCompleteBinding((ConstraintLayout) rootView, btnDone, clOrderDetails, ivLogo, tvBuySellPrice, tvOneFund, tvQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
