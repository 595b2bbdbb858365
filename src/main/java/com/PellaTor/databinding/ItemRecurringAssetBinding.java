/*
 * Inflates or binds the recurring-asset row, whose ConstraintLayout root holds an arrow icon, an
 * asset icon, and name and symbol text views. inflate attaches the root when asked and then passes
 * it to bind. All four lookups and the missing-ID error happen in bind, so both paths share the
 * same checks.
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

public final class ItemRecurringAssetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvAssetName;

  @NonNull
  public final AppCompatImageView ivAsset;

  @NonNull
  public final AppCompatTextView tvAssetSymbol;

  /**
   * Parameters list the two image views before the two text views while the fields interleave
   * them; the assignments map each by name, so calls such as the one in bind must follow this
   * parameter order.
   */
  public ItemRecurringAssetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivAsset,
      @NonNull AppCompatTextView tvAssetName, @NonNull AppCompatTextView tvAssetSymbol) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvAssetName = tvAssetName;
    this.ivAsset = ivAsset;
    this.tvAssetSymbol = tvAssetSymbol;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecurringAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recurring_asset, parent, false);
    // Attaching happens before bind, so a missing child leaves the root in parent; parent must be
    // non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecurringAssetBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before the lookup and a break leaves it there; if tv_asset_name is
    // absent, the two image lookups pass and the message names R.id.tv_asset_name.
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_asset;
      AppCompatImageView ivAsset = ViewBindings.findChildViewById(rootView, id);
      if (ivAsset == null) {
        break missingId;
      }

      id = R.id.tv_asset_name;
      AppCompatTextView tvAssetName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetName == null) {
        break missingId;
      }

      id = R.id.tv_asset_symbol;
      AppCompatTextView tvAssetSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetSymbol == null) {
        break missingId;
      }

      // The root is cast only after all four children are found.
      return new ItemRecurringAssetBinding((ConstraintLayout) rootView, ivArrow, ivAsset, tvAssetName, tvAssetSymbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
