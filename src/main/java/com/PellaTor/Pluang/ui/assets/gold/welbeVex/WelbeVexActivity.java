/*
 * Drives a screen for buying or selling gold, where the user enters an amount either in rupiah or
 * in grams and sees the other unit estimated as they type. onCreate reads the mode extra and asks
 * the view model for balances, prices and settings, and onDataLoaded stores them in fields and
 * wires the text watchers and click listeners. From then on, every conversion, preset and
 * validation reads those shared fields. Buy mode converts at the gold sell price and rounds rupiah
 * up, while sell mode converts at the buy price and rounds down. validateBuyAmount and
 * validateSellAmount check a gram amount against limits, fill the shared goldRequest and then open
 * the confirmation screen.
 */
package com.pellator.Pluang.ui.assets.gold.welbeVex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import com.PellaTor.R;
import com.PellaTor.databinding.ActivityWelbeVexNewBinding;
import com.pellator.Pluang.MainApplication;
import com.pellator.Pluang.base.BaseActivity;
import com.pellator.Pluang.base.dialogs.BaseTwoButtonDialog;
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog;
import com.pellator.Pluang.utils.UtilityKt;
import com.pellator.Pluang.utils.error.ErrorModel;
import com.pellator.Pluang.utils.events.EventHelper;
import com.pellator.Pluang.utils.helpers.NumberFormatHelper;
import com.pellator.Pluang.utils.helpers.PricingHelper;
import com.pellator.Pluang.utils.uiUtils.AssetDecimalTextWatcher;
import com.pellator.domain.model.accountBalance.accounts.CashAccount;
import com.pellator.domain.model.accountBalance.accounts.GoldAccount;
import com.pellator.domain.model.assets.gold.goldHome.GoldPrice;
import com.pellator.domain.model.assets.gold.goldTransaction.WelbeVexActivityDataResponse;
import com.pellator.domain.model.assets.gold.goldTransaction.WelbeVexRequest;
import com.pellator.domain.model.assets.gold.goldTransaction.WelbeVexResponse;
import com.pellator.domain.model.settings.AppSettings;
import com.pellator.domain.usecases.assets.gold.WelbeVexActivityDataUseCase;

import app.welbevex.listeners.WelbeVexDialogClickListener;
import app.welbevex.listeners.WelbeVexAmountObserver;
import app.welbevex.listeners.WelbeVexClickListener;
import app.mapper.ViewUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.inject.Inject;

/**
 * Implements WelbeVexNavigator. The view model gets this activity through setReference in
 * onCreate, and loaded data and failures arrive through the overridden callbacks such as
 * onDataLoaded and onError.
 */
public class WelbeVexActivity extends BaseActivity<WelbeVexViewModel> implements WelbeVexNavigator
{
    /**
     * Both injected fields are set only by the component.inject call in onCreate, so nothing may
     * use them before that call.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public EventHelper eventHelper;

    public WelbeVexViewModel viewModel;
    public PricingHelper pricingHelper;

    /**
     * Replaced in onCreate by the mode extra. If that extra is absent, getStringExtra gives null,
     * and isBuyMode then treats the screen as sell.
     */
    public String mode = "buy";
    /**
     * True while the gram field is the visible input. Only switchToGramInput and
     * switchToRupiahInput change it, and the percent presets and applyInputFilters branch on it.
     */
    public boolean isGramInput = false;

    /**
     * A single request object reused by every validation. validateBuyAmount and validateSellAmount
     * overwrite its price, amount and fee fields before goToConfirmation puts it into the intent.
     */
    public final WelbeVexRequest goldRequest = new WelbeVexRequest();

    /**
     * goldAccount, goldPrice, cashAccount and appSettings stay null until onDataLoaded.
     * updateBalanceDisplay and the preset handlers check for null, but the conversion and
     * validation methods dereference them directly and so must run only after data has loaded.
     */
    public GoldAccount goldAccount;
    public GoldPrice goldPrice;
    public CashAccount cashAccount;
    public AppSettings appSettings;
    public static final int defaultValue = 0;

    /**
     * Gram estimate last computed by updateGramFromRupiah, cut to two decimals. switchToGramInput
     * writes it into the gram field so the amount carries over when the unit is switched.
     */
    public String formattedTotal;

