/*
 * Holds the views of the fragment_crypto_buy_sell_pro layout, a ConstraintLayout root, in typed
 * fields, several of which hold the same view under different names. inflate builds the layout
 * unattached, adds it to a parent on request, and hands its root to bind. bind finds each child by
 * id, often looking one id up several times for its aliases, reuses submitButton for btnContinue,
 * and passes everything to the constructor in field order. The first id not found ends bind with a
 * NullPointerException naming it. State set through one alias is what every other name of that
 * view sees.
 */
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.pellator.Pluang.utils.uiUtils.NumberKeyboardLayout;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomDropDown;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomEditText;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomPlusMinusEditText;

/**
 * Holds the views of the crypto pro buy/sell screen (fragment_crypto_buy_sell_pro): quick-amount and
 * estimate texts, the plus/minus inputs, the percent inputs, the order chips and two checkboxes.
 * The screen reads some inputs under several names (the amount: goldAmountInput, etQuantityInput, amountInput;
 * the price: quantityInput, etRupiahValue; the stop-limit's limit price: priceInput, etRupiahTwoValue, limitPriceInput;
 * take profit: feeInput, takeProfitPriceInput and searchInput, takeProfitPercentInput, etTakeProfitPer; stop loss:
 * weightInput, stopLossPriceInput and noteInput, stopLossPercentInput, etStopLossPer): those fields hold one view.
 */
public final class FragmentCryptoBuySellProBinding implements ViewBinding {
  /**
   * The layout's top view, cast from the View given to bind; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up first in bind, so when several ids are missing this one is reported before any
   * other.
   */
  @NonNull
  public final ConstraintLayout clMoreSettings;

  @NonNull
  public final AppCompatTextView currencyLabel;

  @NonNull
  public final AppCompatTextView oblaLixJoinText;

  /**
   * Two pairs of label and value, One and Two, each from its own id; all four are
   * AppCompatTextView and are passed in a row, so a swap compiles silently.
   */
  @NonNull
  public final AppCompatTextView tvBuyingPowerOne;

  @NonNull
  public final AppCompatTextView tvBuyingPowerOneValue;

  @NonNull
  public final AppCompatTextView tvBuyingPowerTwo;

  @NonNull
  public final AppCompatTextView tvBuyingPowerTwoValue;

  /**
   * quickAmount1 to quickAmount3, quickAmount5, quickAmount12 and quickAmount16 each come from an
   * id of their own name; quickAmount9 does too but shares its view with tvEstTotalText.
   */
  @NonNull
  public final AppCompatTextView quickAmount1;

  @NonNull
  public final AppCompatTextView quickAmount2;

  @NonNull
  public final AppCompatTextView quickAmount3;

  /**
   * The same view as btnChipOne, found under btn_chip_one. Text or visibility set through one name
   * shows through the other, and because a view keeps one click listener, setting one through each
   * name leaves only the later.
   */
  @NonNull
  public final AppCompatTextView quickAmount4;

  @NonNull
  public final AppCompatTextView quickAmount5;

  /**
   * The same view as btnChipTwo, found under btn_chip_two; listeners and text set through either
   * name land on one view.
   */
  @NonNull
  public final AppCompatTextView quickAmount6;

  /**
   * The same view as btnChipThree, found under btn_chip_three.
   */
  @NonNull
  public final AppCompatTextView quickAmount7;

  /**
   * The same view as btnChipFour, found under btn_chip_four.
   */
  @NonNull
  public final AppCompatTextView quickAmount8;

  /**
   * The same view as tvEstTotalText: both are looked up under quick_amount9.
   */
  @NonNull
  public final AppCompatTextView quickAmount9;

  @NonNull
  public final AppCompatTextView quickAmount12;

  /**
   * The same view as tvDoneOne, under tv_done_one; a click listener set here is the one that view
   * runs, and setting another through tvDoneOne would replace it.
   */
  @NonNull
  public final AppCompatTextView quickAmount14;

  /**
   * The same view as tvDoneTwo, under tv_done_two.
   */
  @NonNull
  public final AppCompatTextView quickAmount15;

  @NonNull
  public final AppCompatTextView quickAmount16;

  /**
   * The same view as quickAmount14; bind looks tv_done_one up twice and both lookups return it.
   */
  @NonNull
  public final AppCompatTextView tvDoneOne;

