/*
 * Exposes the demo stock buy/sell confirmation screen's views as typed final fields. inflate
 * inflates the layout against an optional parent, attaches it only when asked, then hands it to
 * bind. bind checks twenty-two required children in order and throws on the first absent one;
 * otherwise it passes them all to the private constructor. Two of them, header and
 * layoutIdrToUsdConversion, are included layouts wrapped in their own bindings. There is no
 * single-argument inflate, so callers always state a parent and whether to attach.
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
import com.airbnb.lottie.LottieAnimationView;
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout;

/**
 * Holds the views of R.layout.activity_demo_global_stock_buy_sell_confirmation.
 */
public final class ActivityDemoGlobalStockBuySellConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the nested binding of the included header, built by that class's bind from the view
   * with ID header. Its inner views are reached through this field.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextStartBinding header;

  @NonNull
  public final AppCompatImageView icEstTotal;

  @NonNull
  public final AppCompatTextView informationTv;

  /**
   * This is also a nested binding. Its views belong to the included conversion layout and are not
   * repeated as fields here.
   */
  @NonNull
  public final LayoutIdrToUsdConversionBinding layoutIdrToUsdConversion;

  /**
   * orderProcessing and swipeToComplete are both LottieAnimationView instances. Nothing here
   * starts, stops or hides them; that is left to whoever holds the binding.
   */
  @NonNull
  public final LottieAnimationView orderProcessing;

  @NonNull
  public final ConstraintLayout simulationLayout;

  /**
   * SwipeLayout is a custom view type. bind's assignment casts the found view to it, so the layout
   * must declare this class for swipe_layout.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final LottieAnimationView swipeToComplete;

  @NonNull
  public final AppCompatTextView tvBalanceTwo;

  @NonNull
  public final AppCompatTextView tvBuyStockText;

  @NonNull
  public final AppCompatTextView tvBuyingPower;

  @NonNull
  public final AppCompatTextView tvDesclaimer;

  @NonNull
  public final AppCompatTextView tvEstValue;

  @NonNull
  public final AppCompatTextView tvEstimatedCost;

  @NonNull
  public final AppCompatTextView tvEstimatedPrice;

  @NonNull
  public final AppCompatTextView tvEstimatedPriceValue;

  @NonNull
  public final AppCompatTextView tvExitStrategy;

  @NonNull
  public final AppCompatTextView tvFree;

  @NonNull
  public final AppCompatTextView tvMarketPriceValue;

  @NonNull
  public final AppCompatTextView tvSharesValue;

  @NonNull
  public final AppCompatTextView tvSimulationText;

  @NonNull
  public final AppCompatTextView tvTransactionFeeValue;

  /**
   * The constructor is private, so instances come only from bind, which passes each view only
   * after confirming it exists.
   */
  private ActivityDemoGlobalStockBuySellConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutBackButtonTextStartBinding header,
      @NonNull AppCompatImageView icEstTotal,
      @NonNull AppCompatTextView informationTv,
      @NonNull LayoutIdrToUsdConversionBinding layoutIdrToUsdConversion,
      @NonNull LottieAnimationView orderProcessing,
      @NonNull ConstraintLayout simulationLayout,
      @NonNull SwipeLayout swipeLayout,
      @NonNull LottieAnimationView swipeToComplete,
      @NonNull AppCompatTextView tvBalanceTwo,
      @NonNull AppCompatTextView tvBuyStockText,
      @NonNull AppCompatTextView tvBuyingPower,
      @NonNull AppCompatTextView tvDesclaimer,
      @NonNull AppCompatTextView tvEstValue,
      @NonNull AppCompatTextView tvEstimatedCost,
      @NonNull AppCompatTextView tvEstimatedPrice,
      @NonNull AppCompatTextView tvEstimatedPriceValue,
      @NonNull AppCompatTextView tvExitStrategy,
      @NonNull AppCompatTextView tvFree,
      @NonNull AppCompatTextView tvMarketPriceValue,
      @NonNull AppCompatTextView tvSharesValue,
      @NonNull AppCompatTextView tvSimulationText,
      @NonNull AppCompatTextView tvTransactionFeeValue) {
    this.rootView = rootView;
    this.header = header;
    this.icEstTotal = icEstTotal;
    this.informationTv = informationTv;
    this.layoutIdrToUsdConversion = layoutIdrToUsdConversion;
    this.orderProcessing = orderProcessing;
    this.simulationLayout = simulationLayout;
    this.swipeLayout = swipeLayout;
    this.swipeToComplete = swipeToComplete;
    this.tvBalanceTwo = tvBalanceTwo;
    this.tvBuyStockText = tvBuyStockText;
    this.tvBuyingPower = tvBuyingPower;
    this.tvDesclaimer = tvDesclaimer;
    this.tvEstValue = tvEstValue;
    this.tvEstimatedCost = tvEstimatedCost;
    this.tvEstimatedPrice = tvEstimatedPrice;
    this.tvEstimatedPriceValue = tvEstimatedPriceValue;
    this.tvExitStrategy = tvExitStrategy;
    this.tvFree = tvFree;
    this.tvMarketPriceValue = tvMarketPriceValue;
    this.tvSharesValue = tvSharesValue;
    this.tvSimulationText = tvSimulationText;
    this.tvTransactionFeeValue = tvTransactionFeeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoGlobalStockBuySellConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply LayoutParams for the root
    // without adding it. The adding is done explicitly just below.
    View root = inflater.inflate(R.layout.activity_demo_global_stock_buy_sell_confirmation, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. If a required view is missing, the root is already inside parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityDemoGlobalStockBuySellConfirmationBinding bind(@NonNull View rootView) {
    // id is kept outside the labeled block so the failing ID survives the break.
    int id;
    // Each lookup is followed by a break on null, so the first absent view in this order ends the
    // search and the views after it are never looked up.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's bind runs immediately. Any exception from it surfaces before icEstTotal is
      // looked up.
      HeaderLayoutBackButtonTextStartBinding binding_header = HeaderLayoutBackButtonTextStartBinding.bind(header);

      id = R.id.ic_est_total;
      AppCompatImageView icEstTotal = ViewBindings.findChildViewById(rootView, id);
      if (icEstTotal == null) {
        break missingId;
      }

      id = R.id.information_tv;
      AppCompatTextView informationTv = ViewBindings.findChildViewById(rootView, id);
      if (informationTv == null) {
        break missingId;
      }

      id = R.id.layout_idr_to_usd_conversion;
      View layoutIdrToUsdConversion = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdrToUsdConversion == null) {
        break missingId;
      }
      // This follows the same pattern as the header: the raw view is found and null-checked first,
      // then wrapped in its binding.
      LayoutIdrToUsdConversionBinding binding_layoutIdrToUsdConversion = LayoutIdrToUsdConversionBinding.bind(layoutIdrToUsdConversion);

      id = R.id.order_processing;
      LottieAnimationView orderProcessing = ViewBindings.findChildViewById(rootView, id);
      if (orderProcessing == null) {
        break missingId;
      }

      id = R.id.simulation_layout;
      ConstraintLayout simulationLayout = ViewBindings.findChildViewById(rootView, id);
      if (simulationLayout == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.swipe_to_complete;
      LottieAnimationView swipeToComplete = ViewBindings.findChildViewById(rootView, id);
      if (swipeToComplete == null) {
        break missingId;
      }

      id = R.id.tv_balance_two;
      AppCompatTextView tvBalanceTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTwo == null) {
        break missingId;
      }

      id = R.id.tv_buy_stock_text;
      AppCompatTextView tvBuyStockText = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyStockText == null) {
        break missingId;
      }

      id = R.id.tv_buying_power;
      AppCompatTextView tvBuyingPower = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyingPower == null) {
        break missingId;
      }

      id = R.id.tv_desclaimer;
      AppCompatTextView tvDesclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDesclaimer == null) {
        break missingId;
      }

      id = R.id.tv_est_value;
      AppCompatTextView tvEstValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEstValue == null) {
        break missingId;
      }

      id = R.id.tv_estimated_cost;
      AppCompatTextView tvEstimatedCost = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedCost == null) {
        break missingId;
      }

      id = R.id.tv_estimated_price;
      AppCompatTextView tvEstimatedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedPrice == null) {
        break missingId;
      }

      id = R.id.tv_estimated_price_value;
      AppCompatTextView tvEstimatedPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_exit_strategy;
      AppCompatTextView tvExitStrategy = ViewBindings.findChildViewById(rootView, id);
      if (tvExitStrategy == null) {
        break missingId;
      }

      id = R.id.tv_free;
      AppCompatTextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_market_price_value;
      AppCompatTextView tvMarketPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_shares_value;
      AppCompatTextView tvSharesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSharesValue == null) {
        break missingId;
      }

      id = R.id.tv_simulation_text;
      AppCompatTextView tvSimulationText = ViewBindings.findChildViewById(rootView, id);
      if (tvSimulationText == null) {
        break missingId;
      }

      id = R.id.tv_transaction_fee_value;
      AppCompatTextView tvTransactionFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionFeeValue == null) {
        break missingId;
      }
      // Twenty-two found views go into the constructor by position. Most share the type
      // AppCompatTextView, so this order must match the parameter list exactly or fields silently
      // get the wrong views.
      return new ActivityDemoGlobalStockBuySellConfirmationBinding((ConstraintLayout) rootView, binding_header, icEstTotal, informationTv, binding_layoutIdrToUsdConversion, orderProcessing, simulationLayout, swipeLayout, swipeToComplete, tvBalanceTwo, tvBuyStockText, tvBuyingPower, tvDesclaimer, tvEstValue, tvEstimatedCost, tvEstimatedPrice, tvEstimatedPriceValue, tvExitStrategy, tvFree, tvMarketPriceValue, tvSharesValue, tvSimulationText, tvTransactionFeeValue);
    }
    // getResourceName maps the int left in id to its full resource name. For example, a missing
    // tv_free yields a message ending in id/tv_free.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
