/*
 * Inflates the limit order entry layout and binds its amount input, number keyboard, price and
 * description texts, four suggestion chips and next button. Its only entry point is inflate, which
 * inflates the layout without attaching it and resolves seventeen IDs inline, throwing a
 * NullPointerException naming the first that is missing. Four of those views are required but not
 * kept. Nine extra fields alias views already stored under other names, so the binding also
 * answers to stop price field names.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.pellator.Pluang.utils.uiUtils.NumberKeyboardLayout;

public final class FragmentGlobalStockNewLimitOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with ID btn_next.
   */
  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final AppCompatEditText etUsdValue;

  @NonNull
  public final NumberKeyboardLayout keyboardLayout;

  @NonNull
  public final AppCompatTextView limitPriceText;

  @NonNull
  public final AppCompatTextView tvLivePrice;

  @NonNull
  public final AppCompatTextView setLimitPriceText;

  @NonNull
  public final AppCompatTextView stopPriceDescText;

  @NonNull
  public final AppCompatTextView suggestionFourText;

  @NonNull
  public final AppCompatTextView suggestionOneText;

  @NonNull
  public final AppCompatTextView suggestionThreeText;

  @NonNull
  public final AppCompatTextView suggestionTwoText;

  @NonNull
  public final AppCompatTextView tickerOneText;

  @NonNull
  public final AppCompatTextView usdText;

  /** The stop price input (GlobalStockStopOrderFragment) reads the same views under these names. */
  public final AppCompatTextView stopPriceTitle;
  /**
   * Same object as limitPriceText.
   */
  public final AppCompatTextView stopPriceLabel;
  /**
   * Same object as tickerOneText.
   */
  public final AppCompatTextView unitInfo;
  /**
   * Same object as stopPriceDescText.
   */
  public final AppCompatTextView stopPriceDesc;
  /**
   * Same object as etUsdValue, so input typed here is what etUsdValue reads.
   */
  public final AppCompatEditText stopPriceInput;
  /**
   * chipFirst to chipFourth are suggestionOneText to suggestionFourText in the same order.
   */
  public final AppCompatTextView chipFirst;
  public final AppCompatTextView chipSecond;
  public final AppCompatTextView chipThird;
  public final AppCompatTextView chipFourth;

  /**
   * The suggestion parameters run Four, One, Three, Two, so the call in inflate must pass them in
   * that order; swapping any of the same-typed texts compiles and crosses both the original fields
   * and their stop price aliases.
   */
  public FragmentGlobalStockNewLimitOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton nextButton, @NonNull AppCompatEditText etUsdValue,
      @NonNull NumberKeyboardLayout keyboardLayout, @NonNull AppCompatTextView limitPriceText,
      @NonNull AppCompatTextView tvLivePrice, @NonNull AppCompatTextView setLimitPriceText,
      @NonNull AppCompatTextView stopPriceDescText, @NonNull AppCompatTextView suggestionFourText,
      @NonNull AppCompatTextView suggestionOneText, @NonNull AppCompatTextView suggestionThreeText,
      @NonNull AppCompatTextView suggestionTwoText, @NonNull AppCompatTextView tickerOneText,
      @NonNull AppCompatTextView usdText) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.etUsdValue = etUsdValue;
    this.keyboardLayout = keyboardLayout;
    this.limitPriceText = limitPriceText;
    this.tvLivePrice = tvLivePrice;
    this.setLimitPriceText = setLimitPriceText;
    this.stopPriceDescText = stopPriceDescText;
    this.suggestionFourText = suggestionFourText;
    this.suggestionOneText = suggestionOneText;
    this.suggestionThreeText = suggestionThreeText;
    this.suggestionTwoText = suggestionTwoText;
    this.tickerOneText = tickerOneText;
    this.usdText = usdText;
    // Each alias is assigned from a constructor parameter, not looked up again, so no ID is
    // searched twice and both names always refer to the same view.
    this.stopPriceTitle = setLimitPriceText;
    this.stopPriceLabel = limitPriceText;
    this.unitInfo = tickerOneText;
    this.stopPriceDesc = stopPriceDescText;
    this.stopPriceInput = etUsdValue;
    this.chipFirst = suggestionOneText;
    this.chipSecond = suggestionTwoText;
    this.chipThird = suggestionThreeText;
    this.chipFourth = suggestionFourText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * There is no attachToParent flag: the root is never added to parent, so the caller attaches
   * getRoot() itself; parent only supplies layout parameters and may be null.
   */
  @NonNull
  public static FragmentGlobalStockNewLimitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.fragment_global_stock_new_limit_order, parent, false);
    int id;
    // id is updated before each lookup, so a break leaves it on the missing view; with
    // keyboard_layout absent, the thirteen IDs after it are never searched.
    missingId: {
      id = R.id.btn_next;
      AppCompatButton nextButton = ViewBindings.findChildViewById(root, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.et_usd_value;
      AppCompatEditText usdValueInput = ViewBindings.findChildViewById(root, id);
      if (usdValueInput == null) {
        break missingId;
      }

      // Required even though it is not stored: a layout without iv_stop_price_info still fails
      // here, and the same holds for ll_amount_chips, main_layout and view_sep.
      id = R.id.iv_stop_price_info;
      AppCompatImageView ivStopPriceInfo = ViewBindings.findChildViewById(root, id);
      if (ivStopPriceInfo == null) {
        break missingId;
      }

      id = R.id.keyboard_layout;
      NumberKeyboardLayout keyboardLayout = ViewBindings.findChildViewById(root, id);
      if (keyboardLayout == null) {
        break missingId;
      }

      id = R.id.ll_amount_chips;
      ConstraintLayout llAmountChips = ViewBindings.findChildViewById(root, id);
      if (llAmountChips == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(root, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tv_limit_price_text;
      AppCompatTextView limitPriceText = ViewBindings.findChildViewById(root, id);
      if (limitPriceText == null) {
        break missingId;
      }

      id = R.id.tv_live_price;
      // Stored as tvLivePrice; unlike most of the texts it gets no alias field.
      AppCompatTextView livePriceText = ViewBindings.findChildViewById(root, id);
      if (livePriceText == null) {
        break missingId;
      }

      id = R.id.tv_set_limit_price;
      AppCompatTextView setLimitPriceText = ViewBindings.findChildViewById(root, id);
      if (setLimitPriceText == null) {
        break missingId;
      }

      id = R.id.tv_stop_price_desc;
      AppCompatTextView stopPriceDescText = ViewBindings.findChildViewById(root, id);
      if (stopPriceDescText == null) {
        break missingId;
      }

      id = R.id.tv_suggestion_four;
      AppCompatTextView suggestionFourText = ViewBindings.findChildViewById(root, id);
      if (suggestionFourText == null) {
        break missingId;
      }

      id = R.id.tv_suggestion_one;
      AppCompatTextView suggestionOneText = ViewBindings.findChildViewById(root, id);
      if (suggestionOneText == null) {
        break missingId;
      }

      id = R.id.tv_suggestion_three;
      AppCompatTextView suggestionThreeText = ViewBindings.findChildViewById(root, id);
      if (suggestionThreeText == null) {
        break missingId;
      }

      id = R.id.tv_suggestion_two;
      AppCompatTextView suggestionTwoText = ViewBindings.findChildViewById(root, id);
      if (suggestionTwoText == null) {
        break missingId;
      }

      id = R.id.tv_ticker_one;
      AppCompatTextView tickerOneText = ViewBindings.findChildViewById(root, id);
      if (tickerOneText == null) {
        break missingId;
      }

      id = R.id.tv_usd;
      AppCompatTextView usdText = ViewBindings.findChildViewById(root, id);
      if (usdText == null) {
        break missingId;
      }

      id = R.id.view_sep;
      // Fetched as a plain View since only its presence is checked.
      View viewSep = ViewBindings.findChildViewById(root, id);
      if (viewSep == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException; mainLayout,
      // though also a ConstraintLayout, is a separate child and is not passed.
      return new FragmentGlobalStockNewLimitOrderBinding((ConstraintLayout) root, nextButton,
          usdValueInput, keyboardLayout, limitPriceText, livePriceText, setLimitPriceText,
          stopPriceDescText, suggestionFourText, suggestionOneText, suggestionThreeText,
          suggestionTwoText, tickerOneText, usdText);
    }
    // root, not a bind argument, supplies the resources; getResourceName turns the failing ID into
    // its package:type/entry name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
