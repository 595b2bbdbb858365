package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of R.layout.activity_welbe_vex_new.
 */
public final class ActivityWelbeVexNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addByPercentLayout;

  @NonNull
  public final ConstraintLayout addByPriceLayout;

  @NonNull
  public final ConstraintLayout addByWeightLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatButton btn100Per;

  @NonNull
  public final AppCompatButton btn100rb;

  @NonNull
  public final AppCompatButton btn200rb;

  @NonNull
  public final AppCompatButton btn25Per;

  @NonNull
  public final AppCompatButton btn300rb;

  @NonNull
  public final AppCompatButton btn50Per;

  @NonNull
  public final AppCompatButton btn75Per;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatButton btnFiveGrams;

  @NonNull
  public final AppCompatButton btnZeroFiveGrams;

  @NonNull
  public final AppCompatButton btnZeroOneGrams;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final AppCompatEditText etGramValue;

  @NonNull
  public final AppCompatEditText etRupiahValue;

  @NonNull
  public final AppCompatButton firstGramButton;

  @NonNull
  public final AppCompatButton firstPercentButton;

  @NonNull
  public final AppCompatButton firstRupiahButton;

  @NonNull
  public final AppCompatButton fourthPercentButton;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout payByInstallmentCons;

  @NonNull
  public final AppCompatButton secondGramButton;

  @NonNull
  public final AppCompatButton secondPercentButton;

  @NonNull
  public final AppCompatButton secondRupiahButton;

  @NonNull
  public final AppCompatImageView switchingIcon;

  @NonNull
  public final AppCompatButton thirdGramButton;

  @NonNull
  public final AppCompatButton thirdPercentButton;

  @NonNull
  public final AppCompatButton thirdRupiahButton;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvBalanceValue;

  @NonNull
  public final AppCompatTextView tvEstimatedValue;

  @NonNull
  public final AppCompatTextView tvGramSymbol;

  @NonNull
  public final AppCompatTextView tvRupiah;

  @NonNull
  public final AppCompatTextView tvSwitch;

  @NonNull
  public final AppCompatTextView tvTodayPrice;

  @NonNull
  public final ShimmerFrameLayout welbeVexShimmerLayout;

  private ActivityWelbeVexNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addByPercentLayout,
      @NonNull ConstraintLayout addByPriceLayout,
      @NonNull ConstraintLayout addByWeightLayout,
      @NonNull ConstraintLayout bottomLayout,
      @NonNull AppCompatButton btn100Per,
      @NonNull AppCompatButton btn100rb,
      @NonNull AppCompatButton btn200rb,
      @NonNull AppCompatButton btn25Per,
      @NonNull AppCompatButton btn300rb,
      @NonNull AppCompatButton btn50Per,
      @NonNull AppCompatButton btn75Per,
      @NonNull AppCompatButton btnContinue,
      @NonNull AppCompatButton btnFiveGrams,
      @NonNull AppCompatButton btnZeroFiveGrams,
      @NonNull AppCompatButton btnZeroOneGrams,
      @NonNull AppCompatButton continueButton,
      @NonNull AppCompatEditText etGramValue,
      @NonNull AppCompatEditText etRupiahValue,
      @NonNull AppCompatButton firstGramButton,
      @NonNull AppCompatButton firstPercentButton,
      @NonNull AppCompatButton firstRupiahButton,
      @NonNull AppCompatButton fourthPercentButton,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout,
      @NonNull ConstraintLayout mainLayout,
      @NonNull ConstraintLayout payByInstallmentCons,
      @NonNull AppCompatButton secondGramButton,
      @NonNull AppCompatButton secondPercentButton,
      @NonNull AppCompatButton secondRupiahButton,
      @NonNull AppCompatImageView switchingIcon,
      @NonNull AppCompatButton thirdGramButton,
      @NonNull AppCompatButton thirdPercentButton,
      @NonNull AppCompatButton thirdRupiahButton,
      @NonNull AppCompatTextView tvBalance,
      @NonNull AppCompatTextView tvBalanceValue,
      @NonNull AppCompatTextView tvEstimatedValue,
      @NonNull AppCompatTextView tvGramSymbol,
      @NonNull AppCompatTextView tvRupiah,
      @NonNull AppCompatTextView tvSwitch,
      @NonNull AppCompatTextView tvTodayPrice,
      @NonNull ShimmerFrameLayout welbeVexShimmerLayout) {
    this.rootView = rootView;
    this.addByPercentLayout = addByPercentLayout;
    this.addByPriceLayout = addByPriceLayout;
    this.addByWeightLayout = addByWeightLayout;
    this.bottomLayout = bottomLayout;
    this.btn100Per = btn100Per;
    this.btn100rb = btn100rb;
    this.btn200rb = btn200rb;
    this.btn25Per = btn25Per;
    this.btn300rb = btn300rb;
    this.btn50Per = btn50Per;
    this.btn75Per = btn75Per;
    this.btnContinue = btnContinue;
    this.btnFiveGrams = btnFiveGrams;
    this.btnZeroFiveGrams = btnZeroFiveGrams;
    this.btnZeroOneGrams = btnZeroOneGrams;
    this.continueButton = continueButton;
    this.etGramValue = etGramValue;
    this.etRupiahValue = etRupiahValue;
    this.firstGramButton = firstGramButton;
    this.firstPercentButton = firstPercentButton;
    this.firstRupiahButton = firstRupiahButton;
    this.fourthPercentButton = fourthPercentButton;
    this.headerLayout = headerLayout;
    this.mainLayout = mainLayout;
    this.payByInstallmentCons = payByInstallmentCons;
    this.secondGramButton = secondGramButton;
    this.secondPercentButton = secondPercentButton;
    this.secondRupiahButton = secondRupiahButton;
    this.switchingIcon = switchingIcon;
    this.thirdGramButton = thirdGramButton;
    this.thirdPercentButton = thirdPercentButton;
    this.thirdRupiahButton = thirdRupiahButton;
    this.tvBalance = tvBalance;
    this.tvBalanceValue = tvBalanceValue;
    this.tvEstimatedValue = tvEstimatedValue;
    this.tvGramSymbol = tvGramSymbol;
    this.tvRupiah = tvRupiah;
    this.tvSwitch = tvSwitch;
    this.tvTodayPrice = tvTodayPrice;
    this.welbeVexShimmerLayout = welbeVexShimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelbeVexNewBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_welbe_vex_new, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityWelbeVexNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_by_percent_layout;
      ConstraintLayout addByPercentLayout = ViewBindings.findChildViewById(rootView, id);
      if (addByPercentLayout == null) {
        break missingId;
      }

      id = R.id.add_by_price_layout;
      ConstraintLayout addByPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (addByPriceLayout == null) {
        break missingId;
      }

      id = R.id.add_by_weight_layout;
      ConstraintLayout addByWeightLayout = ViewBindings.findChildViewById(rootView, id);
      if (addByWeightLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn100_per;
      AppCompatButton btn100Per = ViewBindings.findChildViewById(rootView, id);
      if (btn100Per == null) {
        break missingId;
      }

      id = R.id.btn100rb;
      AppCompatButton btn100rb = ViewBindings.findChildViewById(rootView, id);
      if (btn100rb == null) {
        break missingId;
      }

      id = R.id.btn200rb;
      AppCompatButton btn200rb = ViewBindings.findChildViewById(rootView, id);
      if (btn200rb == null) {
        break missingId;
      }

      id = R.id.btn25_per;
      AppCompatButton btn25Per = ViewBindings.findChildViewById(rootView, id);
      if (btn25Per == null) {
        break missingId;
      }

      id = R.id.btn300rb;
      AppCompatButton btn300rb = ViewBindings.findChildViewById(rootView, id);
      if (btn300rb == null) {
        break missingId;
      }

      id = R.id.btn50_per;
      AppCompatButton btn50Per = ViewBindings.findChildViewById(rootView, id);
      if (btn50Per == null) {
        break missingId;
      }

      id = R.id.btn75_per;
      AppCompatButton btn75Per = ViewBindings.findChildViewById(rootView, id);
      if (btn75Per == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_five_grams;
      AppCompatButton btnFiveGrams = ViewBindings.findChildViewById(rootView, id);
      if (btnFiveGrams == null) {
        break missingId;
      }

      id = R.id.btn_zero_five_grams;
      AppCompatButton btnZeroFiveGrams = ViewBindings.findChildViewById(rootView, id);
      if (btnZeroFiveGrams == null) {
        break missingId;
      }

      id = R.id.btn_zero_one_grams;
      AppCompatButton btnZeroOneGrams = ViewBindings.findChildViewById(rootView, id);
      if (btnZeroOneGrams == null) {
        break missingId;
      }

      id = R.id.continue_button;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.et_gram_value;
      AppCompatEditText etGramValue = ViewBindings.findChildViewById(rootView, id);
      if (etGramValue == null) {
        break missingId;
      }

      id = R.id.et_rupiah_value;
      AppCompatEditText etRupiahValue = ViewBindings.findChildViewById(rootView, id);
      if (etRupiahValue == null) {
        break missingId;
      }

      id = R.id.first_gram_button;
      AppCompatButton firstGramButton = ViewBindings.findChildViewById(rootView, id);
      if (firstGramButton == null) {
        break missingId;
      }

      id = R.id.first_percent_button;
      AppCompatButton firstPercentButton = ViewBindings.findChildViewById(rootView, id);
      if (firstPercentButton == null) {
        break missingId;
      }

      id = R.id.first_rupiah_button;
      AppCompatButton firstRupiahButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRupiahButton == null) {
        break missingId;
      }

      id = R.id.fourth_percent_button;
      AppCompatButton fourthPercentButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthPercentButton == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTextCenterBinding binding_headerLayout = HeaderLayoutBackButtonTextCenterBinding.bind(headerLayout);

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.pay_by_installment_cons;
      ConstraintLayout payByInstallmentCons = ViewBindings.findChildViewById(rootView, id);
      if (payByInstallmentCons == null) {
        break missingId;
      }

      id = R.id.second_gram_button;
      AppCompatButton secondGramButton = ViewBindings.findChildViewById(rootView, id);
      if (secondGramButton == null) {
        break missingId;
      }

      id = R.id.second_percent_button;
      AppCompatButton secondPercentButton = ViewBindings.findChildViewById(rootView, id);
      if (secondPercentButton == null) {
        break missingId;
      }

      id = R.id.second_rupiah_button;
      AppCompatButton secondRupiahButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRupiahButton == null) {
        break missingId;
      }

      id = R.id.switching_icon;
      AppCompatImageView switchingIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchingIcon == null) {
        break missingId;
      }

      id = R.id.third_gram_button;
      AppCompatButton thirdGramButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdGramButton == null) {
        break missingId;
      }

      id = R.id.third_percent_button;
      AppCompatButton thirdPercentButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdPercentButton == null) {
        break missingId;
      }

      id = R.id.third_rupiah_button;
      AppCompatButton thirdRupiahButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdRupiahButton == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_value;
      AppCompatTextView tvBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceValue == null) {
        break missingId;
      }

      id = R.id.tv_estimated_value;
      AppCompatTextView tvEstimatedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedValue == null) {
        break missingId;
      }

      id = R.id.tv_gram_symbol;
      AppCompatTextView tvGramSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvGramSymbol == null) {
        break missingId;
      }

      id = R.id.tv_rupiah;
      AppCompatTextView tvRupiah = ViewBindings.findChildViewById(rootView, id);
      if (tvRupiah == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      AppCompatTextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_today_price;
      AppCompatTextView tvTodayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayPrice == null) {
        break missingId;
      }

      id = R.id.welbe_vex_shimmer_layout;
      ShimmerFrameLayout welbeVexShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (welbeVexShimmerLayout == null) {
        break missingId;
      }
      return new ActivityWelbeVexNewBinding((ConstraintLayout) rootView, addByPercentLayout, addByPriceLayout, addByWeightLayout, bottomLayout, btn100Per, btn100rb, btn200rb, btn25Per, btn300rb, btn50Per, btn75Per, btnContinue, btnFiveGrams, btnZeroFiveGrams, btnZeroOneGrams, continueButton, etGramValue, etRupiahValue, firstGramButton, firstPercentButton, firstRupiahButton, fourthPercentButton, binding_headerLayout, mainLayout, payByInstallmentCons, secondGramButton, secondPercentButton, secondRupiahButton, switchingIcon, thirdGramButton, thirdPercentButton, thirdRupiahButton, tvBalance, tvBalanceValue, tvEstimatedValue, tvGramSymbol, tvRupiah, tvSwitch, tvTodayPrice, welbeVexShimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
