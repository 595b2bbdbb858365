/*
 * Wraps the inflated activity_stock_split_details layout in one object that holds typed references
 * to its child views: eighteen plain views plus six nested bindings for included layouts. inflate
 * creates the tree and passes it to bind. bind looks up every id in the same order as the fields,
 * binds each included layout as soon as its root is found, and calls the private constructor only
 * when nothing is missing. The first absent id stops the lookups and is reported by name in a
 * NullPointerException.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Holds the views of R.layout.activity_stock_split_details.
 */
public final class ActivityStockSplitDetailsBinding implements ViewBinding {
  /**
   * Root handed to bind, exposed only through getRoot and typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding rather than a view; it is bound from the view under layout_buy_sell, the first id
   * checked, so a failure there hides any later missing id.
   */
  @NonNull
  public final LayoutAssetBuySellButtonBinding layoutBuySell;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding layoutHeader;

  /**
   * A different binding class from layoutBuySell and looked up under its own id; both are
   * required, so the layout must contain both includes.
   */
  @NonNull
  public final LayoutAssetSellButtonBinding layoutSell;

  @NonNull
  public final AppCompatTextView tvLearnMore;

  /**
   * Bound from the root view found under layout_toolbar; its inner views are reached as fields of
   * this nested binding.
   */
  @NonNull
  public final ItemCorporateActionHeadingBinding layoutToolbar;

  @NonNull
  public final AppCompatImageView ivCompanyIcon;

  @NonNull
  public final AppCompatTextView tvCompanyCode;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvDescriptionItems;

  @NonNull
  public final AppCompatTextView tvRecommendedActionTimer;

  /**
   * Same binding class as layoutActionBlue but a separate instance, built from its own include id,
   * so setting views through one does not touch the other's views.
   */
  @NonNull
  public final LayoutStockSplitActionBinding layoutActionRed;

  @NonNull
  public final LayoutStockSplitActionBinding layoutActionBlue;

  /**
   * Found by id anywhere below the root, so it sits in the same flat lookup as its own child text
   * views rather than being searched first.
   */
  @NonNull
  public final ConstraintLayout clBuyAction;

  @NonNull
  public final AppCompatTextView tvBuyTitle;

  @NonNull
  public final AppCompatTextView tvBuyDescription;

  @NonNull
  public final AppCompatTextView tvBuyValue;

  @NonNull
  public final ConstraintLayout clSellAction;

  @NonNull
  public final AppCompatTextView tvSellTitle;

  @NonNull
  public final AppCompatTextView tvSellDescription;

  @NonNull
  public final AppCompatTextView tvSellValue;

  @NonNull
  public final ConstraintLayout clNoAction;

  @NonNull
  public final AppCompatTextView tvAdditionalInfo;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility changes the visibility
   * of every view it references.
   */
  @NonNull
  public final Group groupLearnMore;

  @NonNull
  public final Group groupOrSeparator;

