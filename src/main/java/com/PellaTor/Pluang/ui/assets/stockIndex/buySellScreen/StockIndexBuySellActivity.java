/*
 * Shows a buy or sell order screen for one stock index, switched by the mode extra that
 * createBuyIntent or createSellIntent sets. onCreate reads the extras and binds the view model,
 * then loadData shows a shimmer and requests prices, wallet balances and account balance for the
 * symbol. The result arrives through onStockIndexDataLoaded, which stores the prices and fee, sets
 * the input limits and fills the balance labels. updateEstimatedValue then turns the entered unit
 * count into a cost or proceeds using those stored values. onResume requests the pricing socket
 * and onPause sends the subscribed event list on it.
 */
package com.pellator.Pluang.ui.assets.stockIndex.buySellScreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.PellaTor.R;
import com.PellaTor.databinding.ActivityStockIndexBuySellScreenBinding;
import com.pellator.Pluang.MainApplication;
import com.pellator.Pluang.base.BaseActivity;
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog;
import com.pellator.Pluang.utils.error.ErrorModel;
import com.pellator.Pluang.utils.helpers.NumberFormatHelper;
import com.pellator.Pluang.utils.image.ImageHelper;
import com.pellator.Pluang.utils.uiUtils.AssetDecimalTextWatcher;
import com.pellator.domain.base.SocketConnection;
import com.pellator.domain.model.assets.stockIndex.CalculateStockIndexPriceResponse;
import com.pellator.domain.model.assets.stockIndex.StockIndexBuySellDataResponse;
import com.pellator.domain.model.assets.stockIndex.StockIndexBuySellResponse;
import com.pellator.domain.usecases.SocketUseCase;
import com.pellator.domain.usecases.assets.stockIndex.GetStockIndexBuySellDataUseCase;

import java.math.BigDecimal;
import java.util.ArrayList;

import javax.inject.Inject;

import app.stockindex.ui.StockIndexActionClickListener;
import app.dialogs.DialogDismissClickListener;
import listeners.MissionCodeSubmitClickListener;
import app.mapper.ViewUtils;

/**
 * Implements the navigator so the view model can hand load, error and price results back to this
 * screen. The public fields below are filled in onCreate and onStockIndexDataLoaded.
 */
public class StockIndexBuySellActivity extends BaseActivity<StockIndexBuySellViewModel> implements StockIndexBuySellNavigator {


    public StockIndexBuySellViewModel viewModel;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public ActivityStockIndexBuySellScreenBinding binding;

    /**
     * onCreate replaces this default with the currency extra. If that extra is missing the value
     * becomes null, which isIdrCurrency treats as USD.
     */
    public String currency = "idr";

    public String globalIndexSymbol = "";
    public String globalIndexName = "";
    public String icon = "";
    /**
     * These are per-unit USD prices from the last loaded response. Buy mode displays and charges
     * sellPrice, and sell mode uses buyBackPrice. Both stay 0.0 when the response has no price
     * block, which makes every estimate 0.
     */
    public double sellPrice = 0.0;
    public double buyBackPrice = 0.0;
    /**
     * The factory methods set this to buy or sell. isBuyMode treats null or any other value as
     * sell.
     */
    public String mode = "";
    public StockIndexBuySellDataResponse buySellData;
    public ArrayList<String> subscribedEvents;
    /**
     * Digits allowed after the decimal point, or 0 when the extra is absent. It sets both the
     * input length filter and the decimal text watcher.
     */
    public int precision;
    /**
     * Each intent carries only the quantity that matches its mode, so the other quantity reads as
     * DEFAULT_INT, 0.
     */
    public long maximumBuyQuantity;
    public long maximumSellQuantity;
    /**
     * Fee given as a percent, so 1.5 means 1.5%. Only the IDR estimates apply it, and it stays 0
     * when the response has no conversion fee details.
     */
    public double feePercentage = 0;
    public static final int DEFAULT_INT = 0;

    /**
     * Socket event name for this asset's quotes. onCreate either takes it from the intent or
     * builds it from the symbol.
     */
    public String transactionSocketEvent;

    /**
     * Static helper for listeners that hold only the activity. It does exactly what a back press
     * does.
     */
    public static void navigateBack(StockIndexBuySellActivity activity) {
        activity.onBackPressed();
    }

