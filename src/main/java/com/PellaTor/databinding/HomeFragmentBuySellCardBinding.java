/*
 * Binds a card view with a buy button, a sell button and a text beside each. bind resolves
 * buy_button, buy_text, sell_button and sell_text in that order. Only when all four exist does it
 * build the binding around the root cast to ConstraintLayout; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class HomeFragmentBuySellCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buyButton;

  @NonNull
  public final AppCompatTextView buyText;

  @NonNull
  public final AppCompatButton sellButton;

  @NonNull
  public final AppCompatTextView sellText;

  public HomeFragmentBuySellCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buyButton, @NonNull AppCompatTextView buyText,
      @NonNull AppCompatButton sellButton, @NonNull AppCompatTextView sellText) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.buyText = buyText;
    this.sellButton = sellButton;
    this.sellText = sellText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBuySellCardBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If sell_button is the first that fails, buy_button and
    // buy_text were already found and the error names sell_button.
    missingId: {
      id = R.id.buy_button;
      AppCompatButton buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.buy_text;
      AppCompatTextView buyText = ViewBindings.findChildViewById(rootView, id);
      if (buyText == null) {
        break missingId;
      }

      id = R.id.sell_button;
      AppCompatButton sellButton = ViewBindings.findChildViewById(rootView, id);
      if (sellButton == null) {
        break missingId;
      }

      id = R.id.sell_text;
      AppCompatTextView sellText = ViewBindings.findChildViewById(rootView, id);
      if (sellText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order: the root, then the buy pair, then the sell pair.
      return new HomeFragmentBuySellCardBinding((ConstraintLayout) rootView, buyButton, buyText, sellButton, sellText);
    }
    // Reached only through a break, so id is always one of the four checked ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
