/*
 * Gives typed access to the item_paln_global_stock_order_type layout: an inner ConstraintLayout,
 * icon, info and tick images, a beta label, description and title texts, and a plain view. inflate
 * builds the layout, attaches it if asked, and passes the root to bind. bind requires all eight
 * ids and throws a NullPointerException naming the first absent one, so a layout edit that drops
 * any of them makes every bind fail.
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

public final class ItemPalnGlobalStockOrderTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDisplayItem;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatImageView ivTick;

  @NonNull
  public final AppCompatTextView tvBetaLabel;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Nine parameters with runs of the same type: ivIcon, ivInfo and ivTick are all
   * AppCompatImageView, and tvBetaLabel, tvDesc and tvTitle are all AppCompatTextView. Reordering
   * within a run still compiles.
   */
  public ItemPalnGlobalStockOrderTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDisplayItem, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivInfo, @NonNull AppCompatImageView ivTick,
      @NonNull AppCompatTextView tvBetaLabel, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.clDisplayItem = clDisplayItem;
    this.ivIcon = ivIcon;
    this.ivInfo = ivInfo;
    this.ivTick = ivTick;
    this.tvBetaLabel = tvBetaLabel;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPalnGlobalStockOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root, and parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_paln_global_stock_order_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPalnGlobalStockOrderTypeBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order cl_display_item, iv_icon, iv_info, iv_tick, tv_beta_label,
    // tv_desc, tv_title, view. For example, if only iv_tick and tv_desc are missing, the error
    // names iv_tick.
    missingId: {
      id = R.id.cl_display_item;
      // This is a ConstraintLayout inside the root, kept separately from rootView.
      ConstraintLayout clDisplayItem = ViewBindings.findChildViewById(rootView, id);
      if (clDisplayItem == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_tick;
      AppCompatImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.tv_beta_label;
      AppCompatTextView tvBetaLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBetaLabel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // Declared as plain View, so any view class with the id view is accepted.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemPalnGlobalStockOrderTypeBinding((ConstraintLayout) rootView, clDisplayItem, ivIcon, ivInfo, ivTick, tvBetaLabel, tvDesc, tvTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
