/*
 * Holds typed references to the views of the item_home_choose_asset row: two Lottie animations, an
 * icon container with item and tick images, and an asset text, under a ConstraintLayout root. The
 * two-argument inflate inflates the layout unattached and hands the root to bind. bind looks up
 * each child by id and throws if any is absent. The three-argument inflate builds on the
 * two-argument one and then optionally adds the root to the parent.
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

public final class ItemHomeChooseAssetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView anim;

  @NonNull
  public final LottieAnimationView animNew;

  @NonNull
  public final ConstraintLayout clIcon;

  @NonNull
  public final AppCompatImageView iconItem;

  @NonNull
  public final AppCompatImageView iconTick;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvAsset;

  /** The row's body, which a sheet's rows draw their card on: the root itself. */
  @NonNull
  public final ConstraintLayout itemLayout;

  /**
   * Stores the views in the order given; rootLayout comes from its own parameter, while itemLayout
   * is copied from rootView rather than passed in.
   */
  public ItemHomeChooseAssetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView anim, @NonNull LottieAnimationView animNew,
      @NonNull ConstraintLayout clIcon,
      @NonNull AppCompatImageView iconItem, @NonNull AppCompatImageView iconTick,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView tvAsset) {
    this.rootView = rootView;
    this.anim = anim;
    this.animNew = animNew;
    this.clIcon = clIcon;
    this.iconItem = iconItem;
    this.iconTick = iconTick;
    this.rootLayout = rootLayout;
    this.tvAsset = tvAsset;
    this.itemLayout = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeChooseAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The binding is fully built, with every required child found, before anything is added to
    // parent, so a layout missing a child throws and parent is left unchanged.
    ItemHomeChooseAssetBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
  @NonNull
  public static ItemHomeChooseAssetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the last id tried names the missing view.
    int id;
    missingId: {
      // Lookups run in this order and the first absent id stops the chain; e.g. with anim present
      // but anim_new absent, id holds R.id.anim_new when the break lands.
      id = R.id.anim;
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.anim_new;
      LottieAnimationView animNew = ViewBindings.findChildViewById(rootView, id);
      if (animNew == null) {
        break missingId;
      }

      id = R.id.cl_icon;
      ConstraintLayout clIcon = ViewBindings.findChildViewById(rootView, id);
      if (clIcon == null) {
        break missingId;
      }

      id = R.id.icon_item;
      AppCompatImageView iconItem = ViewBindings.findChildViewById(rootView, id);
      if (iconItem == null) {
        break missingId;
      }

      id = R.id.icon_tick;
      AppCompatImageView iconTick = ViewBindings.findChildViewById(rootView, id);
      if (iconTick == null) {
        break missingId;
      }

      // rootLayout is the root itself cast, not a looked-up child, so it needs no null check; the
      // cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_asset;
      AppCompatTextView tvAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvAsset == null) {
        break missingId;
      }

      return new ItemHomeChooseAssetBinding((ConstraintLayout) rootView, anim, animNew, clIcon,
          iconItem, iconTick, rootLayout, tvAsset);
    }
    // Reached only through a break; getResourceName turns the int id into its full package:id/name
    // form for the message, e.g. ending in id/tv_asset when the text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemHomeChooseAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false here, so parent only supplies layout params and the returned view is
    // the row root; any attaching is left to the three-argument overload.
    View root = inflater.inflate(R.layout.item_home_choose_asset, parent, false);
    return bind(root);
  }
}
