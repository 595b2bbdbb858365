/*
 * Binds the views of the funds sell amount layout to typed final fields. inflate builds the tree
 * and passes its root to bind. bind resolves each required child by id in a fixed order and either
 * builds the object through the private constructor or throws for the first id it cannot find.
 * Several fields alias one view: three names hold the et_fund_sell_amount field and two hold the
 * tv_rupiah text, so anything done through one of these names acts on the view they share.
 */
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

/**
 * Holds the views of R.layout.activity_funds_sell_amount.
 */
public final class ActivityFundsSellAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText amountEditText;

  /**
   * Same object as amountEditText and etFundSellAmount; a text watcher added through two of these
   * names therefore lands twice on the one field and runs twice per edit.
   */
  @NonNull
  public final AppCompatEditText amountInput;

  /**
   * Same view as tvRupiah, both found by R.id.tv_rupiah, so text or colour set through either name
   * changes that one view.
   */
  @NonNull
  public final AppCompatTextView amountLabel;

  @NonNull
  public final AppCompatTextView approximateText;

  @NonNull
  public final AppCompatTextView availableLabel;

  @NonNull
  public final AppCompatTextView balanceText;

  /**
   * These four buttons are found under four different ids, so unlike the amount names they are
   * distinct views.
   */
  @NonNull
  public final AppCompatButton btn100Per;

  @NonNull
  public final AppCompatButton btn25Per;

  @NonNull
  public final AppCompatButton btn50Per;

  @NonNull
  public final AppCompatButton btn75Per;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatEditText etFundSellAmount;

  /**
   * Nested binding for the included header; bind finds its outer view by R.id.header_layout and
   * wraps it, so the header's children are reached through this object.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

  @NonNull
  public final AppCompatImageView icLogo;

  @NonNull
  public final AppCompatTextView tvEstimatedUnit;

  @NonNull
  public final AppCompatTextView tvOneUnitFund;

  @NonNull
  public final AppCompatTextView tvRupiah;

  /**
   * Private; bind calls it only after every lookup has returned a view, and it stores the
   * arguments as they come, with no checks.
   */
  private ActivityFundsSellAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText amountEditText,
      @NonNull AppCompatEditText amountInput,
      @NonNull AppCompatTextView amountLabel,
      @NonNull AppCompatTextView approximateText,
      @NonNull AppCompatTextView availableLabel,
      @NonNull AppCompatTextView balanceText,
      @NonNull AppCompatButton btn100Per,
      @NonNull AppCompatButton btn25Per,
      @NonNull AppCompatButton btn50Per,
      @NonNull AppCompatButton btn75Per,
      @NonNull AppCompatButton btnContinue,
      @NonNull AppCompatEditText etFundSellAmount,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout,
      @NonNull AppCompatImageView icLogo,
      @NonNull AppCompatTextView tvEstimatedUnit,
      @NonNull AppCompatTextView tvOneUnitFund,
      @NonNull AppCompatTextView tvRupiah) {
    this.rootView = rootView;
    this.amountEditText = amountEditText;
    this.amountInput = amountInput;
    this.amountLabel = amountLabel;
    this.approximateText = approximateText;
    this.availableLabel = availableLabel;
    this.balanceText = balanceText;
    this.btn100Per = btn100Per;
    this.btn25Per = btn25Per;
    this.btn50Per = btn50Per;
    this.btn75Per = btn75Per;
    this.btnContinue = btnContinue;
    this.etFundSellAmount = etFundSellAmount;
    this.headerLayout = headerLayout;
    this.icLogo = icLogo;
    this.tvEstimatedUnit = tvEstimatedUnit;
    this.tvOneUnitFund = tvOneUnitFund;
    this.tvRupiah = tvRupiah;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and attachToRoot false the root is left unattached and its layout_
   * attributes are not applied to any container; the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityFundsSellAmountBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_funds_sell_amount, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityFundsSellAmountBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on a break it still holds the id that failed.
    int id;
    // break missingId leaves this block for the error path below; a pass with every view found
    // ends in the return instead.
    missingId: {
      // The amount is typed into one field, which the screen and its listeners read under three names.
      id = R.id.et_fund_sell_amount;
      // findChildViewById searches below the root, not the root itself, and returns the first
      // match in child order. Its generic result takes this declared type, so a view of another
      // class under this id throws ClassCastException here.
      AppCompatEditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.et_fund_sell_amount;
      AppCompatEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      // The currency sign beside the amount, which the colour task calls the amount's label.
      id = R.id.tv_rupiah;
      AppCompatTextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.approximate_text;
      AppCompatTextView approximateText = ViewBindings.findChildViewById(rootView, id);
      if (approximateText == null) {
        break missingId;
      }

      id = R.id.available_label;
      AppCompatTextView availableLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableLabel == null) {
        break missingId;
      }

      id = R.id.balance_text;
      AppCompatTextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.btn100_per;
      AppCompatButton btn100Per = ViewBindings.findChildViewById(rootView, id);
      if (btn100Per == null) {
        break missingId;
      }

      id = R.id.btn25_per;
      AppCompatButton btn25Per = ViewBindings.findChildViewById(rootView, id);
      if (btn25Per == null) {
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

      id = R.id.et_fund_sell_amount;
      AppCompatEditText etFundSellAmount = ViewBindings.findChildViewById(rootView, id);
      if (etFundSellAmount == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // Looked up as a plain View and then bound by the header's own binding class.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTextCenterBinding binding_headerLayout = HeaderLayoutBackButtonTextCenterBinding.bind(headerLayout);

      id = R.id.ic_logo;
      AppCompatImageView icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      id = R.id.tv_estimated_unit;
      AppCompatTextView tvEstimatedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedUnit == null) {
        break missingId;
      }

      id = R.id.tv_one_unit_fund;
      AppCompatTextView tvOneUnitFund = ViewBindings.findChildViewById(rootView, id);
      if (tvOneUnitFund == null) {
        break missingId;
      }

      // R.id.tv_rupiah was already resolved for amountLabel, so this lookup returns that same view
      // again.
      id = R.id.tv_rupiah;
      AppCompatTextView tvRupiah = ViewBindings.findChildViewById(rootView, id);
      if (tvRupiah == null) {
        break missingId;
      }
      // Sixteen views and the header binding go in; because many parameters share a type, the
      // argument order must follow the constructor's list exactly or fields would silently hold
      // the wrong views.
      return new ActivityFundsSellAmountBinding((ConstraintLayout) rootView, amountEditText, amountInput, amountLabel, approximateText, availableLabel, balanceText, btn100Per, btn25Per, btn50Per, btn75Per, btnContinue, etFundSellAmount, binding_headerLayout, icLogo, tvEstimatedUnit, tvOneUnitFund, tvRupiah);
    }
    // Example: with available_label absent, the lookups for the amount field, tv_rupiah and
    // approximate_text pass, the break leaves id at R.id.available_label, and the message carries
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
