/*
 * Binds an order-detail row from R.layout.item_global_stock_order_details, giving typed access to
 * a Lottie animation view, a nested ConstraintLayout with its own image and text label, a copy
 * icon, two line views and three other text views. inflate builds the tree and always ends in
 * bind, so both entry points share one set of checks. bind looks up ten children in alphabetical
 * id order, stops at the first absent one and throws with its name. Only when all ten resolve does
 * it build the holder, with the root cast to ConstraintLayout.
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

import com.airbnb.lottie.LottieAnimationView;

public final class ItemGlobalStockOrderDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as LottieAnimationView from the Lottie library, so animation calls can be made on it
   * without a cast.
   */
  @NonNull
  public final LottieAnimationView anim;

  /**
   * A nested container held alongside its own children; every lookup starts from the root, so each
   * child is reachable directly through its own field without going through this layout.
   */
  @NonNull
  public final ConstraintLayout clOblaLixLabel;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final AppCompatImageView ivOblaLixLabel;

  /**
   * lineCenter and lineTop are plain Views, exposed without a more specific type.
   */
  @NonNull
  public final View lineCenter;

  @NonNull
  public final View lineTop;

  @NonNull
  public final AppCompatTextView orderDetailItemTv;

  @NonNull
  public final AppCompatTextView orderDetailItemValueTv;

  @NonNull
  public final AppCompatTextView tvOblaLixLabel;

  @NonNull
  public final AppCompatTextView tvOrderDetailItemSubValue;

  private ItemGlobalStockOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView anim, @NonNull ConstraintLayout clOblaLixLabel,
      @NonNull AppCompatImageView ivCopy, @NonNull AppCompatImageView ivOblaLixLabel,
      @NonNull View lineCenter, @NonNull View lineTop, @NonNull AppCompatTextView orderDetailItemTv,
      @NonNull AppCompatTextView orderDetailItemValueTv, @NonNull AppCompatTextView tvOblaLixLabel,
      @NonNull AppCompatTextView tvOrderDetailItemSubValue) {
    this.rootView = rootView;
    this.anim = anim;
    this.clOblaLixLabel = clOblaLixLabel;
    this.ivCopy = ivCopy;
    this.ivOblaLixLabel = ivOblaLixLabel;
    this.lineCenter = lineCenter;
    this.lineTop = lineTop;
    this.orderDetailItemTv = orderDetailItemTv;
    this.orderDetailItemValueTv = orderDetailItemValueTv;
    this.tvOblaLixLabel = tvOblaLixLabel;
    this.tvOrderDetailItemSubValue = tvOrderDetailItemSubValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGlobalStockOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment forced to false lets the root take layout params from parent
    // while attachment stays under the check below.
    View root = inflater.inflate(R.layout.item_global_stock_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGlobalStockOrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup; a null result breaks out with id pointing at the child
    // that failed, for example line_top when the first five resolve and the sixth does not.
    missingId: {
      id = R.id.anim;
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.cl_obla_lix_label;
      ConstraintLayout clOblaLixLabel = ViewBindings.findChildViewById(rootView, id);
      if (clOblaLixLabel == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_obla_lix_label;
      AppCompatImageView ivOblaLixLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivOblaLixLabel == null) {
        break missingId;
      }

      id = R.id.line_center;
      View lineCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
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

      id = R.id.tv_obla_lix_label;
      AppCompatTextView tvOblaLixLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOblaLixLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_item_sub_value;
      AppCompatTextView tvOrderDetailItemSubValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailItemSubValue == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches the lookup order above; swapping
      // two views of the same type here would compile yet bind the wrong widgets.
      return new ItemGlobalStockOrderDetailsBinding((ConstraintLayout) rootView, anim, clOblaLixLabel, ivCopy, ivOblaLixLabel, lineCenter, lineTop, orderDetailItemTv, orderDetailItemValueTv, tvOblaLixLabel, tvOrderDetailItemSubValue);
    }
    // Reached only through a break, so it runs only when some child was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
