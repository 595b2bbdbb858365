/*
 * Binds a unit-price row made of a logo image, a price text and a ticker text. bind checks
 * ic_logo, tv_buy_sell_price_value and tv_ticker_one in that order and throws a
 * NullPointerException naming the first missing id. It then builds the binding with the root cast
 * to ConstraintLayout.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class LayoutGlobalStockUnitPriceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView logoIcon;

  @NonNull
  public final AppCompatTextView priceValueText;

  @NonNull
  public final AppCompatTextView tickerText;

  /**
   * The root is the last parameter although it is the first field. Ids map to fields as ic_logo to
   * logoIcon, tv_buy_sell_price_value to priceValueText and tv_ticker_one to tickerText.
   */
  public LayoutGlobalStockUnitPriceBinding(@NonNull AppCompatImageView logoIcon,
      @NonNull AppCompatTextView priceValueText, @NonNull AppCompatTextView tickerText,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.logoIcon = logoIcon;
    this.priceValueText = priceValueText;
    this.tickerText = tickerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGlobalStockUnitPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ic_logo;
      AppCompatImageView logoIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoIcon == null) {
        break missingId;
      }

      id = R.id.tv_buy_sell_price_value;
      AppCompatTextView tvBuySellPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBuySellPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_ticker_one;
      AppCompatTextView tickerText = ViewBindings.findChildViewById(rootView, id);
      if (tickerText == null) {
        break missingId;
      }

      // All three children are checked before the cast, so a missing view is reported ahead of a
      // wrong root type.
      return new LayoutGlobalStockUnitPriceBinding(logoIcon, tvBuySellPriceValue, tickerText,
          (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
