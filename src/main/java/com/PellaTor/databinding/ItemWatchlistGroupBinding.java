/*
 * Creates the item_watchlist_group tree and binds its select icon and three text views. The
 * two-argument inflate builds the tree without attaching it, checks six IDs in order, and throws a
 * NullPointerException naming the first absent one. The three-argument inflate delegates to it and
 * then optionally adds the root to parent. cl_create_watchlist and icon must exist but are not
 * stored.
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

public final class ItemWatchlistGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView selectIcon;

  @NonNull
  public final AppCompatTextView assetCount;

  @NonNull
  public final AppCompatTextView emojiText;

  @NonNull
  public final AppCompatTextView nameText;

  /**
   * assetCount, emojiText and nameText share a type, so the compiler does not check their argument
   * order.
   */
  public ItemWatchlistGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView selectIcon, @NonNull AppCompatTextView assetCount,
      @NonNull AppCompatTextView emojiText, @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.selectIcon = selectIcon;
    this.assetCount = assetCount;
    this.emojiText = emojiText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchlistGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false even when the three-argument overload is asked to attach; that
    // overload adds the root itself afterwards.
    View rootView = inflater.inflate(R.layout.item_watchlist_group, parent, false);
    // Look up each required child; on the first missing one, break out and report its ID.
    int id;
    missingId: {
      id = R.id.cl_create_watchlist;
      ConstraintLayout clCreateWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (clCreateWatchlist == null) {
        break missingId;
      }

      id = R.id.icon;
      ConstraintLayout icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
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

      // ivSelect becomes selectIcon, and tv_asset_count, tv_emoji and tv_name become assetCount,
      // emojiText and nameText, in that order.
      return new ItemWatchlistGroupBinding((ConstraintLayout) rootView, ivSelect, tvAssetCount,
          tvEmoji, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemWatchlistGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    ItemWatchlistGroupBinding binding = inflate(inflater, parent);
    // parent must be non-null when attachToParent is true, because addView is called on it. The
    // missing-view check has already run by then, so a failed lookup leaves parent unchanged.
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