    /**
     *
     * @param from from activity
     * @param currency currency of balance
     * @param stockIndexSymbol symbol of asset
     * @param name name of asset
     * @param icon icon url
     * @param maximumBuyQuantity maximum buy qty
     * @param precision maxm digit after decimal point
     * @param transactionSocketEvent socket event to listen to
     * @return intent
     */
    public static Intent createBuyIntent(Activity from, String currency, String stockIndexSymbol, String name, String icon, long maximumBuyQuantity, int precision, String transactionSocketEvent) {
        // The mode extra set here switches the screen to buy labels and the sell price.
        // createSellIntent mirrors this but passes maximumSellQuantity instead.
        Intent intent  = ViewUtils.createIntentWithExtra(from, StockIndexBuySellActivity.class, "mode", "buy");
        intent.putExtra("currency", currency);
        intent.putExtra("globalIndexSymbol", stockIndexSymbol);
        intent.putExtra("globalIndexName", name);
        intent.putExtra("icon", icon);
        intent.putExtra("maximumBuyQuantity", maximumBuyQuantity);
        intent.putExtra("precision", precision);
        intent.putExtra("transactionSocketEvent", transactionSocketEvent);
        return intent;
    }


    /**
     *
     * @param from from activity
     * @param currency currency of balance
     * @param commodity symbol of asset
     * @param name name of asset
     * @param icon icon url
     * @param maximumSellQuantity maximum sell qty
     * @param precision maxm digit after decimal point
     * @param transactionSocketEvent socket event to listen to
     * @return intent
     */
    public static Intent createSellIntent(Activity from, String currency,
                                          String commodity, String name, String icon, long maximumSellQuantity, int precision, String transactionSocketEvent) {
        Intent intent = ViewUtils.createIntentWithExtra(from, StockIndexBuySellActivity.class, "mode", "sell");
        intent.putExtra("currency", currency);
        intent.putExtra("globalIndexSymbol", commodity);
        intent.putExtra("globalIndexName", name);
        intent.putExtra("icon", icon);
        intent.putExtra("maximumSellQuantity", maximumSellQuantity);
        intent.putExtra("precision", precision);
        intent.putExtra("transactionSocketEvent", transactionSocketEvent);
        return intent;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((MainApplication) getApplicationContext()).component.inject(this);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(StockIndexBuySellViewModel.class);
        // Gives the view model this screen as its navigator, so its load and price callbacks land
        // in the overrides below.
        viewModel.setReference(this);
        binding = ActivityStockIndexBuySellScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The extras are read before initViews and loadData, because loadData needs mode for the
        // header and globalIndexSymbol for the request.
        if (getIntent() != null) {
            mode = getIntent().getStringExtra("mode");
            currency = getIntent().getStringExtra("currency");
            globalIndexSymbol = getIntent().getStringExtra("globalIndexSymbol");
            globalIndexName = getIntent().getStringExtra("globalIndexName");
            maximumBuyQuantity = getIntent().getLongExtra("maximumBuyQuantity", DEFAULT_INT);
            maximumSellQuantity = getIntent().getLongExtra("maximumSellQuantity", DEFAULT_INT);
            icon = getIntent().getStringExtra("icon");
            precision = getIntent().getIntExtra("precision", DEFAULT_INT);
            // fall back to the default quote price event when none was passed
            if (getIntent().getStringExtra("transactionSocketEvent") == null || getIntent().getStringExtra("transactionSocketEvent").isEmpty()) {
                // This runs after globalIndexSymbol has been read, so a symbol such as SPX gives
                // asset_quote_price:stock_index:SPX.
                transactionSocketEvent = "asset_quote_price:stock_index:" + globalIndexSymbol;
            } else {
                transactionSocketEvent = getIntent().getStringExtra("transactionSocketEvent");
            }
        }
        initViews();

        loadData();
        binding.noOfUnitValueTv.requestFocus();

        initBaseViews();
        // Both view model LiveData streams are observed with this activity as lifecycle owner, so
        // delivery follows the screen's lifecycle.
        viewModel.socketResponseLiveData.observe(this, new StockIndexBuySellObserver(this, 1));

        viewModel.socketDataLiveData.observe(this, new StockIndexBuySellObserver(this, 2));

        // One listener type handles back, continue and currency selection, and the index passed
        // with it tells them apart.
        binding.backIv.setOnClickListener(new StockIndexActionClickListener(this, 0));

        binding.continueBtn.setOnClickListener(new StockIndexActionClickListener(this, 1));

        binding.llCurrencySelection.setOnClickListener(new StockIndexActionClickListener(this, 2));

    }

