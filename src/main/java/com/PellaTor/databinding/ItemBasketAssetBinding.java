/*
 * Binds the icon image and the two text views of R.layout.item_basket_asset. Every inflate
 * overload goes through the two-argument one, which inflates without attaching and resolves
 * ic_asset_icon, tv_asset_name and tv_asset_value in that order. It throws a NullPointerException
 * naming the first id it cannot find. The three-argument overload can then add the root to the
 * parent.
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

/**
 * name holds the tv_asset_name view and value holds the tv_asset_value view.
 */
public final class ItemBasketAssetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icAssetIcon;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView value;

  /**
   * The root is the last parameter, although it is the first field; name and value share a type,
   * so only the call order keeps them apart.
   */
  public ItemBasketAssetBinding(@NonNull AppCompatImageView icAssetIcon, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView value, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.icAssetIcon = icAssetIcon;
    this.name = name;
    this.value = value;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasketAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent may be null, as the one-argument overload passes; in that case the root gets no
    // parent-derived layout params.
    View rootView = inflater.inflate(R.layout.item_basket_asset, parent, false);
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.ic_asset_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_asset_name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_asset_value;
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemBasketAssetBinding(icon, name, value, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemBasketAssetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is built without container layout params and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemBasketAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching follows the lookups, so a failed lookup leaves parent untouched; attachToParent
    // true requires a non-null parent.
    ItemBasketAssetBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
