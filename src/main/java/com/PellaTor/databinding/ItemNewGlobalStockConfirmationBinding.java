/*
 * Binds a confirmation row from R.layout.item_new_global_stock_confirmation, giving typed access
 * to fifteen children: a Lottie animation view, a nested ConstraintLayout, four image views, a
 * LinearLayoutCompat, a separator view and seven text views. inflate builds the tree and passes it
 * to bind, so every instance goes through the same checks. bind resolves the children one at a
 * time in alphabetical id order; the first absent one stops the chain and is named in a
 * NullPointerException. Only when all fifteen are found is the holder built, with the root cast to
 * ConstraintLayout.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

import com.airbnb.lottie.LottieAnimationView;

public final class ItemNewGlobalStockConfirmationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed from the Lottie library, so animation methods are reachable without a cast.
   */
  @NonNull
  public final LottieAnimationView anim;

  /**
   * A nested container; every lookup in bind starts from the root, so its contents are also
   * reachable through their own fields.
   */
  @NonNull
  public final ConstraintLayout clOblaLixLabel;

  @NonNull
  public final AppCompatImageView greyInfoIcon;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatImageView ivOblaLixLabel;

  @NonNull
  public final AppCompatImageView ivSymbol;

  /**
   * Held as a LinearLayoutCompat, so its LinearLayout-specific methods are available without a
   * cast.
   */
  @NonNull
  public final LinearLayoutCompat llItems;

  /**
   * Plain View, exposed without a more specific type.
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
  public final AppCompatTextView tvSubKey;

  @NonNull
  public final AppCompatTextView tvSubValue;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvValue;

  private ItemNewGlobalStockConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView anim, @NonNull ConstraintLayout clOblaLixLabel,
      @NonNull AppCompatImageView greyInfoIcon, @NonNull AppCompatImageView ivInfo,
      @NonNull AppCompatImageView ivOblaLixLabel, @NonNull AppCompatImageView ivSymbol,
      @NonNull LinearLayoutCompat llItems, @NonNull View separator,
      @NonNull AppCompatTextView tvKey, @NonNull AppCompatTextView tvOblaLixChip,
      @NonNull AppCompatTextView tvOblaLixLabel, @NonNull AppCompatTextView tvSubKey,
      @NonNull AppCompatTextView tvSubValue, @NonNull AppCompatTextView tvTag,
      @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.anim = anim;
    this.clOblaLixLabel = clOblaLixLabel;
    this.greyInfoIcon = greyInfoIcon;
    this.ivInfo = ivInfo;
    this.ivOblaLixLabel = ivOblaLixLabel;
    this.ivSymbol = ivSymbol;
    this.llItems = llItems;
    this.separator = separator;
    this.tvKey = tvKey;
    this.tvOblaLixChip = tvOblaLixChip;
    this.tvOblaLixLabel = tvOblaLixLabel;
    this.tvSubKey = tvSubKey;
    this.tvSubValue = tvSubValue;
    this.tvTag = tvTag;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewGlobalStockConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given for layout params only; attaching is done on the next lines when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_new_global_stock_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewGlobalStockConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here; after a break, id names the child that failed, for
    // example ll_items when the six before it resolved.
    int id;
    missingId: {
      id = R.id.anim;
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.cl_obla_lix_label;
      ConstraintLayout clOblaLixLabel = ViewBindings.findChildViewById(rootView, id);
      if (clOblaLixLabel == null) {
        break missingId;
      }

      id = R.id.grey_info_icon;
      AppCompatImageView greyInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (greyInfoIcon == null) {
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

      id = R.id.ll_items;
      LinearLayoutCompat llItems = ViewBindings.findChildViewById(rootView, id);
      if (llItems == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The seven text views are looked up in the same alphabetical order as the fields, and each
      // still gets its own null check.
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

      id = R.id.tv_sub_key;
      AppCompatTextView tvSubKey = ViewBindings.findChildViewById(rootView, id);
      if (tvSubKey == null) {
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

      // Arguments must follow the constructor's parameter order; many share the AppCompatTextView
      // or AppCompatImageView type, so a swap would compile but wire the wrong widget.
      return new ItemNewGlobalStockConfirmationBinding((ConstraintLayout) rootView, anim, clOblaLixLabel, greyInfoIcon, ivInfo, ivOblaLixLabel, ivSymbol, llItems, separator, tvKey, tvOblaLixChip, tvOblaLixLabel, tvSubKey, tvSubValue, tvTag, tvValue);
    }
    // Runs only after a break, so the message always reports exactly one id: the first one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
