/*
 * Binds the views of R.layout.fragment_global_stock_exit_strategy to typed fields. inflate builds
 * the tree and passes it to bind, which finds the required views in a fixed order inside a labeled
 * block and throws as soon as one is missing. Only when all thirty-one are found does bind call
 * the private constructor, so every instance holds non-null references into one inflated tree.
 * getRoot returns that tree's root so the caller can display it.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.pellator.Pluang.utils.uiUtils.NumberKeyboardLayout;

/**
 * Holds the views of R.layout.fragment_global_stock_exit_strategy.
 */
public final class FragmentGlobalStockExitStrategyBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind has already cast it to ConstraintLayout, and every other field
   * lies beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  /**
   * Many views here come in matching stop_loss and take_profit pairs by ID: cl_et_, et_,
   * frame_et_, the info icons, separator_, the check boxes, switch_, tv_..._dollar and
   * tv_..._hint. Each side is looked up and null-checked by the same steps.
   */
  @NonNull
  public final ConstraintLayout clEtStopLoss;

  @NonNull
  public final ConstraintLayout clEtTakeProfit;

  @NonNull
  public final AppCompatEditText etStopLoss;

  @NonNull
  public final AppCompatEditText etTakeProfit;

  /**
   * Typed as plain View, so only View methods are available through this field without a further
   * cast.
   */
  @NonNull
  public final View frameEtStopLoss;

  @NonNull
  public final View frameEtTakeProfit;

  @NonNull
  public final AppCompatImageView ivIntradayInfo;

  @NonNull
  public final AppCompatImageView ivStopLossInfo;

  @NonNull
  public final AppCompatImageView ivTakeProfitInfo;

  /**
   * Typed as the app's NumberKeyboardLayout class, so the view under keyboard_layout must be that
   * class or a subclass. Otherwise bind fails with a ClassCastException instead of returning a
   * binding.
   */
  @NonNull
  public final NumberKeyboardLayout keyboardLayout;

  @NonNull
  public final View separatorStopLoss;

  @NonNull
  public final View separatorTakeProfit;

  /**
   * Each side has both a check box and a switch, bound under separate IDs, so the two are
   * independent views and changing one does not change the other through this binding.
   */
  @NonNull
  public final AppCompatCheckBox stopLossCheckBox;

  @NonNull
  public final SwitchCompat switchStopLoss;

  @NonNull
  public final SwitchCompat switchTakeProfit;

  @NonNull
  public final AppCompatCheckBox takeProfitCheckBox;

  /**
   * timeInForceText and tvTimeInForce, like tradingHoursText and tvTradingHours, are bound from
   * different IDs, so each name refers to its own view.
   */
  @NonNull
  public final AppCompatTextView timeInForceText;

  @NonNull
  public final AppCompatTextView tradingHoursText;

  @NonNull
  public final AppCompatTextView tvBalanceTwo;

  @NonNull
  public final AppCompatTextView tvBuyStockText;

  @NonNull
  public final AppCompatTextView tvLeverageValue;

  @NonNull
  public final AppCompatTextView tvLimitPrice;

  @NonNull
  public final AppCompatTextView tvStopLossDollar;

  @NonNull
  public final AppCompatTextView tvStopLossHint;

  @NonNull
  public final AppCompatTextView tvTakeProfitDollar;

  @NonNull
  public final AppCompatTextView tvTakeProfitHint;

  @NonNull
  public final AppCompatTextView tvTimeInForce;

  @NonNull
  public final AppCompatTextView tvTimeInForceValue;

  @NonNull
  public final AppCompatTextView tvTradingHours;

  @NonNull
  public final AppCompatTextView tvTradingHoursValue;

  /**
   * Private; bind passes the arguments in exactly this order. Fourteen parameters share the
   * AppCompatTextView type, so swapping two of them in either place would still compile but would
   * store the wrong view in a field.
   */
  private FragmentGlobalStockExitStrategyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm,
      @NonNull ConstraintLayout clEtStopLoss,
      @NonNull ConstraintLayout clEtTakeProfit,
      @NonNull AppCompatEditText etStopLoss,
      @NonNull AppCompatEditText etTakeProfit,
      @NonNull View frameEtStopLoss,
      @NonNull View frameEtTakeProfit,
      @NonNull AppCompatImageView ivIntradayInfo,
      @NonNull AppCompatImageView ivStopLossInfo,
      @NonNull AppCompatImageView ivTakeProfitInfo,
      @NonNull NumberKeyboardLayout keyboardLayout,
      @NonNull View separatorStopLoss,
      @NonNull View separatorTakeProfit,
      @NonNull AppCompatCheckBox stopLossCheckBox,
      @NonNull SwitchCompat switchStopLoss,
      @NonNull SwitchCompat switchTakeProfit,
      @NonNull AppCompatCheckBox takeProfitCheckBox,
      @NonNull AppCompatTextView timeInForceText,
      @NonNull AppCompatTextView tradingHoursText,
      @NonNull AppCompatTextView tvBalanceTwo,
      @NonNull AppCompatTextView tvBuyStockText,
      @NonNull AppCompatTextView tvLeverageValue,
      @NonNull AppCompatTextView tvLimitPrice,
      @NonNull AppCompatTextView tvStopLossDollar,
      @NonNull AppCompatTextView tvStopLossHint,
      @NonNull AppCompatTextView tvTakeProfitDollar,
      @NonNull AppCompatTextView tvTakeProfitHint,
      @NonNull AppCompatTextView tvTimeInForce,
      @NonNull AppCompatTextView tvTimeInForceValue,
      @NonNull AppCompatTextView tvTradingHours,
      @NonNull AppCompatTextView tvTradingHoursValue) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clEtStopLoss = clEtStopLoss;
    this.clEtTakeProfit = clEtTakeProfit;
    this.etStopLoss = etStopLoss;
    this.etTakeProfit = etTakeProfit;
    this.frameEtStopLoss = frameEtStopLoss;
    this.frameEtTakeProfit = frameEtTakeProfit;
    this.ivIntradayInfo = ivIntradayInfo;
    this.ivStopLossInfo = ivStopLossInfo;
    this.ivTakeProfitInfo = ivTakeProfitInfo;
    this.keyboardLayout = keyboardLayout;
    this.separatorStopLoss = separatorStopLoss;
    this.separatorTakeProfit = separatorTakeProfit;
    this.stopLossCheckBox = stopLossCheckBox;
    this.switchStopLoss = switchStopLoss;
    this.switchTakeProfit = switchTakeProfit;
    this.takeProfitCheckBox = takeProfitCheckBox;
    this.timeInForceText = timeInForceText;
    this.tradingHoursText = tradingHoursText;
    this.tvBalanceTwo = tvBalanceTwo;
    this.tvBuyStockText = tvBuyStockText;
    this.tvLeverageValue = tvLeverageValue;
    this.tvLimitPrice = tvLimitPrice;
    this.tvStopLossDollar = tvStopLossDollar;
    this.tvStopLossHint = tvStopLossHint;
    this.tvTakeProfitDollar = tvTakeProfitDollar;
    this.tvTakeProfitHint = tvTakeProfitHint;
    this.tvTimeInForce = tvTimeInForce;
    this.tvTimeInForceValue = tvTimeInForceValue;
    this.tvTradingHours = tvTradingHours;
    this.tvTradingHoursValue = tvTradingHoursValue;
  }

  /**
   * Returns the same object the fields were found under, so adding this root to a container shows
   * all of them.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is passed only so the inflater can build the root's layout parameters. Attaching is
   * done separately by addView, so parent must be non-null whenever attachToParent is true, or a
   * NullPointerException is thrown.
   */
  @NonNull
  public static FragmentGlobalStockExitStrategyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_global_stock_exit_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with an exception rather than returning null, so a caller either gets a binding in which
   * every field is set or gets no binding at all.
   */
  @NonNull
  public static FragmentGlobalStockExitStrategyBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds the ID of the first view that was
    // not found.
    int id;
    // break missingId skips the constructor call and lands on the error code below; falling
    // through to the return means all thirty-one lookups succeeded.
    missingId: {
      // Lookups run strictly in this order. For example, if keyboard_layout is missing but the ten
      // earlier IDs are present, bind stops there and never looks up separator_stop_loss or any
      // later ID.
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cl_et_stop_loss;
      ConstraintLayout clEtStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (clEtStopLoss == null) {
        break missingId;
      }

      id = R.id.cl_et_take_profit;
      ConstraintLayout clEtTakeProfit = ViewBindings.findChildViewById(rootView, id);
      if (clEtTakeProfit == null) {
        break missingId;
      }

      id = R.id.et_stop_loss;
      AppCompatEditText etStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (etStopLoss == null) {
        break missingId;
      }

      id = R.id.et_take_profit;
      AppCompatEditText etTakeProfit = ViewBindings.findChildViewById(rootView, id);
      if (etTakeProfit == null) {
        break missingId;
      }

      id = R.id.frame_et_stop_loss;
      // findChildViewById searches only the children of rootView, not rootView itself, and returns
      // null when no descendant has the ID.
      View frameEtStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (frameEtStopLoss == null) {
        break missingId;
      }

      id = R.id.frame_et_take_profit;
      View frameEtTakeProfit = ViewBindings.findChildViewById(rootView, id);
      if (frameEtTakeProfit == null) {
        break missingId;
      }

      id = R.id.iv_intraday_info;
      AppCompatImageView ivIntradayInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivIntradayInfo == null) {
        break missingId;
      }

      id = R.id.iv_stop_loss_info;
      AppCompatImageView ivStopLossInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivStopLossInfo == null) {
        break missingId;
      }

      id = R.id.iv_take_profit_info;
      AppCompatImageView ivTakeProfitInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivTakeProfitInfo == null) {
        break missingId;
      }

      id = R.id.keyboard_layout;
      // The generic result is cast to NumberKeyboardLayout at this assignment, so a view of
      // another class throws a ClassCastException here rather than producing a null.
      NumberKeyboardLayout keyboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayout == null) {
        break missingId;
      }

      id = R.id.separator_stop_loss;
      View separatorStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (separatorStopLoss == null) {
        break missingId;
      }

      id = R.id.separator_take_profit;
      View separatorTakeProfit = ViewBindings.findChildViewById(rootView, id);
      if (separatorTakeProfit == null) {
        break missingId;
      }

      id = R.id.stop_loss_check_box;
      AppCompatCheckBox stopLossCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (stopLossCheckBox == null) {
        break missingId;
      }

      id = R.id.switch_stop_loss;
      SwitchCompat switchStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (switchStopLoss == null) {
        break missingId;
      }

      id = R.id.switch_take_profit;
      SwitchCompat switchTakeProfit = ViewBindings.findChildViewById(rootView, id);
      if (switchTakeProfit == null) {
        break missingId;
      }

      id = R.id.take_profit_check_box;
      // The check box and switch for take profit are checked in separate steps, so a layout that
      // keeps only one of them still fails at the other.
      AppCompatCheckBox takeProfitCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (takeProfitCheckBox == null) {
        break missingId;
      }

      id = R.id.time_in_force_text;
      AppCompatTextView timeInForceText = ViewBindings.findChildViewById(rootView, id);
      if (timeInForceText == null) {
        break missingId;
      }

      id = R.id.trading_hours_text;
      AppCompatTextView tradingHoursText = ViewBindings.findChildViewById(rootView, id);
      if (tradingHoursText == null) {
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

      id = R.id.tv_leverage_value;
      AppCompatTextView tvLeverageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverageValue == null) {
        break missingId;
      }

      id = R.id.tv_limit_price;
      AppCompatTextView tvLimitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitPrice == null) {
        break missingId;
      }

      id = R.id.tv_stop_loss_dollar;
      AppCompatTextView tvStopLossDollar = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLossDollar == null) {
        break missingId;
      }

      id = R.id.tv_stop_loss_hint;
      AppCompatTextView tvStopLossHint = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLossHint == null) {
        break missingId;
      }

      id = R.id.tv_take_profit_dollar;
      AppCompatTextView tvTakeProfitDollar = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeProfitDollar == null) {
        break missingId;
      }

      id = R.id.tv_take_profit_hint;
      AppCompatTextView tvTakeProfitHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeProfitHint == null) {
        break missingId;
      }

      id = R.id.tv_time_in_force;
      AppCompatTextView tvTimeInForce = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInForce == null) {
        break missingId;
      }

      id = R.id.tv_time_in_force_value;
      AppCompatTextView tvTimeInForceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInForceValue == null) {
        break missingId;
      }

      id = R.id.tv_trading_hours;
      AppCompatTextView tvTradingHours = ViewBindings.findChildViewById(rootView, id);
      if (tvTradingHours == null) {
        break missingId;
      }

      id = R.id.tv_trading_hours_value;
      AppCompatTextView tvTradingHoursValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTradingHoursValue == null) {
        break missingId;
      }
      // Reached only after every check above has passed; the root cast throws a ClassCastException
      // if the inflated root is not a ConstraintLayout.
      return new FragmentGlobalStockExitStrategyBinding((ConstraintLayout) rootView, btnConfirm, clEtStopLoss, clEtTakeProfit, etStopLoss, etTakeProfit, frameEtStopLoss, frameEtTakeProfit, ivIntradayInfo, ivStopLossInfo, ivTakeProfitInfo, keyboardLayout, separatorStopLoss, separatorTakeProfit, stopLossCheckBox, switchStopLoss, switchTakeProfit, takeProfitCheckBox, timeInForceText, tradingHoursText, tvBalanceTwo, tvBuyStockText, tvLeverageValue, tvLimitPrice, tvStopLossDollar, tvStopLossHint, tvTakeProfitDollar, tvTakeProfitHint, tvTimeInForce, tvTimeInForceValue, tvTradingHours, tvTradingHoursValue);
    }
    // getResourceName turns the numeric ID into package:type/entry form. For example, a missing
    // tv_limit_price gives a message ending in id/tv_limit_price, which is then thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
