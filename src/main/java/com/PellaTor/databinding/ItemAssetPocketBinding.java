/*
 * Binds an item view holding an asset image and an asset text. bind finds iv_asset and then
 * tv_asset and returns the binding with the root cast to ConstraintLayout. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class ItemAssetPocketBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView assetIcon;

  @NonNull
  public final AppCompatTextView assetText;

  public ItemAssetPocketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView assetIcon, @NonNull AppCompatTextView assetText) {
    this.rootView = rootView;
    this.assetIcon = assetIcon;
    this.assetText = assetText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetPocketBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup exits the block through break with id set to the failing id, so the single
    // throw below serves both checks.
    missingId: {
      id = R.id.iv_asset;
      AppCompatImageView ivAsset = ViewBindings.findChildViewById(rootView, id);
      if (ivAsset == null) {
        break missingId;
      }

      id = R.id.tv_asset;
      AppCompatTextView tvAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvAsset == null) {
        break missingId;
      }

      // The fields are named assetIcon and assetText while the ids are iv_asset and tv_asset.
      return new ItemAssetPocketBinding((ConstraintLayout) rootView, ivAsset, tvAsset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