    /**
     * Rupiah estimate last computed by updateRupiahFromGram, which switchToRupiahInput restores
     * into the rupiah field. It stays null until the first gram-to-rupiah conversion.
     */
    public String rupiahAmountText;

    public ActivityWelbeVexNewBinding binding;

    // Lets the listener classes reach the default back handling of the superclass.
    public static void callSuperOnBackPressed(WelbeVexActivity activity)
    {
        activity.superOnBackPressed();
    }

    /**
     * Builds a buy-mode intent with initialWeight 0.0. onDataLoaded prefills only a weight above
     * zero, so a screen started this way opens empty in rupiah input.
     */
    public static Intent newIntent(Activity activity)
    {

        Intent intent = ViewUtils.createIntentWithExtra(activity, WelbeVexActivity.class, "mode", "buy");
        intent.putExtra("initialWeight",0.0);

        return intent;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The binding is inflated and set as content first, because the methods called below all
        // reach views through it.
        binding = ActivityWelbeVexNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((MainApplication) getApplicationContext()).component.inject(this);

        // viewModelFactory is set only by the inject call above, so this line has to follow it.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(WelbeVexViewModel.class);
        // Hands the view model this activity so it can call back the navigator methods.
        viewModel.setReference(this);
        // Overrides the field default. A missing extra makes mode null, which isBuyMode reads as
        // sell.
        mode = getIntent().getStringExtra("mode");

        // No data has loaded at this point, so updateBalanceDisplay skips the labels and leaves
        // Continue disabled.
        updateBalanceDisplay();
        // isGramInput is still false here, so only the rupiah field gets its length filter and
        // input type.
        applyInputFilters();
        initViews();
        loadData();

        // pricingHelper is assigned only here, after loadData has started. updateGramFromRupiah
        // needs it to be set before it runs.
        pricingHelper = new PricingHelper();
    }

    @Override
    public final void loadData()
    {
        super.loadData();
        // Shows the shimmer placeholder and hides the form until onDataLoaded or onError replaces
        // it.
        binding.welbeVexShimmerLayout.startShimmer();
        binding.mainLayout.setVisibility(View.GONE);
        binding.bottomLayout.setVisibility(View.GONE);
        binding.welbeVexShimmerLayout.setVisibility(View.VISIBLE);

        viewModel.loadData(new WelbeVexActivityDataUseCase.Params(30, false));
    }

    @Override
    public final void onDataLoaded(WelbeVexActivityDataResponse response)
    {
        binding.welbeVexShimmerLayout.stopShimmer();
        binding.welbeVexShimmerLayout.setVisibility(View.GONE);
        binding.mainLayout.setVisibility(View.VISIBLE);
        binding.bottomLayout.setVisibility(View.VISIBLE);

        this.goldAccount = response.getAccountBalanceResponse().getGoldAccount();
        this.cashAccount = response.getAccountBalanceResponse().getCashAccount();
        this.goldPrice = response.getGoldPrice().getCurrent();
        this.appSettings = response.getAppSettings();

        // Every load starts in rupiah input. Before any gram conversion, rupiahAmountText is null,
        // and parseRupiahInput falls back to 0 when the field text does not parse.
        switchToRupiahInput();
        updateBalanceDisplay();
        // Overrides the enabled state that updateBalanceDisplay set one line earlier, so Continue
        // starts out disabled after each load.
        disableContinue();

        // Each input field gets one watcher and two observers. Every observer receives this
        // activity and a distinct integer code: 0 and 1 for the gram field, 2 and 3 for the rupiah
        // field.
        AssetDecimalTextWatcher decimalTextWatcher = new AssetDecimalTextWatcher(binding.etGramValue, 2);
        binding.etGramValue.addTextChangedListener(decimalTextWatcher);
        decimalTextWatcher.editableValue.observe(this,
                new WelbeVexAmountObserver(WelbeVexActivity.this, 0));
        decimalTextWatcher.textValue.observe(this,
                new WelbeVexAmountObserver(WelbeVexActivity.this, 1));


        AssetDecimalTextWatcher decimalTextWatcher1 = new AssetDecimalTextWatcher(binding.etRupiahValue, 0);
        binding.etRupiahValue.addTextChangedListener(decimalTextWatcher1);
        decimalTextWatcher1.editableValue.observe(this,
                new WelbeVexAmountObserver(WelbeVexActivity.this, 2));
        decimalTextWatcher1.textValue.observe(this,
                new WelbeVexAmountObserver(WelbeVexActivity.this, 3));

        // initialWeight is read only when the extra exists and a price is loaded. The cast needs
        // the extra to be stored as a Double, which is what newIntent puts in.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().get("initialWeight") != null && goldPrice != null) {
            double initialWeight = (Double) getIntent().getExtras().get("initialWeight");
            // Zero or negative weights leave rupiah input in place. A positive one switches to
            // grams and fills both the field and the rupiah estimate through updateFromWeight.
            if(initialWeight>0){
                switchToGramInput();
                updateFromWeight(NumberFormatHelper.roundToTwoDecimals(initialWeight, 0));
            }
        }

