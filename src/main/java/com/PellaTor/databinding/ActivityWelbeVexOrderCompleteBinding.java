/*
 * Binds activity_welbe_vex_order_complete: a ConstraintLayout root plus four views found by id.
 * The only inflate takes a parent and a flag. It inflates without attaching, adds the root to
 * parent when asked, and calls bind, which throws a NullPointerException naming the first absent
 * id.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ActivityWelbeVexOrderCompleteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed AppCompatTextView despite its btn prefix, so the view under btn_done must be a text
   * view.
   */
  @NonNull
  public final AppCompatTextView btnDone;

  /**
   * Typed AppCompatButton despite its tv prefix; bind's lookup under tv_buy_sell_price must find a
   * button or it throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton tvBuySellPrice;

  @NonNull
  public final AppCompatTextView tvOneGold;

  @NonNull
  public final AppCompatTextView tvQuantity;

  /**
   * tvBuySellPrice comes before btnDone here, the reverse of bind's lookup order. The last three
   * parameters are all AppCompatTextView, so swapping them compiles.
   */
  public ActivityWelbeVexOrderCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton tvBuySellPrice, @NonNull AppCompatTextView btnDone,
      @NonNull AppCompatTextView tvOneGold, @NonNull AppCompatTextView tvQuantity) {
    this.rootView = rootView;
    this.tvBuySellPrice = tvBuySellPrice;
    this.btnDone = btnDone;
    this.tvOneGold = tvOneGold;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelbeVexOrderCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view the layout root rather than the parent; attaching is left to
    // addView.
    View root = inflater.inflate(R.layout.activity_welbe_vex_order_complete, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelbeVexOrderCompleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_done;
      AppCompatTextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.tv_buy_sell_price;
      AppCompatButton tvBuySellPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuySellPrice == null) {
        break missingId;
      }

      id = R.id.tv_one_gold;
      AppCompatTextView tvOneGold = ViewBindings.findChildViewById(rootView, id);
      if (tvOneGold == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      AppCompatTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }
      // The cast requires a ConstraintLayout root; arguments follow the constructor's order, so
      // tvBuySellPrice precedes btnDone.
      return new ActivityWelbeVexOrderCompleteBinding((ConstraintLayout) rootView, tvBuySellPrice, btnDone, tvOneGold, tvQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
