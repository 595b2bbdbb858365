/*
 * Gives typed access to the views of the item_signals layout, a ConstraintLayout row with two
 * order buttons, asset and info icons, and price, target, upside, drawdown, win-rate, day-count
 * and analytics texts. The two-argument inflate builds the tree without attaching it, looks up
 * each required child id in a fixed order, and either throws on the first one not found or passes
 * the found views to the constructor. The three-argument inflate runs that first and only then
 * adds the root to parent when asked. getRoot returns the same ConstraintLayout, so the row is
 * shown through it.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Each field is final and set once by the constructor; inflate fills all 24 of them with views
 * from a single inflated tree.
 */
public final class ItemSignalsBinding implements ViewBinding {
  /**
   * This is the value getRoot returns; inflate casts the inflated root to this type, so the
   * layout's top element must remain a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The two order buttons come from separate ids, btn_place_order and btn_place_order_grey, and
   * each must exist for inflate to succeed.
   */
  @NonNull
  public final AppCompatButton btnPlaceOrder;

  @NonNull
  public final AppCompatButton btnPlaceOrderGrey;

  /**
   * Bound from cl_percentage_analytics; this is the container, while percentageAnalytics holds the
   * text view tv_percentage_analytics.
   */
  @NonNull
  public final ConstraintLayout percentageAnalyticsLayout;

  @NonNull
  public final ConstraintLayout clPriceActionBreakout;

  @NonNull
  public final AppCompatImageView assetIcon;

  @NonNull
  public final AppCompatImageView infoTargetPriceIcon;

  @NonNull
  public final AppCompatImageView infoUpsideIcon;

  @NonNull
  public final AppCompatTextView assetTitle;

  @NonNull
  public final AppCompatTextView currentPriceTitle;

  @NonNull
  public final AppCompatTextView currentPriceValue;

  @NonNull
  public final AppCompatTextView daysRemaining;

  @NonNull
  public final AppCompatTextView tvMaxDrawDownTitle;

  @NonNull
  public final AppCompatTextView tvMaxDrawDownValue;

  @NonNull
  public final AppCompatTextView percentageAnalytics;

  @NonNull
  public final AppCompatTextView priceActionBreakout;

  @NonNull
  public final AppCompatTextView tvSignalUpsideTitle;

  @NonNull
  public final AppCompatTextView tvSignalUpsideValue;

  @NonNull
  public final AppCompatTextView targetPriceTitle;

  @NonNull
  public final AppCompatTextView targetPriceValue;

  @NonNull
  public final AppCompatTextView upsideTitle;

  @NonNull
  public final AppCompatTextView upsideValue;

  @NonNull
  public final AppCompatTextView tvWinRate;

  @NonNull
  public final AppCompatTextView tvWinRateValue;

