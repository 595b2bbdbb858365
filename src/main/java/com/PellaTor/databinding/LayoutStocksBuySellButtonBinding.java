/*
 * Holds the buy and sell buttons and their two TickerView price labels from an inflated
 * ConstraintLayout. bind casts the root first, then requires all four children in the order buy
 * button, sell button, buy price, sell price. It throws naming the first one that is absent.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.robinhood.ticker.TickerView;

public final class LayoutStocksBuySellButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buySnpBtn;

  @NonNull
  public final AppCompatButton sellSnpBtn;

  @NonNull
  public final TickerView tvBuyPrice;

  @NonNull
  public final TickerView tvSellPrice;

  public LayoutStocksBuySellButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buySnpBtn, @NonNull AppCompatButton sellSnpBtn,
      @NonNull TickerView tvBuyPrice, @NonNull TickerView tvSellPrice) {
    this.rootView = rootView;
    this.buySnpBtn = buySnpBtn;
    this.sellSnpBtn = sellSnpBtn;
    this.tvBuyPrice = tvBuyPrice;
    this.tvSellPrice = tvSellPrice;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStocksBuySellButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting before any lookup means a root of the wrong type fails at once with
      // ClassCastException, even when children are also missing. The other bindings here cast only
      // after their lookups.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.buy_snp_btn;
      AppCompatButton buySnpBtn = ViewBindings.findChildViewById(rootView, id);
      if (buySnpBtn == null) {
        break missingId;
      }

      id = R.id.sell_snp_btn;
      AppCompatButton sellSnpBtn = ViewBindings.findChildViewById(rootView, id);
      if (sellSnpBtn == null) {
        break missingId;
      }

      // The lookup is generic, so a view under this ID of a class other than TickerView throws
      // ClassCastException at this assignment instead of returning null.
      id = R.id.tv_buy_price;
      TickerView tvBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPrice == null) {
        break missingId;
      }

      id = R.id.tv_sell_price;
      TickerView tvSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSellPrice == null) {
        break missingId;
      }

      // The already-cast root is reused, so the constructor receives the same instance that bind
      // was given.
      return new LayoutStocksBuySellButtonBinding(root, buySnpBtn,
          sellSnpBtn, tvBuyPrice, tvSellPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
