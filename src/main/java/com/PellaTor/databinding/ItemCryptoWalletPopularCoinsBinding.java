/*
 * Binds a small ConstraintLayout-rooted item made of a logo image and a symbol text. bind takes an
 * inflated root, finds both children by id in order, and throws naming the first one missing.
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

public final class ItemCryptoWalletPopularCoinsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatTextView symbolText;

  private ItemCryptoWalletPopularCoinsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView logo, @NonNull AppCompatTextView symbolText) {
    this.rootView = rootView;
    this.logo = logo;
    this.symbolText = symbolText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCryptoWalletPopularCoinsBinding bind(@NonNull View rootView) {
    int id;
    // id records the id being searched before each lookup, so the break below reports it. If logo
    // is absent, symbol_text is not checked at all.
    missingId: {
      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.symbol_text;
      AppCompatTextView symbolText = ViewBindings.findChildViewById(rootView, id);
      if (symbolText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new ItemCryptoWalletPopularCoinsBinding((ConstraintLayout) rootView, logo, symbolText);
    }
    // Only a break gets here; the numeric id is turned into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