        if (isBuyMode()) {
            binding.headerLayout.headerText.setText(getString(R.string.buy_text));
            // In buy mode, the minimum label is shown only when settings exist and the minimum is
            // non-zero. The sell branch below formats the sell minimum without these checks.
            if (appSettings != null && appSettings.getMinimalGoldBuyAmount() != 0) {
                binding.btnContinue.setText(String.format(getString(R.string.minimum_order_gram), NumberFormatHelper.formatBigDecimal(BigDecimal.valueOf(appSettings.getMinimalGoldBuyAmount()))));
            }
            eventHelper.trackEvent("gold_buy_started");
        } else {
            binding.headerLayout.headerText.setText(getString(R.string.sell_text));
            binding.btnContinue.setText(String.format(getString(R.string.minimum_sell_text_gold), NumberFormatHelper.formatBigDecimal(BigDecimal.valueOf(appSettings.getMinimalGoldSellAmount()))));
            eventHelper.trackEvent("gold_sell_started");
        }

        // Each control gets a WelbeVexClickListener with this activity and its own integer code.
        // Codes 0 through 13 are each used exactly once across the views below.
        binding.switchingIcon.setOnClickListener(new WelbeVexClickListener(this, 0));
        binding.payByInstallmentCons.setOnClickListener(new WelbeVexClickListener(this, 5));

        binding.btn300rb.setOnClickListener(new WelbeVexClickListener(this, 6));
        binding.btn200rb.setOnClickListener(new WelbeVexClickListener(this, 7));
        binding.btn100rb.setOnClickListener(new WelbeVexClickListener(this, 8));
        binding.btnContinue.setOnClickListener(new WelbeVexClickListener(this, 9));

        binding.btnZeroOneGrams.setOnClickListener(new WelbeVexClickListener(this, 10));
        binding.btnZeroFiveGrams.setOnClickListener(new WelbeVexClickListener(this, 11));
        binding.btnFiveGrams.setOnClickListener(new WelbeVexClickListener(this, 12));

        binding.btn25Per.setOnClickListener(new WelbeVexClickListener(this, 13));

        binding.btn50Per.setOnClickListener(new WelbeVexClickListener(this, 1));

        binding.btn75Per.setOnClickListener(new WelbeVexClickListener(this, 2));

        binding.btn100Per.setOnClickListener(new WelbeVexClickListener(this, 3));

        binding.headerLayout.backButton.setOnClickListener(new WelbeVexClickListener(this, 4));

