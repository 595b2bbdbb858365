/*
 * Binds the item_usd_margin_confirmation layout, a key-value row with a separator view, under a
 * ConstraintLayout root. inflate creates the view tree detached, attaches it only when
 * attachToParent is true, and passes it to bind. bind looks up separator, tv_key and tv_value in
 * that order. It either builds the binding or throws a NullPointerException naming the first id
 * not found.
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

public final class ItemUsdMarginConfirmationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as a plain View, so any view type with the separator id satisfies bind.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView tvKey;

  @NonNull
  public final AppCompatTextView tvValue;

  /**
   * tvKey and tvValue share a type, so swapping the arguments compiles silently.
   */
  public ItemUsdMarginConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View separator, @NonNull AppCompatTextView tvKey,
      @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.separator = separator;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsdMarginConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself. attachToParent true with a null parent throws
    // on addView.
    View root = inflater.inflate(R.layout.item_usd_margin_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsdMarginConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // id follows the current lookup, so the message after a break names the view that was missing.
    missingId: {
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_key;
      AppCompatTextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, otherwise ClassCastException is thrown.
      return new ItemUsdMarginConfirmationBinding((ConstraintLayout) rootView, separator, tvKey, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
