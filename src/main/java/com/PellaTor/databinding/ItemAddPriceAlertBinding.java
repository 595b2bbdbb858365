/*
 * Inflates a list item for adding a price alert and binds its asset icon and three text views. The
 * two-argument inflate inflates item_add_price_alert without attaching it, then requires seven ids
 * in order, including heart_iv, linear_layout and view_separator, which are checked but not
 * stored. It throws a NullPointerException naming the first absent one. The three-argument inflate
 * reuses it and then optionally adds the root to parent.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemAddPriceAlertBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView assetIcon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView tvAssetCode;

  @NonNull
  public final AppCompatTextView tvAssetName;

  @NonNull
  public final AppCompatTextView tvMfAssetName;

  public ItemAddPriceAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView assetIcon, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView tvAssetCode, @NonNull AppCompatTextView tvAssetName,
      @NonNull AppCompatTextView tvMfAssetName) {
    this.rootView = rootView;
    this.assetIcon = assetIcon;
    this.container = container;
    this.tvAssetCode = tvAssetCode;
    this.tvAssetName = tvAssetName;
    this.tvMfAssetName = tvMfAssetName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddPriceAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. parent may be null here.
    View rootView = inflater.inflate(R.layout.item_add_price_alert, parent, false);
    // id carries the last id tried, so the error path can name it.
    int id;
    missingId: {
      id = R.id.asset_icon;
      AppCompatImageView assetIcon = ViewBindings.findChildViewById(rootView, id);
      if (assetIcon == null) {
        break missingId;
      }

      // This cast sits between the first and second lookups. A missing asset_icon is therefore
      // reported before a root of the wrong type raises ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.heart_iv;
      AppCompatImageView heartIv = ViewBindings.findChildViewById(rootView, id);
      if (heartIv == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_asset_code;
      AppCompatTextView assetCodeText = ViewBindings.findChildViewById(rootView, id);
      if (assetCodeText == null) {
        break missingId;
      }

      id = R.id.tv_asset_name;
      AppCompatTextView assetNameText = ViewBindings.findChildViewById(rootView, id);
      if (assetNameText == null) {
        break missingId;
      }

      id = R.id.tv_mf_asset_name;
      AppCompatTextView mfAssetNameText = ViewBindings.findChildViewById(rootView, id);
      if (mfAssetNameText == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // container is the cast root itself, so rootView and container hold the same object.
      return new ItemAddPriceAlertBinding(container, assetIcon, container,
          assetCodeText, assetNameText, mfAssetNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAddPriceAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any missing-view exception is thrown inside this call, before the root could be attached.
    ItemAddPriceAlertBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