    @Override
    public final void onPause() {
        super.onPause();
        // unregister socket
        if (subscribedEvents != null && subscribedEvents.size() > 0) {
            this.viewModel.socketUseCase.sendSocketList(subscribedEvents, SocketConnection.CURRENT_PRICING);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        SocketUseCase socketUseCase = this.viewModel.socketUseCase;
        // Requests the CURRENT_PRICING socket and passes it to a view model callback. This runs on
        // every return to the foreground, pairing with the send in onPause.
        socketUseCase.executeSingle(socketUseCase.getSocketSingle(SocketConnection.CURRENT_PRICING), new StockIndexBuySellViewModel$5(this.viewModel));
    }

    @Override
    public final void loadData() {
        super.loadData();
        // The content stays hidden behind the shimmer until onStockIndexDataLoaded or
        // onStockIndexDataLoadError replaces it.
        binding.stockIndexBuySellShimmerLayout.startShimmer();
        binding.mainLayout.setVisibility(View.GONE);
        binding.groupBottom.setVisibility(View.GONE);
        binding.stockIndexBuySellShimmerLayout.setVisibility(View.VISIBLE);

        if (isBuyMode()) {
            binding.headerTv.setText(String.format(getString(R.string.buy_text)));
        } else {
            binding.headerTv.setText(String.format(getString(R.string.sell_text)));
            // Only sell mode changes the payment label; buy mode keeps the layout's text.
            binding.tvPaymentMethodText.setText(R.string.paid_to_text);
        }
        // Fetches the data for the current symbol. The view model callback reports the outcome
        // through the navigator methods.
        viewModel.getBuySellDataUseCase.execute(new StockIndexBuySellViewModel$1(viewModel), new GetStockIndexBuySellDataUseCase.Params(globalIndexSymbol));
    }

    @Override
    public final void onStockIndexDataLoaded(StockIndexBuySellDataResponse response) {

        binding.stockIndexBuySellShimmerLayout.stopShimmer();
        binding.stockIndexBuySellShimmerLayout.setVisibility(View.GONE);
        binding.mainLayout.setVisibility(View.VISIBLE);
        binding.groupBottom.setVisibility(View.VISIBLE);

        buySellData = response;

        // When the price block is missing, the earlier prices are kept, and those are 0.0 on the
        // first load.
        if (buySellData != null && buySellData.getStockIndexPricesResponse() != null) {
            buyBackPrice = response.getStockIndexPricesResponse().getBuyBackPrice();
            sellPrice = response.getStockIndexPricesResponse().getSellPrice();
        }

        if (buySellData != null && buySellData.getWalletBalanceResponse() != null && buySellData.getWalletBalanceResponse().getUsdIdrConversionFeeDetails() != null && buySellData.getWalletBalanceResponse().getUsdIdrConversionFeeDetails().getFeePercentage() != null) {
            feePercentage = buySellData.getWalletBalanceResponse().getUsdIdrConversionFeeDetails().getFeePercentage();
        }

        // The length limit also counts the digits before the point and the separator. Precision 2
        // allows 2 + 6 = 8 characters, and precision 0 allows 5.
        InputFilter[] inputFilter = new InputFilter[1];
        if (precision > 0) {
            inputFilter[0] = new InputFilter.LengthFilter(precision + 6);
        } else {
            inputFilter[0] = new InputFilter.LengthFilter(5);
        }
        binding.noOfUnitValueTv.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.noOfUnitValueTv.setFilters(inputFilter);
        AssetDecimalTextWatcher textWatcher = new AssetDecimalTextWatcher(binding.noOfUnitValueTv, precision);
        binding.noOfUnitValueTv.addTextChangedListener(textWatcher);
        textWatcher.editableValue.observe(this, new StockIndexBuySellObserver(this, 0));

        // With a null response the main layout is still shown, but no prices or balances are
        // filled in.
        if (response != null) {
            ImageHelper.loadImage(this, icon, binding.icAssetIv, R.color.graycc);
            if (isBuyMode()) {
                binding.buySellPriceValueTv.setText(String.format(getString(R.string.usd_balance_format), NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(sellPrice))));
                // The rupiah rate is cast to int, which drops the fraction, so 15123.7 shows as
                // 15123.
                binding.usdIdrValueTv.setText(String.format(getResources().getString(R.string.rupiah_balance_format), NumberFormatHelper.INSTANCE.formatGroupedText(String.valueOf((int) response.getUsdCurrentPriceResponse().getSellPrice()))));
            } else {
                binding.buySellPriceValueTv.setText(String.format(getString(R.string.usd_balance_format), NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(buyBackPrice))));
                binding.usdIdrValueTv.setText(String.format(getResources().getString(R.string.rupiah_balance_format), NumberFormatHelper.INSTANCE.formatGroupedText(String.valueOf((int) response.getUsdCurrentPriceResponse().getBuyBackPrice()))));
                // Sell mode shows the units held here. updateBalanceLabels leaves balanceTextTv
                // alone in sell mode, so this text survives the call below.
                binding.balanceTextTv.setText(NumberFormatHelper.INSTANCE.formatGroupedText(String.valueOf(response.getStockIndexAccountBalanceResponse().getBalance())) + " " + getResources().getString(R.string.unit_available_text));
            }
            updateBalanceLabels(isBuyMode(), isIdrCurrency());
        }
    }

    @Override
    public final void onStockIndexDataLoadError(ErrorModel errorModel) {
        binding.stockIndexBuySellShimmerLayout.stopShimmer();
        binding.stockIndexBuySellShimmerLayout.setVisibility(View.GONE);
        binding.mainLayout.setVisibility(View.GONE);
        binding.groupBottom.setVisibility(View.GONE);
        // A status code of 0 produces no toast, and the content simply stays hidden.
        if (errorModel.statusCode != 0) {
            Toast.makeText(this, errorModel.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onBuySellSuccess(StockIndexBuySellResponse response) {

    }

    @SuppressLint("SetTextI18n")
    public final void updateBalanceLabels(boolean isBuy, boolean isIdr) {
        binding.tvPaymentMethod.setText(getBalanceLabel());
        binding.ivDropDown.setVisibility(View.VISIBLE);
        if (isBuy) {
            if (isIdr) {
                binding.clIdrUsd.setVisibility(View.VISIBLE);
                // Buying in IDR shows the combined Bappebti wallet total from getTotalBalance.
                binding.balanceTextTv.setText(getResources().getString(R.string.available_idr_balance) + " " + String.format(getResources().getString(R.string.rupiah_balance_format), NumberFormatHelper.formatGroupedAmount(String.valueOf(getTotalBalance()))));
                binding.tvEstimatedCostValue.setText(String.format(getResources().getString(R.string.rupiah_balance_format), "0"));
            } else {
                binding.clIdrUsd.setVisibility(View.GONE);
                // Without USD wallet data, the previous balance text is left as it is.
                if (buySellData != null && buySellData.getWalletBalanceResponse() != null && buySellData.getWalletBalanceResponse().getUsdWallet() != null) {
                    binding.balanceTextTv.setText(getResources().getString(R.string.available_usd_balance,String.format(getResources().getString(R.string.usd_balance_format), NumberFormatHelper.formatBigDecimal(BigDecimal.valueOf(buySellData.getWalletBalanceResponse().getUsdWallet().getBalance())))));
                }
                binding.tvEstimatedCostValue.setText(String.format(getResources().getString(R.string.usd_balance_format), "0"));
            }
        } else {
            if (isIdr) {
                binding.clIdrUsd.setVisibility(View.VISIBLE);
                binding.tvEstimatedCostValue.setText(String.format(getResources().getString(R.string.rupiah_balance_format), "0"));
            } else {
                binding.clIdrUsd.setVisibility(View.GONE);
                binding.tvEstimatedCostValue.setText(String.format(getResources().getString(R.string.usd_balance_format), "0"));
            }
        }
    }

    public final String getBalanceLabel() {
        // This uses the same null-safe, case-insensitive match as isIdrCurrency. Any other value
        // gets the USD label.
        if (isIdrCurrency()) {
            return getString(R.string.idr_balnce) + " (Rp)";
        }
        return getString(R.string.usd_balance) + " ($)";
    }

    /**
     * Returns 0 when the wallet balance or Bappebti wallet is absent. Otherwise the result is the sum of
     * cash, voucher and free balance, e.g. 100000 + 20000 + 5000 = 125000.
     */
    public final long getTotalBalance() {
        if (buySellData == null || buySellData.getWalletBalanceResponse() == null || buySellData.getWalletBalanceResponse().getBappebtiWallet() == null) {
            return 0;
        }
        long cashBalance = buySellData.getWalletBalanceResponse().getBappebtiWallet().getCashBalance();
        long voucherBalance = buySellData.getWalletBalanceResponse().getBappebtiWallet().getVoucherBalance();
        long freeBalanceAmount = buySellData.getWalletBalanceResponse().getBappebtiWallet().getFreeBalance();
        return cashBalance + voucherBalance + freeBalanceAmount;
    }

    public final boolean isIdrCurrency() {
        // Null, or any value other than idr in any letter case, means USD.
        return currency != null && currency.equalsIgnoreCase("idr");
    }

    public final boolean isBuyMode() {
        // A null mode counts as sell, so the sell branches run.
        return mode != null && mode.equalsIgnoreCase("buy");
    }

    @Override
    public final void onBuySellResponseReceived(StockIndexBuySellResponse response) {

    }

    @Override
    public final void onPriceCalculated(CalculateStockIndexPriceResponse response) {

    }

    @Override
    public final void onPriceCalculationFailed(ErrorModel errorModel) {

    }


    /**
     * Reads the unit count from the input field and writes the estimate into tvEstimatedCostValue.
     * A zero quantity or missing buySellData shows 0 in the chosen currency.
     */
    public final void updateEstimatedValue(boolean isBuy, boolean isIdr) {
        double usdPrice = NumberFormatHelper.parseLocalizedDouble(String.valueOf(binding.noOfUnitValueTv.getText()));
        boolean valueCheck = usdPrice != 0 && buySellData != null;
        if (isBuy) {
            if (isIdr) {
                if (valueCheck) {
                    // IDR buy multiplies units by the USD unit price and by rupiah per USD, then
                    // adds the fee and rounds up. For example, 2 × 10 × 15000 = 300000, a 1% fee
                    // adds 3000, giving 303000.
                    double buyPrice = usdPrice * sellPrice * buySellData.getUsdCurrentPriceResponse().getSellPrice();
                    double deductedValue = buyPrice * (0.01 * feePercentage);
                    long finalPrice = (long) Math.ceil(buyPrice + deductedValue);
                    binding.tvEstimatedCostValue.setText(String.format(getResources().getString(R.string.rupiah_balance_format), NumberFormatHelper.formatGroupedAmount(String.valueOf(finalPrice))));
                } else {
                    binding.tvEstimatedCostValue.setText(String.format(getResources().getString(R.string.rupiah_balance_format), "0"));
                }
            } else {
                if (valueCheck) {
                    // The USD branches apply no fee. The product goes through
                    // roundToTwoDecimalsBig, with 1 passed here for buy and -1 in the sell branch.
                    double buyPrice = NumberFormatHelper.roundToTwoDecimalsBig(usdPrice * sellPrice, 1);
                    binding.tvEstimatedCostValue.setText(String.format(getResources().getString(R.string.usd_balance_format), NumberFormatHelper.formatBigDecimal(BigDecimal.valueOf(buyPrice))));
                } else {
                    binding.tvEstimatedCostValue.setText(String.format(getResources().getString(R.string.usd_balance_format), "0"));
                }
            }
        } else {
            if (isIdr) {
                if (valueCheck) {
                    // IDR sell uses both buy-back prices, subtracts the fee and rounds down. For
                    // example, 2 × 10 × 15000 = 300000, minus 1% leaves 297000.
                    double buyBackMainPrice = usdPrice * buyBackPrice * buySellData.getUsdCurrentPriceResponse().getBuyBackPrice();
                    double deductedBackValue = buyBackMainPrice * (0.01 * feePercentage);
                    long finalPrice = (long) Math.floor(buyBackMainPrice - deductedBackValue);
                    binding.tvEstimatedCostValue.setText(String.format(getResources().getString(R.string.rupiah_balance_format), NumberFormatHelper.formatGroupedAmount(String.valueOf(finalPrice))));
                } else {
                    binding.tvEstimatedCostValue.setText(String.format(getResources().getString(R.string.rupiah_balance_format), "0"));
                }
            } else {
                if (valueCheck) {
                    double buyBackMainPrice = NumberFormatHelper.roundToTwoDecimalsBig(usdPrice * buyBackPrice, -1);
                    binding.tvEstimatedCostValue.setText(String.format(getResources().getString(R.string.usd_balance_format), NumberFormatHelper.formatBigDecimal(BigDecimal.valueOf(buyBackMainPrice))));
                } else {
                    binding.tvEstimatedCostValue.setText(String.format(getResources().getString(R.string.usd_balance_format), "0"));
                }
            }
        }
    }


    /**
     * The dialog is built first because both buttons are looked up inside it. It is shown only
     * after both listeners are attached.
     */
    public final void showTopUpDialog() {
        BaseTwoButtonBottomSheetDialog twoButtonBottomDialog = new BaseTwoButtonBottomSheetDialog(this,
                getString(R.string.topup_insufficient),
                getString(R.string.topup_insufficient_desc),
                getString(R.string.cancel_text),
                getString(R.string.topup)
        );
        View secondButton = twoButtonBottomDialog.findViewById(R.id.second_btn);
        secondButton.setOnClickListener(new MissionCodeSubmitClickListener(4,this, twoButtonBottomDialog));

        View firstButton = twoButtonBottomDialog.findViewById(R.id.first_btn);
        firstButton.setOnClickListener(new DialogDismissClickListener(twoButtonBottomDialog, 28));

        twoButtonBottomDialog.show();
    }
}
