/*
 * Gives typed access to the item_payment_method layout: a divider from an included layout, a
 * container, a RecyclerView and a title text under a ConstraintLayout root. inflate builds the
 * layout and attaches it if asked, then bind resolves the ids in order and wraps the divider in
 * its own LayoutDividerBinding. bind either returns the binding or throws a NullPointerException
 * naming the first missing id.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemPaymentMethodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutDividerBinding divider;

  @NonNull
  public final ConstraintLayout gopayCons;

  @NonNull
  public final RecyclerView itemRv;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * divider is the nested binding type, not a View, so callers reach the divider's views through
   * it.
   */
  public ItemPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutDividerBinding divider, @NonNull ConstraintLayout gopayCons,
      @NonNull RecyclerView itemRv, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.divider = divider;
    this.gopayCons = gopayCons;
    this.itemRv = itemRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_method, parent, false);
    if (attachToParent) {
      // The root is attached before bind, so a failed lookup throws with root already inside
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // This runs as soon as divider is found, before gopay_cons is checked, so the nested binding
      // is built even when a later id turns out to be missing.
      LayoutDividerBinding dividerBinding = LayoutDividerBinding.bind(divider);

      id = R.id.gopay_cons;
      ConstraintLayout gopayCons = ViewBindings.findChildViewById(rootView, id);
      if (gopayCons == null) {
        break missingId;
      }

      id = R.id.item_rv;
      RecyclerView itemRv = ViewBindings.findChildViewById(rootView, id);
      if (itemRv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemPaymentMethodBinding((ConstraintLayout) rootView, dividerBinding, gopayCons, itemRv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