  /**
   * The same view as quickAmount15.
   */
  @NonNull
  public final AppCompatTextView tvDoneTwo;

  /**
   * Looked up under quick_amount9, not under an id of its own name.
   */
  @NonNull
  public final AppCompatTextView tvEstTotalText;

  /**
   * The same view as estDefaultFee, under est_default_fee.
   */
  @NonNull
  public final AppCompatTextView tvEstimatedStrikeValue;

  /**
   * The same view as estRecE, under est_rec_e.
   */
  @NonNull
  public final AppCompatTextView tvEstimatedValue;

  /**
   * A view of its own under est_e, not shared with any other field.
   */
  @NonNull
  public final AppCompatTextView estE;

  /**
   * The same view as tvEstimatedValue.
   */
  @NonNull
  public final AppCompatTextView estRecE;

  /**
   * The same view as tvEstimatedStrikeValue.
   */
  @NonNull
  public final AppCompatTextView estDefaultFee;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView tvJoinOblaLix;

  @NonNull
  public final AppCompatTextView tvLimitPrice;

  /**
   * tvLimitPrice and tvLimitPriceTwo are distinct views with distinct ids, passed next to each
   * other, so swapping them compiles.
   */
  @NonNull
  public final AppCompatTextView tvLimitPriceTwo;

  @NonNull
  public final AppCompatTextView tvSwitchType;

  @NonNull
  public final AppCompatTextView tvMoreSettings;

  /**
   * First of ten AppCompatImageView fields passed in a row, each from its own id; their order in
   * the constructor matches the lookups.
   */
  @NonNull
  public final AppCompatImageView ivSwitch;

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
  public final AppCompatImageView chartIcon;

  @NonNull
  public final AppCompatImageView helpIcon;

  @NonNull
  public final AppCompatImageView ivOrderbookArrow;

  /**
   * A HorizontalScrollView under tab_scroll; it and svChips are different scroll types, so they
   * cannot be swapped in the constructor.
   */
  @NonNull
  public final HorizontalScrollView tabScroll;

  /**
   * A LinearLayout despite the cl prefix; a view of another class under cl_order_book throws
   * ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout clOrderBook;

  /**
   * The only CustomDropDown; its type keeps it from being passed in any other position.
   */
  @NonNull
  public final CustomDropDown paymentDropDown;

  /**
   * The view under gold_amount_input, also held by amountInput and etQuantityInput; whatever is
   * set through any of the three is read back through the others.
   */
  @NonNull
  public final CustomPlusMinusEditText goldAmountInput;

  /**
   * The view under quantity_input, also held by etRupiahValue.
   */
  @NonNull
  public final CustomPlusMinusEditText quantityInput;

  /**
   * The view under price_input, also held by limitPriceInput and etRupiahTwoValue.
   */
  @NonNull
  public final CustomPlusMinusEditText priceInput;

  /**
   * The view under fee_input, also held by takeProfitPriceInput.
   */
  @NonNull
  public final CustomPlusMinusEditText feeInput;

  /**
   * The view under weight_input, also held by stopLossPriceInput.
   */
  @NonNull
  public final CustomPlusMinusEditText weightInput;

  @NonNull
  public final CustomPlusMinusEditText amountInput;

  @NonNull
  public final CustomPlusMinusEditText limitPriceInput;

  @NonNull
  public final CustomPlusMinusEditText etQuantityInput;

  @NonNull
  public final CustomPlusMinusEditText etRupiahValue;

  @NonNull
  public final CustomPlusMinusEditText etRupiahTwoValue;

  @NonNull
  public final CustomPlusMinusEditText takeProfitPriceInput;

  @NonNull
  public final CustomPlusMinusEditText stopLossPriceInput;

  /**
   * firstInput to fourthInput each have their own id and no alias; they share a type and are
   * passed in order first to fourth.
   */
  @NonNull
  public final CustomPlusMinusEditText firstInput;

  @NonNull
  public final CustomPlusMinusEditText secondInput;

  @NonNull
  public final CustomPlusMinusEditText thirdInput;

  @NonNull
  public final CustomPlusMinusEditText fourthInput;

  /**
   * The view under search_input, also held by etTakeProfitPer and takeProfitPercentInput.
   */
  @NonNull
  public final CustomEditText searchInput;

