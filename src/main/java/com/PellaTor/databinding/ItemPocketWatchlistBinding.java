/*
 * Gives typed access to an item_pocket_watchlist row: a root, an asset icon, a Lottie heart
 * animation, a heart image and two text views. inflate creates the view, optionally adds it to
 * parent, and then hands it to bind. bind resolves each child in order and either builds the
 * binding or throws, naming the first missing ID. bind can also be called directly on a view
 * inflated elsewhere.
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

import com.airbnb.lottie.LottieAnimationView;

/**
 * The caller must supply views of the stated types from one layout.
 */
public final class ItemPocketWatchlistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView assetIcon;

  @NonNull
  public final LottieAnimationView heartAnim;

  @NonNull
  public final AppCompatImageView ivHeart;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemPocketWatchlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView assetIcon, @NonNull LottieAnimationView heartAnim,
      @NonNull AppCompatImageView ivHeart, @NonNull AppCompatTextView tvCategory,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.assetIcon = assetIcon;
    this.heartAnim = heartAnim;
    this.ivHeart = ivHeart;
    this.tvCategory = tvCategory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPocketWatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the row's own root, which bind
    // needs. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_pocket_watchlist, parent, false);
    // Because addView runs before bind, a missing child throws after root is already in parent.
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPocketWatchlistBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the failure path can name the exact view. For example, with
    // asset_icon and heart_anim present but iv_heart absent, the message names iv_heart and
    // tv_category is never searched.
    missingId: {
      id = R.id.asset_icon;
      AppCompatImageView assetIcon = ViewBindings.findChildViewById(rootView, id);
      if (assetIcon == null) {
        break missingId;
      }

      id = R.id.heart_anim;
      LottieAnimationView heartAnim = ViewBindings.findChildViewById(rootView, id);
      if (heartAnim == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      AppCompatImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.tv_category;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPocketWatchlistBinding((ConstraintLayout) rootView, assetIcon, heartAnim, ivHeart, tvCategory, tvTitle);
    }
    // This is reached only by a break. The message carries the resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
