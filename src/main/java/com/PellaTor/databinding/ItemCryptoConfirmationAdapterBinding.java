/*
 * Binds a confirmation row holding twelve children: one nested ConstraintLayout, three images, a
 * separator, six text views and a Lottie animation view. bind is the only factory, so the caller
 * inflates the layout and hands over its root. bind resolves the twelve ids in the order the
 * fields are declared and builds the holder only when every one is found. The first id with no
 * view ends bind in a NullPointerException naming it.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemCryptoConfirmationAdapterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * clOblaLixLabel is a ConstraintLayout nested under the root and distinct from rootView;
   * ivOblaLixLabel and tvOblaLixLabel are separate lookups from the root, not reached through it.
   */
  @NonNull
  public final ConstraintLayout clOblaLixLabel;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatImageView ivOblaLixLabel;

  @NonNull
  public final AppCompatImageView ivSymbol;

  /**
   * separator is a plain View, so bind accepts any widget class under R.id.separator.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView tvKey;

  @NonNull
  public final AppCompatTextView tvOblaLixChip;

  @NonNull
  public final AppCompatTextView tvOblaLixLabel;

  @NonNull
  public final AppCompatTextView tvSubValue;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvValue;

  /**
   * anim comes from the Lottie library and is required like the other children, so a layout
   * without R.id.anim cannot be bound.
   */
  @NonNull
  public final LottieAnimationView anim;

  private ItemCryptoConfirmationAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOblaLixLabel, @NonNull AppCompatImageView ivInfo,
      @NonNull AppCompatImageView ivOblaLixLabel, @NonNull AppCompatImageView ivSymbol,
      @NonNull View separator, @NonNull AppCompatTextView tvKey,
      @NonNull AppCompatTextView tvOblaLixChip, @NonNull AppCompatTextView tvOblaLixLabel,
      @NonNull AppCompatTextView tvSubValue, @NonNull AppCompatTextView tvTag,
      @NonNull AppCompatTextView tvValue, @NonNull LottieAnimationView anim) {
    this.rootView = rootView;
    this.clOblaLixLabel = clOblaLixLabel;
    this.ivInfo = ivInfo;
    this.ivOblaLixLabel = ivOblaLixLabel;
    this.ivSymbol = ivSymbol;
    this.separator = separator;
    this.tvKey = tvKey;
    this.tvOblaLixChip = tvOblaLixChip;
    this.tvOblaLixLabel = tvOblaLixLabel;
    this.tvSubValue = tvSubValue;
    this.tvTag = tvTag;
    this.tvValue = tvValue;
    this.anim = anim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCryptoConfirmationAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every search starts from rootView, so nested views such as iv_obla_lix_label are found
      // whether or not they sit inside cl_obla_lix_label.
      id = R.id.cl_obla_lix_label;
      ConstraintLayout clOblaLixLabel = ViewBindings.findChildViewById(rootView, id);
      if (clOblaLixLabel == null) {
        break missingId;
      }

      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_obla_lix_label;
      AppCompatImageView ivOblaLixLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivOblaLixLabel == null) {
        break missingId;
      }

      id = R.id.iv_symbol;
      AppCompatImageView ivSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbol == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_key;
      AppCompatTextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_obla_lix_chip;
      AppCompatTextView tvOblaLixChip = ViewBindings.findChildViewById(rootView, id);
      if (tvOblaLixChip == null) {
        break missingId;
      }

      id = R.id.tv_obla_lix_label;
      AppCompatTextView tvOblaLixLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOblaLixLabel == null) {
        break missingId;
      }

      id = R.id.tv_sub_value;
      AppCompatTextView tvSubValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSubValue == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.anim;
      // The assignment casts to LottieAnimationView, so a different view class under R.id.anim
      // throws ClassCastException rather than breaking out.
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      // All twelve lookups passed, but the root cast still fails with ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemCryptoConfirmationAdapterBinding((ConstraintLayout) rootView, clOblaLixLabel, ivInfo, ivOblaLixLabel, ivSymbol, separator, tvKey, tvOblaLixChip, tvOblaLixLabel, tvSubValue, tvTag, tvValue, anim);
    }
    // With twelve checks, the message pins the failure down: a row missing tv_tag, say, stops with
    // id equal to R.id.tv_tag, and the text ends in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
