/*
 * Binds one row of the recurring-history layout by inflating it, checking that the asset image and
 * four text views exist, and holding them as final fields for callers to fill. The three-argument
 * inflate calls the two-argument one and only then attaches the root, so every lookup has passed
 * before the row joins a parent. A missing child ends inflation with a NullPointerException naming
 * that view's resource.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemRecurringHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAsset;

  @NonNull
  public final AppCompatTextView tvAssetSymbol;

  @NonNull
  public final AppCompatTextView tvRecurringFrequency;

  @NonNull
  public final AppCompatTextView tvRecurringPrice;

  @NonNull
  public final AppCompatTextView tvRecurringType;

  public ItemRecurringHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAsset, @NonNull AppCompatTextView tvAssetSymbol,
      @NonNull AppCompatTextView tvRecurringFrequency, @NonNull AppCompatTextView tvRecurringPrice,
      @NonNull AppCompatTextView tvRecurringType) {
    this.rootView = rootView;
    this.ivAsset = ivAsset;
    this.tvAssetSymbol = tvAssetSymbol;
    this.tvRecurringFrequency = tvRecurringFrequency;
    this.tvRecurringPrice = tvRecurringPrice;
    this.tvRecurringType = tvRecurringType;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecurringHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from the
    // parent without adding the row to it; a null parent is allowed here.
    View rootView = inflater.inflate(R.layout.item_recurring_history, parent, false);
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Every lookup succeeding leads to the return inside this labeled block; any break skips that
    // return and leaves id holding the ID that failed, for example R.id.tv_recurring_price when
    // that view is absent.
    missingId: {
      id = R.id.iv_asset;
      AppCompatImageView ivAsset = ViewBindings.findChildViewById(rootView, id);
      if (ivAsset == null) {
        break missingId;
      }

      id = R.id.tv_asset_symbol;
      AppCompatTextView tvAssetSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetSymbol == null) {
        break missingId;
      }

      id = R.id.tv_recurring_frequency;
      AppCompatTextView tvRecurringFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvRecurringFrequency == null) {
        break missingId;
      }

      id = R.id.tv_recurring_price;
      AppCompatTextView tvRecurringPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRecurringPrice == null) {
        break missingId;
      }

      id = R.id.tv_recurring_type;
      AppCompatTextView tvRecurringType = ViewBindings.findChildViewById(rootView, id);
      if (tvRecurringType == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new ItemRecurringHistoryBinding((ConstraintLayout) rootView, ivAsset, tvAssetSymbol,
          tvRecurringFrequency, tvRecurringPrice, tvRecurringType);
    }
    // Only reached after a break; the resource's full name makes the exception message point at
    // the exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemRecurringHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    ItemRecurringHistoryBinding binding = inflate(inflater, parent);
    // Attaching needs a non-null parent: with attachToParent true and a null parent, addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
