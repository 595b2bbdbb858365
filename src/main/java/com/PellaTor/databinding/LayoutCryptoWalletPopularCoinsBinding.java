/*
 * Binds a popular-coins section: bind requires rv_popular_coins and tv_popular under the given
 * root. It keeps only the list and casts the root to LinearLayout. The first ID not found raises a
 * NullPointerException that names it.
 */
package com.PellaTor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class LayoutCryptoWalletPopularCoinsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView coinsRecyclerView;

  public LayoutCryptoWalletPopularCoinsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView coinsRecyclerView) {
    this.rootView = rootView;
    this.coinsRecyclerView = coinsRecyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCryptoWalletPopularCoinsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set, so a missing rv_popular_coins is reported
    // before tv_popular is checked.
    missingId: {
      id = R.id.rv_popular_coins;
      RecyclerView coinsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (coinsRecyclerView == null) {
        break missingId;
      }

      // tv_popular acts as a presence check: if it is absent, bind throws naming it, but the view
      // is not passed to the constructor.
      id = R.id.tv_popular;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new LayoutCryptoWalletPopularCoinsBinding((LinearLayout) rootView, coinsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
