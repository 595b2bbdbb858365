/*
 * Gives callers typed, non-null fields for the views of one inflated screen, so they need no
 * repeated id lookups. inflate inflates the layout and hands the root to bind, and callers that
 * already have a view can call bind directly. bind looks up each required id below the root in a
 * fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * names it. An instance therefore exists only when every field was found. The header area is held
 * as its own nested binding rather than as a plain view.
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
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of R.layout.activity_welbe_vex_new: the amount in rupiah or grams, the preset chips of each
 * input mode, the balance and today's price, and the continue button.
 */
public final class ActivityWelbeVexNewBinding implements ViewBinding {
  /**
   * Root passed to bind, kept private and reached through getRoot. It is typed ConstraintLayout
   * because bind casts the root to that type, so a layout whose top view is of another type fails
   * at that cast.
   */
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
  public final AppCompatTextView btn100Per;

  @NonNull
  public final AppCompatTextView btn100rb;

  @NonNull
  public final AppCompatTextView btn200rb;

  @NonNull
  public final AppCompatTextView btn25Per;

  @NonNull
  public final AppCompatTextView btn300rb;

  @NonNull
  public final AppCompatTextView btn50Per;

  @NonNull
  public final AppCompatTextView btn75Per;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatTextView btnFiveGrams;

  @NonNull
  public final AppCompatTextView btnZeroFiveGrams;

  @NonNull
  public final AppCompatTextView btnZeroOneGrams;

  @NonNull
  public final AppCompatEditText etGramValue;

  @NonNull
  public final AppCompatEditText etRupiahValue;

