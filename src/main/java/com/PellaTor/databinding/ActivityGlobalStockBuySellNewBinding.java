/*
 * Binds the activity_global_stock_buy_sell_new layout: a ConstraintLayout root holding an included
 * header, a drop-down image, a LinearLayout container and an order-type text view. inflate creates
 * the tree without a parent and calls bind. bind checks the four ids in order, wraps the header in
 * its own binding as soon as it is found, and throws naming the first absent id.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * headerLayout is a nested binding. llOrderType is a LinearLayout container: views added to it at
 * runtime stack in its orientation and are not tracked by this class.
 */
public final class ActivityGlobalStockBuySellNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeaderLayoutBackButtonTextStartBinding headerLayout;

  @NonNull
  public final AppCompatImageView ivDropDown;

  @NonNull
  public final LinearLayout llOrderType;

  @NonNull
  public final AppCompatTextView tvOrderType;

  /**
   * Only ivDropDown and tvOrderType are plain views of distinct types here, so a misordered argument
   * fails to compile rather than misbinding.
   */
  public ActivityGlobalStockBuySellNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutBackButtonTextStartBinding headerLayout,
      @NonNull AppCompatImageView ivDropDown, @NonNull LinearLayout llOrderType,
      @NonNull AppCompatTextView tvOrderType) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.ivDropDown = ivDropDown;
    this.llOrderType = llOrderType;
    this.tvOrderType = tvOrderType;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlobalStockBuySellNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not applied and nothing is attached.
    View root = inflater.inflate(R.layout.activity_global_stock_buy_sell_new, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalStockBuySellNewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. If only tv_order_type is absent, three checks pass and the
    // message names tv_order_type.
    missingId: {
      id = R.id.header_layout;
      // Fetched as a plain View; the nested binding's bind gives it its type and runs before
      // iv_drop_down is checked.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTextStartBinding binding_headerLayout = HeaderLayoutBackButtonTextStartBinding.bind(headerLayout);

      id = R.id.iv_drop_down;
      AppCompatImageView ivDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDown == null) {
        break missingId;
      }

      id = R.id.ll_order_type;
      LinearLayout llOrderType = ViewBindings.findChildViewById(rootView, id);
      if (llOrderType == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      AppCompatTextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so another root type throws ClassCastException after
      // all four lookups succeed.
      return new ActivityGlobalStockBuySellNewBinding((ConstraintLayout) rootView, binding_headerLayout, ivDropDown, llOrderType, tvOrderType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the package:id/entry form used in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
