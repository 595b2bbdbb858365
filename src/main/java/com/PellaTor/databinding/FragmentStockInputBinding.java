/*
 * Gives typed, direct access to the views of the fragment_stock_input layout, so callers do not
 * repeat id lookups. inflate builds the view tree from that layout and hands its root to bind.
 * bind looks up each required id in a fixed order, wraps the two included sections
 * (leverage_selection and header) in their own bindings, and passes everything to the constructor.
 * Several fields are read from the same id, so they are one view under different names, and a
 * change made through one name is seen through the others. If any required id is absent, bind
 * stops at that id and throws a NullPointerException naming it, and no partial binding is
 * returned.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.pellator.Pluang.utils.uiUtils.NumberKeyboardLayout;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomDropDown;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomEditText;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomPlusMinusEditText;

/**
 * Every field is final and assigned once in the constructor, so a binding never changes which view
 * a name refers to. The views themselves stay mutable and belong to the live view tree.
 */
public final class FragmentStockInputBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout. Every other view field was found below
   * it, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView availableLabelText;

  @NonNull
  public final AppCompatTextView balanceText;

  @NonNull
  public final AppCompatTextView codeText;

  @NonNull
  public final AppCompatButton editIcon;

  @NonNull
  public final CheckBox errorText;

  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final CustomDropDown frameCoachmark;

  @NonNull
  public final LinearLayout frameEtStopLoss;

  @NonNull
  public final LinearLayout frameEtTakeProfit;

  @NonNull
  public final CustomEditText codeInput;

  @NonNull
  public final CustomPlusMinusEditText plusMinusEditText3;

  @NonNull
  public final CustomPlusMinusEditText plusMinusEditText4;

  /**
   * The same view as etTakeProfitPer, because bind reads both from reference_input.
   */
  @NonNull
  public final CustomEditText referenceInput;

  @NonNull
  public final CustomPlusMinusEditText plusMinusEditText5;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * A ConstraintLayout Group: setting its visibility applies that visibility to the views it
   * references in the layout, so hiding it hides them together.
   */
  @NonNull
  public final Group groupBuyPrice;

  @NonNull
  public final CustomDropDown tvTimeInForceValue;

  @NonNull
  public final AppCompatImageView helpIcon;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final AppCompatImageView ivJoinOblaLix;

  @NonNull
  public final AppCompatImageView ivOblaLixLogo;

  @NonNull
  public final AppCompatImageView ivSettingsArrow;

  @NonNull
  public final AppCompatImageView ivSwitch;

  /**
   * The same NumberKeyboardLayout instance as keyboardLayout, since bind reads both from
   * keyboard_layout.
   */
  @NonNull
  public final NumberKeyboardLayout keyboard;

  @NonNull
  public final AppCompatImageView searchIcon;

  /**
   * Read from number_keyboard, so this is a different view from keyboard and keyboardLayout.
   */
  @NonNull
  public final NumberKeyboardLayout numberKeyboard;

  /**
   * A nested binding for the leverage_selection section, not a View, so visibility or layout
   * changes go through its getRoot(). leverageSelector, read from its own id, is a separate plain
   * View.
   */
  @NonNull
  public final LayoutLeverageSelectionNewBinding leverageSelection;

  @NonNull
  public final NumberKeyboardLayout keyboardLayout;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final View view;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView rateText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView symbolText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView tvEstShares;

  @NonNull
  public final AppCompatTextView tvEstimatedStrikeValue;

  @NonNull
  public final AppCompatTextView tvJoinOblaLix;

  @NonNull
  public final AppCompatTextView tvLimitPriceText;

  @NonNull
  public final AppCompatTextView tvMoreSettings;

  @NonNull
  public final AppCompatTextView tvStopPrice;

  @NonNull
  public final AppCompatTextView tvSubOrderType;

  @NonNull
  public final AppCompatTextView tvTimeInForce;

  @NonNull
  public final AppCompatTextView tvTradingHours;

  @NonNull
  public final CustomDropDown tvTradingHoursValue;

  @NonNull
  public final AppCompatTextView typeText;

  @NonNull
  public final CustomDropDown dropDown2;

  @NonNull
  public final AppCompatTextView unitText;

  @NonNull
  public final CustomDropDown dropDown3;

  @NonNull
  public final CustomDropDown dropDown;

  /**
   * One view together with quantityInput and limitPriceInput: all three are read from
   * quantity_input.
   */
  @NonNull
  public final CustomPlusMinusEditText etLimitPrice;

  /**
   * One view with priceInput, both read from price_input. Despite its name it is not the
   * quantityInput view.
   */
  @NonNull
  public final CustomPlusMinusEditText etQuantityInput;

  /**
   * One view with noteInput, both read from note_input.
   */
  @NonNull
  public final CustomEditText etStopLossPer;

  /**
   * One view with weightInput, both read from weight_input.
   */
  @NonNull
  public final CustomPlusMinusEditText etStopLossValue;

  /**
   * One view with feeInput and stopPriceInput, all three read from fee_input.
   */
  @NonNull
  public final CustomPlusMinusEditText etStopPrice;

  /**
   * One view with referenceInput, both read from reference_input.
   */
  @NonNull
  public final CustomEditText etTakeProfitPer;

  /**
   * One view with totalInput, both read from total_input.
   */
  @NonNull
  public final CustomPlusMinusEditText etTakeProfitValue;

  /**
   * fee_input is the single id behind this field, etStopPrice and stopPriceInput, so text or
   * listeners set here also apply under those names.
   */
  @NonNull
  public final CustomPlusMinusEditText feeInput;

  @NonNull
  public final AppCompatTextView feeText;

  /**
   * A nested binding for the header section. HeaderLayoutBackButtonTextStartBinding.bind runs on
   * that section's view before this binding exists.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextStartBinding header;

  @NonNull
  public final AppCompatTextView hintText;

  /**
   * Kept as a plain View with no nested binding, unlike leverageSelection.
   */
  @NonNull
  public final View leverageSelector;

  /**
   * Shares its view with quantityInput and etLimitPrice.
   */
  @NonNull
  public final CustomPlusMinusEditText limitPriceInput;

  @NonNull
  public final CustomEditText noteInput;

  @NonNull
  public final CustomPlusMinusEditText priceInput;

  /**
   * Its name matches its id, quantity_input. etLimitPrice and limitPriceInput hold this same
   * object.
   */
  @NonNull
  public final CustomPlusMinusEditText quantityInput;

  @NonNull
  public final AppCompatCheckBox secondCheckBox;

  /**
   * Shares its view with feeInput and etStopPrice.
   */
  @NonNull
  public final CustomPlusMinusEditText stopPriceInput;

  @NonNull
  public final AppCompatButton submitButton;

  /**
   * Shares its view with etTakeProfitValue.
   */
  @NonNull
  public final CustomPlusMinusEditText totalInput;

  /**
   * Shares its view with etStopLossValue.
   */
  @NonNull
  public final CustomPlusMinusEditText weightInput;

  @NonNull
  public final AppCompatTextView tvEstimatedValue;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatImageView ivBuyingPowerInfo;

  @NonNull
  public final AppCompatImageView ivBuyingPowerInfoTwo;

  @NonNull
  public final AppCompatImageView ivEstTotalArrow;

  @NonNull
  public final AppCompatTextView tvBuyingPowerOne;

  @NonNull
  public final AppCompatTextView tvBuyingPowerOneValue;

  @NonNull
  public final AppCompatTextView tvBuyingPowerTwo;

  @NonNull
  public final AppCompatTextView tvBuyingPowerTwoValue;

  @NonNull
  public final AppCompatTextView tvDoneOne;

  @NonNull
  public final AppCompatTextView tvDoneTwo;

  @NonNull
  public final AppCompatTextView tvEstTotalText;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final LinearLayout llChips;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final View priceSeparator;

  /**
   * ContentLoadingProgressBar's show() and hide() apply a delay and a minimum display time, which
   * setVisibility does not.
   */
  @NonNull
  public final ContentLoadingProgressBar loadingView;

  @NonNull
  public final CustomDropDown unitDropDown;

  @NonNull
  public final AppCompatImageView arrowIcon;

  public FragmentStockInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout1, @NonNull AppCompatTextView amountText,
      @NonNull AppCompatTextView availableLabelText, @NonNull AppCompatTextView balanceText,
      @NonNull AppCompatTextView codeText, @NonNull AppCompatButton editIcon,
      @NonNull CheckBox errorText, @NonNull CheckBox firstCheckBox,
      @NonNull CustomDropDown frameCoachmark, @NonNull LinearLayout frameEtStopLoss,
      @NonNull LinearLayout frameEtTakeProfit, @NonNull CustomEditText codeInput,
      @NonNull CustomPlusMinusEditText plusMinusEditText3,
      @NonNull CustomPlusMinusEditText plusMinusEditText4,
      @NonNull CustomEditText referenceInput,
      @NonNull CustomPlusMinusEditText plusMinusEditText5,
      @NonNull FrameLayout frameContainer, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout3, @NonNull Group groupBuyPrice,
      @NonNull CustomDropDown tvTimeInForceValue,
      @NonNull AppCompatImageView helpIcon, @NonNull AppCompatImageView infoIcon,
      @NonNull AppCompatImageView ivJoinOblaLix, @NonNull AppCompatImageView ivOblaLixLogo,
      @NonNull AppCompatImageView ivSettingsArrow, @NonNull AppCompatImageView ivSwitch,
      @NonNull NumberKeyboardLayout keyboard, @NonNull AppCompatImageView searchIcon,
      @NonNull NumberKeyboardLayout numberKeyboard,
      @NonNull LayoutLeverageSelectionNewBinding leverageSelection,
      @NonNull NumberKeyboardLayout keyboardLayout, @NonNull ConstraintLayout constraintLayout4,
      @NonNull View view, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView rateText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView symbolText,
      @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView tvEstShares, @NonNull AppCompatTextView tvEstimatedStrikeValue,
      @NonNull AppCompatTextView tvJoinOblaLix, @NonNull AppCompatTextView tvLimitPriceText,
      @NonNull AppCompatTextView tvMoreSettings, @NonNull AppCompatTextView tvStopPrice,
      @NonNull AppCompatTextView tvSubOrderType, @NonNull AppCompatTextView tvTimeInForce,
      @NonNull AppCompatTextView tvTradingHours, @NonNull CustomDropDown tvTradingHoursValue,
      @NonNull AppCompatTextView typeText, @NonNull CustomDropDown dropDown2,
      @NonNull AppCompatTextView unitText, @NonNull CustomDropDown dropDown3,
      @NonNull CustomDropDown dropDown,
      @NonNull CustomPlusMinusEditText etLimitPrice,
      @NonNull CustomPlusMinusEditText etQuantityInput,
      @NonNull CustomEditText etStopLossPer,
      @NonNull CustomPlusMinusEditText etStopLossValue,
      @NonNull CustomPlusMinusEditText etStopPrice,
      @NonNull CustomEditText etTakeProfitPer,
      @NonNull CustomPlusMinusEditText etTakeProfitValue,
      @NonNull CustomPlusMinusEditText feeInput,
      @NonNull AppCompatTextView feeText,
      @NonNull HeaderLayoutBackButtonTextStartBinding header,
      @NonNull AppCompatTextView hintText,
      @NonNull View leverageSelector,
      @NonNull CustomPlusMinusEditText limitPriceInput,
      @NonNull CustomEditText noteInput,
      @NonNull CustomPlusMinusEditText priceInput,
      @NonNull CustomPlusMinusEditText quantityInput,
      @NonNull AppCompatCheckBox secondCheckBox,
      @NonNull CustomPlusMinusEditText stopPriceInput,
      @NonNull AppCompatButton submitButton,
      @NonNull CustomPlusMinusEditText totalInput,
      @NonNull CustomPlusMinusEditText weightInput, @NonNull AppCompatTextView tvEstimatedValue, @NonNull AppCompatButton btnContinue, @NonNull AppCompatImageView ivBuyingPowerInfo, @NonNull AppCompatImageView ivBuyingPowerInfoTwo, @NonNull AppCompatImageView ivEstTotalArrow, @NonNull AppCompatTextView tvBuyingPowerOne, @NonNull AppCompatTextView tvBuyingPowerOneValue, @NonNull AppCompatTextView tvBuyingPowerTwo, @NonNull AppCompatTextView tvBuyingPowerTwoValue, @NonNull AppCompatTextView tvDoneOne, @NonNull AppCompatTextView tvDoneTwo, @NonNull AppCompatTextView tvEstTotalText, @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView detailText, @NonNull LinearLayout llChips, @NonNull ConstraintLayout mainLayout, @NonNull ConstraintLayout bottomLayout, @NonNull View priceSeparator, @NonNull ContentLoadingProgressBar loadingView, @NonNull CustomDropDown unitDropDown, @NonNull AppCompatImageView arrowIcon) {
    this.rootView = rootView;
    this.constraintLayout1 = constraintLayout1;
    this.amountText = amountText;
    this.availableLabelText = availableLabelText;
    this.balanceText = balanceText;
    this.codeText = codeText;
    this.editIcon = editIcon;
    this.errorText = errorText;
    this.firstCheckBox = firstCheckBox;
    this.frameCoachmark = frameCoachmark;
    this.frameEtStopLoss = frameEtStopLoss;
    this.frameEtTakeProfit = frameEtTakeProfit;
    this.codeInput = codeInput;
    this.plusMinusEditText3 = plusMinusEditText3;
    this.plusMinusEditText4 = plusMinusEditText4;
    this.referenceInput = referenceInput;
    this.plusMinusEditText5 = plusMinusEditText5;
    this.frameContainer = frameContainer;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.groupBuyPrice = groupBuyPrice;
    this.tvTimeInForceValue = tvTimeInForceValue;
    this.helpIcon = helpIcon;
    this.infoIcon = infoIcon;
    this.ivJoinOblaLix = ivJoinOblaLix;
    this.ivOblaLixLogo = ivOblaLixLogo;
    this.ivSettingsArrow = ivSettingsArrow;
    this.ivSwitch = ivSwitch;
    this.keyboard = keyboard;
    this.searchIcon = searchIcon;
    this.numberKeyboard = numberKeyboard;
    this.leverageSelection = leverageSelection;
    this.keyboardLayout = keyboardLayout;
    this.constraintLayout4 = constraintLayout4;
    this.view = view;
    this.labelText = labelText;
    this.priceText = priceText;
    this.rateText = rateText;
    this.subtitleText = subtitleText;
    this.symbolText = symbolText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.tvEstShares = tvEstShares;
    this.tvEstimatedStrikeValue = tvEstimatedStrikeValue;
    this.tvJoinOblaLix = tvJoinOblaLix;
    this.tvLimitPriceText = tvLimitPriceText;
    this.tvMoreSettings = tvMoreSettings;
    this.tvStopPrice = tvStopPrice;
    this.tvSubOrderType = tvSubOrderType;
    this.tvTimeInForce = tvTimeInForce;
    this.tvTradingHours = tvTradingHours;
    this.tvTradingHoursValue = tvTradingHoursValue;
    this.typeText = typeText;
    this.dropDown2 = dropDown2;
    this.unitText = unitText;
    this.dropDown3 = dropDown3;
    this.dropDown = dropDown;
    // bind passes one object here, to limitPriceInput and to quantityInput, and does the same for
    // the other et- aliases, so these assignments store shared references rather than distinct
    // views.
    this.etLimitPrice = etLimitPrice;
    this.etQuantityInput = etQuantityInput;
    this.etStopLossPer = etStopLossPer;
    this.etStopLossValue = etStopLossValue;
    this.etStopPrice = etStopPrice;
    this.etTakeProfitPer = etTakeProfitPer;
    this.etTakeProfitValue = etTakeProfitValue;
    this.feeInput = feeInput;
    this.feeText = feeText;
    this.header = header;
    this.hintText = hintText;
    this.leverageSelector = leverageSelector;
    this.limitPriceInput = limitPriceInput;
    this.noteInput = noteInput;
    this.priceInput = priceInput;
    this.quantityInput = quantityInput;
    this.secondCheckBox = secondCheckBox;
    this.stopPriceInput = stopPriceInput;
    this.submitButton = submitButton;
    this.totalInput = totalInput;
    this.weightInput = weightInput;
    this.tvEstimatedValue = tvEstimatedValue;
    this.btnContinue = btnContinue;
    this.ivBuyingPowerInfo = ivBuyingPowerInfo;
    this.ivBuyingPowerInfoTwo = ivBuyingPowerInfoTwo;
    this.ivEstTotalArrow = ivEstTotalArrow;
    this.tvBuyingPowerOne = tvBuyingPowerOne;
    this.tvBuyingPowerOneValue = tvBuyingPowerOneValue;
    this.tvBuyingPowerTwo = tvBuyingPowerTwo;
    this.tvBuyingPowerTwoValue = tvBuyingPowerTwoValue;
    this.tvDoneOne = tvDoneOne;
    this.tvDoneTwo = tvDoneTwo;
    this.tvEstTotalText = tvEstTotalText;
    this.tvPrice = tvPrice;
    this.nameText = nameText;
    this.detailText = detailText;
    this.llChips = llChips;
    this.mainLayout = mainLayout;
    this.bottomLayout = bottomLayout;
    this.priceSeparator = priceSeparator;
    this.loadingView = loadingView;
    this.unitDropDown = unitDropDown;
    this.arrowIcon = arrowIcon;
  }

  /**
   * Returns exactly the view passed to bind. For a binding made by inflate, that is the freshly
   * inflated layout root.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no LayoutParams from a container.
   * The caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static FragmentStockInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When parent is given, the root's layout_
   * attributes are turned into LayoutParams of that parent's type.
   */
  @NonNull
  public static FragmentStockInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. With true, inflate would return
    // parent instead of the new root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_stock_input, parent, false);
    if (attachToParent) {
      // Needs a non-null parent: a null parent with attachToParent true throws a
      // NullPointerException on this call.
      parent.addView(root);
    }
    // The root goes to bind, so inflate fails the same way bind does when the layout lacks a
    // required id.
    return bind(root);
  }

  /**
   * Looks up every required view under rootView in the order written below and builds the binding
   * only when all of them are found. id is assigned before each lookup, so that after a break
   * leaves the labelled block, id still holds the lookup that failed. For example, if amount_text
   * is absent, constraint_layout1 is found, id becomes R.id.amount_text, the lookup returns null,
   * and the thrown message ends with that resource's name.
   */
  @NonNull
  public static FragmentStockInputBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: every break missingId skips the return and lands on the shared failure
    // code after the block.
    missingId: {
      id = R.id.constraint_layout1;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when the id is absent. The result is cast to the declared type, so a view of
      // another class under this id throws ClassCastException instead of taking the missingId
      // path.
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.amount_text;
      AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.available_label_text;
      AppCompatTextView availableLabelText = ViewBindings.findChildViewById(rootView, id);
      if (availableLabelText == null) {
        break missingId;
      }

      id = R.id.balance_text;
      AppCompatTextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.code_text;
      AppCompatTextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      AppCompatButton editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.error_text;
      CheckBox errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.first_check_box;
      CheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (firstCheckBox == null) {
        break missingId;
      }

      id = R.id.frame_coachmark;
      CustomDropDown frameCoachmark = ViewBindings.findChildViewById(rootView, id);
      if (frameCoachmark == null) {
        break missingId;
      }

      id = R.id.frame_et_stop_loss;
      // the stop loss section: its check box, percent and price
      LinearLayout frameEtStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (frameEtStopLoss == null) {
        break missingId;
      }

      id = R.id.frame_et_take_profit;
      // the take profit section: its check box, percent and price
      LinearLayout frameEtTakeProfit = ViewBindings.findChildViewById(rootView, id);
      if (frameEtTakeProfit == null) {
        break missingId;
      }

      id = R.id.code_input;
      CustomEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.plus_minus_edit_text3;
      CustomPlusMinusEditText plusMinusEditText3 = ViewBindings.findChildViewById(rootView, id);
      if (plusMinusEditText3 == null) {
        break missingId;
      }

      id = R.id.plus_minus_edit_text4;
      CustomPlusMinusEditText plusMinusEditText4 = ViewBindings.findChildViewById(rootView, id);
      if (plusMinusEditText4 == null) {
        break missingId;
      }

      id = R.id.reference_input;
      CustomEditText referenceInput = ViewBindings.findChildViewById(rootView, id);
      if (referenceInput == null) {
        break missingId;
      }

      id = R.id.plus_minus_edit_text5;
      CustomPlusMinusEditText plusMinusEditText5 = ViewBindings.findChildViewById(rootView, id);
      if (plusMinusEditText5 == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.constraint_layout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraint_layout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.group_buy_price;
      Group groupBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (groupBuyPrice == null) {
        break missingId;
      }

      id = R.id.tv_time_in_force_value;
      CustomDropDown tvTimeInForceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInForceValue == null) {
        break missingId;
      }

      id = R.id.help_icon;
      AppCompatImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.info_icon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.iv_join_obla_lix;
      AppCompatImageView ivJoinOblaLix = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinOblaLix == null) {
        break missingId;
      }

      id = R.id.iv_obla_lix_logo;
      AppCompatImageView ivOblaLixLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivOblaLixLogo == null) {
        break missingId;
      }

      id = R.id.iv_settings_arrow;
      AppCompatImageView ivSettingsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingsArrow == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      AppCompatImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      // The form's one number keyboard: the fragment binds the fields to it as keyboardLayout, and the fields'
      // focus listener shows it as keyboard.
      id = R.id.keyboard_layout;
      NumberKeyboardLayout keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.search_icon;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.number_keyboard;
      NumberKeyboardLayout numberKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (numberKeyboard == null) {
        break missingId;
      }

      id = R.id.leverage_selection;
      View leverageSelection = ViewBindings.findChildViewById(rootView, id);
      if (leverageSelection == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's own bind. If that call throws, the
      // exception leaves this method directly, because only a null from findChildViewById goes
      // through missingId.
      LayoutLeverageSelectionNewBinding binding_leverageSelection = LayoutLeverageSelectionNewBinding.bind(leverageSelection);

      // This repeats the keyboard_layout lookup made for keyboard and returns that same view, so
      // this null check cannot fail once the earlier one has passed.
      id = R.id.keyboard_layout;
      NumberKeyboardLayout keyboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayout == null) {
        break missingId;
      }

      id = R.id.constraint_layout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.label_text;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.price_text;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.rate_text;
      AppCompatTextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.symbol_text;
      AppCompatTextView symbolText = ViewBindings.findChildViewById(rootView, id);
      if (symbolText == null) {
        break missingId;
      }

      id = R.id.time_text;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_est_shares;
      AppCompatTextView tvEstShares = ViewBindings.findChildViewById(rootView, id);
      if (tvEstShares == null) {
        break missingId;
      }

      id = R.id.tv_estimated_strike_value;
      AppCompatTextView tvEstimatedStrikeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedStrikeValue == null) {
        break missingId;
      }

      id = R.id.tv_join_obla_lix;
      AppCompatTextView tvJoinOblaLix = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinOblaLix == null) {
        break missingId;
      }

      id = R.id.tv_limit_price_text;
      AppCompatTextView tvLimitPriceText = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitPriceText == null) {
        break missingId;
      }

      id = R.id.tv_more_settings;
      AppCompatTextView tvMoreSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSettings == null) {
        break missingId;
      }

      id = R.id.tv_stop_price;
      AppCompatTextView tvStopPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStopPrice == null) {
        break missingId;
      }

      id = R.id.tv_sub_order_type;
      AppCompatTextView tvSubOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvSubOrderType == null) {
        break missingId;
      }

      id = R.id.tv_time_in_force;
      AppCompatTextView tvTimeInForce = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInForce == null) {
        break missingId;
      }

      id = R.id.tv_trading_hours;
      AppCompatTextView tvTradingHours = ViewBindings.findChildViewById(rootView, id);
      if (tvTradingHours == null) {
        break missingId;
      }

      id = R.id.tv_trading_hours_value;
      CustomDropDown tvTradingHoursValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTradingHoursValue == null) {
        break missingId;
      }

      id = R.id.type_text;
      AppCompatTextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.drop_down2;
      CustomDropDown dropDown2 = ViewBindings.findChildViewById(rootView, id);
      if (dropDown2 == null) {
        break missingId;
      }

      id = R.id.unit_text;
      AppCompatTextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.drop_down3;
      CustomDropDown dropDown3 = ViewBindings.findChildViewById(rootView, id);
      if (dropDown3 == null) {
        break missingId;
      }

      id = R.id.drop_down;
      CustomDropDown dropDown = ViewBindings.findChildViewById(rootView, id);
      if (dropDown == null) {
        break missingId;
      }

      id = R.id.quantity_input; // etLimitPrice is this field under a second name
      CustomPlusMinusEditText etLimitPrice = ViewBindings.findChildViewById(rootView, id);
      if (etLimitPrice == null) {
        break missingId;
      }

      id = R.id.price_input; // etQuantityInput is this field under a second name
      CustomPlusMinusEditText etQuantityInput = ViewBindings.findChildViewById(rootView, id);
      if (etQuantityInput == null) {
        break missingId;
      }

      id = R.id.note_input; // etStopLossPer is this field under a second name
      CustomEditText etStopLossPer = ViewBindings.findChildViewById(rootView, id);
      if (etStopLossPer == null) {
        break missingId;
      }

      id = R.id.weight_input; // etStopLossValue is this field under a second name
      CustomPlusMinusEditText etStopLossValue = ViewBindings.findChildViewById(rootView, id);
      if (etStopLossValue == null) {
        break missingId;
      }

      id = R.id.fee_input; // etStopPrice is this field under a second name
      CustomPlusMinusEditText etStopPrice = ViewBindings.findChildViewById(rootView, id);
      if (etStopPrice == null) {
        break missingId;
      }

      // reference_input was already found for referenceInput, so this returns that same view.
      id = R.id.reference_input; // etTakeProfitPer is this field under a second name
      CustomEditText etTakeProfitPer = ViewBindings.findChildViewById(rootView, id);
      if (etTakeProfitPer == null) {
        break missingId;
      }

      id = R.id.total_input; // etTakeProfitValue is this field under a second name
      CustomPlusMinusEditText etTakeProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (etTakeProfitValue == null) {
        break missingId;
      }

      // fee_input was first read for etStopPrice; this second lookup returns the same instance.
      id = R.id.fee_input;
      CustomPlusMinusEditText feeInput = ViewBindings.findChildViewById(rootView, id);
      if (feeInput == null) {
        break missingId;
      }

      id = R.id.fee_text;
      AppCompatTextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // As with leverage_selection, the header's view is wrapped by its own binding, and the raw
      // View is not kept in a field.
      HeaderLayoutBackButtonTextStartBinding binding_header = HeaderLayoutBackButtonTextStartBinding.bind(header);

      id = R.id.hint_text;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Required like the others, but used as a plain View with no nested bind.
      id = R.id.leverage_selector;
      View leverageSelector = ViewBindings.findChildViewById(rootView, id);
      if (leverageSelector == null) {
        break missingId;
      }

      // The second of three lookups of quantity_input; etLimitPrice already proved the id is
      // present.
      id = R.id.quantity_input; // limitPriceInput is this field under a second name
      CustomPlusMinusEditText limitPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (limitPriceInput == null) {
        break missingId;
      }

      id = R.id.note_input;
      CustomEditText noteInput = ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      id = R.id.price_input;
      CustomPlusMinusEditText priceInput = ViewBindings.findChildViewById(rootView, id);
      if (priceInput == null) {
        break missingId;
      }

      // The third lookup of quantity_input, so this null check is already decided by the one for
      // etLimitPrice.
      id = R.id.quantity_input;
      CustomPlusMinusEditText quantityInput = ViewBindings.findChildViewById(rootView, id);
      if (quantityInput == null) {
        break missingId;
      }

      id = R.id.second_check_box;
      AppCompatCheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (secondCheckBox == null) {
        break missingId;
      }

      id = R.id.fee_input; // stopPriceInput is this field under a second name
      CustomPlusMinusEditText stopPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (stopPriceInput == null) {
        break missingId;
      }

      id = R.id.submit_button;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.total_input;
      CustomPlusMinusEditText totalInput = ViewBindings.findChildViewById(rootView, id);
      if (totalInput == null) {
        break missingId;
      }

      id = R.id.weight_input;
      CustomPlusMinusEditText weightInput = ViewBindings.findChildViewById(rootView, id);
      if (weightInput == null) {
        break missingId;
      }
      id = R.id.tv_estimated_value;
      AppCompatTextView tvEstimatedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedValue == null) {
        break missingId;
      }
      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }
      id = R.id.iv_buying_power_info;
      AppCompatImageView ivBuyingPowerInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyingPowerInfo == null) {
        break missingId;
      }
      id = R.id.iv_buying_power_info_two;
      AppCompatImageView ivBuyingPowerInfoTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyingPowerInfoTwo == null) {
        break missingId;
      }
      id = R.id.iv_est_total_arrow;
      AppCompatImageView ivEstTotalArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivEstTotalArrow == null) {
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
      id = R.id.tv_est_total_text;
      AppCompatTextView tvEstTotalText = ViewBindings.findChildViewById(rootView, id);
      if (tvEstTotalText == null) {
        break missingId;
      }
      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }
      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.detail_text;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }
      id = R.id.ll_chips;
      LinearLayout llChips = ViewBindings.findChildViewById(rootView, id);
      if (llChips == null) {
        break missingId;
      }
      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      id = R.id.price_separator;
      View priceSeparator = ViewBindings.findChildViewById(rootView, id);
      if (priceSeparator == null) {
        break missingId;
      }
      id = R.id.loading_view;
      ContentLoadingProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      id = R.id.unit_drop_down;
      CustomDropDown unitDropDown = ViewBindings.findChildViewById(rootView, id);
      if (unitDropDown == null) {
        break missingId;
      }
      // The last required id in the order, so its absence is reported only when every earlier
      // lookup succeeded.
      id = R.id.arrow_icon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }
      // Reached only when every lookup succeeded. The arguments follow the constructor's parameter
      // order exactly, and the nested bindings, not the raw include views, go in for
      // leverageSelection and header. rootView is cast here, after all lookups, so a root that is
      // not a ConstraintLayout fails with ClassCastException at this point.
      return new FragmentStockInputBinding((ConstraintLayout) rootView, constraintLayout1, amountText, availableLabelText, balanceText, codeText, editIcon, errorText, firstCheckBox, frameCoachmark, frameEtStopLoss, frameEtTakeProfit, codeInput, plusMinusEditText3, plusMinusEditText4, referenceInput, plusMinusEditText5, frameContainer, constraintLayout2, constraintLayout3, groupBuyPrice, tvTimeInForceValue, helpIcon, infoIcon, ivJoinOblaLix, ivOblaLixLogo, ivSettingsArrow, ivSwitch, keyboard, searchIcon, numberKeyboard, binding_leverageSelection, keyboardLayout, constraintLayout4, view, labelText, priceText, rateText, subtitleText, symbolText, timeText, titleText, tvEstShares, tvEstimatedStrikeValue, tvJoinOblaLix, tvLimitPriceText, tvMoreSettings, tvStopPrice, tvSubOrderType, tvTimeInForce, tvTradingHours, tvTradingHoursValue, typeText, dropDown2, unitText, dropDown3, dropDown, etLimitPrice, etQuantityInput, etStopLossPer, etStopLossValue, etStopPrice, etTakeProfitPer, etTakeProfitValue, feeInput, feeText, binding_header, hintText, leverageSelector, limitPriceInput, noteInput, priceInput, quantityInput, secondCheckBox, stopPriceInput, submitButton, totalInput, weightInput, tvEstimatedValue, btnContinue, ivBuyingPowerInfo, ivBuyingPowerInfoTwo, ivEstTotalArrow, tvBuyingPowerOne, tvBuyingPowerOneValue, tvBuyingPowerTwo, tvBuyingPowerTwoValue, tvDoneOne, tvDoneTwo, tvEstTotalText, tvPrice, nameText, detailText, llChips, mainLayout, bottomLayout, priceSeparator, loadingView, unitDropDown, arrowIcon);
    }
    // Reached only through a break. getResourceName turns the failing int id into its full
    // package:type/entry name, and it throws Resources.NotFoundException if the resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus that name. For a missing amount_text it ends in
    // id/amount_text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
