/*
 * Binds a ConstraintLayout with buy and sell buttons and two TickerView price displays. bind casts
 * the root first, then looks up four children by id. Only when all are found does it pass the root
 * twice, as rootView and as layout, to the public constructor.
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

public final class LayoutAssetBuySellButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * When built by bind, this is the same object as rootView, because bind fills both from the one
   * root view.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatButton buySnpButton;

  @NonNull
  public final AppCompatButton sellSnpButton;

  @NonNull
  public final TickerView tvBuyPrice;

  @NonNull
  public final TickerView tvSellPrice;

  public LayoutAssetBuySellButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull AppCompatButton buySnpButton,
      @NonNull AppCompatButton sellSnpButton, @NonNull TickerView tvBuyPrice,
      @NonNull TickerView tvSellPrice) {
    this.rootView = rootView;
    this.layout = layout;
    this.buySnpButton = buySnpButton;
    this.sellSnpButton = sellSnpButton;
    this.tvBuyPrice = tvBuyPrice;
    this.tvSellPrice = tvSellPrice;
  }

  @NonNull
  public static LayoutAssetBuySellButtonBinding bind(@NonNull View rootView) {
    // On the first missing child view, throws with that view's resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before a missing child could be reported.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.buy_snp_btn;
      AppCompatButton buySnpButton = ViewBindings.findChildViewById(rootView, id);
      if (buySnpButton == null) {
        break missingId;
      }

      id = R.id.sell_snp_btn;
      AppCompatButton sellSnpButton = ViewBindings.findChildViewById(rootView, id);
      if (sellSnpButton == null) {
        break missingId;
      }

      // TickerView comes from the robinhood ticker library, and the found view is cast to it on
      // assignment, so a plain TextView under this id would fail with ClassCastException.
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

      return new LayoutAssetBuySellButtonBinding((ConstraintLayout) rootView, layout, buySnpButton,
          sellSnpButton, tvBuyPrice, tvSellPrice);
    }
    // Resolves the id left by the failed lookup; for example, it is R.id.sell_snp_btn when only
    // the buy button exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
