/*
 * Gives typed access to the views of the fund amount entry screen: an edit text, price texts,
 * seven buttons and a header with its own binding. inflate creates the tree with no parent and
 * hands it to bind, which resolves sixteen child views under the root, looks up the included
 * header last and wraps it in its own binding class. bind then builds the object through the
 * private constructor. The binding keeps no state beyond these references; reading the entered
 * amount and handling clicks are not done here.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Holds the views of R.layout.activity_fund_buy_amount.
 */
public final class ActivityFundBuyAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * getText returns whatever was typed, possibly empty; nothing here parses or validates it.
   */
  @NonNull
  public final AppCompatEditText etRupiahValue;

  @NonNull
  public final AppCompatTextView tvEstimatedValue;

  @NonNull
  public final LinearLayout llAddByDollar;

  @NonNull
  public final LinearLayout llAddByRupiah;

  @NonNull
  public final AppCompatTextView tvRupiah;

  @NonNull
  public final AppCompatTextView tvTodayPrice;

  @NonNull
  public final AppCompatTextView tvOneUnitFund;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatButton btnContinue;

  /**
   * The six preset buttons are identified only by their ids; the numbers in their names are not
   * read or applied anywhere in this class.
   */
  @NonNull
  public final AppCompatButton btn100rb;

  @NonNull
  public final AppCompatButton btn200rb;

  @NonNull
  public final AppCompatButton btn300rb;

  @NonNull
  public final AppCompatButton btn15000usd;

  @NonNull
  public final AppCompatButton btn20000usd;

  @NonNull
  public final AppCompatButton btn25000usd;

  /**
   * Binding of the included header, a different header class from the back-button header the
   * neighbouring bindings use.
   */
  @NonNull
  public final HeaderLayoutWithProgressBarAndCenterHeadingBinding headerLayout;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private ActivityFundBuyAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etRupiahValue,
      @NonNull AppCompatTextView tvEstimatedValue,
      @NonNull LinearLayout llAddByDollar,
      @NonNull LinearLayout llAddByRupiah,
      @NonNull AppCompatTextView tvRupiah,
      @NonNull AppCompatTextView tvTodayPrice,
      @NonNull AppCompatTextView tvOneUnitFund,
      @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatButton btnContinue,
      @NonNull AppCompatButton btn100rb,
      @NonNull AppCompatButton btn200rb,
      @NonNull AppCompatButton btn300rb,
      @NonNull AppCompatButton btn15000usd,
      @NonNull AppCompatButton btn20000usd,
      @NonNull AppCompatButton btn25000usd,
      @NonNull HeaderLayoutWithProgressBarAndCenterHeadingBinding headerLayout) {
    this.rootView = rootView;
    this.etRupiahValue = etRupiahValue;
    this.tvEstimatedValue = tvEstimatedValue;
    this.llAddByDollar = llAddByDollar;
    this.llAddByRupiah = llAddByRupiah;
    this.tvRupiah = tvRupiah;
    this.tvTodayPrice = tvTodayPrice;
    this.tvOneUnitFund = tvOneUnitFund;
    this.ivLogo = ivLogo;
    this.btnContinue = btnContinue;
    this.btn100rb = btn100rb;
    this.btn200rb = btn200rb;
    this.btn300rb = btn300rb;
    this.btn15000usd = btn15000usd;
    this.btn20000usd = btn20000usd;
    this.btn25000usd = btn25000usd;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFundBuyAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout attributes are not applied; the caller
    // places the root in a container itself.
    View root = inflater.inflate(R.layout.activity_fund_buy_amount, null, false);
    return bind(root);
  }

  /**
   * Fails fast: the first of the sixteen ids not found under rootView ends binding with an
   * exception, so the order below decides which id is reported when several are missing.
   */
  @NonNull
  public static ActivityFundBuyAmountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is written before every lookup so the error path after the block can name the one that
      // failed.
      id = R.id.et_rupiah_value;
      AppCompatEditText etRupiahValue = ViewBindings.findChildViewById(rootView, id);
      if (etRupiahValue == null) {
        break missingId;
      }

      id = R.id.tv_estimated_value;
      AppCompatTextView tvEstimatedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedValue == null) {
        break missingId;
      }

      id = R.id.ll_add_by_dollar;
      LinearLayout llAddByDollar = ViewBindings.findChildViewById(rootView, id);
      if (llAddByDollar == null) {
        break missingId;
      }

      id = R.id.ll_add_by_rupiah;
      LinearLayout llAddByRupiah = ViewBindings.findChildViewById(rootView, id);
      if (llAddByRupiah == null) {
        break missingId;
      }

      id = R.id.tv_rupiah;
      AppCompatTextView tvRupiah = ViewBindings.findChildViewById(rootView, id);
      if (tvRupiah == null) {
        break missingId;
      }

      id = R.id.tv_today_price;
      AppCompatTextView tvTodayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayPrice == null) {
        break missingId;
      }

      id = R.id.tv_one_unit_fund;
      AppCompatTextView tvOneUnitFund = ViewBindings.findChildViewById(rootView, id);
      if (tvOneUnitFund == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_100rb;
      AppCompatButton btn100rb = ViewBindings.findChildViewById(rootView, id);
      if (btn100rb == null) {
        break missingId;
      }

      id = R.id.btn_200rb;
      AppCompatButton btn200rb = ViewBindings.findChildViewById(rootView, id);
      if (btn200rb == null) {
        break missingId;
      }

      id = R.id.btn_300rb;
      AppCompatButton btn300rb = ViewBindings.findChildViewById(rootView, id);
      if (btn300rb == null) {
        break missingId;
      }

      id = R.id.btn_15000usd;
      AppCompatButton btn15000usd = ViewBindings.findChildViewById(rootView, id);
      if (btn15000usd == null) {
        break missingId;
      }

      id = R.id.btn_20000usd;
      AppCompatButton btn20000usd = ViewBindings.findChildViewById(rootView, id);
      if (btn20000usd == null) {
        break missingId;
      }

      id = R.id.btn_25000usd;
      AppCompatButton btn25000usd = ViewBindings.findChildViewById(rootView, id);
      if (btn25000usd == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // Looked up last, so a missing header is reported only when all fifteen views above were
      // found.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Checks on the views inside the include belong to that class's bind.
      HeaderLayoutWithProgressBarAndCenterHeadingBinding binding_headerLayout = HeaderLayoutWithProgressBarAndCenterHeadingBinding.bind(headerLayout);

      // The cast requires the layout's root element to be a ConstraintLayout, or binding throws
      // ClassCastException here.
      return new ActivityFundBuyAmountBinding((ConstraintLayout) rootView, etRupiahValue, tvEstimatedValue, llAddByDollar, llAddByRupiah, tvRupiah, tvTodayPrice, tvOneUnitFund, ivLogo, btnContinue, btn100rb, btn200rb, btn300rb, btn15000usd, btn20000usd, btn25000usd, binding_headerLayout);
    }
    // Example: with btn_200rb missing, id is R.id.btn_200rb and its resource name is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
