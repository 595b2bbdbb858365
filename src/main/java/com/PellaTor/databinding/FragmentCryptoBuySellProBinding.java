package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.google.android.material.textfield.TextInputLayout;
import com.pellator.Pluang.utils.uiUtils.NumberKeyboardLayout;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomEditText;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomPlusMinusEditText;

/**
 * Holds the views of the crypto buy/sell screen. It has 17 quick-amount text views, five
 * plus/minus inputs, two free-text inputs and two checkboxes.
 */
public final class FragmentCryptoBuySellProBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMoreSettings;

  @NonNull
  public final AppCompatTextView currencyLabel;

  /**
   * The quickAmount fields are declared in string order (1, 10 to 17, then 2 to 9). The
   * constructor takes them in numeric order 1 to 17 as its last 17 arguments.
   */
  @NonNull
  public final AppCompatTextView oblaLixJoinText;

  @NonNull
  public final AppCompatTextView tvBuyingPowerOne;

  @NonNull
  public final AppCompatTextView tvBuyingPowerOneValue;

  @NonNull
  public final AppCompatTextView quickAmount12;

  @NonNull
  public final AppCompatTextView tvBuyingPowerTwo;

  @NonNull
  public final AppCompatTextView quickAmount14;

  @NonNull
  public final AppCompatTextView quickAmount15;

  @NonNull
  public final AppCompatTextView quickAmount16;

  @NonNull
  public final AppCompatTextView tvBuyingPowerTwoValue;

  @NonNull
  public final AppCompatTextView tvDoneOne;

  @NonNull
  public final AppCompatTextView tvDoneTwo;

  @NonNull
  public final AppCompatTextView quickAmount4;

  @NonNull
  public final AppCompatTextView tvEstTotalText;

  @NonNull
  public final AppCompatTextView quickAmount6;

  @NonNull
  public final AppCompatTextView quickAmount7;

  @NonNull
  public final AppCompatTextView quickAmount8;

  @NonNull
  public final AppCompatTextView quickAmount9;

  @NonNull
  public final AppCompatTextView tvEstimatedStrikeValue;

  @NonNull
  public final AppCompatImageView ivEstTotalTextArrow;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView ivJoinOblaLix;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final AppCompatImageView ivOblaLixLogo;

  @NonNull
  public final AppCompatImageView swapIcon;

  @NonNull
  public final ConstraintLayout keyboardLayout;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * feeInput, goldAmountInput, priceInput, quantityInput and weightInput all share the
   * CustomPlusMinusEditText type, so the compiler cannot catch a mix-up among them.
   */
  @NonNull
  public final TextInputLayout feeInput;

  @NonNull
  public final TextInputLayout goldAmountInput;

  @NonNull
  public final HorizontalScrollView tabScroll;

  @NonNull
  public final AppCompatTextView tvEstimatedValue;

  @NonNull
  public final TextInputLayout priceInput;

  @NonNull
  public final LinearLayout clOrderBook;

  @NonNull
  public final LayoutCustomDropdownBinding paymentDropDown;

  @NonNull
  public final TextInputLayout quantityInput;

  @NonNull
  public final NumberKeyboardLayout keyboard;

  /**
   * riskCheckBox and termsCheckBox are both CheckBox and are adjacent arguments, riskCheckBox
   * first.
   */
  @NonNull
  public final CheckBox riskCheckBox;

  @NonNull
  public final TextInputLayout searchInput;

  @NonNull
  public final TextInputLayout weightInput;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final TextInputLayout noteInput;

  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final AppCompatEditText amountInput;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final TextInputLayout etQuantityInput;

  @NonNull
  public final TextInputLayout etRupiahValue;

  @NonNull
  public final TextInputLayout etStopLossPer;

  @NonNull
  public final TextInputLayout etTakeProfitPer;

  @NonNull
  public final TextInputLayout firstInput;

  @NonNull
  public final TextInputLayout fourthInput;

  @NonNull
  public final AppCompatImageView ivOrderbookArrow;

  @NonNull
  public final TextInputLayout limitPriceInput;

  @NonNull
  public final AppCompatButton maxButton;

  @NonNull
  public final TextInputLayout secondInput;

  @NonNull
  public final TextInputLayout stopLossPercentInput;

  @NonNull
  public final TextInputLayout stopLossPriceInput;

  @NonNull
  public final NestedScrollView svChips;

  @NonNull
  public final TextInputLayout takeProfitPercentInput;

  @NonNull
  public final TextInputLayout takeProfitPriceInput;

  @NonNull
  public final TextInputLayout thirdInput;

  @NonNull
  public final AppCompatTextView tvJoinOblaLix;

  /**
   * The CustomEditText arguments sit between the plus/minus inputs: searchInput comes after
   * priceInput, and noteInput comes after quantityInput. The six icons are in alphabetical order,
   * then come keyboard, clOrderBook and tabScroll.
   */
  public FragmentCryptoBuySellProBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView currencyLabel, @NonNull AppCompatTextView tvEstimatedValue,
      @NonNull AppCompatTextView tvEstimatedStrikeValue, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatButton submitButton, @NonNull CheckBox riskCheckBox,
      @NonNull CheckBox termsCheckBox, @NonNull ConstraintLayout clMoreSettings,
      @NonNull ConstraintLayout keyboardLayout, @NonNull LayoutCustomDropdownBinding paymentDropDown,
      @NonNull TextInputLayout feeInput,
      @NonNull TextInputLayout goldAmountInput,
      @NonNull TextInputLayout priceInput, @NonNull TextInputLayout searchInput,
      @NonNull TextInputLayout quantityInput, @NonNull TextInputLayout noteInput,
      @NonNull TextInputLayout weightInput,
      @NonNull AppCompatImageView ivEstTotalTextArrow, @NonNull AppCompatImageView closeIcon,
      @NonNull AppCompatImageView ivJoinOblaLix, @NonNull AppCompatImageView infoIcon,
      @NonNull AppCompatImageView ivOblaLixLogo, @NonNull AppCompatImageView swapIcon,
      @NonNull NumberKeyboardLayout keyboard, @NonNull LinearLayout clOrderBook,
      @NonNull HorizontalScrollView tabScroll,
      @NonNull AppCompatTextView oblaLixJoinText, @NonNull AppCompatTextView tvDoneOne,
      @NonNull AppCompatTextView tvDoneTwo, @NonNull AppCompatTextView quickAmount4,
      @NonNull AppCompatTextView tvEstTotalText, @NonNull AppCompatTextView quickAmount6,
      @NonNull AppCompatTextView quickAmount7, @NonNull AppCompatTextView quickAmount8,
      @NonNull AppCompatTextView quickAmount9, @NonNull AppCompatTextView tvBuyingPowerOne,
      @NonNull AppCompatTextView tvBuyingPowerOneValue, @NonNull AppCompatTextView quickAmount12,
      @NonNull AppCompatTextView tvBuyingPowerTwo, @NonNull AppCompatTextView quickAmount14,
      @NonNull AppCompatTextView quickAmount15, @NonNull AppCompatTextView quickAmount16,
      @NonNull AppCompatTextView tvBuyingPowerTwoValue,
      @NonNull AppCompatEditText amountInput,
      @NonNull AppCompatButton btnContinue,
      @NonNull TextInputLayout etQuantityInput,
      @NonNull TextInputLayout etRupiahValue,
      @NonNull TextInputLayout etStopLossPer,
      @NonNull TextInputLayout etTakeProfitPer,
      @NonNull TextInputLayout firstInput,
      @NonNull TextInputLayout fourthInput,
      @NonNull AppCompatImageView ivOrderbookArrow,
      @NonNull TextInputLayout limitPriceInput,
      @NonNull AppCompatButton maxButton,
      @NonNull TextInputLayout secondInput,
      @NonNull TextInputLayout stopLossPercentInput,
      @NonNull TextInputLayout stopLossPriceInput,
      @NonNull NestedScrollView svChips,
      @NonNull TextInputLayout takeProfitPercentInput,
      @NonNull TextInputLayout takeProfitPriceInput,
      @NonNull TextInputLayout thirdInput,
      @NonNull AppCompatTextView tvJoinOblaLix) {
    this.rootView = rootView;
    this.clMoreSettings = clMoreSettings;
    this.currencyLabel = currencyLabel;
    this.oblaLixJoinText = oblaLixJoinText;
    this.tvBuyingPowerOne = tvBuyingPowerOne;
    this.tvBuyingPowerOneValue = tvBuyingPowerOneValue;
    this.quickAmount12 = quickAmount12;
    this.tvBuyingPowerTwo = tvBuyingPowerTwo;
    this.quickAmount14 = quickAmount14;
    this.quickAmount15 = quickAmount15;
    this.quickAmount16 = quickAmount16;
    this.tvBuyingPowerTwoValue = tvBuyingPowerTwoValue;
    this.tvDoneOne = tvDoneOne;
    this.tvDoneTwo = tvDoneTwo;
    this.quickAmount4 = quickAmount4;
    this.tvEstTotalText = tvEstTotalText;
    this.quickAmount6 = quickAmount6;
    this.quickAmount7 = quickAmount7;
    this.quickAmount8 = quickAmount8;
    this.quickAmount9 = quickAmount9;
    this.tvEstimatedStrikeValue = tvEstimatedStrikeValue;
    this.ivEstTotalTextArrow = ivEstTotalTextArrow;
    this.closeIcon = closeIcon;
    this.ivJoinOblaLix = ivJoinOblaLix;
    this.infoIcon = infoIcon;
    this.ivOblaLixLogo = ivOblaLixLogo;
    this.swapIcon = swapIcon;
    this.keyboardLayout = keyboardLayout;
    this.titleText = titleText;
    this.feeInput = feeInput;
    this.goldAmountInput = goldAmountInput;
    this.tabScroll = tabScroll;
    this.tvEstimatedValue = tvEstimatedValue;
    this.priceInput = priceInput;
    this.clOrderBook = clOrderBook;
    this.paymentDropDown = paymentDropDown;
    this.quantityInput = quantityInput;
    this.keyboard = keyboard;
    this.riskCheckBox = riskCheckBox;
    this.searchInput = searchInput;
    this.weightInput = weightInput;
    this.submitButton = submitButton;
    this.noteInput = noteInput;
    this.termsCheckBox = termsCheckBox;
    this.amountInput = amountInput;
    this.btnContinue = btnContinue;
    this.etQuantityInput = etQuantityInput;
    this.etRupiahValue = etRupiahValue;
    this.etStopLossPer = etStopLossPer;
    this.etTakeProfitPer = etTakeProfitPer;
    this.firstInput = firstInput;
    this.fourthInput = fourthInput;
    this.ivOrderbookArrow = ivOrderbookArrow;
    this.limitPriceInput = limitPriceInput;
    this.maxButton = maxButton;
    this.secondInput = secondInput;
    this.stopLossPercentInput = stopLossPercentInput;
    this.stopLossPriceInput = stopLossPriceInput;
    this.svChips = svChips;
    this.takeProfitPercentInput = takeProfitPercentInput;
    this.takeProfitPriceInput = takeProfitPriceInput;
    this.thirdInput = thirdInput;
    this.tvJoinOblaLix = tvJoinOblaLix;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptoBuySellProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptoBuySellProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_crypto_buy_sell_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptoBuySellProBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_more_settings;
      ConstraintLayout clMoreSettings = ViewBindings.findChildViewById(rootView, id);
      if (clMoreSettings == null) {
        break missingId;
      }

      id = R.id.currency_label;
      AppCompatTextView currencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (currencyLabel == null) {
        break missingId;
      }

      id = R.id.obla_lix_join_text;
      AppCompatTextView oblaLixJoinText = ViewBindings.findChildViewById(rootView, id);
      if (oblaLixJoinText == null) {
        break missingId;
      }

      id = R.id.tv_buying_power_one;
      AppCompatTextView tvBuyingPowerOne = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyingPowerOne == null) {
        break missingId;
      }

      id = R.id.tv_buying_power_one_value;
      AppCompatTextView tvBuyingPowerOneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyingPowerOneValue == null) {
        break missingId;
      }

      id = R.id.quick_amount12;
      AppCompatTextView quickAmount12 = ViewBindings.findChildViewById(rootView, id);
      if (quickAmount12 == null) {
        break missingId;
      }

      id = R.id.tv_buying_power_two;
      AppCompatTextView tvBuyingPowerTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyingPowerTwo == null) {
        break missingId;
      }

      id = R.id.quick_amount14;
      AppCompatTextView quickAmount14 = ViewBindings.findChildViewById(rootView, id);
      if (quickAmount14 == null) {
        break missingId;
      }

      id = R.id.quick_amount15;
      AppCompatTextView quickAmount15 = ViewBindings.findChildViewById(rootView, id);
      if (quickAmount15 == null) {
        break missingId;
      }

      id = R.id.quick_amount16;
      AppCompatTextView quickAmount16 = ViewBindings.findChildViewById(rootView, id);
      if (quickAmount16 == null) {
        break missingId;
      }

      id = R.id.tv_buying_power_two_value;
      AppCompatTextView tvBuyingPowerTwoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyingPowerTwoValue == null) {
        break missingId;
      }

      id = R.id.tv_done_one;
      AppCompatTextView tvDoneOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneOne == null) {
        break missingId;
      }

      id = R.id.tv_done_two;
      AppCompatTextView tvDoneTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneTwo == null) {
        break missingId;
      }

      id = R.id.quick_amount4;
      AppCompatTextView quickAmount4 = ViewBindings.findChildViewById(rootView, id);
      if (quickAmount4 == null) {
        break missingId;
      }

      id = R.id.tv_est_total_text;
      AppCompatTextView tvEstTotalText = ViewBindings.findChildViewById(rootView, id);
      if (tvEstTotalText == null) {
        break missingId;
      }

      id = R.id.quick_amount6;
      AppCompatTextView quickAmount6 = ViewBindings.findChildViewById(rootView, id);
      if (quickAmount6 == null) {
        break missingId;
      }

      id = R.id.quick_amount7;
      AppCompatTextView quickAmount7 = ViewBindings.findChildViewById(rootView, id);
      if (quickAmount7 == null) {
        break missingId;
      }

      id = R.id.quick_amount8;
      AppCompatTextView quickAmount8 = ViewBindings.findChildViewById(rootView, id);
      if (quickAmount8 == null) {
        break missingId;
      }

      id = R.id.quick_amount9;
      AppCompatTextView quickAmount9 = ViewBindings.findChildViewById(rootView, id);
      if (quickAmount9 == null) {
        break missingId;
      }

      id = R.id.tv_estimated_strike_value;
      AppCompatTextView tvEstimatedStrikeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedStrikeValue == null) {
        break missingId;
      }

      id = R.id.iv_est_total_text_arrow;
      AppCompatImageView ivEstTotalTextArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivEstTotalTextArrow == null) {
        break missingId;
      }

      id = R.id.close_icon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_join_obla_lix;
      AppCompatImageView ivJoinOblaLix = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinOblaLix == null) {
        break missingId;
      }

      id = R.id.info_icon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.iv_obla_lix_logo;
      AppCompatImageView ivOblaLixLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivOblaLixLogo == null) {
        break missingId;
      }

      id = R.id.swap_icon;
      AppCompatImageView swapIcon = ViewBindings.findChildViewById(rootView, id);
      if (swapIcon == null) {
        break missingId;
      }

      id = R.id.keyboard_layout;
      ConstraintLayout keyboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.fee_input;
      TextInputLayout feeInput = ViewBindings.findChildViewById(rootView, id);
      if (feeInput == null) {
        break missingId;
      }

      id = R.id.gold_amount_input;
      TextInputLayout goldAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (goldAmountInput == null) {
        break missingId;
      }

      id = R.id.tab_scroll;
      HorizontalScrollView tabScroll = ViewBindings.findChildViewById(rootView, id);
      if (tabScroll == null) {
        break missingId;
      }

      id = R.id.tv_estimated_value;
      AppCompatTextView tvEstimatedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedValue == null) {
        break missingId;
      }

      id = R.id.price_input;
      TextInputLayout priceInput = ViewBindings.findChildViewById(rootView, id);
      if (priceInput == null) {
        break missingId;
      }

      id = R.id.cl_order_book;
      LinearLayout clOrderBook = ViewBindings.findChildViewById(rootView, id);
      if (clOrderBook == null) {
        break missingId;
      }

      id = R.id.payment_drop_down;
      View paymentDropDown = ViewBindings.findChildViewById(rootView, id);
      if (paymentDropDown == null) {
        break missingId;
      }
      LayoutCustomDropdownBinding binding_paymentDropDown = LayoutCustomDropdownBinding.bind(paymentDropDown);

      id = R.id.quantity_input;
      TextInputLayout quantityInput = ViewBindings.findChildViewById(rootView, id);
      if (quantityInput == null) {
        break missingId;
      }

      id = R.id.keyboard;
      NumberKeyboardLayout keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.risk_check_box;
      CheckBox riskCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (riskCheckBox == null) {
        break missingId;
      }

      id = R.id.search_input;
      TextInputLayout searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.weight_input;
      TextInputLayout weightInput = ViewBindings.findChildViewById(rootView, id);
      if (weightInput == null) {
        break missingId;
      }

      id = R.id.submit_button;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.note_input;
      TextInputLayout noteInput = ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      id = R.id.terms_check_box;
      CheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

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

      id = R.id.et_quantity_input;
      TextInputLayout etQuantityInput = ViewBindings.findChildViewById(rootView, id);
      if (etQuantityInput == null) {
        break missingId;
      }

      id = R.id.et_rupiah_value;
      TextInputLayout etRupiahValue = ViewBindings.findChildViewById(rootView, id);
      if (etRupiahValue == null) {
        break missingId;
      }

      id = R.id.et_stop_loss_per;
      TextInputLayout etStopLossPer = ViewBindings.findChildViewById(rootView, id);
      if (etStopLossPer == null) {
        break missingId;
      }

      id = R.id.et_take_profit_per;
      TextInputLayout etTakeProfitPer = ViewBindings.findChildViewById(rootView, id);
      if (etTakeProfitPer == null) {
        break missingId;
      }

      id = R.id.first_input;
      TextInputLayout firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.fourth_input;
      TextInputLayout fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = R.id.iv_orderbook_arrow;
      AppCompatImageView ivOrderbookArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderbookArrow == null) {
        break missingId;
      }

      id = R.id.limit_price_input;
      TextInputLayout limitPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (limitPriceInput == null) {
        break missingId;
      }

      id = R.id.max_button;
      AppCompatButton maxButton = ViewBindings.findChildViewById(rootView, id);
      if (maxButton == null) {
        break missingId;
      }

      id = R.id.second_input;
      TextInputLayout secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.stop_loss_percent_input;
      TextInputLayout stopLossPercentInput = ViewBindings.findChildViewById(rootView, id);
      if (stopLossPercentInput == null) {
        break missingId;
      }

      id = R.id.stop_loss_price_input;
      TextInputLayout stopLossPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (stopLossPriceInput == null) {
        break missingId;
      }

      id = R.id.sv_chips;
      NestedScrollView svChips = ViewBindings.findChildViewById(rootView, id);
      if (svChips == null) {
        break missingId;
      }

      id = R.id.take_profit_percent_input;
      TextInputLayout takeProfitPercentInput = ViewBindings.findChildViewById(rootView, id);
      if (takeProfitPercentInput == null) {
        break missingId;
      }

      id = R.id.take_profit_price_input;
      TextInputLayout takeProfitPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (takeProfitPriceInput == null) {
        break missingId;
      }

      id = R.id.third_input;
      TextInputLayout thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = R.id.tv_join_obla_lix;
      AppCompatTextView tvJoinOblaLix = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinOblaLix == null) {
        break missingId;
      }
      return new FragmentCryptoBuySellProBinding((ConstraintLayout) rootView, currencyLabel, tvEstimatedValue, tvEstimatedStrikeValue, titleText, submitButton, riskCheckBox, termsCheckBox, clMoreSettings, keyboardLayout, binding_paymentDropDown, feeInput, goldAmountInput, priceInput, searchInput, quantityInput, noteInput, weightInput, ivEstTotalTextArrow, closeIcon, ivJoinOblaLix, infoIcon, ivOblaLixLogo, swapIcon, keyboard, clOrderBook, tabScroll, oblaLixJoinText, tvDoneOne, tvDoneTwo, quickAmount4, tvEstTotalText, quickAmount6, quickAmount7, quickAmount8, quickAmount9, tvBuyingPowerOne, tvBuyingPowerOneValue, quickAmount12, tvBuyingPowerTwo, quickAmount14, quickAmount15, quickAmount16, tvBuyingPowerTwoValue, amountInput, btnContinue, etQuantityInput, etRupiahValue, etStopLossPer, etTakeProfitPer, firstInput, fourthInput, ivOrderbookArrow, limitPriceInput, maxButton, secondInput, stopLossPercentInput, stopLossPriceInput, svChips, takeProfitPercentInput, takeProfitPriceInput, thirdInput, tvJoinOblaLix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
