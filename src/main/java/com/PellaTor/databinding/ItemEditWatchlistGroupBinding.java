/*
 * Binds a ConstraintLayout-rooted row for a watchlist group, holding a ConstraintLayout Group, a
 * remove icon and three text views. bind receives an already inflated root, resolves the five
 * children in a fixed order, and throws naming the first id it cannot find. The Group lets callers
 * change the visibility of the views it references in a single call.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemEditWatchlistGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group that exists in the hierarchy under the root. Which views it
   * references is decided by the layout, not by this class.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView ivRemove;

  @NonNull
  public final AppCompatTextView tvAssetCount;

  @NonNull
  public final AppCompatTextView tvEmoji;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemEditWatchlistGroupBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull AppCompatImageView ivRemove, @NonNull AppCompatTextView tvAssetCount,
      @NonNull AppCompatTextView tvEmoji, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.group = group;
    this.ivRemove = ivRemove;
    this.tvAssetCount = tvAssetCount;
    this.tvEmoji = tvEmoji;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditWatchlistGroupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all lookups one failure path. Because id is updated before each
    // search, a missing tv_asset_count leaves id equal to R.id.tv_asset_count, and the later two
    // lookups never run.
    missingId: {
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      AppCompatImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.tv_asset_count;
      AppCompatTextView tvAssetCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetCount == null) {
        break missingId;
      }

      id = R.id.tv_emoji;
      AppCompatTextView tvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout here; otherwise the cast throws ClassCastException
      // rather than the missing-view error.
      return new ItemEditWatchlistGroupBinding((ConstraintLayout) rootView, group, ivRemove, tvAssetCount, tvEmoji, tvName);
    }
    // Only a break ends up here. The id is resolved to its resource entry name so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
