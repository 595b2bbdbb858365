package com.PellaTor.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellator.Pluang.utils.uiUtils.NumberKeyboardLayout;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomDropDown;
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
  public final ConstraintLayout amountLayout;

  @NonNull
  public final AppCompatTextView balanceText;

  /**
   * The quickAmount fields are declared in string order (1, 10 to 17, then 2 to 9). The
   * constructor takes them in numeric order 1 to 17 as its last 17 arguments.
   */
  @NonNull
  public final AppCompatTextView quickAmount1;

  @NonNull
  public final AppCompatTextView quickAmount10;

  @NonNull
  public final AppCompatTextView quickAmount11;

  @NonNull
  public final AppCompatTextView quickAmount12;

  @NonNull
  public final AppCompatTextView quickAmount13;

  @NonNull
  public final AppCompatTextView quickAmount14;

  @NonNull
  public final AppCompatTextView quickAmount15;

  @NonNull
  public final AppCompatTextView quickAmount16;

  @NonNull
  public final AppCompatTextView quickAmount17;

  @NonNull
  public final AppCompatTextView quickAmount2;

  @NonNull
  public final AppCompatTextView quickAmount3;

  @NonNull
  public final AppCompatTextView quickAmount4;

  @NonNull
  public final AppCompatTextView quickAmount5;

  @NonNull
  public final AppCompatTextView quickAmount6;

  @NonNull
  public final AppCompatTextView quickAmount7;

  @NonNull
  public final AppCompatTextView quickAmount8;

  @NonNull
  public final AppCompatTextView quickAmount9;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatImageView chartIcon;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView helpIcon;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final AppCompatImageView refreshIcon;

  @NonNull
  public final AppCompatImageView swapIcon;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * feeInput, goldAmountInput, priceInput, quantityInput and weightInput all share the
   * CustomPlusMinusEditText type, so the compiler cannot catch a mix-up among them.
   */
  @NonNull
  public final CustomPlusMinusEditText feeInput;

  @NonNull
  public final CustomPlusMinusEditText goldAmountInput;

  @NonNull
  public final HorizontalScrollView tabScroll;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final CustomPlusMinusEditText priceInput;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final CustomDropDown paymentDropDown;

  @NonNull
  public final CustomPlusMinusEditText quantityInput;

  @NonNull
  public final NumberKeyboardLayout keyboard;

  /**
   * riskCheckBox and termsCheckBox are both CheckBox and are adjacent arguments, riskCheckBox
   * first.
   */
  @NonNull
  public final CheckBox riskCheckBox;

  @NonNull
  public final CustomEditText searchInput;

  @NonNull
  public final CustomPlusMinusEditText weightInput;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final CustomEditText noteInput;

  @NonNull
  public final CheckBox termsCheckBox;

  /**
   * The CustomEditText arguments sit between the plus/minus inputs: searchInput comes after
   * priceInput, and noteInput comes after quantityInput. The six icons are in alphabetical order,
   * then come keyboard, optionsLayout and tabScroll.
   */
  public FragmentCryptoBuySellProBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView balanceText, @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatButton submitButton, @NonNull CheckBox riskCheckBox,
      @NonNull CheckBox termsCheckBox, @NonNull ConstraintLayout amountLayout,
      @NonNull ConstraintLayout summaryLayout, @NonNull CustomDropDown paymentDropDown,
      @NonNull CustomPlusMinusEditText feeInput,
      @NonNull CustomPlusMinusEditText goldAmountInput,
      @NonNull CustomPlusMinusEditText priceInput, @NonNull CustomEditText searchInput,
      @NonNull CustomPlusMinusEditText quantityInput, @NonNull CustomEditText noteInput,
      @NonNull CustomPlusMinusEditText weightInput,
      @NonNull AppCompatImageView chartIcon, @NonNull AppCompatImageView closeIcon,
      @NonNull AppCompatImageView helpIcon, @NonNull AppCompatImageView infoIcon,
      @NonNull AppCompatImageView refreshIcon, @NonNull AppCompatImageView swapIcon,
      @NonNull NumberKeyboardLayout keyboard, @NonNull LinearLayout optionsLayout,
      @NonNull HorizontalScrollView tabScroll,
      @NonNull AppCompatTextView quickAmount1, @NonNull AppCompatTextView quickAmount2,
      @NonNull AppCompatTextView quickAmount3, @NonNull AppCompatTextView quickAmount4,
      @NonNull AppCompatTextView quickAmount5, @NonNull AppCompatTextView quickAmount6,
      @NonNull AppCompatTextView quickAmount7, @NonNull AppCompatTextView quickAmount8,
      @NonNull AppCompatTextView quickAmount9, @NonNull AppCompatTextView quickAmount10,
      @NonNull AppCompatTextView quickAmount11, @NonNull AppCompatTextView quickAmount12,
      @NonNull AppCompatTextView quickAmount13, @NonNull AppCompatTextView quickAmount14,
      @NonNull AppCompatTextView quickAmount15, @NonNull AppCompatTextView quickAmount16,
      @NonNull AppCompatTextView quickAmount17) {
    this.rootView = rootView;
    this.amountLayout = amountLayout;
    this.balanceText = balanceText;
    this.quickAmount1 = quickAmount1;
    this.quickAmount10 = quickAmount10;
    this.quickAmount11 = quickAmount11;
    this.quickAmount12 = quickAmount12;
    this.quickAmount13 = quickAmount13;
    this.quickAmount14 = quickAmount14;
    this.quickAmount15 = quickAmount15;
    this.quickAmount16 = quickAmount16;
    this.quickAmount17 = quickAmount17;
    this.quickAmount2 = quickAmount2;
    this.quickAmount3 = quickAmount3;
    this.quickAmount4 = quickAmount4;
    this.quickAmount5 = quickAmount5;
    this.quickAmount6 = quickAmount6;
    this.quickAmount7 = quickAmount7;
    this.quickAmount8 = quickAmount8;
    this.quickAmount9 = quickAmount9;
    this.subtitleText = subtitleText;
    this.chartIcon = chartIcon;
    this.closeIcon = closeIcon;
    this.helpIcon = helpIcon;
    this.infoIcon = infoIcon;
    this.refreshIcon = refreshIcon;
    this.swapIcon = swapIcon;
    this.summaryLayout = summaryLayout;
    this.titleText = titleText;
    this.feeInput = feeInput;
    this.goldAmountInput = goldAmountInput;
    this.tabScroll = tabScroll;
    this.priceText = priceText;
    this.priceInput = priceInput;
    this.optionsLayout = optionsLayout;
    this.paymentDropDown = paymentDropDown;
    this.quantityInput = quantityInput;
    this.keyboard = keyboard;
    this.riskCheckBox = riskCheckBox;
    this.searchInput = searchInput;
    this.weightInput = weightInput;
    this.submitButton = submitButton;
    this.noteInput = noteInput;
    this.termsCheckBox = termsCheckBox;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
