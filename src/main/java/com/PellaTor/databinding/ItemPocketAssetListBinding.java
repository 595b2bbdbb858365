/*
 * Wraps the item_pocket_asset_list layout, which holds a check box, two images and three text
 * views under a ConstraintLayout root. Callers get an instance through inflate, which creates the
 * views, or through bind, when the view tree already exists. Both paths end in bind, which
 * resolves the six children in declaration order and fails fast on the first one it cannot find.
 * Once built, the object holds no state beyond these final references.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemPocketAssetListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbAsset;

  @NonNull
  public final AppCompatImageView ivAsset;

  @NonNull
  public final AppCompatImageView ivDropDown;

  @NonNull
  public final AppCompatTextView tvAssetName;

  @NonNull
  public final AppCompatTextView tvAssetSymbol;

  @NonNull
  public final AppCompatTextView tvFirstSelection;

  private ItemPocketAssetListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbAsset, @NonNull AppCompatImageView ivAsset,
      @NonNull AppCompatImageView ivDropDown, @NonNull AppCompatTextView tvAssetName,
      @NonNull AppCompatTextView tvAssetSymbol, @NonNull AppCompatTextView tvFirstSelection) {
    this.rootView = rootView;
    this.cbAsset = cbAsset;
    this.ivAsset = ivAsset;
    this.ivDropDown = ivDropDown;
    this.tvAssetName = tvAssetName;
    this.tvAssetSymbol = tvAssetSymbol;
    this.tvFirstSelection = tvFirstSelection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPocketAssetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView rather than by the inflater, so a null parent works
    // only when attachToParent is false. A null parent also means the root gets no layout params
    // from a parent.
    View root = inflater.inflate(R.layout.item_pocket_asset_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPocketAssetListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so the code after the labeled block can report exactly
    // which child was absent. With cb_asset present but iv_asset absent, the second break fires
    // and id still equals R.id.iv_asset.
    missingId: {
      id = R.id.cb_asset;
      // The check box must really be an AppCompatCheckBox, because the generic result is cast on
      // assignment.
      AppCompatCheckBox cbAsset = ViewBindings.findChildViewById(rootView, id);
      if (cbAsset == null) {
        break missingId;
      }

      id = R.id.iv_asset;
      AppCompatImageView ivAsset = ViewBindings.findChildViewById(rootView, id);
      if (ivAsset == null) {
        break missingId;
      }

      id = R.id.iv_drop_down;
      AppCompatImageView ivDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDown == null) {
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

      id = R.id.tv_first_selection;
      AppCompatTextView tvFirstSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstSelection == null) {
        break missingId;
      }

      // The root is cast only after all six children resolve, so a layout whose root is not a
      // ConstraintLayout fails with ClassCastException rather than with the missing-view message.
      return new ItemPocketAssetListBinding((ConstraintLayout) rootView, cbAsset, ivAsset, ivDropDown, tvAssetName, tvAssetSymbol, tvFirstSelection);
    }
    // NullPointerException is used for a missing child, and its message carries the resource name
    // rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
