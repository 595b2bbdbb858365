/*
 * Holds one order-details row under a ConstraintLayout root: a view named line and two text views,
 * one for the item label and one for its value. bind resolves all three by id in order and passes
 * them to the constructor, or throws for the first one missing.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class DefiOrderDetailsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView orderDetailItemTv;

  @NonNull
  public final AppCompatTextView orderDetailItemValueTv;

  /**
   * The root comes last in this parameter list, unlike the other holders here, and bind passes it
   * in that last slot.
   */
  public DefiOrderDetailsItemBinding(@NonNull View line, @NonNull AppCompatTextView orderDetailItemTv,
      @NonNull AppCompatTextView orderDetailItemValueTv, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.line = line;
    this.orderDetailItemTv = orderDetailItemTv;
    this.orderDetailItemValueTv = orderDetailItemValueTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DefiOrderDetailsItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id in id first, so a break leaves the failing id there for the
    // message below.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.order_detail_item_tv;
      AppCompatTextView orderDetailItemTv = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailItemTv == null) {
        break missingId;
      }

      id = R.id.order_detail_item_value_tv;
      AppCompatTextView orderDetailItemValueTv = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailItemValueTv == null) {
        break missingId;
      }

      return new DefiOrderDetailsItemBinding(line, orderDetailItemTv, orderDetailItemValueTv, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
