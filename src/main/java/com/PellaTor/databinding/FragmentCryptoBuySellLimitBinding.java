/*
 * Gives typed access to the child views of an already inflated fragment_crypto_buy_sell_limit view
 * tree, so callers can use fields instead of repeated id lookups. The static bind method searches
 * for each required id under the given root in a fixed order. It stops at the first id it cannot
 * find and throws. If every id is found, it passes all the views to the private constructor, which
 * only stores the references. The object has no other state, and getRoot returns the same root
 * view that bind received. bind is the only way to get an instance here, so the caller must
 * inflate the layout first.
 */
package com.PellaTor.databinding;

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
import com.pellator.Pluang.utils.uiUtils.NumberKeyboardLayout;

/**
 * Holds the views of R.layout.fragment_crypto_buy_sell_limit.
 */
public final class FragmentCryptoBuySellLimitBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four chip fields are declared in alphabetical order (Four, One, Three, Two), not numeric
   * order. bind looks them up in that same order, so btn_chip_four is checked first.
   */
  @NonNull
  public final AppCompatButton btnChipFour;

  @NonNull
  public final AppCompatButton btnChipOne;

  @NonNull
  public final AppCompatButton btnChipThree;

  @NonNull
  public final AppCompatButton btnChipTwo;

  @NonNull
  public final AppCompatButton btnContinue;

  /**
   * Each of the three edit fields is a separate view found by its own id. This class keeps no link
   * between their contents.
   */
  @NonNull
  public final AppCompatEditText etQuantityInput;

  @NonNull
  public final AppCompatEditText etRupiahTwoValue;

  @NonNull
  public final AppCompatEditText etRupiahValue;

  @NonNull
  public final AppCompatImageView ivLimitInfo;

  @NonNull
  public final AppCompatImageView ivLimitTwoInfo;

  @NonNull
  public final AppCompatImageView ivQuantityInfo;

  @NonNull
  public final AppCompatImageView ivSwitch;

  /**
   * keyboardLayout is a ConstraintLayout container, while numberKeyboard is the
   * NumberKeyboardLayout itself. Each is looked up separately, and bind throws if either is
   * absent.
   */
  @NonNull
  public final ConstraintLayout keyboardLayout;

  @NonNull
  public final LinearLayout llChips;

  @NonNull
  public final NumberKeyboardLayout numberKeyboard;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvAmountRupiah;

  @NonNull
  public final AppCompatTextView tvCurrentPrice;

  @NonNull
  public final AppCompatTextView tvCurrentPriceValue;

  @NonNull
  public final AppCompatTextView tvEstimatedAmount;

  @NonNull
  public final AppCompatTextView tvEstimatedAmountValue;

  @NonNull
  public final AppCompatTextView tvLimitPrice;

  @NonNull
  public final AppCompatTextView tvLimitPriceTwo;

  @NonNull
  public final AppCompatTextView tvQuantityInputBalance;

  @NonNull
  public final AppCompatTextView tvQuantityInputBalanceValue;

  @NonNull
  public final AppCompatTextView tvQuantityInputBuySellCrypto;

  @NonNull
  public final AppCompatTextView tvRupiah;

  @NonNull
  public final AppCompatTextView tvRupiahTwo;

  @NonNull
  public final AppCompatTextView tvSwitchType;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null. It copies each reference into its field and does no checks of its
   * own.
   */
  private FragmentCryptoBuySellLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnChipFour,
      @NonNull AppCompatButton btnChipOne,
      @NonNull AppCompatButton btnChipThree,
      @NonNull AppCompatButton btnChipTwo,
      @NonNull AppCompatButton btnContinue,
      @NonNull AppCompatEditText etQuantityInput,
      @NonNull AppCompatEditText etRupiahTwoValue,
      @NonNull AppCompatEditText etRupiahValue,
      @NonNull AppCompatImageView ivLimitInfo,
      @NonNull AppCompatImageView ivLimitTwoInfo,
      @NonNull AppCompatImageView ivQuantityInfo,
      @NonNull AppCompatImageView ivSwitch,
      @NonNull ConstraintLayout keyboardLayout,
      @NonNull LinearLayout llChips,
      @NonNull NumberKeyboardLayout numberKeyboard,
      @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvAmountRupiah,
      @NonNull AppCompatTextView tvCurrentPrice,
      @NonNull AppCompatTextView tvCurrentPriceValue,
      @NonNull AppCompatTextView tvEstimatedAmount,
      @NonNull AppCompatTextView tvEstimatedAmountValue,
      @NonNull AppCompatTextView tvLimitPrice,
      @NonNull AppCompatTextView tvLimitPriceTwo,
      @NonNull AppCompatTextView tvQuantityInputBalance,
      @NonNull AppCompatTextView tvQuantityInputBalanceValue,
      @NonNull AppCompatTextView tvQuantityInputBuySellCrypto,
      @NonNull AppCompatTextView tvRupiah,
      @NonNull AppCompatTextView tvRupiahTwo,
      @NonNull AppCompatTextView tvSwitchType) {
    this.rootView = rootView;
    this.btnChipFour = btnChipFour;
    this.btnChipOne = btnChipOne;
    this.btnChipThree = btnChipThree;
    this.btnChipTwo = btnChipTwo;
    this.btnContinue = btnContinue;
    this.etQuantityInput = etQuantityInput;
    this.etRupiahTwoValue = etRupiahTwoValue;
    this.etRupiahValue = etRupiahValue;
    this.ivLimitInfo = ivLimitInfo;
    this.ivLimitTwoInfo = ivLimitTwoInfo;
    this.ivQuantityInfo = ivQuantityInfo;
    this.ivSwitch = ivSwitch;
    this.keyboardLayout = keyboardLayout;
    this.llChips = llChips;
    this.numberKeyboard = numberKeyboard;
    this.tvAmount = tvAmount;
    this.tvAmountRupiah = tvAmountRupiah;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvCurrentPriceValue = tvCurrentPriceValue;
    this.tvEstimatedAmount = tvEstimatedAmount;
    this.tvEstimatedAmountValue = tvEstimatedAmountValue;
    this.tvLimitPrice = tvLimitPrice;
    this.tvLimitPriceTwo = tvLimitPriceTwo;
    this.tvQuantityInputBalance = tvQuantityInputBalance;
    this.tvQuantityInputBalanceValue = tvQuantityInputBalanceValue;
    this.tvQuantityInputBuySellCrypto = tvQuantityInputBuySellCrypto;
    this.tvRupiah = tvRupiah;
    this.tvRupiahTwo = tvRupiahTwo;
    this.tvSwitchType = tvSwitchType;
  }

  /**
   * Returns the root already typed as ConstraintLayout, so callers need no cast to use it as a
   * layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the root of this layout: every lookup searches beneath it by id, and it is
   * cast to ConstraintLayout at the end. Views are resolved in the same order as the fields, and
   * the first null result ends the search.
   */
  @NonNull
  public static FragmentCryptoBuySellLimitBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed. The code below turns that id into a name for the exception.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw. The block
    // can never finish normally, because its last statement is the return.
    missingId: {
      id = R.id.btn_chip_four;
      // findChildViewById returns null when no view with this id is found. Its generic result is
      // assigned to a typed local, so a view with this id but a different class fails here with
      // ClassCastException rather than a null.
      AppCompatButton btnChipFour = ViewBindings.findChildViewById(rootView, id);
      if (btnChipFour == null) {
        break missingId;
      }

      // Example: if btn_chip_four is found but btn_chip_one is not, id is left at
      // R.id.btn_chip_one. The break then skips all 27 later lookups, and the exception names
      // btn_chip_one.
      id = R.id.btn_chip_one;
      AppCompatButton btnChipOne = ViewBindings.findChildViewById(rootView, id);
      if (btnChipOne == null) {
        break missingId;
      }

      id = R.id.btn_chip_three;
      AppCompatButton btnChipThree = ViewBindings.findChildViewById(rootView, id);
      if (btnChipThree == null) {
        break missingId;
      }

      id = R.id.btn_chip_two;
      AppCompatButton btnChipTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnChipTwo == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.et_quantity_input;
      AppCompatEditText etQuantityInput = ViewBindings.findChildViewById(rootView, id);
      if (etQuantityInput == null) {
        break missingId;
      }

      id = R.id.et_rupiah_two_value;
      AppCompatEditText etRupiahTwoValue = ViewBindings.findChildViewById(rootView, id);
      if (etRupiahTwoValue == null) {
        break missingId;
      }

      id = R.id.et_rupiah_value;
      AppCompatEditText etRupiahValue = ViewBindings.findChildViewById(rootView, id);
      if (etRupiahValue == null) {
        break missingId;
      }

      id = R.id.iv_limit_info;
      AppCompatImageView ivLimitInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivLimitInfo == null) {
        break missingId;
      }

      id = R.id.iv_limit_two_info;
      AppCompatImageView ivLimitTwoInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivLimitTwoInfo == null) {
        break missingId;
      }

      id = R.id.iv_quantity_info;
      AppCompatImageView ivQuantityInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivQuantityInfo == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      AppCompatImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      // This id is bound as a ConstraintLayout here, but as a NumberKeyboardLayout in the buy/sell
      // "new" binding. Each layout must therefore use the class its own binding expects.
      id = R.id.keyboard_layout;
      ConstraintLayout keyboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayout == null) {
        break missingId;
      }

      id = R.id.ll_chips;
      LinearLayout llChips = ViewBindings.findChildViewById(rootView, id);
      if (llChips == null) {
        break missingId;
      }

      id = R.id.number_keyboard;
      NumberKeyboardLayout numberKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (numberKeyboard == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_rupiah;
      AppCompatTextView tvAmountRupiah = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountRupiah == null) {
        break missingId;
      }

      id = R.id.tv_current_price;
      AppCompatTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_current_price_value;
      AppCompatTextView tvCurrentPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_estimated_amount;
      AppCompatTextView tvEstimatedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedAmount == null) {
        break missingId;
      }

      id = R.id.tv_estimated_amount_value;
      AppCompatTextView tvEstimatedAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_limit_price;
      AppCompatTextView tvLimitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitPrice == null) {
        break missingId;
      }

      id = R.id.tv_limit_price_two;
      AppCompatTextView tvLimitPriceTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitPriceTwo == null) {
        break missingId;
      }

      id = R.id.tv_quantity_input_balance;
      AppCompatTextView tvQuantityInputBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityInputBalance == null) {
        break missingId;
      }

      id = R.id.tv_quantity_input_balance_value;
      AppCompatTextView tvQuantityInputBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityInputBalanceValue == null) {
        break missingId;
      }

      id = R.id.tv_quantity_input_buy_sell_crypto;
      AppCompatTextView tvQuantityInputBuySellCrypto = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityInputBuySellCrypto == null) {
        break missingId;
      }

      id = R.id.tv_rupiah;
      AppCompatTextView tvRupiah = ViewBindings.findChildViewById(rootView, id);
      if (tvRupiah == null) {
        break missingId;
      }

      id = R.id.tv_rupiah_two;
      AppCompatTextView tvRupiahTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvRupiahTwo == null) {
        break missingId;
      }

      id = R.id.tv_switch_type;
      AppCompatTextView tvSwitchType = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchType == null) {
        break missingId;
      }
      // Reached only after all 29 child lookups returned non-null. The root is cast here, after
      // the children are found, so a root that is not a ConstraintLayout throws ClassCastException
      // only after all lookups succeed.
      return new FragmentCryptoBuySellLimitBinding((ConstraintLayout) rootView, btnChipFour, btnChipOne, btnChipThree, btnChipTwo, btnContinue, etQuantityInput, etRupiahTwoValue, etRupiahValue, ivLimitInfo, ivLimitTwoInfo, ivQuantityInfo, ivSwitch, keyboardLayout, llChips, numberKeyboard, tvAmount, tvAmountRupiah, tvCurrentPrice, tvCurrentPriceValue, tvEstimatedAmount, tvEstimatedAmountValue, tvLimitPrice, tvLimitPriceTwo, tvQuantityInputBalance, tvQuantityInputBalanceValue, tvQuantityInputBuySellCrypto, tvRupiah, tvRupiahTwo, tvSwitchType);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, so
    // the message is readable. It throws Resources.NotFoundException if rootView's resources have
    // no name for the id.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partly filled binding. Either all fields are set, or this
    // NullPointerException is thrown and no instance exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
