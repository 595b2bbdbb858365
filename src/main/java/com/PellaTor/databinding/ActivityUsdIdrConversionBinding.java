/*
 * Gives typed access to the views of the activity_usd_idr_conversion layout, whose root is a
 * LinearLayout. inflate creates the layout detached and hands its root to bind. bind first
 * resolves the header include into HeaderLayoutBackButtonTextStartBinding. It then looks up the
 * loading view, the two containers, both wallet rows, the rate, the fee label and icon, and the
 * continue button, in that order. Only when every lookup succeeds does the private constructor
 * store them; otherwise bind throws a NullPointerException that names the first id not found.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Holds the views of R.layout.activity_usd_idr_conversion: the header, the loading view, the two
 * wallets (label, flag, currency sign, amount field, balance), the rate, the fee label and its info
 * icon, and the continue button.
 */
public final class ActivityUsdIdrConversionBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind casts the given root to LinearLayout, so a root of any
   * other class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;
  /**
   * A nested binding for the included header, not the header view itself; its own fields reach the
   * header's children.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextStartBinding header;
  @NonNull
  public final ProgressBar loadingView;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final LinearLayout bottomLayout;
  @NonNull
  public final AppCompatTextView tvFirstWallet;
  @NonNull
  public final AppCompatImageView ivFirstFlag;
  @NonNull
  public final AppCompatTextView tvFirstCurrency;
  /**
   * The first wallet's editable amount; etSecondValue is the separate field for the second wallet,
   * and nothing here links the two.
   */
  @NonNull
  public final AppCompatEditText etFirstValue;
  @NonNull
  public final AppCompatTextView tvFirstBalance;
  @NonNull
  public final AppCompatTextView tvSecondWallet;
  @NonNull
  public final AppCompatImageView ivSecondFlag;
  @NonNull
  public final AppCompatTextView tvSecondCurrency;
  @NonNull
  public final AppCompatEditText etSecondValue;
  @NonNull
  public final AppCompatTextView tvSecondBalance;
  @NonNull
  public final AppCompatTextView tvRate;
  @NonNull
  public final AppCompatTextView tvFeeLabel;
  @NonNull
  public final AppCompatImageView ivFeeInfo;
  @NonNull
  public final AppCompatButton btnContinue;
  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private ActivityUsdIdrConversionBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderLayoutBackButtonTextStartBinding header,
      @NonNull ProgressBar loadingView,
      @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout bottomLayout,
      @NonNull AppCompatTextView tvFirstWallet,
      @NonNull AppCompatImageView ivFirstFlag,
      @NonNull AppCompatTextView tvFirstCurrency,
      @NonNull AppCompatEditText etFirstValue,
      @NonNull AppCompatTextView tvFirstBalance,
      @NonNull AppCompatTextView tvSecondWallet,
      @NonNull AppCompatImageView ivSecondFlag,
      @NonNull AppCompatTextView tvSecondCurrency,
      @NonNull AppCompatEditText etSecondValue,
      @NonNull AppCompatTextView tvSecondBalance,
      @NonNull AppCompatTextView tvRate,
      @NonNull AppCompatTextView tvFeeLabel,
      @NonNull AppCompatImageView ivFeeInfo,
      @NonNull AppCompatButton btnContinue) {
    this.rootView = rootView;
    this.header = header;
    this.loadingView = loadingView;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.tvFirstWallet = tvFirstWallet;
    this.ivFirstFlag = ivFirstFlag;
    this.tvFirstCurrency = tvFirstCurrency;
    this.etFirstValue = etFirstValue;
    this.tvFirstBalance = tvFirstBalance;
    this.tvSecondWallet = tvSecondWallet;
    this.ivSecondFlag = ivSecondFlag;
    this.tvSecondCurrency = tvSecondCurrency;
    this.etSecondValue = etSecondValue;
    this.tvSecondBalance = tvSecondBalance;
    this.tvRate = tvRate;
    this.tvFeeLabel = tvFeeLabel;
    this.ivFeeInfo = ivFeeInfo;
    this.btnContinue = btnContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The view to hand to setContentView or add to a parent; inflate leaves it unattached.
    return rootView;
  }

  @NonNull
  public static ActivityUsdIdrConversionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so no container's layout params are applied to the
    // root here.
    View root = inflater.inflate(R.layout.activity_usd_idr_conversion, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityUsdIdrConversionBinding bind(@NonNull View rootView) {
    // After a break this still holds the id of the lookup that failed, which the exception below
    // reports.
    int id;
    missingId: {
      id = R.id.header;
      // Found as a plain View and then wrapped as a nested binding; that inner bind can throw for
      // ids missing inside the include.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Runs right after the header lookup, so a header fault surfaces before the loading view or
      // any wallet view is checked.
      HeaderLayoutBackButtonTextStartBinding header = HeaderLayoutBackButtonTextStartBinding.bind(headerView);

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The two wallet rows are checked in the same sequence: label, flag, currency, amount field,
      // balance, first row then second. The first absent id ends the search.
      id = R.id.tv_first_wallet;
      AppCompatTextView tvFirstWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstWallet == null) {
        break missingId;
      }

      id = R.id.iv_first_flag;
      AppCompatImageView ivFirstFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstFlag == null) {
        break missingId;
      }

      id = R.id.tv_first_currency;
      AppCompatTextView tvFirstCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstCurrency == null) {
        break missingId;
      }

      id = R.id.et_first_value;
      AppCompatEditText etFirstValue = ViewBindings.findChildViewById(rootView, id);
      if (etFirstValue == null) {
        break missingId;
      }

      id = R.id.tv_first_balance;
      AppCompatTextView tvFirstBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstBalance == null) {
        break missingId;
      }

      id = R.id.tv_second_wallet;
      AppCompatTextView tvSecondWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondWallet == null) {
        break missingId;
      }

      id = R.id.iv_second_flag;
      AppCompatImageView ivSecondFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondFlag == null) {
        break missingId;
      }

      id = R.id.tv_second_currency;
      AppCompatTextView tvSecondCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondCurrency == null) {
        break missingId;
      }

      id = R.id.et_second_value;
      AppCompatEditText etSecondValue = ViewBindings.findChildViewById(rootView, id);
      if (etSecondValue == null) {
        break missingId;
      }

      id = R.id.tv_second_balance;
      AppCompatTextView tvSecondBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondBalance == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      AppCompatTextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_fee_label;
      AppCompatTextView tvFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeLabel == null) {
        break missingId;
      }

      id = R.id.iv_fee_info;
      AppCompatImageView ivFeeInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivFeeInfo == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters exactly. Several arguments
      // share a type (AppCompatTextView, AppCompatImageView, AppCompatEditText), so a swap would
      // compile and bind the wrong view.
      return new ActivityUsdIdrConversionBinding((LinearLayout) rootView, header, loadingView, contentLayout, bottomLayout, tvFirstWallet, ivFirstFlag, tvFirstCurrency, etFirstValue, tvFirstBalance, tvSecondWallet, ivSecondFlag, tvSecondCurrency, etSecondValue, tvSecondBalance, tvRate, tvFeeLabel, ivFeeInfo, btnContinue);
    }
    // Turns the stored id into its package:type/entry form; for example, a missing tv_rate yields
    // a message ending in id/tv_rate.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown so that no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
