/*
 * Binds the search-asset row: inflate builds the layout, requires ten children by ID, and returns
 * a binding holding the root, eight of those children, and the root again as containerLayout.
 * heart_filled_iv and linear_layout must exist yet are not kept. The lookups run in a fixed order,
 * and the first missing one becomes the NullPointerException's message. The three-argument inflate
 * only adds attaching the finished root to the parent.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.airbnb.lottie.LottieAnimationView;

public final class ItemSearchAssetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView assetIcon;

  /**
   * Same object as rootView: inflate passes the root in both slots, so changes made through either
   * field affect one view.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Typed as LottieAnimationView, so the view under heart_anim must be that class or a subclass,
   * or the assignment from the lookup throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView heartAnim;

  @NonNull
  public final AppCompatImageView heartIv;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvAssetCode;

  @NonNull
  public final AppCompatTextView tvAssetName;

  @NonNull
  public final AppCompatTextView tvAssetTitleTrading;

  @NonNull
  public final AppCompatTextView tvMfAssetName;

  public ItemSearchAssetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView assetIcon, @NonNull ConstraintLayout containerLayout,
      @NonNull LottieAnimationView heartAnim, @NonNull AppCompatImageView heartIv,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatTextView tvAssetCode,
      @NonNull AppCompatTextView tvAssetName, @NonNull AppCompatTextView tvAssetTitleTrading,
      @NonNull AppCompatTextView tvMfAssetName) {
    this.rootView = rootView;
    this.assetIcon = assetIcon;
    this.containerLayout = containerLayout;
    this.heartAnim = heartAnim;
    this.heartIv = heartIv;
    this.ivArrow = ivArrow;
    this.tvAssetCode = tvAssetCode;
    this.tvAssetName = tvAssetName;
    this.tvAssetTitleTrading = tvAssetTitleTrading;
    this.tvMfAssetName = tvMfAssetName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing parent with attachToRoot false gives the root the parent's layout parameters without
    // adding it; parent may be null.
    View rootView = inflater.inflate(R.layout.item_search_asset, parent, false);
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.asset_icon;
      AppCompatImageView assetIcon = ViewBindings.findChildViewById(rootView, id);
      if (assetIcon == null) {
        break missingId;
      }

      // The root is cast here, after only asset_icon has been checked, so a root that is not a
      // ConstraintLayout throws ClassCastException before the remaining lookups run.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.heart_anim;
      LottieAnimationView heartAnim = ViewBindings.findChildViewById(rootView, id);
      if (heartAnim == null) {
        break missingId;
      }

      // heart_filled_iv is required but not stored; it is a separate view from heart_iv, which is
      // the one the binding keeps.
      id = R.id.heart_filled_iv;
      AppCompatImageView heartFilledIv = ViewBindings.findChildViewById(rootView, id);
      if (heartFilledIv == null) {
        break missingId;
      }

      id = R.id.heart_iv;
      AppCompatImageView heartIv = ViewBindings.findChildViewById(rootView, id);
      if (heartIv == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // The layout must contain a LinearLayout under linear_layout, but it is checked only for
      // presence.
      id = R.id.linear_layout;
      LinearLayout mainDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainDetailsLayout == null) {
        break missingId;
      }

      id = R.id.tv_asset_code;
      AppCompatTextView tvAssetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetCode == null) {
        break missingId;
      }

      id = R.id.tv_asset_name;
      AppCompatTextView tvAssetName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetName == null) {
        break missingId;
      }

      id = R.id.tv_asset_title_trading;
      AppCompatTextView tvAssetTitleTrading = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetTitleTrading == null) {
        break missingId;
      }

      id = R.id.tv_mf_asset_name;
      AppCompatTextView tvMfAssetName = ViewBindings.findChildViewById(rootView, id);
      if (tvMfAssetName == null) {
        break missingId;
      }

      // containerLayout fills both the root and containerLayout slots. heartIv receives the
      // view found under heart_iv.
      return new ItemSearchAssetBinding(containerLayout, assetIcon, containerLayout,
          heartAnim, heartIv, ivArrow, tvAssetCode, tvAssetName, tvAssetTitleTrading,
          tvMfAssetName);
    }
    // Reached only by a break; for example, if tv_asset_code and tv_mf_asset_name are both absent,
    // the message names tv_asset_code because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemSearchAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    ItemSearchAssetBinding binding = inflate(inflater, parent);
    // A null parent with attachToParent true makes addView throw a NullPointerException after the
    // binding has been built.
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
