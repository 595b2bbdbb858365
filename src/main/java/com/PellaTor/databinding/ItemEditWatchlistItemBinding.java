/*
 * Binds a ConstraintLayout-rooted row for one watchlist entry with three image views and two text
 * views. bind takes an inflated root, finds the five children by id in a fixed order, and throws
 * at the first one absent. A returned binding therefore always has all five fields set.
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

public final class ItemEditWatchlistItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView ivAsset;

  @NonNull
  public final AppCompatImageView removeIv;

  @NonNull
  public final AppCompatTextView tvAssetSymbol;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemEditWatchlistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView ivAsset,
      @NonNull AppCompatImageView removeIv, @NonNull AppCompatTextView tvAssetSymbol,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivAsset = ivAsset;
    this.removeIv = removeIv;
    this.tvAssetSymbol = tvAssetSymbol;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditWatchlistItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being searched at each step so the exit after the block can report it. If
    // icon and iv_asset are found but remove_iv is not, the message names remove_iv and the two
    // text views are not looked up.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_asset;
      AppCompatImageView ivAsset = ViewBindings.findChildViewById(rootView, id);
      if (ivAsset == null) {
        break missingId;
      }

      // The same remove_iv id is bound by the header binding; each lookup searches only beneath
      // the rootView passed in, so the two never share a view.
      id = R.id.remove_iv;
      AppCompatImageView removeIv = ViewBindings.findChildViewById(rootView, id);
      if (removeIv == null) {
        break missingId;
      }

      id = R.id.tv_asset_symbol;
      AppCompatTextView tvAssetSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetSymbol == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments line up with the constructor's parameters, and the cast requires a
      // ConstraintLayout root.
      return new ItemEditWatchlistItemBinding((ConstraintLayout) rootView, icon, ivAsset, removeIv, tvAssetSymbol, tvTitle);
    }
    // This line runs only after a break. The numeric id is turned into its package:type/entry name
    // before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
