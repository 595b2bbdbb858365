/*
 * Gives typed access to the views of a screen with two matching rows, each with a flag, currency
 * label, wallet type, balance, conversion rate and amount field, plus a continue button, an info
 * icon and an included header. inflate builds the tree from
 * R.layout.activity_idr_margin_conversion with no parent and passes it to bind. bind resolves
 * fifteen IDs in a fixed order and builds the header's nested binding along the way. It calls the
 * private constructor only once every view is found, and otherwise throws a NullPointerException
 * naming the first missing ID.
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
 * Holds the views of R.layout.activity_idr_margin_conversion.
 */
public final class ActivityIdrMarginConversionBinding implements ViewBinding {
  /**
   * Returned by getRoot; filled by casting the view given to bind, so the layout's outermost
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatTextView currencyTypeOne;

  @NonNull
  public final AppCompatTextView currencyTypeTwo;

  /**
   * Both amount fields are AppCompatEditText, so the layout must declare them as that class or a
   * subclass for the typed lookups in bind to succeed.
   */
  @NonNull
  public final AppCompatEditText etFirstValue;

  @NonNull
  public final AppCompatEditText etSecondValue;

  /**
   * A nested binding for the included header rather than a view; the header's children are reached
   * through its own fields.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final AppCompatImageView icInfo;

  @NonNull
  public final AppCompatImageView ivFlagOne;

  @NonNull
  public final AppCompatImageView ivFlagTwo;

  @NonNull
  public final AppCompatTextView tvBalanceOne;

  @NonNull
  public final AppCompatTextView tvBalanceTwo;

  @NonNull
  public final AppCompatTextView tvConversionRateOne;

  @NonNull
  public final AppCompatTextView tvConversionRateTwo;

  @NonNull
  public final AppCompatTextView tvWalletTypeOne;

  @NonNull
  public final AppCompatTextView tvWalletTypeTwo;

  /**
   * Only bind calls this, after checking each view for null. Many arguments share
   * AppCompatTextView, so reordering them would silently swap fields such as tvBalanceOne and
   * tvBalanceTwo without a compile error.
   */
  private ActivityIdrMarginConversionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue,
      @NonNull AppCompatTextView currencyTypeOne,
      @NonNull AppCompatTextView currencyTypeTwo,
      @NonNull AppCompatEditText etFirstValue,
      @NonNull AppCompatEditText etSecondValue,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header,
      @NonNull AppCompatImageView icInfo,
      @NonNull AppCompatImageView ivFlagOne,
      @NonNull AppCompatImageView ivFlagTwo,
      @NonNull AppCompatTextView tvBalanceOne,
      @NonNull AppCompatTextView tvBalanceTwo,
      @NonNull AppCompatTextView tvConversionRateOne,
      @NonNull AppCompatTextView tvConversionRateTwo,
      @NonNull AppCompatTextView tvWalletTypeOne,
      @NonNull AppCompatTextView tvWalletTypeTwo) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.currencyTypeOne = currencyTypeOne;
    this.currencyTypeTwo = currencyTypeTwo;
    this.etFirstValue = etFirstValue;
    this.etSecondValue = etSecondValue;
    this.header = header;
    this.icInfo = icInfo;
    this.ivFlagOne = ivFlagOne;
    this.ivFlagTwo = ivFlagTwo;
    this.tvBalanceOne = tvBalanceOne;
    this.tvBalanceTwo = tvBalanceTwo;
    this.tvConversionRateOne = tvConversionRateOne;
    this.tvConversionRateTwo = tvConversionRateTwo;
    this.tvWalletTypeOne = tvWalletTypeOne;
    this.tvWalletTypeTwo = tvWalletTypeTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only a parentless form exists here, so the root gets no layout params from a container;
   * callers that need attachment must add getRoot to a parent themselves.
   */
  @NonNull
  public static ActivityIdrMarginConversionBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with attachToRoot false returns the layout's own root, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.activity_idr_margin_conversion, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityIdrMarginConversionBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the code after the block knows which one failed.
    int id;
    // A failed lookup breaks out of this labeled block, so control skips the return and reaches
    // the exception. For instance, a missing ic_info stops after six successful lookups, with id
    // left as R.id.ic_info.
    missingId: {
      id = R.id.btn_continue;
      // Searches the views under rootView and yields null when none carries the ID; a view of
      // another class throws ClassCastException at this assignment.
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.currency_type_one;
      AppCompatTextView currencyTypeOne = ViewBindings.findChildViewById(rootView, id);
      if (currencyTypeOne == null) {
        break missingId;
      }

      id = R.id.currency_type_two;
      AppCompatTextView currencyTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (currencyTypeTwo == null) {
        break missingId;
      }

      id = R.id.et_first_value;
      AppCompatEditText etFirstValue = ViewBindings.findChildViewById(rootView, id);
      if (etFirstValue == null) {
        break missingId;
      }

      id = R.id.et_second_value;
      AppCompatEditText etSecondValue = ViewBindings.findChildViewById(rootView, id);
      if (etSecondValue == null) {
        break missingId;
      }

      id = R.id.header;
      // Taken as a plain View; its concrete type is left to the nested header binding.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before ic_info and the later lookups, so any failure inside the header's own bind
      // surfaces first.
      HeaderLayoutBackButtonTextCenterBinding binding_header = HeaderLayoutBackButtonTextCenterBinding.bind(header);

      id = R.id.ic_info;
      AppCompatImageView icInfo = ViewBindings.findChildViewById(rootView, id);
      if (icInfo == null) {
        break missingId;
      }

      id = R.id.iv_flag_one;
      AppCompatImageView ivFlagOne = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagOne == null) {
        break missingId;
      }

      id = R.id.iv_flag_two;
      AppCompatImageView ivFlagTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagTwo == null) {
        break missingId;
      }

      id = R.id.tv_balance_one;
      AppCompatTextView tvBalanceOne = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceOne == null) {
        break missingId;
      }

      id = R.id.tv_balance_two;
      AppCompatTextView tvBalanceTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTwo == null) {
        break missingId;
      }

      id = R.id.tv_conversion_rate_one;
      AppCompatTextView tvConversionRateOne = ViewBindings.findChildViewById(rootView, id);
      if (tvConversionRateOne == null) {
        break missingId;
      }

      id = R.id.tv_conversion_rate_two;
      AppCompatTextView tvConversionRateTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvConversionRateTwo == null) {
        break missingId;
      }

      id = R.id.tv_wallet_type_one;
      AppCompatTextView tvWalletTypeOne = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletTypeOne == null) {
        break missingId;
      }

      id = R.id.tv_wallet_type_two;
      AppCompatTextView tvWalletTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletTypeTwo == null) {
        break missingId;
      }
      // Reached only when all fifteen lookups succeeded; the cast throws if rootView is not a
      // ConstraintLayout.
      return new ActivityIdrMarginConversionBinding((ConstraintLayout) rootView, btnContinue, currencyTypeOne, currencyTypeTwo, etFirstValue, etSecondValue, binding_header, icInfo, ivFlagOne, ivFlagTwo, tvBalanceOne, tvBalanceTwo, tvConversionRateOne, tvConversionRateTwo, tvWalletTypeOne, tvWalletTypeTwo);
    }
    // getResourceName returns the full package:type/entry name, such as
    // com.PellaTor:id/tv_wallet_type_two, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