  /**
   * The view under note_input, also held by etStopLossPer and stopLossPercentInput.
   */
  @NonNull
  public final CustomEditText noteInput;

  @NonNull
  public final CustomEditText etStopLossPer;

  @NonNull
  public final CustomEditText etTakeProfitPer;

  @NonNull
  public final CustomEditText stopLossPercentInput;

  @NonNull
  public final CustomEditText takeProfitPercentInput;

  /**
   * The same NumberKeyboardLayout as keyboardLayout; both are read from keyboard_layout.
   */
  @NonNull
  public final NumberKeyboardLayout keyboard;

  @NonNull
  public final NumberKeyboardLayout keyboardLayout;

  /**
   * riskCheckBox and termsCheckBox are two separate checkboxes passed side by side, so a swap in
   * the constructor compiles.
   */
  @NonNull
  public final CheckBox riskCheckBox;

  @NonNull
  public final CheckBox termsCheckBox;

  /**
   * Also stored as btnContinue; both fields refer to the view found under submit_button.
   */
  @NonNull
  public final AppCompatButton submitButton;

  /**
   * Never looked up on its own: bind gives it the instance found for submitButton, so renaming or
   * removing submit_button changes both fields.
   */
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatButton maxButton;

  @NonNull
  public final NestedScrollView svChips;

  /**
   * Looked up a second time near the end of bind; it returns the view already found for
   * quickAmount4.
   */
  @NonNull
  public final AppCompatTextView btnChipOne;

  @NonNull
  public final AppCompatTextView btnChipTwo;

  @NonNull
  public final AppCompatTextView btnChipThree;

  @NonNull
  public final AppCompatTextView btnChipFour;