        // The installment option is visible only in buy mode.
        if (isBuyMode()) {
            binding.payByInstallmentCons.setVisibility(View.VISIBLE);
        } else {
            binding.payByInstallmentCons.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onError(ErrorModel errorModel)
    {
        // Hides the shimmer and the whole form, so after an error neither the placeholder nor the
        // inputs are shown. A toast appears only when statusCode is non-zero.
        binding.welbeVexShimmerLayout.stopShimmer();
        binding.welbeVexShimmerLayout.setVisibility(View.GONE);
        binding.mainLayout.setVisibility(View.GONE);
        binding.bottomLayout.setVisibility(View.GONE);

        if (errorModel.statusCode != 0) {
            Toast.makeText(this, errorModel.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onBuySuccess(WelbeVexResponse response)
    {
    }

    @Override
    public final void onSellSuccess(WelbeVexResponse response)
    {
    }

    /**
     * Fills the amount from a share of the gold balance, and returns at once if prices have not
     * loaded. In gram mode, a 25% press on a 2.0 g balance gives 0.5 g, passed to
     * updateFromWeight. In rupiah mode, the grams are priced at goldPrice.getBuy() and rounded up,
     * so 0.5 g at 1,000,001 gives ceil(500000.5) = 500001. An id outside the switch leaves the
     * value at 0.
     */
    public final void onPercentPresetClick(AppCompatTextView button)
    {
        if (goldPrice == null ) return;

        if (isGramInput) {
            // gram mode — pick gram value from % of gold balance
            double gramValue = 0;
            switch (button.getId()) {
                case R.id.btn_25_per:  gramValue = goldAccount.getGoldBalance() * 0.25; break;
                case R.id.btn_50_per:  gramValue = goldAccount.getGoldBalance() * 0.50; break;
                case R.id.btn_75_per:  gramValue = goldAccount.getGoldBalance() * 0.75; break;
                case R.id.btn_100_per: gramValue = goldAccount.getGoldBalance() * 1.00; break;
            }
            gramValue = NumberFormatHelper.roundToTwoDecimals(gramValue, 0);
            // Values above the cap are ignored, leaving the field and estimate as they were.
            if (gramValue <= Double.parseDouble("9999.99")) {
                updateFromWeight(gramValue);
            }

        } else {
            // rupiah mode — rupiah value of a % of the gold balance at the buy price
            long rupiahValue = 0;
            switch (button.getId()) {
                case R.id.btn_25_per:
                    rupiahValue = (long) Math.ceil(goldAccount.getGoldBalance() * 0.25 * goldPrice.getBuy());
                    break;
                case R.id.btn_50_per:
                    rupiahValue = (long) Math.ceil(goldAccount.getGoldBalance() * 0.50 * goldPrice.getBuy());
                    break;
                case R.id.btn_75_per:
                    rupiahValue = (long) Math.ceil(goldAccount.getGoldBalance() * 0.75 * goldPrice.getBuy());
                    break;
                case R.id.btn_100_per:
                    rupiahValue = (long) Math.ceil(goldAccount.getGoldBalance() * 1.00 * goldPrice.getBuy());
                    break;
            }
            // Amounts above the cap are dropped, so neither the field nor the estimate changes.
            if (rupiahValue <= Long.parseLong("9999999999")){
                String formatted = NumberFormatHelper.formatLongAmount(rupiahValue);
                binding.etRupiahValue.setText(formatted);
                // A local PricingHelper is used, so this path does not update the shared
                // pricingHelper or formattedTotal. Its rate is shown without the two-decimal
                // truncation that onRupiahPresetClick applies.
                PricingHelper p = new PricingHelper();
                if (isBuyMode()) {
                    p.updateRate(rupiahValue, goldPrice.getSell(), appSettings.getAdminFeeBuy());
                } else {
                    p.updateRate(rupiahValue, goldPrice.getBuy(), appSettings.getAdminFeeSell());
                }
                binding.tvEstimatedValue.setText(String.format(getString(R.string.gram_balance_format),NumberFormatHelper.formatBigDecimal(BigDecimal.valueOf(p.rate))));
            }
        }
    }

    /**
     * Maps the button id to a fixed gram amount of 0.1, 0.5 or 5.0; any other id gives 0. The
     * result goes through the same rounding and cap as the percent presets.
     */
    public final void onGramPresetClick(AppCompatTextView button)
    {
        if (goldPrice == null ) return;

        double newGramTotal = 0;
        switch (button.getId()) {
            case R.id.btn_zero_one_grams:  newGramTotal = 0.1; break;
            case R.id.btn_zero_five_grams: newGramTotal = 0.5; break;
            case R.id.btn_five_grams:      newGramTotal = 5.0; break;
        }
        newGramTotal = NumberFormatHelper.roundToTwoDecimals(newGramTotal, 0);
        if (newGramTotal <= Double.parseDouble("9999.99")){
            updateFromWeight(newGramTotal);
        }
    }

    /**
     * Maps the button id to a fixed rupiah amount and writes it into the rupiah field. The gram
     * estimate comes from a local PricingHelper and is truncated toward zero to two decimals, so a
     * rate of 1.2371 shows as 1.23.
     */
    public final void onRupiahPresetClick(AppCompatTextView button)
    {
        if (goldPrice == null ) return;

        long rupiahValue = 0L;
        switch (button.getId()) {
            case R.id.btn_100rb: rupiahValue = 100000; break;
            case R.id.btn_200rb: rupiahValue = 200000; break;
            case R.id.btn_300rb: rupiahValue = 300000; break;
        }
        if (rupiahValue <= Long.parseLong("9999999999")){
            String formatted = NumberFormatHelper.formatLongAmount(rupiahValue);
            binding.etRupiahValue.setText(formatted);
            PricingHelper p = new PricingHelper();
            if (isBuyMode()) {
                p.updateRate(rupiahValue, goldPrice.getSell(), appSettings.getAdminFeeBuy());
            } else {
                p.updateRate(rupiahValue, goldPrice.getBuy(), appSettings.getAdminFeeSell());
            }
            binding.tvEstimatedValue.setText(String.format(getString(R.string.gram_balance_format), NumberFormatHelper.formatBigDecimal(BigDecimal.valueOf(p.rate).setScale(2, RoundingMode.DOWN))));
        }
    }

    /**
     * Writes the grams into the gram field as plain text and shows the rupiah total. Buy prices at
     * the sell price and rounds up; sell prices at the buy price and rounds down. For 0.1 g at
     * 1,234,567, that gives 123457 when buying and 123456 when selling. Unlike
     * updateRupiahFromGram, it does not store rupiahAmountText.
     */
    public final void updateFromWeight(double newGramTotal)
    {
        binding.etGramValue.setText(BigDecimal.valueOf(newGramTotal).toPlainString());
        long rupiahTotal;
        if (isBuyMode()) {
            rupiahTotal = (long) Math.ceil(newGramTotal * goldPrice.getSell());
        } else {
            rupiahTotal = (long) Math.floor(newGramTotal * goldPrice.getBuy());
        }
        binding.tvEstimatedValue.setText(String.format(getString(R.string.rupiah_balance_format), NumberFormatHelper.formatLongAmount(rupiahTotal)));
    }

    /**
     * Makes rupiah the active input: it shows and focuses the rupiah field with a delayed
     * keyboard, restores rupiahAmountText into it and recomputes the gram estimate. The weight
     * preset row is made INVISIBLE rather than GONE, so it keeps its layout space.
     */
    public final void switchToRupiahInput()
    {
        isGramInput = false;
        binding.tvGramSymbol.setVisibility(View.GONE);
        binding.etGramValue.setVisibility(View.GONE);

        binding.tvRupiah.setVisibility(View.VISIBLE);
        binding.tvRupiah.setText("Rp");

        binding.etRupiahValue.setVisibility(View.VISIBLE);
        binding.etRupiahValue.requestFocus();
        UtilityKt.showKeyboardDelayed(this, binding.etRupiahValue);

        if (isBuyMode()) {
            binding.addByPriceLayout.setVisibility(View.VISIBLE);
        } else {
            binding.addByPercentLayout.setVisibility(View.VISIBLE);
        }
        binding.addByWeightLayout.setVisibility(View.INVISIBLE);
        // Has to come before updateGramFromRupiah, which reads this field's text.
        binding.etRupiahValue.setText(rupiahAmountText);

        updateGramFromRupiah();

        // The switch label shows the gram sign while rupiah is active; switchToGramInput sets the
        // rupiah sign.
        binding.tvSwitch.setText(getString(R.string.gram_sign));
    }

    /**
     * Makes grams the active input by restoring formattedTotal into the gram field and recomputing
     * the rupiah estimate. That estimate is stored in rupiahAmountText for the next switch back.
     * In buy mode the weight presets are shown, and in sell mode the percentage presets.
     */
    public final void switchToGramInput()
    {
        isGramInput = true;
        binding.tvRupiah.setVisibility(View.GONE);
        binding.etRupiahValue.setVisibility(View.GONE);

        binding.tvGramSymbol.setVisibility(View.VISIBLE);
        binding.tvGramSymbol.setText("g");

        binding.etGramValue.setVisibility(View.VISIBLE);
        binding.etGramValue.requestFocus();
        binding.etGramValue.setText(formattedTotal);

        binding.addByPriceLayout.setVisibility(View.INVISIBLE);
        if (isBuyMode()) {
            binding.addByWeightLayout.setVisibility(View.VISIBLE);
        } else {
            binding.addByPercentLayout.setVisibility(View.VISIBLE);
        }

        updateRupiahFromGram();

        binding.tvSwitch.setText(getString(R.string.rupiah_sign));
    }

    /**
     * A zero gram value, including text that failed to parse, skips the multiplication and gives
     * Rp 0. Buy rounds up at the sell price; sell rounds down at the buy price.
     */
    public final void updateRupiahFromGram()
    {
        Double gramValue = parseGramInput();
        long rupiahAmount = 0;
        if (gramValue != 0) {
            if (isBuyMode()) {
                rupiahAmount = (long) Math.ceil(gramValue * goldPrice.getSell());
            } else {
                rupiahAmount = (long) Math.floor(gramValue * goldPrice.getBuy());
            }
        }

        // Saved so that switchToRupiahInput can restore the same amount.
        rupiahAmountText = NumberFormatHelper.formatLongAmount(rupiahAmount);
        binding.tvEstimatedValue.setText(String.format(getString(R.string.rupiah_balance_format), rupiahAmountText));
    }

    /**
     * Feeds the rupiah amount, price and admin fee to the shared pricingHelper and reads its rate
     * back as grams. Buy uses the sell price with the buy fee; sell uses the buy price with the
     * sell fee. The rate is cut to two decimals with RoundingMode.DOWN and kept in formattedTotal
     * for switchToGramInput.
     */
    public final void updateGramFromRupiah()
    {
        Long rupiahAmount = parseRupiahInput();
        if (isBuyMode()){
            pricingHelper.updateRate(rupiahAmount, goldPrice.getSell(), appSettings.getAdminFeeBuy());
        }else {
            pricingHelper.updateRate(rupiahAmount, goldPrice.getBuy(), appSettings.getAdminFeeSell());
        }

        formattedTotal = NumberFormatHelper.formatBigDecimal(BigDecimal.valueOf(pricingHelper.rate).setScale(2, RoundingMode.DOWN));
        binding.tvEstimatedValue.setText(String.format(getString(R.string.gram_balance_format), formattedTotal));
    }
    /**
     * Normalizes the decimal text, parses it and rounds it. Text that fails to parse is reported
     * to eventHelper with the exception message and counts as 0.0.
     */
    public final Double parseGramInput() {
        try {
            return NumberFormatHelper.roundToTwoDecimals(Double.parseDouble(NumberFormatHelper.normalizeDecimalInput(binding.etGramValue.getText().toString().trim())),0);
        } catch (NumberFormatException ex) {
            eventHelper.trackContentDescription("exception_number_format", ex.getMessage());
            return 0.0;
        }
    }

    /**
     * Strips group separators and parses a whole number. A NumberFormatException yields 0L and,
     * unlike parseGramInput, sends no event.
     */
    public final Long parseRupiahInput() {
        try {
            return Long.parseLong(NumberFormatHelper.removeGroupSeparators(binding.etRupiahValue.getText().toString().trim()));
        } catch (NumberFormatException ex) {
            return 0L;
        }
    }

    /**
     * Below the settings minimum, shows a toast and stops. Otherwise the fee is the admin
     * percentage of grams times sell price, rounded up, and the total is the rounded-up price plus
     * that fee. For example, 0.5 g at 1,000,000 with a 0.5% fee gives a fee of ceil(2500.0) = 2500
     * and a total of 502500.
     */
    public final void validateBuyAmount(double gramValue)
    {
        if (gramValue < appSettings.getMinimalGoldBuyAmount()) {
            Toast.makeText(this, getString(R.string.minimum_gold_buy_is_text) + " " + String.format(getString(R.string.gram_balance_format), NumberFormatHelper.formatBigDecimal(BigDecimal.valueOf(appSettings.getMinimalGoldBuyAmount()))) + getString(R.string.please_select_amount_greater_than_this_text), Toast.LENGTH_SHORT).show();
            return;
        }

        // Calculate fees and prices on gram value
        double baseValue = goldPrice.getSell() * gramValue;
        double feePercentage = appSettings.getAdminFeeBuy();
        long fee = (int) Math.ceil(baseValue * feePercentage / 100.0);
        long unitPrice = goldPrice.getSell();
        long totalPrice = (long) Math.ceil(unitPrice * gramValue) + fee;

        Double amount = gramValue;

        // Spendable money is cash plus voucher plus free balance, the same sum that
        // updateBalanceDisplay shows.
        long mainBalance = cashAccount.getCashBalance();
        long tradingBalance = mainBalance + cashAccount.getVoucherBalance();
        long availableBalance = tradingBalance + cashAccount.getFreeBalance();


        // goldRequest is filled before the balance check, so a buy rejected below still leaves
        // these values in it.
        goldRequest.setUnitPrice(unitPrice);
        goldRequest.setAmount(amount);
        goldRequest.setTotalPrice(totalPrice);
        goldRequest.setFeePercentage(feePercentage);
        goldRequest.setFeeValue(fee);

        // A total above the spendable sum opens a two-button dialog whose positive button gets a
        // WelbeVexDialogClickListener with code 17, and navigation stops there. A total equal to
        // the balance passes.
        if (((Long) totalPrice).compareTo(availableBalance) > 0) {
            BaseTwoButtonDialog baseTwoButtonDialog = new BaseTwoButtonDialog(this);
            baseTwoButtonDialog.showTwoButtonDialog(this, getString(R.string.topup_insufficient), getString(R.string.topup_insufficient_desc), getString(R.string.topup), getString(R.string.cancel_text));
            baseTwoButtonDialog.findViewById(R.id.dialog_button_positive).setOnClickListener(new WelbeVexDialogClickListener(17, this, baseTwoButtonDialog));
            return;
        }

        goToConfirmation();
    }

    /**
     * Below the sell minimum, shows a toast; above the gold balance, opens a bottom sheet. Both
     * stop before the request is touched. Otherwise the total is the rounded-down price plus a
     * rounded-up fee. For example, 0.5 g at 1,000,001 with a 1% fee gives floor(500000.5) = 500000
     * plus ceil(5000.005) = 5001, a total of 505001.
     */
    public final void validateSellAmount(double gramValue)
    {
        if (gramValue < appSettings.getMinimalGoldSellAmount()) {
            Toast.makeText(this, getString(R.string.minimum_gold_sell_is_text) + " " + String.format(getString(R.string.gram_balance_format), NumberFormatHelper.formatBigDecimal(BigDecimal.valueOf(appSettings.getMinimalGoldSellAmount()))) + getString(R.string.please_select_amount_greater_than_this_text), Toast.LENGTH_SHORT).show();
            return;
        }

        if (gramValue > goldAccount.getGoldBalance()) {
            new BaseSingleButtonBottomSheetDialog(this, getString(R.string.insufficient_units_title), getString(R.string.gold_buy_insufficient_units_desc), "").show();
            return;
        }

        // Calculate fees and prices on gram value
        double baseValue = goldPrice.getBuy() * gramValue;
        double feePercentage = appSettings.getAdminFeeSell();
        long fee = (int) Math.ceil(baseValue * feePercentage / 100.0);
        long unitPrice = goldPrice.getBuy();
        long totalPrice = (long) Math.floor(gramValue * goldPrice.getBuy()) + fee;

        Double amount = gramValue;

        goldRequest.setUnitPrice(unitPrice);
        goldRequest.setAmount(amount);
        goldRequest.setTotalPrice(totalPrice);
        goldRequest.setFeePercentage(feePercentage);
        goldRequest.setFeeValue(fee);

        goToConfirmation();
    }

    /**
     * Logs the review event, then opens WelbeVexConfirmationActivity with goldRequest, the
     * per-gram price label under the key tvEstimatedValue, and the isBuyMode flag. The two
     * branches differ only in that flag. It relies on a validate method having just filled
     * goldRequest.
     */
    public final void goToConfirmation()
    {
        eventHelper.trackTransactionReview(isBuyMode(), "Gold", "Gold", "Gold", null, null, null, null, null, true, null, null, BigDecimal.valueOf(goldRequest.getAmount()).toPlainString(), String.valueOf(goldRequest.getTotalPrice()), String.valueOf(goldRequest.getUnitPrice()), String.valueOf(goldRequest.getUnitPrice()), null, null, null, Boolean.FALSE, null, null, null, false, null, null);
        if (isBuyMode()) {
            String pricePerGramValue = binding.tvTodayPrice.getText().toString();
            Intent i = new Intent(WelbeVexActivity.this, WelbeVexConfirmationActivity.class);
            i.putExtra("serializable", goldRequest);
            i.putExtra("tvEstimatedValue", pricePerGramValue);
            i.putExtra("isBuyMode", true);
            startActivity(i);
        } else {
            String pricePerGramValue = binding.tvTodayPrice.getText().toString();
            Intent i = new Intent(WelbeVexActivity.this, WelbeVexConfirmationActivity.class);
            i.putExtra("serializable", goldRequest);
            i.putExtra("tvEstimatedValue", pricePerGramValue);
            i.putExtra("isBuyMode", false);
            startActivity(i);
        }
    }

    /**
     * Fills the labels only once both price and cash account are loaded. Buy shows the rupiah cash
     * sum; sell shows the gold balance in grams, which also reads goldAccount. The per-gram label
     * uses the same price the current mode converts at.
     */
    public final void updateBalanceDisplay()
    {
        if (goldPrice != null && cashAccount != null) {
            long availableAmountLong = cashAccount.getCashBalance() + cashAccount.getVoucherBalance() + cashAccount.getFreeBalance();
            if (isBuyMode()) {
                binding.tvBalance.setText(getString(R.string.available_balance));
                binding.tvBalanceValue.setText(String.format(getString(R.string.rupiah_balance_format), NumberFormatHelper.formatLongAmount(availableAmountLong)));
            } else {
                binding.tvBalance.setText(getString(R.string.available_balance_text));
                binding.tvBalanceValue.setText(String.format(getString(R.string.gram_format), NumberFormatHelper.formatBigDecimal(BigDecimal.valueOf(goldAccount.getGoldBalance()))));
            }

            String labelText;
            if (isBuyMode()) {
                labelText = "1g \u2248 Rp" + NumberFormatHelper.formatLongAmount(goldPrice.getSell());
            } else {
                labelText = "1g \u2248 Rp" + NumberFormatHelper.formatLongAmount(goldPrice.getBuy());
            }
            binding.tvTodayPrice.setText(labelText);
        }

        // Continue is enabled only when all three loaded objects are present; in any other case
        // all three button flags are cleared.
        if (goldAccount != null && cashAccount != null && goldPrice != null) {
            binding.btnContinue.setEnabled(true);
            binding.btnContinue.setClickable(true);
            binding.btnContinue.setActivated(true);
        } else {
            binding.btnContinue.setEnabled(false);
            binding.btnContinue.setClickable(false);
            binding.btnContinue.setActivated(false);
        }
    }

    public final void disableContinue()
    {
        binding.btnContinue.setClickable(false);
        binding.btnContinue.setEnabled(false);
        binding.btnContinue.setActivated(false);
    }

    public final void enableContinue()
    {
        binding.btnContinue.setClickable(true);
        binding.btnContinue.setEnabled(true);
        binding.btnContinue.setActivated(true);
    }

    /**
     * Case-insensitive match on buy; any other mode, or null, counts as sell.
     */
    public final boolean isBuyMode()
    {
        return mode != null && mode.equalsIgnoreCase("buy");
    }

    /**
     * Limits gram input to 8 characters and rupiah input to 13, both with a plain number input
     * type. Only the field for the current unit is changed.
     */
    public final void applyInputFilters()
    {
        if (isGramInput) {
            InputFilter[] filters = new InputFilter[]{
                    new InputFilter.LengthFilter(8)
            };
            binding.etGramValue.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.etGramValue.setFilters(filters);
        } else {
            InputFilter[] filters = new InputFilter[]{
                    new InputFilter.LengthFilter(13)
            };
            binding.etRupiahValue.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.etRupiahValue.setFilters(filters);
        }


    }

    private void superOnBackPressed()
    {
        super.onBackPressed();
    }

}