  /**
   * Not a view but a nested binding, built by HeaderLayoutBackButtonTextCenterBinding.bind from
   * the view found at R.id.header_layout; reach the header's own children through it.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout payByInstallmentCons;

  @NonNull
  public final AppCompatImageView switchingIcon;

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

  /**
   * Private, so bind is the only way to build an instance. Arguments are positional and most share
   * a type, so swapping two AppCompatTextView arguments here or in the call at the end of bind
   * still compiles but wires fields to the wrong views. When adding a view, keep both lists in the
   * same order.
   */
  private ActivityWelbeVexNewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout addByPercentLayout, @NonNull ConstraintLayout addByPriceLayout, @NonNull ConstraintLayout addByWeightLayout, @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatTextView btn100Per, @NonNull AppCompatTextView btn100rb, @NonNull AppCompatTextView btn200rb, @NonNull AppCompatTextView btn25Per, @NonNull AppCompatTextView btn300rb, @NonNull AppCompatTextView btn50Per, @NonNull AppCompatTextView btn75Per, @NonNull AppCompatButton btnContinue, @NonNull AppCompatTextView btnFiveGrams, @NonNull AppCompatTextView btnZeroFiveGrams, @NonNull AppCompatTextView btnZeroOneGrams, @NonNull AppCompatEditText etGramValue, @NonNull AppCompatEditText etRupiahValue, @NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout, @NonNull ConstraintLayout mainLayout, @NonNull ConstraintLayout payByInstallmentCons, @NonNull AppCompatImageView switchingIcon, @NonNull AppCompatTextView tvBalance, @NonNull AppCompatTextView tvBalanceValue, @NonNull AppCompatTextView tvEstimatedValue, @NonNull AppCompatTextView tvGramSymbol, @NonNull AppCompatTextView tvRupiah, @NonNull AppCompatTextView tvSwitch, @NonNull AppCompatTextView tvTodayPrice, @NonNull ShimmerFrameLayout welbeVexShimmerLayout) {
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
    this.etGramValue = etGramValue;
    this.etRupiahValue = etRupiahValue;
    this.headerLayout = headerLayout;
    this.mainLayout = mainLayout;
    this.payByInstallmentCons = payByInstallmentCons;
    this.switchingIcon = switchingIcon;
    this.tvBalance = tvBalance;
    this.tvBalanceValue = tvBalanceValue;
    this.tvEstimatedValue = tvEstimatedValue;
    this.tvGramSymbol = tvGramSymbol;
    this.tvRupiah = tvRupiah;
    this.tvSwitch = tvSwitch;
    this.tvTodayPrice = tvTodayPrice;
    this.welbeVexShimmerLayout = welbeVexShimmerLayout;
  }

  /**
   * Returns the exact root handed to bind, typed more narrowly than ViewBinding requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root comes back detached. With a null
   * parent, LayoutInflater does not turn the layout_ attributes of the layout's root element into
   * layout params.
   */
  @NonNull
  public static ActivityWelbeVexNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is added with parent.addView. A
   * null parent with true fails with a NullPointerException after inflation.
   */
  @NonNull
  public static ActivityWelbeVexNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot
    // stays false so the view is not yet added; the explicit addView below decides attachment
    // instead.
    View root = inflater.inflate(R.layout.activity_welbe_vex_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a required id is missing, the exception is thrown
    // while the root is already inside parent.
    return bind(root);
  }

  /**
   * Checks each required id under rootView through ViewBindings.findChildViewById, which searches
   * the descendants and returns null when none matches. Lookups run in the written order and the
   * first absent id ends the search, so when several are missing only the earliest one is
   * reported.
   */
  @NonNull
  public static ActivityWelbeVexNewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it is still in scope after a break and holds the id
    // that failed.
    int id;
    // Any break missingId leaves this block and falls through to the throw below. Reaching the end
    // of the block means every lookup succeeded, and the method returns instead.
    missingId: {
      // Each step sets id before its lookup, so id always names the view being sought when a break
      // happens.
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

      id = R.id.btn_100_per;
      AppCompatTextView btn100Per = ViewBindings.findChildViewById(rootView, id);
      if (btn100Per == null) {
        break missingId;
      }

      id = R.id.btn_100rb;
      AppCompatTextView btn100rb = ViewBindings.findChildViewById(rootView, id);
      if (btn100rb == null) {
        break missingId;
      }

      id = R.id.btn_200rb;
      AppCompatTextView btn200rb = ViewBindings.findChildViewById(rootView, id);
      if (btn200rb == null) {
        break missingId;
      }

      id = R.id.btn_25_per;
      AppCompatTextView btn25Per = ViewBindings.findChildViewById(rootView, id);
      if (btn25Per == null) {
        break missingId;
      }

      id = R.id.btn_300rb;
      AppCompatTextView btn300rb = ViewBindings.findChildViewById(rootView, id);
      if (btn300rb == null) {
        break missingId;
      }

      id = R.id.btn_50_per;
      AppCompatTextView btn50Per = ViewBindings.findChildViewById(rootView, id);
      if (btn50Per == null) {
        break missingId;
      }

      id = R.id.btn_75_per;
      AppCompatTextView btn75Per = ViewBindings.findChildViewById(rootView, id);
      if (btn75Per == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_five_grams;
      AppCompatTextView btnFiveGrams = ViewBindings.findChildViewById(rootView, id);
      if (btnFiveGrams == null) {
        break missingId;
      }

      id = R.id.btn_zero_five_grams;
      AppCompatTextView btnZeroFiveGrams = ViewBindings.findChildViewById(rootView, id);
      if (btnZeroFiveGrams == null) {
        break missingId;
      }

      id = R.id.btn_zero_one_grams;
      AppCompatTextView btnZeroOneGrams = ViewBindings.findChildViewById(rootView, id);
      if (btnZeroOneGrams == null) {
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

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found, so any failure inside that bind
      // comes from its own checks, not from this block's missingId label.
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

      id = R.id.switching_icon;
      AppCompatImageView switchingIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchingIcon == null) {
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

      // All lookups passed. The root is cast to ConstraintLayout here, so a root of another type
      // ends in a ClassCastException rather than the missing-id message.
      return new ActivityWelbeVexNewBinding((ConstraintLayout) rootView, addByPercentLayout, addByPriceLayout, addByWeightLayout, bottomLayout, btn100Per, btn100rb, btn200rb, btn25Per, btn300rb, btn50Per, btn75Per, btnContinue, btnFiveGrams, btnZeroFiveGrams, btnZeroOneGrams, etGramValue, etRupiahValue, binding_headerLayout, mainLayout, payByInstallmentCons, switchingIcon, tvBalance, tvBalanceValue, tvEstimatedValue, tvGramSymbol, tvRupiah, tvSwitch, tvTodayPrice, welbeVexShimmerLayout);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry. For example,
    // a missing btn_continue gives a message ending in id/btn_continue.
    String missingId = rootView.getResources().getResourceName(id);
    // The message travels in an unchecked NullPointerException, so callers see a missing view as
    // this exception, never as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