  /**
   * Most parameters share the AppCompatTextView type, so swapping two of them, say
   * targetPriceValue and upsideValue, still compiles and binds each field to the other view.
   */
  public ItemSignalsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPlaceOrder, @NonNull AppCompatButton btnPlaceOrderGrey,
      @NonNull ConstraintLayout percentageAnalyticsLayout,
      @NonNull ConstraintLayout clPriceActionBreakout, @NonNull AppCompatImageView assetIcon,
      @NonNull AppCompatImageView infoTargetPriceIcon, @NonNull AppCompatImageView infoUpsideIcon,
      @NonNull AppCompatTextView assetTitle, @NonNull AppCompatTextView currentPriceTitle,
      @NonNull AppCompatTextView currentPriceValue, @NonNull AppCompatTextView daysRemaining,
      @NonNull AppCompatTextView tvMaxDrawDownTitle, @NonNull AppCompatTextView tvMaxDrawDownValue,
      @NonNull AppCompatTextView percentageAnalytics,
      @NonNull AppCompatTextView priceActionBreakout,
      @NonNull AppCompatTextView tvSignalUpsideTitle,
      @NonNull AppCompatTextView tvSignalUpsideValue,
      @NonNull AppCompatTextView targetPriceTitle, @NonNull AppCompatTextView targetPriceValue,
      @NonNull AppCompatTextView upsideTitle, @NonNull AppCompatTextView upsideValue,
      @NonNull AppCompatTextView tvWinRate, @NonNull AppCompatTextView tvWinRateValue) {
    // Plain assignments with no null checks; only the @NonNull annotations and the lookups in
    // inflate keep these values non-null.
    this.rootView = rootView;
    this.btnPlaceOrder = btnPlaceOrder;
    this.btnPlaceOrderGrey = btnPlaceOrderGrey;
    this.percentageAnalyticsLayout = percentageAnalyticsLayout;
    this.clPriceActionBreakout = clPriceActionBreakout;
    this.assetIcon = assetIcon;
    this.infoTargetPriceIcon = infoTargetPriceIcon;
    this.infoUpsideIcon = infoUpsideIcon;
    this.assetTitle = assetTitle;
    this.currentPriceTitle = currentPriceTitle;
    this.currentPriceValue = currentPriceValue;
    this.daysRemaining = daysRemaining;
    this.tvMaxDrawDownTitle = tvMaxDrawDownTitle;
    this.tvMaxDrawDownValue = tvMaxDrawDownValue;
    this.percentageAnalytics = percentageAnalytics;
    this.priceActionBreakout = priceActionBreakout;
    this.tvSignalUpsideTitle = tvSignalUpsideTitle;
    this.tvSignalUpsideValue = tvSignalUpsideValue;
    this.targetPriceTitle = targetPriceTitle;
    this.targetPriceValue = targetPriceValue;
    this.upsideTitle = upsideTitle;
    this.upsideValue = upsideValue;
    this.tvWinRate = tvWinRate;
    this.tvWinRateValue = tvWinRateValue;
  }

  @NonNull
  public static ItemSignalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, and
    // uses parent, when given, only to build the root's layout params.
    View rootView = inflater.inflate(R.layout.item_signals, parent, false);
    // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    // The first required child that is missing ends the lookup and is reported below.
    int id;
    // A break leaves id holding the value that failed; the return inside the block runs only after
    // all 27 lookups succeed, so the code after the block runs only on failure.
    missingId: {
      id = R.id.btn_place_order;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null on no match; the result is cast to the declared type, so an id on a view
      // of another class throws ClassCastException here.
      AppCompatButton btnPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceOrder == null) {
        break missingId;
      }

      id = R.id.btn_place_order_grey;
      AppCompatButton btnPlaceOrderGrey = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceOrderGrey == null) {
        break missingId;
      }

      // card_layout, guideline, guideline_two and iv_dot are checked like the others but never
      // passed to the constructor, so each must still be in the layout for inflate to return.
      id = R.id.card_layout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.cl_percentage_analytics;
      ConstraintLayout percentageAnalyticsLayout = ViewBindings.findChildViewById(rootView, id);
      if (percentageAnalyticsLayout == null) {
        break missingId;
      }

      id = R.id.cl_price_action_breakout;
      ConstraintLayout clPriceActionBreakout = ViewBindings.findChildViewById(rootView, id);
      if (clPriceActionBreakout == null) {
        break missingId;
      }

      // A Guideline is a View subclass found by id like any other child; a layout without it fails
      // at this check.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_two;
      Guideline guidelineTwo = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTwo == null) {
        break missingId;
      }

      id = R.id.iv_asset_icon;
      AppCompatImageView assetIcon = ViewBindings.findChildViewById(rootView, id);
      if (assetIcon == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      AppCompatImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_info_target_price;
      AppCompatImageView infoTargetPriceIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoTargetPriceIcon == null) {
        break missingId;
      }

      id = R.id.iv_info_upside;
      AppCompatImageView infoUpsideIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoUpsideIcon == null) {
        break missingId;
      }

      id = R.id.tv_asset_title;
      AppCompatTextView assetTitle = ViewBindings.findChildViewById(rootView, id);
      if (assetTitle == null) {
        break missingId;
      }

      id = R.id.tv_current_price_title;
      AppCompatTextView currentPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_current_price_value;
      AppCompatTextView currentPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (currentPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_days_remaining;
      AppCompatTextView daysRemaining = ViewBindings.findChildViewById(rootView, id);
      if (daysRemaining == null) {
        break missingId;
      }

      id = R.id.tv_max_draw_down_title;
      AppCompatTextView tvMaxDrawDownTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxDrawDownTitle == null) {
        break missingId;
      }

      id = R.id.tv_max_draw_down_value;
      AppCompatTextView tvMaxDrawDownValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxDrawDownValue == null) {
        break missingId;
      }

      id = R.id.tv_percentage_analytics;
      AppCompatTextView percentageAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (percentageAnalytics == null) {
        break missingId;
      }

      id = R.id.tv_price_action_breakout;
      AppCompatTextView priceActionBreakout = ViewBindings.findChildViewById(rootView, id);
      if (priceActionBreakout == null) {
        break missingId;
      }

      id = R.id.tv_signal_upside_title;
      AppCompatTextView tvSignalUpsideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalUpsideTitle == null) {
        break missingId;
      }

      id = R.id.tv_signal_upside_value;
      AppCompatTextView tvSignalUpsideValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalUpsideValue == null) {
        break missingId;
      }

      id = R.id.tv_target_price_title;
      AppCompatTextView targetPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (targetPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_target_price_value;
      AppCompatTextView targetPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (targetPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_upside_title;
      AppCompatTextView upsideTitle = ViewBindings.findChildViewById(rootView, id);
      if (upsideTitle == null) {
        break missingId;
      }

      id = R.id.tv_upside_value;
      AppCompatTextView upsideValue = ViewBindings.findChildViewById(rootView, id);
      if (upsideValue == null) {
        break missingId;
      }

      id = R.id.tv_win_rate;
      AppCompatTextView tvWinRate = ViewBindings.findChildViewById(rootView, id);
      if (tvWinRate == null) {
        break missingId;
      }

      id = R.id.tv_win_rate_value;
      AppCompatTextView tvWinRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWinRateValue == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which skips the four views that are
      // checked but not stored.
      return new ItemSignalsBinding(rootLayout, btnPlaceOrder, btnPlaceOrderGrey,
          percentageAnalyticsLayout, clPriceActionBreakout, assetIcon, infoTargetPriceIcon, infoUpsideIcon,
          assetTitle, currentPriceTitle, currentPriceValue, daysRemaining,
          tvMaxDrawDownTitle, tvMaxDrawDownValue, percentageAnalytics, priceActionBreakout,
          tvSignalUpsideTitle, tvSignalUpsideValue, targetPriceTitle, targetPriceValue,
          upsideTitle, upsideValue, tvWinRate, tvWinRateValue);
    }
    // getResourceName turns the int id into its full name, so a missing btn_place_order yields a
    // message of the form Missing required view with ID: package:id/btn_place_order.
    String missingId = rootView.getResources().getResourceName(id);
    // The type is NullPointerException, so a caller that wants to handle a layout missing a view
    // must catch that type around inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout given to the constructor, which the three-argument inflate also
    // adds to parent.
    return rootView;
  }

  @NonNull
  public static ItemSignalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Binding first means every lookup finishes before anything is attached, so a missing view
    // throws while parent is still untouched.
    ItemSignalsBinding binding = inflate(inflater, parent);
    // parent is nullable in the signature, but with attachToParent true it must be non-null or
    // addView throws NullPointerException.
    if (attachToParent) {
      // The root was inflated detached, so adding it here is its single attachment.
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
