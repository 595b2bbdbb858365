/*
 * Wraps a row whose root is a ConstraintLayout and exposes its two text views as final fields.
 * inflate builds the view tree from the item_crypto_order_details layout and passes the root to
 * bind. bind looks up each required child by id and throws if one is absent, so a binding it
 * returns has every field set.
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

public final class ItemCryptoOrderDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView orderDetailItemTv;

  @NonNull
  public final AppCompatTextView orderDetailItemValueTv;

  private ItemCryptoOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView orderDetailItemTv,
      @NonNull AppCompatTextView orderDetailItemValueTv) {
    this.rootView = rootView;
    this.orderDetailItemTv = orderDetailItemTv;
    this.orderDetailItemValueTv = orderDetailItemValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCryptoOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking for no attachment lets parent supply layout params. Attaching is
    // then done by hand, so when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_crypto_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCryptoOrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it holding the id that failed. For
    // example, if the label is found but the value view is not, id is
    // R.id.order_detail_item_value_tv.
    missingId: {
      id = R.id.order_detail_item_tv;
      AppCompatTextView orderDetailItemTv = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailItemTv == null) {
        break missingId;
      }

      id = R.id.order_detail_item_value_tv;
      AppCompatTextView orderDetailItemValueTv = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailItemValueTv == null) {
        break missingId;
      }

      // This cast requires rootView itself to be a ConstraintLayout; any other view type raises
      // ClassCastException here.
      return new ItemCryptoOrderDetailsBinding((ConstraintLayout) rootView, orderDetailItemTv, orderDetailItemValueTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
