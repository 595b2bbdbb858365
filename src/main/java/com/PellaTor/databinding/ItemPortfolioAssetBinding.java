/*
 * Inflates the portfolio asset row layout, checks by ID that each required child view exists, and
 * keeps final typed references to the root and its children so row code can set images and text
 * without repeated lookups. The two-argument inflate does every lookup. The three-argument form
 * delegates to it and then adds the root to the parent when asked. A missing child stops
 * construction with a NullPointerException naming that ID, so inflate never returns a partly
 * filled binding.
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
 * Fields are assigned once and never reassigned; inflate calls the constructor only after every
 * lookup has succeeded.
 */
public final class ItemPortfolioAssetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAsset;

  @NonNull
  public final AppCompatImageView ivProfit;

  @NonNull
  public final AppCompatTextView tvFullName;

  @NonNull
  public final AppCompatTextView tvFullNameLeverage;

  @NonNull
  public final AppCompatTextView tvLabelTag;

  @NonNull
  public final AppCompatTextView tvLeverage;

  @NonNull
  public final AppCompatTextView tvPercentage;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvShortName;

  /**
   * Stores the given views as they are, with no lookup or check of its own, so any caller that
   * builds the binding without inflate must supply the matching views.
   */
  public ItemPortfolioAssetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAsset, @NonNull AppCompatImageView ivProfit,
      @NonNull AppCompatTextView tvFullName, @NonNull AppCompatTextView tvFullNameLeverage,
      @NonNull AppCompatTextView tvLabelTag, @NonNull AppCompatTextView tvLeverage,
      @NonNull AppCompatTextView tvPercentage, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvShortName) {
    this.rootView = rootView;
    this.ivAsset = ivAsset;
    this.ivProfit = ivProfit;
    this.tvFullName = tvFullName;
    this.tvFullNameLeverage = tvFullNameLeverage;
    this.tvLabelTag = tvLabelTag;
    this.tvLeverage = tvLeverage;
    this.tvPercentage = tvPercentage;
    this.tvPrice = tvPrice;
    this.tvShortName = tvShortName;
  }

  @NonNull
  public static ItemPortfolioAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing parent with attachToRoot false lets the parent supply layout params for the root
    // without adding the root to it.
    View rootView = inflater.inflate(R.layout.item_portfolio_asset, parent, false);
    // The cast runs before any child check, so a layout whose root is not a ConstraintLayout fails
    // with ClassCastException first.
    ConstraintLayout root = (ConstraintLayout) rootView;
    // Every required child must be present; otherwise the first missing ID is reported.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id on the first missing
    // view; if tv_leverage is absent, the five earlier lookups pass, id holds R.id.tv_leverage and
    // the later lookups never run.
    missingId: {
      id = R.id.iv_asset;
      AppCompatImageView ivAsset = ViewBindings.findChildViewById(rootView, id);
      if (ivAsset == null) {
        break missingId;
      }

      id = R.id.iv_profit;
      AppCompatImageView ivProfit = ViewBindings.findChildViewById(rootView, id);
      if (ivProfit == null) {
        break missingId;
      }

      id = R.id.tv_full_name;
      AppCompatTextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tv_full_name_leverage;
      AppCompatTextView tvFullNameLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvFullNameLeverage == null) {
        break missingId;
      }

      id = R.id.tv_label_tag;
      AppCompatTextView tvLabelTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTag == null) {
        break missingId;
      }

      id = R.id.tv_leverage;
      AppCompatTextView tvLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverage == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      AppCompatTextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_short_name;
      AppCompatTextView tvShortName = ViewBindings.findChildViewById(rootView, id);
      if (tvShortName == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemPortfolioAssetBinding(root, ivAsset, ivProfit,
          tvFullName, tvFullNameLeverage, tvLabelTag, tvLeverage, tvPercentage, tvPrice,
          tvShortName);
    }
    // Reached only through a break; turns the numeric ID into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPortfolioAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only afterwards and only when attachToParent is true, in which
    // case parent must be non-null or addView throws.
    ItemPortfolioAssetBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