  /**
   * Only bind calls this, after all twenty-four lookups and the six nested binds have succeeded,
   * so every final field is non-null.
   */
  private ActivityStockSplitDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAssetBuySellButtonBinding layoutBuySell,
      @NonNull HeaderLayoutBackButtonTextCenterBinding layoutHeader,
      @NonNull LayoutAssetSellButtonBinding layoutSell,
      @NonNull AppCompatTextView tvLearnMore,
      @NonNull ItemCorporateActionHeadingBinding layoutToolbar,
      @NonNull AppCompatImageView ivCompanyIcon,
      @NonNull AppCompatTextView tvCompanyCode,
      @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvDescriptionItems,
      @NonNull AppCompatTextView tvRecommendedActionTimer,
      @NonNull LayoutStockSplitActionBinding layoutActionRed,
      @NonNull LayoutStockSplitActionBinding layoutActionBlue,
      @NonNull ConstraintLayout clBuyAction,
      @NonNull AppCompatTextView tvBuyTitle,
      @NonNull AppCompatTextView tvBuyDescription,
      @NonNull AppCompatTextView tvBuyValue,
      @NonNull ConstraintLayout clSellAction,
      @NonNull AppCompatTextView tvSellTitle,
      @NonNull AppCompatTextView tvSellDescription,
      @NonNull AppCompatTextView tvSellValue,
      @NonNull ConstraintLayout clNoAction,
      @NonNull AppCompatTextView tvAdditionalInfo,
      @NonNull Group groupLearnMore,
      @NonNull Group groupOrSeparator) {
    this.rootView = rootView;
    this.layoutBuySell = layoutBuySell;
    this.layoutHeader = layoutHeader;
    this.layoutSell = layoutSell;
    this.tvLearnMore = tvLearnMore;
    this.layoutToolbar = layoutToolbar;
    this.ivCompanyIcon = ivCompanyIcon;
    this.tvCompanyCode = tvCompanyCode;
    this.tvTitle = tvTitle;
    this.tvDescriptionItems = tvDescriptionItems;
    this.tvRecommendedActionTimer = tvRecommendedActionTimer;
    this.layoutActionRed = layoutActionRed;
    this.layoutActionBlue = layoutActionBlue;
    this.clBuyAction = clBuyAction;
    this.tvBuyTitle = tvBuyTitle;
    this.tvBuyDescription = tvBuyDescription;
    this.tvBuyValue = tvBuyValue;
    this.clSellAction = clSellAction;
    this.tvSellTitle = tvSellTitle;
    this.tvSellDescription = tvSellDescription;
    this.tvSellValue = tvSellValue;
    this.clNoAction = clNoAction;
    this.tvAdditionalInfo = tvAdditionalInfo;
    this.groupLearnMore = groupLearnMore;
    this.groupOrSeparator = groupOrSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, cast to ConstraintLayout when the binding was built.
    return rootView;
  }

  @NonNull
  public static ActivityStockSplitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the root's layout_* attributes are not applied
    // against a parent until the caller adds it to one.
    View root = inflater.inflate(R.layout.activity_stock_split_details, null, false);
    return bind(root);
  }

  /**
   * Checks ids in field order, from layout_buy_sell through group_or_separator; for example, if
   * both tv_title and cl_no_action were missing, only tv_title would be named, because the search
   * stops at the first gap.
   */
  @NonNull
  public static ActivityStockSplitDetailsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it holds the id that could not be found.
    int id;
    // Labeled block whose break skips the return and reaches the throw below.
    missingId: {
      id = R.id.layout_buy_sell;
      // Fetched as a plain View because only the include's root is needed; that root then goes to
      // the nested binding's bind.
      View layoutBuySellView = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuySellView == null) {
        break missingId;
      }
      // If this nested bind throws, its exception leaves bind before layout_header or any later id
      // is checked.
      LayoutAssetBuySellButtonBinding layoutBuySell = LayoutAssetBuySellButtonBinding.bind(layoutBuySellView);

      id = R.id.layout_header;
      View layoutHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderView == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTextCenterBinding layoutHeader = HeaderLayoutBackButtonTextCenterBinding.bind(layoutHeaderView);

      id = R.id.layout_sell;
      View layoutSellView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSellView == null) {
        break missingId;
      }
      LayoutAssetSellButtonBinding layoutSell = LayoutAssetSellButtonBinding.bind(layoutSellView);

      id = R.id.tv_learn_more;
      AppCompatTextView tvLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMore == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarView == null) {
        break missingId;
      }
      ItemCorporateActionHeadingBinding layoutToolbar = ItemCorporateActionHeadingBinding.bind(layoutToolbarView);

      id = R.id.iv_company_icon;
      AppCompatImageView ivCompanyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyIcon == null) {
        break missingId;
      }

      id = R.id.tv_company_code;
      AppCompatTextView tvCompanyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_description_items;
      AppCompatTextView tvDescriptionItems = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionItems == null) {
        break missingId;
      }

      id = R.id.tv_recommended_action_timer;
      AppCompatTextView tvRecommendedActionTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendedActionTimer == null) {
        break missingId;
      }

      id = R.id.layout_action_red;
      View layoutActionRedView = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionRedView == null) {
        break missingId;
      }
      // Both action layouts use the same nested bind but on different roots, giving two
      // independent bindings.
      LayoutStockSplitActionBinding layoutActionRed = LayoutStockSplitActionBinding.bind(layoutActionRedView);

      id = R.id.layout_action_blue;
      View layoutActionBlueView = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBlueView == null) {
        break missingId;
      }
      LayoutStockSplitActionBinding layoutActionBlue = LayoutStockSplitActionBinding.bind(layoutActionBlueView);

      id = R.id.cl_buy_action;
      // Assigned as ConstraintLayout; the lookup is generic, so a view of another class under
      // cl_buy_action would throw ClassCastException here instead of producing the missing-view
      // error.
      ConstraintLayout clBuyAction = ViewBindings.findChildViewById(rootView, id);
      if (clBuyAction == null) {
        break missingId;
      }

      id = R.id.tv_buy_title;
      AppCompatTextView tvBuyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTitle == null) {
        break missingId;
      }

      id = R.id.tv_buy_description;
      AppCompatTextView tvBuyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyDescription == null) {
        break missingId;
      }

      id = R.id.tv_buy_value;
      AppCompatTextView tvBuyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyValue == null) {
        break missingId;
      }

      id = R.id.cl_sell_action;
      ConstraintLayout clSellAction = ViewBindings.findChildViewById(rootView, id);
      if (clSellAction == null) {
        break missingId;
      }

      id = R.id.tv_sell_title;
      AppCompatTextView tvSellTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSellTitle == null) {
        break missingId;
      }

      id = R.id.tv_sell_description;
      AppCompatTextView tvSellDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSellDescription == null) {
        break missingId;
      }

      id = R.id.tv_sell_value;
      AppCompatTextView tvSellValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSellValue == null) {
        break missingId;
      }

      id = R.id.cl_no_action;
      ConstraintLayout clNoAction = ViewBindings.findChildViewById(rootView, id);
      if (clNoAction == null) {
        break missingId;
      }

      id = R.id.tv_additional_info;
      AppCompatTextView tvAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.group_learn_more;
      // Groups are looked up like any other view and are required, so removing one from the layout
      // makes bind fail.
      Group groupLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (groupLearnMore == null) {
        break missingId;
      }

      id = R.id.group_or_separator;
      Group groupOrSeparator = ViewBindings.findChildViewById(rootView, id);
      if (groupOrSeparator == null) {
        break missingId;
      }

      // The cast assumes the root itself is a ConstraintLayout; a root of another class throws
      // ClassCastException even when every child was found.
      return new ActivityStockSplitDetailsBinding((ConstraintLayout) rootView, layoutBuySell, layoutHeader, layoutSell, tvLearnMore, layoutToolbar, ivCompanyIcon, tvCompanyCode, tvTitle, tvDescriptionItems, tvRecommendedActionTimer, layoutActionRed, layoutActionBlue, clBuyAction, tvBuyTitle, tvBuyDescription, tvBuyValue, clSellAction, tvSellTitle, tvSellDescription, tvSellValue, clNoAction, tvAdditionalInfo, groupLearnMore, groupOrSeparator);
    }
    // getResourceName turns the int id into package:type/entry form, so a missing tv_title yields
    // a message that ends in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception, so a layout that does not match this class fails as soon as bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
