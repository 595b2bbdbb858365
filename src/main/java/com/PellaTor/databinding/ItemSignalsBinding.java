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
 * Binding for R.layout.item_signals. Once inflate returns, every field is non-null. rootView is
 * the same ConstraintLayout that getRoot returns.
 */
public final class ItemSignalsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPlaceOrder;

  @NonNull
  public final AppCompatButton btnPlaceOrderGrey;

  @NonNull
  public final ConstraintLayout clPercentageAnalytics;

  @NonNull
  public final ConstraintLayout clPriceActionBreakout;

  @NonNull
  public final AppCompatImageView ivAssetIcon;

  @NonNull
  public final AppCompatImageView ivInfoTargetPrice;

  @NonNull
  public final AppCompatImageView ivInfoUpside;

  @NonNull
  public final AppCompatTextView tvAssetTitle;

  @NonNull
  public final AppCompatTextView tvCurrentPriceTitle;

  @NonNull
  public final AppCompatTextView tvCurrentPriceValue;

  @NonNull
  public final AppCompatTextView tvDaysRemaining;

  @NonNull
  public final AppCompatTextView tvMaxDrawDownTitle;

  @NonNull
  public final AppCompatTextView tvMaxDrawDownValue;

  @NonNull
  public final AppCompatTextView tvPercentageAnalytics;

  @NonNull
  public final AppCompatTextView tvPriceActionBreakout;

  @NonNull
  public final AppCompatTextView tvSignalUpsideTitle;

  @NonNull
  public final AppCompatTextView tvSignalUpsideValue;

  @NonNull
  public final AppCompatTextView tvTargetPriceTitle;

  @NonNull
  public final AppCompatTextView tvTargetPriceValue;

  @NonNull
  public final AppCompatTextView tvUpsideTitle;

  @NonNull
  public final AppCompatTextView tvUpsideValue;

  @NonNull
  public final AppCompatTextView tvWinRate;

  @NonNull
  public final AppCompatTextView tvWinRateValue;

  /**
   * Stores the references without checking them. Most parameters share the AppCompatTextView type,
   * so two swapped arguments still compile and bind the wrong views.
   */
  public ItemSignalsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPlaceOrder, @NonNull AppCompatButton btnPlaceOrderGrey,
      @NonNull ConstraintLayout clPercentageAnalytics,
      @NonNull ConstraintLayout clPriceActionBreakout, @NonNull AppCompatImageView ivAssetIcon,
      @NonNull AppCompatImageView ivInfoTargetPrice, @NonNull AppCompatImageView ivInfoUpside,
      @NonNull AppCompatTextView tvAssetTitle, @NonNull AppCompatTextView tvCurrentPriceTitle,
      @NonNull AppCompatTextView tvCurrentPriceValue, @NonNull AppCompatTextView tvDaysRemaining,
      @NonNull AppCompatTextView tvMaxDrawDownTitle, @NonNull AppCompatTextView tvMaxDrawDownValue,
      @NonNull AppCompatTextView tvPercentageAnalytics,
      @NonNull AppCompatTextView tvPriceActionBreakout,
      @NonNull AppCompatTextView tvSignalUpsideTitle,
      @NonNull AppCompatTextView tvSignalUpsideValue,
      @NonNull AppCompatTextView tvTargetPriceTitle, @NonNull AppCompatTextView tvTargetPriceValue,
      @NonNull AppCompatTextView tvUpsideTitle, @NonNull AppCompatTextView tvUpsideValue,
      @NonNull AppCompatTextView tvWinRate, @NonNull AppCompatTextView tvWinRateValue) {
    this.rootView = rootView;
    this.btnPlaceOrder = btnPlaceOrder;
    this.btnPlaceOrderGrey = btnPlaceOrderGrey;
    this.clPercentageAnalytics = clPercentageAnalytics;
    this.clPriceActionBreakout = clPriceActionBreakout;
    this.ivAssetIcon = ivAssetIcon;
    this.ivInfoTargetPrice = ivInfoTargetPrice;
    this.ivInfoUpside = ivInfoUpside;
    this.tvAssetTitle = tvAssetTitle;
    this.tvCurrentPriceTitle = tvCurrentPriceTitle;
    this.tvCurrentPriceValue = tvCurrentPriceValue;
    this.tvDaysRemaining = tvDaysRemaining;
    this.tvMaxDrawDownTitle = tvMaxDrawDownTitle;
    this.tvMaxDrawDownValue = tvMaxDrawDownValue;
    this.tvPercentageAnalytics = tvPercentageAnalytics;
    this.tvPriceActionBreakout = tvPriceActionBreakout;
    this.tvSignalUpsideTitle = tvSignalUpsideTitle;
    this.tvSignalUpsideValue = tvSignalUpsideValue;
    this.tvTargetPriceTitle = tvTargetPriceTitle;
    this.tvTargetPriceValue = tvTargetPriceValue;
    this.tvUpsideTitle = tvUpsideTitle;
    this.tvUpsideValue = tvUpsideValue;
    this.tvWinRate = tvWinRate;
    this.tvWinRateValue = tvWinRateValue;
  }

  @NonNull
  public static ItemSignalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToParent is false, so parent only supplies LayoutParams and the caller adds the view
    // itself. With a null parent, the root's layout_ attributes get no params.
    View rootView = inflater.inflate(R.layout.item_signals, parent, false);
    // The cast runs before any lookup. A root that is not a ConstraintLayout fails with
    // ClassCastException rather than the missing-view message.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    // The first required child that is missing ends the lookup and is reported below.
    int id;
    // id is set before each lookup, so after a break it still holds the id that came back null.
    // Control then skips the return and reaches the throw.
    missingId: {
      id = R.id.btn_place_order;
      AppCompatButton btnPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceOrder == null) {
        break missingId;
      }

      id = R.id.btn_place_order_grey;
      AppCompatButton btnPlaceOrderGrey = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceOrderGrey == null) {
        break missingId;
      }

      // card_layout, guideline, guideline_two and iv_dot must exist or inflate throws, even though
      // the binding keeps no field for them.
      id = R.id.card_layout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.cl_percentage_analytics;
      ConstraintLayout clPercentageAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (clPercentageAnalytics == null) {
        break missingId;
      }

      id = R.id.cl_price_action_breakout;
      ConstraintLayout clPriceActionBreakout = ViewBindings.findChildViewById(rootView, id);
      if (clPriceActionBreakout == null) {
        break missingId;
      }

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
      AppCompatImageView ivAssetIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAssetIcon == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      AppCompatImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_info_target_price;
      AppCompatImageView ivInfoTargetPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTargetPrice == null) {
        break missingId;
      }

      id = R.id.iv_info_upside;
      AppCompatImageView ivInfoUpside = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoUpside == null) {
        break missingId;
      }

      id = R.id.tv_asset_title;
      AppCompatTextView tvAssetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetTitle == null) {
        break missingId;
      }

      id = R.id.tv_current_price_title;
      AppCompatTextView tvCurrentPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_current_price_value;
      AppCompatTextView tvCurrentPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_days_remaining;
      AppCompatTextView tvDaysRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysRemaining == null) {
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
      AppCompatTextView tvPercentageAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentageAnalytics == null) {
        break missingId;
      }

      id = R.id.tv_price_action_breakout;
      AppCompatTextView tvPriceActionBreakout = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceActionBreakout == null) {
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
      AppCompatTextView tvTargetPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_target_price_value;
      AppCompatTextView tvTargetPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_upside_title;
      AppCompatTextView tvUpsideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpsideTitle == null) {
        break missingId;
      }

      id = R.id.tv_upside_value;
      AppCompatTextView tvUpsideValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUpsideValue == null) {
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

      // Arguments must follow the constructor's parameter order exactly. rootLayout is the root
      // cast above, not a looked-up child.
      return new ItemSignalsBinding(rootLayout, btnPlaceOrder, btnPlaceOrderGrey,
          clPercentageAnalytics, clPriceActionBreakout, ivAssetIcon, ivInfoTargetPrice, ivInfoUpside,
          tvAssetTitle, tvCurrentPriceTitle, tvCurrentPriceValue, tvDaysRemaining,
          tvMaxDrawDownTitle, tvMaxDrawDownValue, tvPercentageAnalytics, tvPriceActionBreakout,
          tvSignalUpsideTitle, tvSignalUpsideValue, tvTargetPriceTitle, tvTargetPriceValue,
          tvUpsideTitle, tvUpsideValue, tvWinRate, tvWinRateValue);
    }
    // getResourceName gives the "package:type/entry" form, so the message names the missing id,
    // e.g. one ending in id/btn_place_order.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing child ends in the same NullPointerException type, and no partly filled binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    ItemSignalsBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
