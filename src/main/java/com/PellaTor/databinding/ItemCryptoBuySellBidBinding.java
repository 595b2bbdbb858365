/*
 * Binds the buy-sell bid row: inflate creates the layout, and bind resolves eight children (two
 * ConstraintLayout containers, four text views and two background views), then builds the holder
 * around the root. Lookups go in a fixed order, and the first absent id is reported by name in a
 * NullPointerException, so callers never see a holder with a null field.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemCryptoBuySellBidBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView askLotValueTv;

  @NonNull
  public final AppCompatTextView askValueTv;

  /**
   * bidPriceView and bidQuantityView are ConstraintLayouts nested inside the root, found by id
   * like any other child.
   */
  @NonNull
  public final ConstraintLayout bidPriceView;

  @NonNull
  public final ConstraintLayout bidQuantityView;

  @NonNull
  public final AppCompatTextView bidValueTv;

  @NonNull
  public final AppCompatTextView tvBidLotValue;

  /**
   * The two background views are plain View fields, so bind imposes no widget class on them.
   */
  @NonNull
  public final View viewBackgroundOne;

  @NonNull
  public final View viewBackgroundTwo;

  private ItemCryptoBuySellBidBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView askLotValueTv, @NonNull AppCompatTextView askValueTv,
      @NonNull ConstraintLayout bidPriceView, @NonNull ConstraintLayout bidQuantityView,
      @NonNull AppCompatTextView bidValueTv, @NonNull AppCompatTextView tvBidLotValue,
      @NonNull View viewBackgroundOne, @NonNull View viewBackgroundTwo) {
    this.rootView = rootView;
    this.askLotValueTv = askLotValueTv;
    this.askValueTv = askValueTv;
    this.bidPriceView = bidPriceView;
    this.bidQuantityView = bidQuantityView;
    this.bidValueTv = bidValueTv;
    this.tvBidLotValue = tvBidLotValue;
    this.viewBackgroundOne = viewBackgroundOne;
    this.viewBackgroundTwo = viewBackgroundTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCryptoBuySellBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but not attachment here; the explicit addView below does the
    // attaching and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_crypto_buy_sell_bid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCryptoBuySellBidBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ask_lot_value_tv;
      AppCompatTextView askLotValueTv = ViewBindings.findChildViewById(rootView, id);
      if (askLotValueTv == null) {
        break missingId;
      }

      id = R.id.ask_value_tv;
      AppCompatTextView askValueTv = ViewBindings.findChildViewById(rootView, id);
      if (askValueTv == null) {
        break missingId;
      }

      id = R.id.bid_price_view;
      // The container lookups cast to ConstraintLayout, so a different layout class under
      // bid_price_view or bid_quantity_view throws ClassCastException instead of reaching the
      // break.
      ConstraintLayout bidPriceView = ViewBindings.findChildViewById(rootView, id);
      if (bidPriceView == null) {
        break missingId;
      }

      id = R.id.bid_quantity_view;
      ConstraintLayout bidQuantityView = ViewBindings.findChildViewById(rootView, id);
      if (bidQuantityView == null) {
        break missingId;
      }

      id = R.id.bid_value_tv;
      AppCompatTextView bidValueTv = ViewBindings.findChildViewById(rootView, id);
      if (bidValueTv == null) {
        break missingId;
      }

      id = R.id.tv_bid_lot_value;
      AppCompatTextView tvBidLotValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBidLotValue == null) {
        break missingId;
      }

      id = R.id.view_background_one;
      View viewBackgroundOne = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundOne == null) {
        break missingId;
      }

      id = R.id.view_background_two;
      View viewBackgroundTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundTwo == null) {
        break missingId;
      }

      // Eight successful lookups lead here, and the root must itself be a ConstraintLayout or the
      // cast fails.
      return new ItemCryptoBuySellBidBinding((ConstraintLayout) rootView, askLotValueTv, askValueTv, bidPriceView, bidQuantityView, bidValueTv, tvBidLotValue, viewBackgroundOne, viewBackgroundTwo);
    }
    // For example, a row with no view_background_two reaches this point with id equal to
    // R.id.view_background_two, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
