/*
 * Binds an already inflated item_pocket_list view, checking for its required children in a fixed
 * order. It keeps typed references to the root, an icon, a RecyclerView and two text views. There
 * is no inflate method here, so callers inflate the layout themselves and pass its root to bind.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemPocketListBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout, and it is what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPocket;

  @NonNull
  public final RecyclerView rvAsset;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvName;

  public ItemPocketListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPocket, @NonNull RecyclerView rvAsset,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivPocket = ivPocket;
    this.rvAsset = rvAsset;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPocketListBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // id tracks the view being looked up, so a break leaves it on the first missing one. For
    // example, a missing rv_asset stops the search before tv_description, and the message names
    // rv_asset.
    missingId: {
      id = R.id.iv_pocket;
      AppCompatImageView ivPocket = ViewBindings.findChildViewById(rootView, id);
      if (ivPocket == null) {
        break missingId;
      }

      id = R.id.rv_asset;
      RecyclerView rvAsset = ViewBindings.findChildViewById(rootView, id);
      if (rvAsset == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_volatility;
      AppCompatTextView tvVolatility = ViewBindings.findChildViewById(rootView, id);
      if (tvVolatility == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout. Otherwise ClassCastException
      // is thrown even though every lookup succeeded.
      return new ItemPocketListBinding((ConstraintLayout) rootView, ivPocket, rvAsset,
          tvDescription, tvName);
    }
    // Resolving the name needs the root's Resources, so the message is built only on the failure
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
