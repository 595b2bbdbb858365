/*
 * Binds a key/value row with a ConstraintLayout root, holding two info icons, an inner
 * ConstraintLayout, three text views and one plain View. The caller supplies an already inflated
 * root, and bind fills all seven child fields or throws. Lookups run in a fixed order and end at
 * the first id not found, so a partly filled binding can never be returned. Callers hold the
 * returned object and reach the views through its public final fields.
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

public final class ItemCryptoWalletOrderDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatImageView ivInfoLeft;

  /**
   * An inner ConstraintLayout found beneath the root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout leverageBalanceCardLayout;

  @NonNull
  public final AppCompatTextView tvKey;

  @NonNull
  public final AppCompatTextView tvSubValue;

  @NonNull
  public final AppCompatTextView tvValue;

  /**
   * The separator under the row.
   */
  @NonNull
  public final View view;

  private ItemCryptoWalletOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivInfo, @NonNull AppCompatImageView ivInfoLeft,
      @NonNull ConstraintLayout leverageBalanceCardLayout, @NonNull AppCompatTextView tvKey,
      @NonNull AppCompatTextView tvSubValue, @NonNull AppCompatTextView tvValue, @NonNull View view) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.ivInfoLeft = ivInfoLeft;
    this.leverageBalanceCardLayout = leverageBalanceCardLayout;
    this.tvKey = tvKey;
    this.tvSubValue = tvSubValue;
    this.tvValue = tvValue;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCryptoWalletOrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before every search lets the single exit after the block report the failing id.
    // For instance, if iv_info and iv_info_left exist but leverage_balance_card_layout does not,
    // the message names that layout and tv_key is never searched for.
    missingId: {
      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_info_left;
      AppCompatImageView ivInfoLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoLeft == null) {
        break missingId;
      }

      id = R.id.leverage_balance_card_layout;
      ConstraintLayout leverageBalanceCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (leverageBalanceCardLayout == null) {
        break missingId;
      }

      id = R.id.tv_key;
      AppCompatTextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_sub_value;
      AppCompatTextView tvSubValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSubValue == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The generic id named view is looked up like the others; only the nearest match beneath
      // rootView is taken.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The order of arguments must match the constructor, which assigns them to fields one for
      // one.
      return new ItemCryptoWalletOrderDetailsBinding((ConstraintLayout) rootView, ivInfo, ivInfoLeft, leverageBalanceCardLayout, tvKey, tvSubValue, tvValue, view);
    }
    // Reached only after a break. getResourceName gives the package:type/entry name of the id that
    // was not found, and it is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
