/*
 * Binds a ConstraintLayout-rooted header with two image views and a title text. bind takes a root
 * the caller has already inflated, finds the three children in a fixed order, and throws at the
 * first id that is not there.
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

public final class ItemDragableWatchlistHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPencil;

  @NonNull
  public final AppCompatImageView removeIv;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemDragableWatchlistHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPencil, @NonNull AppCompatImageView removeIv,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivPencil = ivPencil;
    this.removeIv = removeIv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDragableWatchlistHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each search, so a break carries the failing id out; a missing remove_iv
    // is reported as such, and tv_title is never looked for.
    missingId: {
      id = R.id.iv_pencil;
      AppCompatImageView ivPencil = ViewBindings.findChildViewById(rootView, id);
      if (ivPencil == null) {
        break missingId;
      }

      id = R.id.remove_iv;
      AppCompatImageView removeIv = ViewBindings.findChildViewById(rootView, id);
      if (removeIv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout.
      return new ItemDragableWatchlistHeaderBinding((ConstraintLayout) rootView, ivPencil, removeIv, tvTitle);
    }
    // Only a break reaches this point. The thrown message uses the resource name of the first id
    // that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
