/*
 * Inflates or binds the price alert row, checking eight child IDs and keeping typed references to
 * the root, its nested ConstraintLayouts, the delete and alert icons and three text views. inflate
 * only inflates the layout and attaches the root when asked, then hands the root to bind, which
 * does every lookup. bind can also be called on a view inflated elsewhere. Any missing child makes
 * bind throw a NullPointerException naming that ID.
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

/**
 * Holds the alert row views. actionLayout, clItemContent and assetCategory share the ConstraintLayout
 * type with the root.
 */
public final class ItemPriceAlertBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final AppCompatTextView priceAlertCategoryTv;

  @NonNull
  public final ConstraintLayout clItemContent;

  @NonNull
  public final ConstraintLayout assetCategory;

  @NonNull
  public final AppCompatImageView deleteBtn;

  @NonNull
  public final AppCompatTextView assetCategoryTv;

  @NonNull
  public final AppCompatImageView priceAlertIv;

  @NonNull
  public final AppCompatTextView priceAlertTitleTv;

  /**
   * Arguments map to fields by position and many share a type, so swapping two text or layout
   * arguments compiles and silently crosses the views.
   */
  public ItemPriceAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionLayout, @NonNull AppCompatTextView priceAlertCategoryTv,
      @NonNull ConstraintLayout clItemContent, @NonNull ConstraintLayout assetCategory,
      @NonNull AppCompatImageView deleteBtn, @NonNull AppCompatTextView assetCategoryTv,
      @NonNull AppCompatImageView priceAlertIv, @NonNull AppCompatTextView priceAlertTitleTv) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.priceAlertCategoryTv = priceAlertCategoryTv;
    this.clItemContent = clItemContent;
    this.assetCategory = assetCategory;
    this.deleteBtn = deleteBtn;
    this.assetCategoryTv = assetCategoryTv;
    this.priceAlertIv = priceAlertIv;
    this.priceAlertTitleTv = priceAlertTitleTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_price_alert, parent, false);
    // Attaching happens before bind runs, so if a child is missing, the root is already in parent
    // when the exception is thrown; parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceAlertBinding bind(@NonNull View rootView) {
    // bind does not inflate or attach rootView. It requires rootView to be the layout's
    // ConstraintLayout root because of the cast in the return.
    int id;
    // Lookups run in field order and each sets id first, so a break leaves id on the first absent
    // view; if delete_btn is missing, four lookups succeed and the message names R.id.delete_btn.
    missingId: {
      id = R.id.action_layout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.price_alert_category_tv;
      AppCompatTextView priceAlertCategoryTv = ViewBindings.findChildViewById(rootView, id);
      if (priceAlertCategoryTv == null) {
        break missingId;
      }

      id = R.id.cl_item_content;
      ConstraintLayout clItemContent = ViewBindings.findChildViewById(rootView, id);
      if (clItemContent == null) {
        break missingId;
      }

      id = R.id.asset_category;
      ConstraintLayout assetCategory = ViewBindings.findChildViewById(rootView, id);
      if (assetCategory == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      AppCompatImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.asset_category_tv;
      AppCompatTextView assetCategoryTv = ViewBindings.findChildViewById(rootView, id);
      if (assetCategoryTv == null) {
        break missingId;
      }

      id = R.id.price_alert_iv;
      AppCompatImageView priceAlertIv = ViewBindings.findChildViewById(rootView, id);
      if (priceAlertIv == null) {
        break missingId;
      }

      id = R.id.price_alert_title_tv;
      AppCompatTextView priceAlertTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (priceAlertTitleTv == null) {
        break missingId;
      }

      // The root cast happens only after all eight children are found, so a wrong root type shows
      // up as ClassCastException rather than the missing-ID message.
      return new ItemPriceAlertBinding((ConstraintLayout) rootView, actionLayout, priceAlertCategoryTv, clItemContent, assetCategory, deleteBtn, assetCategoryTv, priceAlertIv, priceAlertTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
