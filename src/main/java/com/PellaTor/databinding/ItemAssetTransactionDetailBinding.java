/*
 * Wraps the view tree inflated from R.layout.item_asset_transaction_detail and keeps direct
 * references to its child views, so callers avoid repeated id lookups. Both inflate overloads end
 * in bind. bind resolves every required id in a fixed order and stops at the first one it cannot
 * find, throwing a NullPointerException that names it. If all ids resolve, bind builds the binding
 * around the root, cast to ConstraintLayout. Every field is final and set once in the constructor,
 * so a binding always reflects the tree it was built from.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Holds the views of one detail row.
 */
public final class ItemAssetTransactionDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group groupDivider;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final LinearLayout llKey;

  @NonNull
  public final LinearLayout llSubAsset;

  @NonNull
  public final AppCompatTextView tvKey;

  @NonNull
  public final AppCompatTextView tvStrikerValue;

  @NonNull
  public final AppCompatTextView tvValue;

  @NonNull
  public final AppCompatTextView tvValueDesc;

  @NonNull
  public final AppCompatImageView icInfo;

  // The last text view is accepted but not kept.
  public ItemAssetTransactionDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupDivider,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView arrowIcon,
      @NonNull LinearLayout llKey, @NonNull LinearLayout llSubAsset,
      @NonNull AppCompatTextView tvKey,
      @NonNull AppCompatTextView tvStrikerValue,
      @NonNull AppCompatTextView tvValue, @NonNull AppCompatTextView view,
      @NonNull AppCompatTextView tvValueDesc,
      @NonNull AppCompatImageView icInfo) {
    this.rootView = rootView;
    this.groupDivider = groupDivider;
    this.ivArrow = ivArrow;
    this.arrowIcon = arrowIcon;
    this.llKey = llKey;
    this.llSubAsset = llSubAsset;
    this.tvKey = tvKey;
    this.tvStrikerValue = tvStrikerValue;
    this.tvValue = tvValue;
    this.tvValueDesc = tvValueDesc;
    this.icInfo = icInfo;
  }

  /**
   * Returns the same ConstraintLayout that was passed to the constructor; callers attach or show
   * this view, not one of its children.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the inflater has no container from which to
   * build layout params for the root.
   */
  @NonNull
  public static ItemAssetTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type;
    // attaching is done separately below, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_asset_transaction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a layout missing an id throws after its root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemAssetTransactionDetailBinding bind(@NonNull View rootView) {
    // id always holds the lookup being tried, so after a break it identifies the view that was not
    // found.
    int id;
    // Each break leaves this labeled block, skips the return and falls through to the throw; only
    // the first missing id is reported, even if several are absent.
    missingId: {
      id = R.id.group_divider;
      Group groupDivider = ViewBindings.findChildViewById(rootView, id);
      if (groupDivider == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.ll_key;
      LinearLayout llKey = ViewBindings.findChildViewById(rootView, id);
      if (llKey == null) {
        break missingId;
      }

      id = R.id.ll_sub_asset;
      LinearLayout llSubAsset = ViewBindings.findChildViewById(rootView, id);
      if (llSubAsset == null) {
        break missingId;
      }

      id = R.id.tv_key;
      AppCompatTextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_striker_value;
      AppCompatTextView tvStrikerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikerValue == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The text view under R.id.view is required like the others; in the constructor call it sits
      // between tvValue and tvValueDesc.
      id = R.id.view;
      AppCompatTextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.tv_value_desc;
      AppCompatTextView tvValueDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDesc == null) {
        break missingId;
      }

      id = R.id.ic_info;
      AppCompatImageView icInfo = ViewBindings.findChildViewById(rootView, id);
      if (icInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout. Five
      // consecutive arguments are AppCompatTextView (tvKey through tvValueDesc), two are adjacent
      // image views and two are adjacent LinearLayouts, so a reordered call still compiles and
      // would put views in the wrong fields.
      return new ItemAssetTransactionDetailBinding((ConstraintLayout) rootView, groupDivider, ivArrow, arrowIcon, llKey, llSubAsset, tvKey, tvStrikerValue, tvValue, view, tvValueDesc, icInfo);
    }
    // getResourceName turns the numeric id into package:type/name form; for example, a missing
    // ic_info gives "Missing required view with ID: <package>:id/ic_info".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
