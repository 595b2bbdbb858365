/*
 * Wraps the item_pocket_delete_asset layout, giving typed access to its root ConstraintLayout,
 * three image views and two text views. inflate creates the views, attaches them only on request,
 * and delegates to bind. bind resolves the five children by id in declaration order and builds the
 * immutable holder only if every one is present. Otherwise it throws with the name of the first id
 * it could not find.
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

public final class ItemPocketDeleteAssetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAsset;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView showDeleteIcon;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemPocketDeleteAssetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAsset, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView showDeleteIcon, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivAsset = ivAsset;
    this.ivDelete = ivDelete;
    this.showDeleteIcon = showDeleteIcon;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPocketDeleteAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, and attaching is done by addView when attachToParent
    // is true. That branch needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_pocket_delete_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPocketDeleteAssetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets one exit path serve all five lookups. id keeps the value of the
    // lookup that returned null, so the throw below names the right child without a separate
    // variable for each.
    missingId: {
      id = R.id.iv_asset;
      AppCompatImageView ivAsset = ViewBindings.findChildViewById(rootView, id);
      if (ivAsset == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.show_delete_icon;
      AppCompatImageView showDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (showDeleteIcon == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. Because the cast follows the lookups, a
      // missing child is reported before a wrong root type.
      return new ItemPocketDeleteAssetBinding((ConstraintLayout) rootView, ivAsset, ivDelete, showDeleteIcon, tvSubtitle, tvTitle);
    }
    // The resolved name comes from the root's resources, so it has the full package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
