/*
 * Binds the fragment_crypto_buy_sell layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which resolves twenty-five required children by id in alphabetical id
 * order and hands them to the private constructor. The set is five buttons, two inner
 * ConstraintLayouts, three edit texts, two image views, a NumberKeyboardLayout, a LinearLayout and
 * eleven text views. The first lookup that finds nothing ends binding with a NullPointerException
 * naming its resource. The root must be a ConstraintLayout, because bind casts it after every
 * lookup succeeds.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.pellator.Pluang.utils.uiUtils.NumberKeyboardLayout;

/**
 * Holds the views of R.layout.fragment_crypto_buy_sell.
 */
public final class FragmentCryptoBuySellBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which is the only exposed handle on the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four chip fields are declared and looked up in the order four, one, three, two, following
   * the alphabetical order of their ids rather than their numbers.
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

  @NonNull
  public final ConstraintLayout clMarketOrder;

  @NonNull
  public final ConstraintLayout clQuantityInput;

  @NonNull
  public final AppCompatEditText etAmountValue;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final AppCompatEditText etQuantityInput;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivInfo;

  /**
   * Typed as NumberKeyboardLayout; the view under keyboard_layout must be of that class, or bind
   * fails at its assignment.
   */
  @NonNull
  public final NumberKeyboardLayout keyboardLayout;

  @NonNull
  public final LinearLayout llChips;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvBalanceValue;

  @NonNull
  public final AppCompatTextView tvEstimatedAmount;

  @NonNull
  public final AppCompatTextView tvEstimatedAmountValue;

  @NonNull
  public final AppCompatTextView tvQuantityInputBalance;

  @NonNull
  public final AppCompatTextView tvQuantityInputBalanceValue;

  @NonNull
  public final AppCompatTextView tvQuantityInputBuySellCrypto;

  @NonNull
  public final AppCompatTextView tvQuantityInputEstPrice;

  @NonNull
  public final AppCompatTextView tvQuantityInputEstPriceValue;

  @NonNull
  public final AppCompatTextView tvRupiah;

  /**
   * Private; bind is the sole caller. Parameter order matches field and lookup order. With five
   * AppCompatButton arguments in a row, then three AppCompatEditText and later eleven
   * AppCompatTextView, a swapped pair would still compile while binding the wrong view.
   */
  private FragmentCryptoBuySellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnChipFour,
      @NonNull AppCompatButton btnChipOne,
      @NonNull AppCompatButton btnChipThree,
      @NonNull AppCompatButton btnChipTwo,
      @NonNull AppCompatButton btnContinue,
      @NonNull ConstraintLayout clMarketOrder,
      @NonNull ConstraintLayout clQuantityInput,
      @NonNull AppCompatEditText etAmountValue,
      @NonNull AppCompatEditText etInput,
      @NonNull AppCompatEditText etQuantityInput,
      @NonNull AppCompatImageView ivEdit,
      @NonNull AppCompatImageView ivInfo,
      @NonNull NumberKeyboardLayout keyboardLayout,
      @NonNull LinearLayout llChips,
      @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvBalance,
      @NonNull AppCompatTextView tvBalanceValue,
      @NonNull AppCompatTextView tvEstimatedAmount,
      @NonNull AppCompatTextView tvEstimatedAmountValue,
      @NonNull AppCompatTextView tvQuantityInputBalance,
      @NonNull AppCompatTextView tvQuantityInputBalanceValue,
      @NonNull AppCompatTextView tvQuantityInputBuySellCrypto,
      @NonNull AppCompatTextView tvQuantityInputEstPrice,
      @NonNull AppCompatTextView tvQuantityInputEstPriceValue,
      @NonNull AppCompatTextView tvRupiah) {
    this.rootView = rootView;
    this.btnChipFour = btnChipFour;
    this.btnChipOne = btnChipOne;
    this.btnChipThree = btnChipThree;
    this.btnChipTwo = btnChipTwo;
    this.btnContinue = btnContinue;
    this.clMarketOrder = clMarketOrder;
    this.clQuantityInput = clQuantityInput;
    this.etAmountValue = etAmountValue;
    this.etInput = etInput;
    this.etQuantityInput = etQuantityInput;
    this.ivEdit = ivEdit;
    this.ivInfo = ivInfo;
    this.keyboardLayout = keyboardLayout;
    this.llChips = llChips;
    this.tvAmount = tvAmount;
    this.tvBalance = tvBalance;
    this.tvBalanceValue = tvBalanceValue;
    this.tvEstimatedAmount = tvEstimatedAmount;
    this.tvEstimatedAmountValue = tvEstimatedAmountValue;
    this.tvQuantityInputBalance = tvQuantityInputBalance;
    this.tvQuantityInputBalanceValue = tvQuantityInputBalanceValue;
    this.tvQuantityInputBuySellCrypto = tvQuantityInputBuySellCrypto;
    this.tvQuantityInputEstPrice = tvQuantityInputEstPrice;
    this.tvQuantityInputEstPriceValue = tvQuantityInputEstPriceValue;
    this.tvRupiah = tvRupiah;
  }

  /**
   * Returns the root passed to bind, already cast to ConstraintLayout there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it. Exceptions from bind reach the caller, and if attachToParent
   * was true the inflated tree stays added to parent even then.
   */
  @NonNull
  public static FragmentCryptoBuySellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Giving parent with false lets it supply layout parameters without adding the view, so
    // addView below runs at most once and only on request.
    View root = inflater.inflate(R.layout.fragment_crypto_buy_sell, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all twenty-five children in order. id is assigned before each lookup so the shared
   * error path after the labeled block can report which id failed.
   */
  @NonNull
  public static FragmentCryptoBuySellBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and lands on the exception below; the
    // only way through the block without a break is the return.
    missingId: {
      id = R.id.btn_chip_four;
      // findChildViewById hands back the found view through a generic type, so a view of another
      // class under a matching id fails here with ClassCastException, not with the missing-view
      // message.
      AppCompatButton btnChipFour = ViewBindings.findChildViewById(rootView, id);
      if (btnChipFour == null) {
        break missingId;
      }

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

      id = R.id.cl_market_order;
      ConstraintLayout clMarketOrder = ViewBindings.findChildViewById(rootView, id);
      if (clMarketOrder == null) {
        break missingId;
      }

      id = R.id.cl_quantity_input;
      ConstraintLayout clQuantityInput = ViewBindings.findChildViewById(rootView, id);
      if (clQuantityInput == null) {
        break missingId;
      }

      id = R.id.et_amount_value;
      AppCompatEditText etAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (etAmountValue == null) {
        break missingId;
      }

      id = R.id.et_input;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.et_quantity_input;
      AppCompatEditText etQuantityInput = ViewBindings.findChildViewById(rootView, id);
      if (etQuantityInput == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.keyboard_layout;
      // The assignment fixes the class this id must resolve to; a plain view under keyboard_layout
      // would fail at this line.
      NumberKeyboardLayout keyboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayout == null) {
        break missingId;
      }

      id = R.id.ll_chips;
      LinearLayout llChips = ViewBindings.findChildViewById(rootView, id);
      if (llChips == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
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

      id = R.id.tv_quantity_input_est_price;
      AppCompatTextView tvQuantityInputEstPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityInputEstPrice == null) {
        break missingId;
      }

      id = R.id.tv_quantity_input_est_price_value;
      AppCompatTextView tvQuantityInputEstPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityInputEstPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_rupiah;
      AppCompatTextView tvRupiah = ViewBindings.findChildViewById(rootView, id);
      if (tvRupiah == null) {
        break missingId;
      }
      // Reached only with all twenty-five views found; the ConstraintLayout cast is the last check
      // and throws ClassCastException for any other root type.
      return new FragmentCryptoBuySellBinding((ConstraintLayout) rootView, btnChipFour, btnChipOne, btnChipThree, btnChipTwo, btnContinue, clMarketOrder, clQuantityInput, etAmountValue, etInput, etQuantityInput, ivEdit, ivInfo, keyboardLayout, llChips, tvAmount, tvBalance, tvBalanceValue, tvEstimatedAmount, tvEstimatedAmountValue, tvQuantityInputBalance, tvQuantityInputBalanceValue, tvQuantityInputBuySellCrypto, tvQuantityInputEstPrice, tvQuantityInputEstPriceValue, tvRupiah);
    }
    // Worked case: with btn_chip_four and btn_chip_one present but btn_chip_three absent, id still
    // holds R.id.btn_chip_three here. That name appears in the message, and btn_chip_two is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the only detail the exception carries; the integer id itself is not included.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
