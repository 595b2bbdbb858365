/*
 * Binds a ConstraintLayout that holds a buy button and two price text views. bind checks four
 * child ids in a fixed order and builds the binding only when all are present, passing the root
 * cast to ConstraintLayout to the public constructor. getRoot returns that root.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class LayoutAssetBuyPriceWithButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buyButton;

  @NonNull
  public final AppCompatTextView buyPriceText;

  @NonNull
  public final AppCompatTextView buyPriceValue;

  public LayoutAssetBuyPriceWithButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buyButton, @NonNull AppCompatTextView buyPriceText,
      @NonNull AppCompatTextView buyPriceValue) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.buyPriceText = buyPriceText;
    this.buyPriceValue = buyPriceValue;
  }

  @NonNull
  public static LayoutAssetBuyPriceWithButtonBinding bind(@NonNull View rootView) {
    // On the first missing child view, throws with that view's resource name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error path after the block.
    missingId: {
      id = R.id.buy_btn;
      AppCompatButton buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.buy_price_text;
      AppCompatTextView buyPriceText = ViewBindings.findChildViewById(rootView, id);
      if (buyPriceText == null) {
        break missingId;
      }

      id = R.id.buy_price_value;
      AppCompatTextView buyPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (buyPriceValue == null) {
        break missingId;
      }

      id = R.id.iv_buy_info;
      AppCompatImageView ivBuyInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyInfo == null) {
        break missingId;
      }

      // The root cast happens last, after every lookup; a root of another type throws
      // ClassCastException here instead of the missing-id exception.
      return new LayoutAssetBuyPriceWithButtonBinding((ConstraintLayout) rootView, buyButton,
          buyPriceText, buyPriceValue);
    }
    // Example: if buy_btn and buy_price_text are found but buy_price_value is absent, id stays at
    // R.id.buy_price_value, and its resource name, ending in id/buy_price_value, goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