  /**
   * Arguments come in the same order as the fields, and alias fields get their own parameters, so
   * bind passes one view several times, e.g. the gold_amount_input view as goldAmountInput,
   * amountInput and etQuantityInput.
   */
  public FragmentCryptoBuySellProBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMoreSettings,
      @NonNull AppCompatTextView currencyLabel,
      @NonNull AppCompatTextView oblaLixJoinText,
      @NonNull AppCompatTextView tvBuyingPowerOne,
      @NonNull AppCompatTextView tvBuyingPowerOneValue,
      @NonNull AppCompatTextView tvBuyingPowerTwo,
      @NonNull AppCompatTextView tvBuyingPowerTwoValue,
      @NonNull AppCompatTextView quickAmount1,
      @NonNull AppCompatTextView quickAmount2,
      @NonNull AppCompatTextView quickAmount3,
      @NonNull AppCompatTextView quickAmount4,
      @NonNull AppCompatTextView quickAmount5,
      @NonNull AppCompatTextView quickAmount6,
      @NonNull AppCompatTextView quickAmount7,
      @NonNull AppCompatTextView quickAmount8,
      @NonNull AppCompatTextView quickAmount9,
      @NonNull AppCompatTextView quickAmount12,
      @NonNull AppCompatTextView quickAmount14,
      @NonNull AppCompatTextView quickAmount15,
      @NonNull AppCompatTextView quickAmount16,
      @NonNull AppCompatTextView tvDoneOne,
      @NonNull AppCompatTextView tvDoneTwo,
      @NonNull AppCompatTextView tvEstTotalText,
      @NonNull AppCompatTextView tvEstimatedStrikeValue,
      @NonNull AppCompatTextView tvEstimatedValue,
      @NonNull AppCompatTextView estE,
      @NonNull AppCompatTextView estRecE,
      @NonNull AppCompatTextView estDefaultFee,
      @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView tvJoinOblaLix,
      @NonNull AppCompatTextView tvLimitPrice,
      @NonNull AppCompatTextView tvLimitPriceTwo,
      @NonNull AppCompatTextView tvSwitchType,
      @NonNull AppCompatTextView tvMoreSettings,
      @NonNull AppCompatImageView ivSwitch,
      @NonNull AppCompatImageView ivEstTotalTextArrow,
      @NonNull AppCompatImageView closeIcon,
      @NonNull AppCompatImageView ivJoinOblaLix,
      @NonNull AppCompatImageView infoIcon,
      @NonNull AppCompatImageView ivOblaLixLogo,
      @NonNull AppCompatImageView swapIcon,
      @NonNull AppCompatImageView chartIcon,
      @NonNull AppCompatImageView helpIcon,
      @NonNull AppCompatImageView ivOrderbookArrow,
      @NonNull HorizontalScrollView tabScroll,
      @NonNull LinearLayout clOrderBook,
      @NonNull CustomDropDown paymentDropDown,
      @NonNull CustomPlusMinusEditText goldAmountInput,
      @NonNull CustomPlusMinusEditText quantityInput,
      @NonNull CustomPlusMinusEditText priceInput,
      @NonNull CustomPlusMinusEditText feeInput,
      @NonNull CustomPlusMinusEditText weightInput,
      @NonNull CustomPlusMinusEditText amountInput,
      @NonNull CustomPlusMinusEditText limitPriceInput,
      @NonNull CustomPlusMinusEditText etQuantityInput,
      @NonNull CustomPlusMinusEditText etRupiahValue,
      @NonNull CustomPlusMinusEditText etRupiahTwoValue,
      @NonNull CustomPlusMinusEditText takeProfitPriceInput,
      @NonNull CustomPlusMinusEditText stopLossPriceInput,
      @NonNull CustomPlusMinusEditText firstInput,
      @NonNull CustomPlusMinusEditText secondInput,
      @NonNull CustomPlusMinusEditText thirdInput,
      @NonNull CustomPlusMinusEditText fourthInput,
      @NonNull CustomEditText searchInput,
      @NonNull CustomEditText noteInput,
      @NonNull CustomEditText etStopLossPer,
      @NonNull CustomEditText etTakeProfitPer,
      @NonNull CustomEditText stopLossPercentInput,
      @NonNull CustomEditText takeProfitPercentInput,
      @NonNull NumberKeyboardLayout keyboard,
      @NonNull NumberKeyboardLayout keyboardLayout,
      @NonNull CheckBox riskCheckBox,
      @NonNull CheckBox termsCheckBox,
      @NonNull AppCompatButton submitButton,
      @NonNull AppCompatButton btnContinue,
      @NonNull AppCompatButton maxButton,
      @NonNull NestedScrollView svChips,
      @NonNull AppCompatTextView btnChipOne,
      @NonNull AppCompatTextView btnChipTwo,
      @NonNull AppCompatTextView btnChipThree,
      @NonNull AppCompatTextView btnChipFour) {
    this.rootView = rootView;
    this.clMoreSettings = clMoreSettings;
    this.currencyLabel = currencyLabel;
    this.oblaLixJoinText = oblaLixJoinText;
    this.tvBuyingPowerOne = tvBuyingPowerOne;
    this.tvBuyingPowerOneValue = tvBuyingPowerOneValue;
    this.tvBuyingPowerTwo = tvBuyingPowerTwo;
    this.tvBuyingPowerTwoValue = tvBuyingPowerTwoValue;
    this.quickAmount1 = quickAmount1;
    this.quickAmount2 = quickAmount2;
    this.quickAmount3 = quickAmount3;
    this.quickAmount4 = quickAmount4;
    this.quickAmount5 = quickAmount5;
    this.quickAmount6 = quickAmount6;
    this.quickAmount7 = quickAmount7;
    this.quickAmount8 = quickAmount8;
    this.quickAmount9 = quickAmount9;
    this.quickAmount12 = quickAmount12;
    this.quickAmount14 = quickAmount14;
    this.quickAmount15 = quickAmount15;
    this.quickAmount16 = quickAmount16;
    this.tvDoneOne = tvDoneOne;
    this.tvDoneTwo = tvDoneTwo;
    this.tvEstTotalText = tvEstTotalText;
    this.tvEstimatedStrikeValue = tvEstimatedStrikeValue;
    this.tvEstimatedValue = tvEstimatedValue;
    this.estE = estE;
    this.estRecE = estRecE;
    this.estDefaultFee = estDefaultFee;
    this.titleText = titleText;
    this.tvJoinOblaLix = tvJoinOblaLix;
    this.tvLimitPrice = tvLimitPrice;
    this.tvLimitPriceTwo = tvLimitPriceTwo;
    this.tvSwitchType = tvSwitchType;
    this.tvMoreSettings = tvMoreSettings;
    this.ivSwitch = ivSwitch;
    this.ivEstTotalTextArrow = ivEstTotalTextArrow;
    this.closeIcon = closeIcon;
    this.ivJoinOblaLix = ivJoinOblaLix;
    this.infoIcon = infoIcon;
    this.ivOblaLixLogo = ivOblaLixLogo;
    this.swapIcon = swapIcon;
    this.chartIcon = chartIcon;
    this.helpIcon = helpIcon;
    this.ivOrderbookArrow = ivOrderbookArrow;
    this.tabScroll = tabScroll;
    this.clOrderBook = clOrderBook;
    this.paymentDropDown = paymentDropDown;
    this.goldAmountInput = goldAmountInput;
    this.quantityInput = quantityInput;
    this.priceInput = priceInput;
    this.feeInput = feeInput;
    this.weightInput = weightInput;
    this.amountInput = amountInput;
    this.limitPriceInput = limitPriceInput;
    this.etQuantityInput = etQuantityInput;
    this.etRupiahValue = etRupiahValue;
    this.etRupiahTwoValue = etRupiahTwoValue;
    this.takeProfitPriceInput = takeProfitPriceInput;
    this.stopLossPriceInput = stopLossPriceInput;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.searchInput = searchInput;
    this.noteInput = noteInput;
    this.etStopLossPer = etStopLossPer;
    this.etTakeProfitPer = etTakeProfitPer;
    this.stopLossPercentInput = stopLossPercentInput;
    this.takeProfitPercentInput = takeProfitPercentInput;
    this.keyboard = keyboard;
    this.keyboardLayout = keyboardLayout;
    this.riskCheckBox = riskCheckBox;
    this.termsCheckBox = termsCheckBox;
    this.submitButton = submitButton;
    this.btnContinue = btnContinue;
    this.maxButton = maxButton;
    this.svChips = svChips;
    this.btnChipOne = btnChipOne;
    this.btnChipTwo = btnChipTwo;
    this.btnChipThree = btnChipThree;
    this.btnChipFour = btnChipFour;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from one and nothing is attached;
   * the caller adds the root itself.
   */
  @NonNull
  public static FragmentCryptoBuySellProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptoBuySellProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind casts to
    // ConstraintLayout; with true it would be the parent.
    View root = inflater.inflate(R.layout.fragment_crypto_buy_sell_pro, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so a missing id throws after addView
    // has already put the root into parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose descendants carry the looked-up ids; the View passed
   * in must itself be a ConstraintLayout.
   */
  @NonNull
  public static FragmentCryptoBuySellProBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, including repeats, so after a break it names the id whose
    // lookup failed.
    int id;
    // Every lookup breaks out of this block on null; the block's return is reached only when all
    // of them found a view.
    missingId: {
      id = R.id.cl_more_settings;
      // findChildViewById looks through rootView's children and their subtrees in order, not
      // rootView itself, and returns the first match or null; the assignment to a typed local
      // throws ClassCastException if the match is of another class.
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

      id = R.id.tv_buying_power_two;
      AppCompatTextView tvBuyingPowerTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyingPowerTwo == null) {
        break missingId;
      }

      id = R.id.tv_buying_power_two_value;
      AppCompatTextView tvBuyingPowerTwoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyingPowerTwoValue == null) {
        break missingId;
      }

      id = R.id.quick_amount1;
      AppCompatTextView quickAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (quickAmount1 == null) {
        break missingId;
      }

      id = R.id.quick_amount2;
      AppCompatTextView quickAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (quickAmount2 == null) {
        break missingId;
      }

      id = R.id.quick_amount3;
      AppCompatTextView quickAmount3 = ViewBindings.findChildViewById(rootView, id);
      if (quickAmount3 == null) {
        break missingId;
      }

      // The chips under the amount: the fragment fills them as btnChipOne..btnChipFour and listens on them as
      // quickAmount4, quickAmount6, quickAmount7 and quickAmount8 (the first to fourth of the chip list).
      id = R.id.btn_chip_one;
      AppCompatTextView quickAmount4 = ViewBindings.findChildViewById(rootView, id);
      if (quickAmount4 == null) {
        break missingId;
      }

      // quick_amount5 keeps its own id; it sits between the chip lookups but is not a chip alias.
      id = R.id.quick_amount5;
      AppCompatTextView quickAmount5 = ViewBindings.findChildViewById(rootView, id);
      if (quickAmount5 == null) {
        break missingId;
      }

      id = R.id.btn_chip_two;
      AppCompatTextView quickAmount6 = ViewBindings.findChildViewById(rootView, id);
      if (quickAmount6 == null) {
        break missingId;
      }

      id = R.id.btn_chip_three;
      AppCompatTextView quickAmount7 = ViewBindings.findChildViewById(rootView, id);
      if (quickAmount7 == null) {
        break missingId;
      }

      id = R.id.btn_chip_four;
      AppCompatTextView quickAmount8 = ViewBindings.findChildViewById(rootView, id);
      if (quickAmount8 == null) {
        break missingId;
      }

      id = R.id.quick_amount9;
      AppCompatTextView quickAmount9 = ViewBindings.findChildViewById(rootView, id);
      if (quickAmount9 == null) {
        break missingId;
      }

      id = R.id.quick_amount12;
      AppCompatTextView quickAmount12 = ViewBindings.findChildViewById(rootView, id);
      if (quickAmount12 == null) {
        break missingId;
      }

      // the two Done buttons (over the keyboard, beside the chips): the fragment shows and hides tvDoneOne and
      // tvDoneTwo and listens on quickAmount14 and quickAmount15
      id = R.id.tv_done_one;
      AppCompatTextView quickAmount14 = ViewBindings.findChildViewById(rootView, id);
      if (quickAmount14 == null) {
        break missingId;
      }

      id = R.id.tv_done_two;
      AppCompatTextView quickAmount15 = ViewBindings.findChildViewById(rootView, id);
      if (quickAmount15 == null) {
        break missingId;
      }

      id = R.id.quick_amount16;
      AppCompatTextView quickAmount16 = ViewBindings.findChildViewById(rootView, id);
      if (quickAmount16 == null) {
        break missingId;
      }

      // A repeat of the tv_done_one lookup done for quickAmount14; on the same tree it finds the
      // same view, so it passes whenever that one did.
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

      // The estimate row: the fragment fills the label (quickAmount9), the total (estRecE) and the total at
      // the standard fee (estDefaultFee), and shows, hides, strikes through and reads them as tvEstTotalText,
      // tvEstimatedValue and tvEstimatedStrikeValue.
      id = R.id.quick_amount9;
      AppCompatTextView tvEstTotalText = ViewBindings.findChildViewById(rootView, id);
      if (tvEstTotalText == null) {
        break missingId;
      }

      id = R.id.est_default_fee;
      AppCompatTextView tvEstimatedStrikeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedStrikeValue == null) {
        break missingId;
      }

      id = R.id.est_rec_e;
      AppCompatTextView tvEstimatedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedValue == null) {
        break missingId;
      }

      id = R.id.est_e;
      AppCompatTextView estE = ViewBindings.findChildViewById(rootView, id);
      if (estE == null) {
        break missingId;
      }

      // The second lookup of est_rec_e, after the one for tvEstimatedValue; both locals end up
      // referring to one view.
      id = R.id.est_rec_e;
      AppCompatTextView estRecE = ViewBindings.findChildViewById(rootView, id);
      if (estRecE == null) {
        break missingId;
      }

      id = R.id.est_default_fee;
      AppCompatTextView estDefaultFee = ViewBindings.findChildViewById(rootView, id);
      if (estDefaultFee == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_join_obla_lix;
      AppCompatTextView tvJoinOblaLix = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinOblaLix == null) {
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

      id = R.id.tv_switch_type;
      AppCompatTextView tvSwitchType = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchType == null) {
        break missingId;
      }

      id = R.id.tv_more_settings;
      AppCompatTextView tvMoreSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSettings == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      AppCompatImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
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

      id = R.id.chart_icon;
      AppCompatImageView chartIcon = ViewBindings.findChildViewById(rootView, id);
      if (chartIcon == null) {
        break missingId;
      }

      id = R.id.help_icon;
      AppCompatImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.iv_orderbook_arrow;
      AppCompatImageView ivOrderbookArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderbookArrow == null) {
        break missingId;
      }

      id = R.id.tab_scroll;
      HorizontalScrollView tabScroll = ViewBindings.findChildViewById(rootView, id);
      if (tabScroll == null) {
        break missingId;
      }

      id = R.id.cl_order_book;
      LinearLayout clOrderBook = ViewBindings.findChildViewById(rootView, id);
      if (clOrderBook == null) {
        break missingId;
      }

      // Must be a CustomDropDown; another class under payment_drop_down throws ClassCastException
      // on assignment.
      id = R.id.payment_drop_down;
      CustomDropDown paymentDropDown = ViewBindings.findChildViewById(rootView, id);
      if (paymentDropDown == null) {
        break missingId;
      }

      // gold_amount_input is looked up three times, here and for amountInput and etQuantityInput;
      // if it is missing, this first lookup breaks, so the message names gold_amount_input.
      id = R.id.gold_amount_input;
      CustomPlusMinusEditText goldAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (goldAmountInput == null) {
        break missingId;
      }

      id = R.id.quantity_input;
      CustomPlusMinusEditText quantityInput = ViewBindings.findChildViewById(rootView, id);
      if (quantityInput == null) {
        break missingId;
      }

      id = R.id.price_input;
      CustomPlusMinusEditText priceInput = ViewBindings.findChildViewById(rootView, id);
      if (priceInput == null) {
        break missingId;
      }

      id = R.id.fee_input;
      CustomPlusMinusEditText feeInput = ViewBindings.findChildViewById(rootView, id);
      if (feeInput == null) {
        break missingId;
      }

      id = R.id.weight_input;
      CustomPlusMinusEditText weightInput = ViewBindings.findChildViewById(rootView, id);
      if (weightInput == null) {
        break missingId;
      }

      // A repeat of the gold_amount_input lookup made for goldAmountInput; it finds the same view
      // and cannot be the lookup that fails.
      id = R.id.gold_amount_input;
      CustomPlusMinusEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      // A repeat of price_input; limitPriceInput and priceInput refer to the same view.
      id = R.id.price_input;
      CustomPlusMinusEditText limitPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (limitPriceInput == null) {
        break missingId;
      }

      id = R.id.gold_amount_input;
      CustomPlusMinusEditText etQuantityInput = ViewBindings.findChildViewById(rootView, id);
      if (etQuantityInput == null) {
        break missingId;
      }

      id = R.id.quantity_input;
      CustomPlusMinusEditText etRupiahValue = ViewBindings.findChildViewById(rootView, id);
      if (etRupiahValue == null) {
        break missingId;
      }

      id = R.id.price_input;
      CustomPlusMinusEditText etRupiahTwoValue = ViewBindings.findChildViewById(rootView, id);
      if (etRupiahTwoValue == null) {
        break missingId;
      }

      id = R.id.fee_input;
      CustomPlusMinusEditText takeProfitPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (takeProfitPriceInput == null) {
        break missingId;
      }

      id = R.id.weight_input;
      CustomPlusMinusEditText stopLossPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (stopLossPriceInput == null) {
        break missingId;
      }

      // first_input to fourth_input are each looked up once; their locals are passed in that
      // order.
      id = R.id.first_input;
      CustomPlusMinusEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.second_input;
      CustomPlusMinusEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.third_input;
      CustomPlusMinusEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = R.id.fourth_input;
      CustomPlusMinusEditText fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      // The percent inputs are CustomEditText, not CustomPlusMinusEditText; a view of the other
      // class under search_input throws ClassCastException here.
      id = R.id.search_input;
      CustomEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.note_input;
      CustomEditText noteInput = ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      // note_input again, this time for etStopLossPer; stopLossPercentInput below repeats it once
      // more.
      id = R.id.note_input;
      CustomEditText etStopLossPer = ViewBindings.findChildViewById(rootView, id);
      if (etStopLossPer == null) {
        break missingId;
      }

      // search_input again for etTakeProfitPer, and once more below for takeProfitPercentInput.
      id = R.id.search_input;
      CustomEditText etTakeProfitPer = ViewBindings.findChildViewById(rootView, id);
      if (etTakeProfitPer == null) {
        break missingId;
      }

      id = R.id.note_input;
      CustomEditText stopLossPercentInput = ViewBindings.findChildViewById(rootView, id);
      if (stopLossPercentInput == null) {
        break missingId;
      }

      id = R.id.search_input;
      CustomEditText takeProfitPercentInput = ViewBindings.findChildViewById(rootView, id);
      if (takeProfitPercentInput == null) {
        break missingId;
      }

      // The form's one number keyboard: the fragment binds the fields to it as keyboardLayout, and the fields'
      // focus listener shows it and Done hides it as keyboard.
      id = R.id.keyboard_layout;
      NumberKeyboardLayout keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.keyboard_layout;
      NumberKeyboardLayout keyboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayout == null) {
        break missingId;
      }

      // The two checkboxes are looked up by their own ids, risk first, so a layout missing both
      // reports risk_check_box.
      id = R.id.risk_check_box;
      CheckBox riskCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (riskCheckBox == null) {
        break missingId;
      }

      id = R.id.terms_check_box;
      CheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = R.id.submit_button;
      // A view of another class under submit_button throws ClassCastException here, before
      // btnContinue is set from it.
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The form has one review button: the fragment shows and hides it with the estimate as
      // btnContinue, and fills, enables and listens on it as submitButton.
      AppCompatButton btnContinue = submitButton;

      id = R.id.max_button;
      AppCompatButton maxButton = ViewBindings.findChildViewById(rootView, id);
      if (maxButton == null) {
        break missingId;
      }

      id = R.id.sv_chips;
      // Must be a NestedScrollView; a different scroll container under sv_chips throws
      // ClassCastException on assignment.
      NestedScrollView svChips = ViewBindings.findChildViewById(rootView, id);
      if (svChips == null) {
        break missingId;
      }

      // These four lookups repeat the chip ids found earlier for quickAmount4, quickAmount6,
      // quickAmount7 and quickAmount8, so each returns the view already held by its alias.
      id = R.id.btn_chip_one;
      AppCompatTextView btnChipOne = ViewBindings.findChildViewById(rootView, id);
      if (btnChipOne == null) {
        break missingId;
      }

      id = R.id.btn_chip_two;
      AppCompatTextView btnChipTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnChipTwo == null) {
        break missingId;
      }

      id = R.id.btn_chip_three;
      AppCompatTextView btnChipThree = ViewBindings.findChildViewById(rootView, id);
      if (btnChipThree == null) {
        break missingId;
      }

      id = R.id.btn_chip_four;
      AppCompatTextView btnChipFour = ViewBindings.findChildViewById(rootView, id);
      if (btnChipFour == null) {
        break missingId;
      }

      // Arguments are in field order; several positions receive the same view, for example
      // submitButton and btnContinue, or keyboard and keyboardLayout. The cast needs the layout's
      // top view to be a ConstraintLayout.
      return new FragmentCryptoBuySellProBinding((ConstraintLayout) rootView, clMoreSettings, currencyLabel, oblaLixJoinText, tvBuyingPowerOne, tvBuyingPowerOneValue, tvBuyingPowerTwo, tvBuyingPowerTwoValue, quickAmount1, quickAmount2, quickAmount3, quickAmount4, quickAmount5, quickAmount6, quickAmount7, quickAmount8, quickAmount9, quickAmount12, quickAmount14, quickAmount15, quickAmount16, tvDoneOne, tvDoneTwo, tvEstTotalText, tvEstimatedStrikeValue, tvEstimatedValue, estE, estRecE, estDefaultFee, titleText, tvJoinOblaLix, tvLimitPrice, tvLimitPriceTwo, tvSwitchType, tvMoreSettings, ivSwitch, ivEstTotalTextArrow, closeIcon, ivJoinOblaLix, infoIcon, ivOblaLixLogo, swapIcon, chartIcon, helpIcon, ivOrderbookArrow, tabScroll, clOrderBook, paymentDropDown, goldAmountInput, quantityInput, priceInput, feeInput, weightInput, amountInput, limitPriceInput, etQuantityInput, etRupiahValue, etRupiahTwoValue, takeProfitPriceInput, stopLossPriceInput, firstInput, secondInput, thirdInput, fourthInput, searchInput, noteInput, etStopLossPer, etTakeProfitPer, stopLossPercentInput, takeProfitPercentInput, keyboard, keyboardLayout, riskCheckBox, termsCheckBox, submitButton, btnContinue, maxButton, svChips, btnChipOne, btnChipTwo, btnChipThree, btnChipFour);
    }
    // getResourceName gives the package:type/entry form, so a layout without max_button yields a
    // message ending in :id/max_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
