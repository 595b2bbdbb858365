/*
 * Wraps the item_pocket_allocation_header layout's tree, exposing two text views, tvAssetName and
 * tvAssetValue, as typed fields. inflate inflates the layout without attaching, adds it to the
 * parent on request, and passes the root to bind, which looks up both ids and throws naming the
 * first one it cannot find.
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

public final class ItemPocketAllocationHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvAssetName;

  @NonNull
  public final AppCompatTextView tvAssetValue;

  private ItemPocketAllocationHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvAssetName, @NonNull AppCompatTextView tvAssetValue) {
    this.rootView = rootView;
    this.tvAssetName = tvAssetName;
    this.tvAssetValue = tvAssetValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPocketAllocationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not the parent, reaches bind; the parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_pocket_allocation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPocketAllocationHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_asset_name;
      AppCompatTextView tvAssetName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetName == null) {
        break missingId;
      }

      // Reached only when tv_asset_name was found; if tv_asset_value is absent, the break leaves
      // id here and the message names tv_asset_value.
      id = R.id.tv_asset_value;
      AppCompatTextView tvAssetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemPocketAllocationHeaderBinding((ConstraintLayout) rootView, tvAssetName, tvAssetValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
