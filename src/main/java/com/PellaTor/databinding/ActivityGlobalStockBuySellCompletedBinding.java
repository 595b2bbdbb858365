/*
 * Binds the activity_global_stock_buy_sell_completed layout, rooted at a FrameLayout, to a done
 * button, a status image and four text views. inflate creates the tree without a parent and calls
 * bind. bind checks each id in order and constructs the binding only if all six exist; otherwise
 * it throws a NullPointerException naming the first absent id.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ActivityGlobalStockBuySellCompletedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatTextView tvLeverage;

  @NonNull
  public final AppCompatTextView tvQuantity;

  /**
   * A required view like the rest: bind throws if the layout lacks tv_something_wrong, whether or
   * not it is ever shown.
   */
  @NonNull
  public final AppCompatTextView tvSomethingWrong;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * tvLeverage, tvQuantity, tvSomethingWrong and tvStatus are all AppCompatTextView, so argument order
   * is the only thing tying each field to its view.
   */
  public ActivityGlobalStockBuySellCompletedBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnDone,
      @NonNull AppCompatImageView ivStatus, @NonNull AppCompatTextView tvLeverage,
      @NonNull AppCompatTextView tvQuantity, @NonNull AppCompatTextView tvSomethingWrong,
      @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.ivStatus = ivStatus;
    this.tvLeverage = tvLeverage;
    this.tvQuantity = tvQuantity;
    this.tvSomethingWrong = tvSomethingWrong;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlobalStockBuySellCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, so the caller places getRoot().
    View root = inflater.inflate(R.layout.activity_global_stock_buy_sell_completed, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalStockBuySellCompletedBinding bind(@NonNull View rootView) {
    int id;
    // For example, if tv_leverage is missing, btn_done and iv_status pass and the third check
    // breaks with id set to tv_leverage. The remaining three ids are never looked up.
    missingId: {
      id = R.id.btn_done;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_leverage;
      AppCompatTextView tvLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverage == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      AppCompatTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_something_wrong;
      AppCompatTextView tvSomethingWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvSomethingWrong == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }
      // The root is cast to FrameLayout, so a tree with any other root type throws
      // ClassCastException here after every child was found.
      return new ActivityGlobalStockBuySellCompletedBinding((FrameLayout) rootView, btnDone, ivStatus, tvLeverage, tvQuantity, tvSomethingWrong, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the resource name of the first missing id is in the message. Views missing later in the
    // order go unreported until that one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
