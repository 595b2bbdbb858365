/*
 * Collects the twenty child views of the stock and index buy/sell screen into final fields for
 * callers. inflate builds the view tree and passes its root to bind. bind resolves the ids one by
 * one, in alphabetical order of their names, and reports the first absent one with its resource
 * name. Only after every check passes does bind call the private constructor, so no instance ever
 * has a null field.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of R.layout.activity_stock_index_buy_sell_screen.
 */
public final class ActivityStockIndexBuySellScreenBinding implements ViewBinding {
  /**
   * The object bind received, typed as ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText amountInput;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatTextView balanceLabel;

  @NonNull
  public final AppCompatTextView balanceTextTv;

  @NonNull
  public final AppCompatTextView buySellPriceValueTv;

  @NonNull
  public final ConstraintLayout clIdrUsd;

  @NonNull
  public final AppCompatButton continueBtn;

  @NonNull
  public final AppCompatTextView currentPriceText;

  /**
   * A ConstraintLayout Group is a helper that references other views; setting its visibility
   * applies to the views it references.
   */
  @NonNull
  public final Group groupBottom;

  @NonNull
  public final AppCompatTextView headerTv;

  @NonNull
  public final AppCompatImageView icAssetIv;

  @NonNull
  public final AppCompatImageView ivDropDown;

  @NonNull
  public final LinearLayout llCurrencySelection;

  /**
   * Not the same field as rootView: getRoot returns the view handed to bind, while this is the
   * view under it that carries R.id.main_layout.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Declared as AppCompatEditText, so it takes user input even though the name ends in Tv.
   */
  @NonNull
  public final AppCompatEditText noOfUnitValueTv;

  @NonNull
  public final ShimmerFrameLayout stockIndexBuySellShimmerLayout;

  @NonNull
  public final AppCompatTextView tvEstimatedCostValue;

  @NonNull
  public final AppCompatTextView tvPaymentMethod;

  @NonNull
  public final AppCompatTextView tvPaymentMethodText;

  @NonNull
  public final AppCompatTextView usdIdrValueTv;

