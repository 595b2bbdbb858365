/*
 * Binds the item_invoice_detail_view_type_accessory row: a FrameLayout, key, value and
 * value-description texts, and a divider under a ConstraintLayout root. Both inflate overloads end
 * in bind. bind finds the five children by id and builds the binding, or throws a
 * NullPointerException naming the first missing one.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemInvoiceDetailViewTypeAccessoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameValue;

  @NonNull
  public final AppCompatTextView tvKey;

  @NonNull
  public final AppCompatTextView tvValue;

  @NonNull
  public final AppCompatTextView tvValueDesc;

  @NonNull
  public final View viewDivider;

  public ItemInvoiceDetailViewTypeAccessoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameValue, @NonNull AppCompatTextView tvKey,
      @NonNull AppCompatTextView tvValue, @NonNull AppCompatTextView tvValueDesc,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.frameValue = frameValue;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
    this.tvValueDesc = tvValueDesc;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceDetailViewTypeAccessoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attachment, so the root comes back detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceDetailViewTypeAccessoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the flag only decides whether addView runs afterwards,
    // keeping the returned view the row root that bind casts.
    View root = inflater.inflate(R.layout.item_invoice_detail_view_type_accessory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceDetailViewTypeAccessoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order frame_value, tv_key, tv_value, tv_value_desc, view_divider matches the
      // constructor parameters; e.g. a layout lacking only view_divider gets through the other
      // four lookups and reports view_divider.
      id = R.id.frame_value;
      FrameLayout frameValue = ViewBindings.findChildViewById(rootView, id);
      if (frameValue == null) {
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

      id = R.id.tv_value_desc;
      AppCompatTextView tvValueDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDesc == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ItemInvoiceDetailViewTypeAccessoryBinding((ConstraintLayout) rootView, frameValue, tvKey, tvValue, tvValueDesc, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
