/*
 * Resolves the withdrawal-amount screen's views once and exposes them as final fields. inflate
 * creates the tree without a parent and passes it to bind. bind looks up eighteen required
 * children in a fixed order, stops at the first that is absent and throws a NullPointerException
 * naming it. When all are found, the private constructor only stores them, so every field of a
 * constructed binding is non-null. The header is wrapped in its own binding, which gives access to
 * the nested layout's views through headerLayout.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.pellator.Pluang.utils.uiUtils.NumberKeyboardLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Holds the views of R.layout.activity_crypto_withdrawal_amount.
 */
public final class ActivityCryptoWithdrawalAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText amountInput;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatEditText etAmountSellValue;

  @NonNull
  public final AppCompatEditText etAmountValue;

  @NonNull
  public final AppCompatTextView tvAvailable;

  @NonNull
  public final AppCompatTextView tvBeta;

  @NonNull
  public final AppCompatTextView tvCryptoSymbol;

  @NonNull
  public final AppCompatTextView tvCryptoUnits;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvMarketEstimatedValue;

  @NonNull
  public final AppCompatTextView tvRupiah;

  /**
   * This is a nested binding rather than a raw View, created by that class's bind from the view
   * with ID header_layout.
   */
  @NonNull
  public final HeaderLayoutWithBackButtonWithOutTextBinding headerLayout;

  @NonNull
  public final AppCompatImageView ivSwitch;

  @NonNull
  public final AppCompatTextView tvMax;

  @NonNull
  public final AppCompatTextView tvCurrencyLabel;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ShimmerFrameLayout cryptoBuySellShimmerLayout;

  /**
   * This is a custom view type. findChildViewById's generic result is cast on assignment, so the
   * layout must declare this exact class for keyboard_layout or bind throws ClassCastException.
   */
  @NonNull
  public final NumberKeyboardLayout keyboardLayout;

  /**
   * The constructor is private, so a binding can come only from bind or inflate, which pass each
   * view only after finding it.
   */
  private ActivityCryptoWithdrawalAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText amountInput,
      @NonNull AppCompatButton btnContinue,
      @NonNull AppCompatEditText etAmountSellValue,
      @NonNull AppCompatEditText etAmountValue,
      @NonNull AppCompatTextView tvAvailable,
      @NonNull AppCompatTextView tvBeta,
      @NonNull AppCompatTextView tvCryptoSymbol,
      @NonNull AppCompatTextView tvCryptoUnits,
      @NonNull AppCompatTextView tvHeading,
      @NonNull AppCompatTextView tvMarketEstimatedValue,
      @NonNull AppCompatTextView tvRupiah,
      @NonNull HeaderLayoutWithBackButtonWithOutTextBinding headerLayout,
      @NonNull AppCompatImageView ivSwitch,
      @NonNull AppCompatTextView tvMax,
      @NonNull AppCompatTextView tvCurrencyLabel,
      @NonNull ConstraintLayout mainLayout,
      @NonNull ShimmerFrameLayout cryptoBuySellShimmerLayout,
      @NonNull NumberKeyboardLayout keyboardLayout) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.btnContinue = btnContinue;
    this.etAmountSellValue = etAmountSellValue;
    this.etAmountValue = etAmountValue;
    this.tvAvailable = tvAvailable;
    this.tvBeta = tvBeta;
    this.tvCryptoSymbol = tvCryptoSymbol;
    this.tvCryptoUnits = tvCryptoUnits;
    this.tvHeading = tvHeading;
    this.tvMarketEstimatedValue = tvMarketEstimatedValue;
    this.tvRupiah = tvRupiah;
    this.headerLayout = headerLayout;
    this.ivSwitch = ivSwitch;
    this.tvMax = tvMax;
    this.tvCurrencyLabel = tvCurrencyLabel;
    this.mainLayout = mainLayout;
    this.cryptoBuySellShimmerLayout = cryptoBuySellShimmerLayout;
    this.keyboardLayout = keyboardLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCryptoWithdrawalAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root receives no layout params from a container, so
    // the caller attaches getRoot() itself.
    View root = inflater.inflate(R.layout.activity_crypto_withdrawal_amount, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityCryptoWithdrawalAmountBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value is still readable after a break.
    int id;
    // Each step sets id before its lookup so that, on a break, id names exactly the view that
    // failed. Moving a lookup without its assignment would blame the wrong view.
    missingId: {
      id = R.id.amount_input;
      AppCompatEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.et_amount_sell_value;
      AppCompatEditText etAmountSellValue = ViewBindings.findChildViewById(rootView, id);
      if (etAmountSellValue == null) {
        break missingId;
      }

      id = R.id.et_amount_value;
      AppCompatEditText etAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (etAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_available;
      AppCompatTextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tv_beta;
      AppCompatTextView tvBeta = ViewBindings.findChildViewById(rootView, id);
      if (tvBeta == null) {
        break missingId;
      }

      id = R.id.tv_crypto_symbol;
      AppCompatTextView tvCryptoSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvCryptoSymbol == null) {
        break missingId;
      }

      id = R.id.tv_crypto_units;
      AppCompatTextView tvCryptoUnits = ViewBindings.findChildViewById(rootView, id);
      if (tvCryptoUnits == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_market_estimated_value;
      AppCompatTextView tvMarketEstimatedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketEstimatedValue == null) {
        break missingId;
      }

      id = R.id.tv_rupiah;
      AppCompatTextView tvRupiah = ViewBindings.findChildViewById(rootView, id);
      if (tvRupiah == null) {
        break missingId;
      }
      // The raw header view is found and null-checked first, then wrapped. Any exception from the
      // nested bind propagates unchanged and skips every lookup below.
      id = R.id.header_layout;
      View headerLayout_view = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout_view == null) {
        break missingId;
      }
      HeaderLayoutWithBackButtonWithOutTextBinding headerLayout = HeaderLayoutWithBackButtonWithOutTextBinding.bind(headerLayout_view);

      id = R.id.iv_switch;
      AppCompatImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.tv_max;
      AppCompatTextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_currency_label;
      AppCompatTextView tvCurrencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyLabel == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.crypto_buy_sell_shimmer_layout;
      ShimmerFrameLayout cryptoBuySellShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (cryptoBuySellShimmerLayout == null) {
        break missingId;
      }

      id = R.id.keyboard_layout;
      NumberKeyboardLayout keyboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayout == null) {
        break missingId;
      }

      // Arguments go to the constructor by position. Many share the type AppCompatTextView, so a
      // swapped pair would still compile and silently bind the wrong view to a field.
      return new ActivityCryptoWithdrawalAmountBinding((ConstraintLayout) rootView, amountInput, btnContinue, etAmountSellValue, etAmountValue, tvAvailable, tvBeta, tvCryptoSymbol, tvCryptoUnits, tvHeading, tvMarketEstimatedValue, tvRupiah, headerLayout, ivSwitch, tvMax, tvCurrencyLabel, mainLayout, cryptoBuySellShimmerLayout, keyboardLayout);
    }
    // This is reachable only through a break. getResourceName converts the int left in id into a
    // readable resource name, so a missing tv_max gives a message ending in id/tv_max.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