  /**
   * Twenty positional arguments plus the root, several of identical type. The order here, the
   * field assignments and the call in bind must all agree; a mismatch between two
   * AppCompatTextView arguments is not caught by the compiler.
   */
  private ActivityStockIndexBuySellScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText amountInput,
      @NonNull AppCompatImageView backIv,
      @NonNull AppCompatTextView balanceLabel,
      @NonNull AppCompatTextView balanceTextTv,
      @NonNull AppCompatTextView buySellPriceValueTv,
      @NonNull ConstraintLayout clIdrUsd,
      @NonNull AppCompatButton continueBtn,
      @NonNull AppCompatTextView currentPriceText,
      @NonNull Group groupBottom,
      @NonNull AppCompatTextView headerTv,
      @NonNull AppCompatImageView icAssetIv,
      @NonNull AppCompatImageView ivDropDown,
      @NonNull LinearLayout llCurrencySelection,
      @NonNull ConstraintLayout mainLayout,
      @NonNull AppCompatEditText noOfUnitValueTv,
      @NonNull ShimmerFrameLayout stockIndexBuySellShimmerLayout,
      @NonNull AppCompatTextView tvEstimatedCostValue,
      @NonNull AppCompatTextView tvPaymentMethod,
      @NonNull AppCompatTextView tvPaymentMethodText,
      @NonNull AppCompatTextView usdIdrValueTv) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.backIv = backIv;
    this.balanceLabel = balanceLabel;
    this.balanceTextTv = balanceTextTv;
    this.buySellPriceValueTv = buySellPriceValueTv;
    this.clIdrUsd = clIdrUsd;
    this.continueBtn = continueBtn;
    this.currentPriceText = currentPriceText;
    this.groupBottom = groupBottom;
    this.headerTv = headerTv;
    this.icAssetIv = icAssetIv;
    this.ivDropDown = ivDropDown;
    this.llCurrencySelection = llCurrencySelection;
    this.mainLayout = mainLayout;
    this.noOfUnitValueTv = noOfUnitValueTv;
    this.stockIndexBuySellShimmerLayout = stockIndexBuySellShimmerLayout;
    this.tvEstimatedCostValue = tvEstimatedCostValue;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentMethodText = tvPaymentMethodText;
    this.usdIdrValueTv = usdIdrValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockIndexBuySellScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so layout params on the XML root are not applied
    // until the caller places the root in a container.
    View root = inflater.inflate(R.layout.activity_stock_index_buy_sell_screen, null, false);
    return bind(root);
  }

  /**
   * No nested binding here: every field is a direct child lookup, each followed by a null check
   * that jumps to the exception.
   */
  @NonNull
  public static ActivityStockIndexBuySellScreenBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the exception can name it after a break.
    int id;
    // Returning from inside the block is the success path; leaving it by break is the only way to
    // reach the throw.
    missingId: {
      id = R.id.amount_input;
      AppCompatEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.balance_label;
      AppCompatTextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabel == null) {
        break missingId;
      }

      id = R.id.balance_text_tv;
      AppCompatTextView balanceTextTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceTextTv == null) {
        break missingId;
      }

      id = R.id.buy_sell_price_value_tv;
      AppCompatTextView buySellPriceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (buySellPriceValueTv == null) {
        break missingId;
      }

      id = R.id.cl_idr_usd;
      ConstraintLayout clIdrUsd = ViewBindings.findChildViewById(rootView, id);
      if (clIdrUsd == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      AppCompatButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.current_price_text;
      AppCompatTextView currentPriceText = ViewBindings.findChildViewById(rootView, id);
      if (currentPriceText == null) {
        break missingId;
      }

      // A Group is looked up like any other child; the check only proves that it exists, not which
      // views it references.
      id = R.id.group_bottom;
      Group groupBottom = ViewBindings.findChildViewById(rootView, id);
      if (groupBottom == null) {
        break missingId;
      }

      id = R.id.header_tv;
      AppCompatTextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.ic_asset_iv;
      AppCompatImageView icAssetIv = ViewBindings.findChildViewById(rootView, id);
      if (icAssetIv == null) {
        break missingId;
      }

      id = R.id.iv_drop_down;
      AppCompatImageView ivDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDown == null) {
        break missingId;
      }

      id = R.id.ll_currency_selection;
      LinearLayout llCurrencySelection = ViewBindings.findChildViewById(rootView, id);
      if (llCurrencySelection == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // The same null check applies to this editable field; a layout variant without it fails
      // binding entirely rather than leaving the field null.
      id = R.id.no_of_unit_value_tv;
      AppCompatEditText noOfUnitValueTv = ViewBindings.findChildViewById(rootView, id);
      if (noOfUnitValueTv == null) {
        break missingId;
      }

      id = R.id.stock_index_buy_sell_shimmer_layout;
      ShimmerFrameLayout stockIndexBuySellShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockIndexBuySellShimmerLayout == null) {
        break missingId;
      }

      id = R.id.tv_estimated_cost_value;
      AppCompatTextView tvEstimatedCostValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedCostValue == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      AppCompatTextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_text;
      AppCompatTextView tvPaymentMethodText = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodText == null) {
        break missingId;
      }

      id = R.id.usd_idr_value_tv;
      AppCompatTextView usdIdrValueTv = ViewBindings.findChildViewById(rootView, id);
      if (usdIdrValueTv == null) {
        break missingId;
      }
      // The argument list must follow the constructor's parameter order exactly, and the cast
      // fails if the root is not a ConstraintLayout.
      return new ActivityStockIndexBuySellScreenBinding((ConstraintLayout) rootView, amountInput, backIv, balanceLabel, balanceTextTv, buySellPriceValueTv, clIdrUsd, continueBtn, currentPriceText, groupBottom, headerTv, icAssetIv, ivDropDown, llCurrencySelection, mainLayout, noOfUnitValueTv, stockIndexBuySellShimmerLayout, tvEstimatedCostValue, tvPaymentMethod, tvPaymentMethodText, usdIdrValueTv);
    }
    // Converts the int id into its full resource name; if usd_idr_value_tv is the only view
    // missing, the message ends in id/usd_idr_value_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
