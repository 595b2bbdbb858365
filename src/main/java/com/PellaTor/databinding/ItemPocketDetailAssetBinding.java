/*
 * Wraps one inflated item_pocket_detail_asset layout and holds typed references to its root and
 * nine child views, so callers read fields instead of searching by ID. The two-argument inflate
 * does all the work: it inflates without attaching, resolves each child in a fixed order, and then
 * either builds the binding or throws. The one-argument form passes a null parent. The
 * three-argument form attaches the root afterwards.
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

public final class ItemPocketDetailAssetBinding implements ViewBinding {
  /**
   * getRoot returns this same object. inflate casts the inflated root to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivAsset;

  @NonNull
  public final AppCompatImageView ivSparkline;

  @NonNull
  public final AppCompatTextView tvAssetDesc;

  @NonNull
  public final AppCompatTextView tvAssetName;

  @NonNull
  public final AppCompatTextView tvAssetPercentage;

  @NonNull
  public final AppCompatTextView tvAssetValue;

  @NonNull
  public final AppCompatTextView tvHalt;

  @NonNull
  public final View viewLine;

  public ItemPocketDetailAssetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivAsset,
      @NonNull AppCompatImageView ivSparkline, @NonNull AppCompatTextView tvAssetDesc,
      @NonNull AppCompatTextView tvAssetName, @NonNull AppCompatTextView tvAssetPercentage,
      @NonNull AppCompatTextView tvAssetValue, @NonNull AppCompatTextView tvHalt,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivAsset = ivAsset;
    this.ivSparkline = ivSparkline;
    this.tvAssetDesc = tvAssetDesc;
    this.tvAssetName = tvAssetName;
    this.tvAssetPercentage = tvAssetPercentage;
    this.tvAssetValue = tvAssetValue;
    this.tvHalt = tvHalt;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPocketDetailAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from parent
    // while still returning the inflated root itself. With true it would return parent instead.
    View rootView = inflater.inflate(R.layout.item_pocket_detail_asset, parent, false);
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that failed.
      // For example, if iv_arrow and iv_asset are found but iv_sparkline is not, the message names
      // iv_sparkline and no later view is checked.
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_asset;
      AppCompatImageView ivAsset = ViewBindings.findChildViewById(rootView, id);
      if (ivAsset == null) {
        break missingId;
      }

      id = R.id.iv_sparkline;
      AppCompatImageView ivSparkline = ViewBindings.findChildViewById(rootView, id);
      if (ivSparkline == null) {
        break missingId;
      }

      id = R.id.tv_asset_desc;
      AppCompatTextView tvAssetDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetDesc == null) {
        break missingId;
      }

      id = R.id.tv_asset_name;
      AppCompatTextView tvAssetName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetName == null) {
        break missingId;
      }

      id = R.id.tv_asset_percentage;
      AppCompatTextView tvAssetPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetPercentage == null) {
        break missingId;
      }

      id = R.id.tv_asset_value;
      AppCompatTextView tvAssetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetValue == null) {
        break missingId;
      }

      id = R.id.tv_halt;
      AppCompatTextView tvHalt = ViewBindings.findChildViewById(rootView, id);
      if (tvHalt == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This is reached only when all nine lookups succeed. The cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ItemPocketDetailAssetBinding((ConstraintLayout) rootView, ivArrow, ivAsset,
          ivSparkline, tvAssetDesc, tvAssetName, tvAssetPercentage, tvAssetValue, tvHalt, viewLine);
    }
    // This runs only after a break. getResourceName turns the integer ID into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPocketDetailAssetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and is never attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemPocketDetailAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    ItemPocketDetailAssetBinding binding = inflate(inflater, parent);
    // Attaching happens only after the binding is fully built, so a missing view throws before
    // anything is added. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
