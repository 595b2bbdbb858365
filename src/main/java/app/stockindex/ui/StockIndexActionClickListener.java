/*
 * Handles the three actions of the stock-index buy/sell screen, chosen by actionType. Type 0
 * navigates back. Type 1 checks the typed unit count against the per-transaction limit and the
 * available balance. It then opens the confirmation screen with a buy or sell intent in the
 * selected currency, or shows a toast or top-up dialog instead. Any other type opens the currency
 * bottom sheet, preselects a tick, fills in the USD and IDR balances, and wires each row to a
 * CurrencySelectClickListener.
 */
package app.stockindex.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.crypto.buysell.BottomSheetDismissClickListener;

import com.PellaTor.R;
import com.pellator.Pluang.base.BaseAppCompatActivity;
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog;
import com.pellator.Pluang.ui.assets.stockIndex.buySellScreen.StockIndexBuySellActivity;
import com.pellator.Pluang.ui.assets.stockIndex.buySellScreen.StockIndexBuySellConfirmationActivity;
import com.pellator.Pluang.utils.helpers.NumberFormatHelper;

import java.math.BigDecimal;

/**
 * Holds only the activity and the action type, so each button needs its own instance.
 */
public final class StockIndexActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final StockIndexBuySellActivity activity;

    public StockIndexActionClickListener(StockIndexBuySellActivity stockIndexBuySellActivity, int actionType) {
        this.actionType = actionType;
        this.activity = stockIndexBuySellActivity;
    }

    @Override
    public final void onClick(View view) {
        int defaultInt;
        StockIndexBuySellActivity stockIndexBuySellActivity = this.activity;
        switch (this.actionType) {
            case 0:
                StockIndexBuySellActivity.navigateBack(stockIndexBuySellActivity);
                break;
            case 1:
                defaultInt = StockIndexBuySellActivity.DEFAULT_INT;
                // Both the continue and currency actions hide the keyboard before doing anything
                // else, while the back action does not.
                BaseAppCompatActivity.hideKeyboard(stockIndexBuySellActivity);
                // The quantity is parsed from the unit field with locale rules, and a value of
                // exactly 0.0 only shows the add-amount toast at the end of this case.
                double quantity = NumberFormatHelper.parseLocalizedDouble(String.valueOf(stockIndexBuySellActivity.binding.noOfUnitValueTv.getText()));
                if (quantity != 0.0) {
                    if (stockIndexBuySellActivity.isBuyMode()) {
                        // Buy checks run in order: first the maximum-units limit, then the balance
                        // for the selected currency. The first check that fails ends the click
                        // with a message.
                        if (quantity > stockIndexBuySellActivity.maximumBuyQuantity) {
                            Toast.makeText(stockIndexBuySellActivity, String.format(stockIndexBuySellActivity.getString(R.string.max_unit_buy_per_transaction), String.valueOf(stockIndexBuySellActivity.maximumBuyQuantity)), Toast.LENGTH_SHORT).show();
                        } else if (stockIndexBuySellActivity.isIdrCurrency()) {
                            // The IDR cost is units times the index sellPrice times the sell price
                            // from getUsdCurrentPriceResponse. For example, 2 units at 100 with a
                            // price of 15000 need a total balance of at least 3000000.
                            if (stockIndexBuySellActivity.getTotalBalance() >= quantity * stockIndexBuySellActivity.sellPrice * stockIndexBuySellActivity.buySellData.getUsdCurrentPriceResponse().getSellPrice()) {
                                StockIndexBuySellConfirmationActivity.Companion companion = StockIndexBuySellConfirmationActivity.Companion;
                                String symbol = stockIndexBuySellActivity.globalIndexSymbol;
                                String name = stockIndexBuySellActivity.globalIndexName;
                                String icon = stockIndexBuySellActivity.icon;
                                int precision = stockIndexBuySellActivity.precision;
                                String socketEvent = stockIndexBuySellActivity.transactionSocketEvent;
                                Double feePercentage = stockIndexBuySellActivity.feePercentage;
                                companion.getClass();
                                // The buy intent carries feePercentage, in addition to the values
                                // the sell intents pass.
                                stockIndexBuySellActivity.startActivity(companion.buyIntent(stockIndexBuySellActivity, "idr", quantity, symbol, name, icon, precision, socketEvent, feePercentage));
                            } else {
                                // Too little balance opens the top-up dialog here rather than a
                                // toast, unlike the sell path.
                                stockIndexBuySellActivity.showTopUpDialog();
                            }
                        } else if (stockIndexBuySellActivity.buySellData.getWalletBalanceResponse().getUsdWallet().getBalance() >= quantity * stockIndexBuySellActivity.sellPrice) {
                            StockIndexBuySellConfirmationActivity.Companion companion = StockIndexBuySellConfirmationActivity.Companion;
                            String symbol = stockIndexBuySellActivity.globalIndexSymbol;
                            String name = stockIndexBuySellActivity.globalIndexName;
                            String icon = stockIndexBuySellActivity.icon;
                            int precision = stockIndexBuySellActivity.precision;
                            String socketEvent = stockIndexBuySellActivity.transactionSocketEvent;
                            Double feePercentage = stockIndexBuySellActivity.feePercentage;
                            companion.getClass();
                            // This passes "usd" as the currency string, along with the same
                            // symbol, name, icon, precision, socket event and fee as the IDR case.
                            stockIndexBuySellActivity.startActivity(companion.buyIntent(stockIndexBuySellActivity, "usd", quantity, symbol, name, icon, precision, socketEvent, feePercentage));
                        } else {
                            stockIndexBuySellActivity.showTopUpDialog();
                        }
                    } else if (quantity > stockIndexBuySellActivity.maximumSellQuantity) {
                        Toast.makeText(stockIndexBuySellActivity, String.format(stockIndexBuySellActivity.getString(R.string.max_unit_sell_per_transaction), String.valueOf(stockIndexBuySellActivity.maximumSellQuantity)), Toast.LENGTH_SHORT).show();
                    } else if (stockIndexBuySellActivity.buySellData.getStockIndexAccountBalanceResponse().getBalance() >= quantity) {
                        if (stockIndexBuySellActivity.isIdrCurrency()) {
                            StockIndexBuySellConfirmationActivity.Companion companion = StockIndexBuySellConfirmationActivity.Companion;
                            String symbol = stockIndexBuySellActivity.globalIndexSymbol;
                            String name = stockIndexBuySellActivity.globalIndexName;
                            String icon = stockIndexBuySellActivity.icon;
                            int precision = stockIndexBuySellActivity.precision;
                            String socketEvent = stockIndexBuySellActivity.transactionSocketEvent;
                            companion.getClass();
                            // The two sell intents differ only in their currency string, "idr" or
                            // "usd".
                            stockIndexBuySellActivity.startActivity(companion.sellIntent(stockIndexBuySellActivity, "idr", quantity, symbol, name, icon, precision, socketEvent));
                        } else {
                            StockIndexBuySellConfirmationActivity.Companion companion = StockIndexBuySellConfirmationActivity.Companion;
                            String symbol = stockIndexBuySellActivity.globalIndexSymbol;
                            String name = stockIndexBuySellActivity.globalIndexName;
                            String icon = stockIndexBuySellActivity.icon;
                            int precision = stockIndexBuySellActivity.precision;
                            String socketEvent = stockIndexBuySellActivity.transactionSocketEvent;
                            companion.getClass();
                            stockIndexBuySellActivity.startActivity(companion.sellIntent(stockIndexBuySellActivity, "usd", quantity, symbol, name, icon, precision, socketEvent));
                        }
                    } else {
                        // Selling more units than the account holds shows a balance error toast,
                        // not a top-up dialog.
                        Toast.makeText(stockIndexBuySellActivity, stockIndexBuySellActivity.getString(R.string.total_balance_error), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(stockIndexBuySellActivity, stockIndexBuySellActivity.getString(R.string.please_add_amount_to_continue_text), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                defaultInt = StockIndexBuySellActivity.DEFAULT_INT;
                BaseAppCompatActivity.hideKeyboard(stockIndexBuySellActivity);
                // A new sheet is built on each click. Its views are found by id and cast without
                // null checks, so the layout must contain all seven ids.
                final BaseBottomSheetDialog baseBottomSheetDialog = new BaseBottomSheetDialog(stockIndexBuySellActivity, R.layout.bottom_dialog_currency_method, true);
                final ConstraintLayout idrLayout = (ConstraintLayout) baseBottomSheetDialog.findViewById(R.id.currency_idr_cons);
                final ConstraintLayout usdLayout = (ConstraintLayout) baseBottomSheetDialog.findViewById(R.id.currency_usd_cons);
                TextView idrBalanceView = (AppCompatTextView) baseBottomSheetDialog.findViewById(R.id.idr_balance_tv);
                final TextView usdBalanceView = (AppCompatTextView) baseBottomSheetDialog.findViewById(R.id.usd_balance_tv);
                View cancelView = (AppCompatImageView) baseBottomSheetDialog.findViewById(R.id.cancel_iv);
                final RadioButton idrButton = (RadioButton) baseBottomSheetDialog.findViewById(R.id.idr_tick_rb);
                final RadioButton usdButton = (RadioButton) baseBottomSheetDialog.findViewById(R.id.usd_tick_rb);
                // The ticks are not clickable themselves, so a selection goes only through the row
                // layouts' listeners.
                idrButton.setClickable(false);
                usdButton.setClickable(false);
                // Any currency other than "usd", including "idr", preselects the IDR tick, and a
                // null currency throws NullPointerException here.
                if (stockIndexBuySellActivity.currency.equals("usd")) {
                    idrButton.setChecked(false);
                    usdButton.setChecked(true);
                } else {
                    idrButton.setChecked(true);
                    usdButton.setChecked(false);
                }
                // Balances are filled in only once wallet data is present; otherwise both balance
                // views keep the text the layout gives them.
                if (stockIndexBuySellActivity.buySellData != null && stockIndexBuySellActivity.buySellData.getWalletBalanceResponse() != null) {
                    // BigDecimal.valueOf uses the double's shortest string form rather than its
                    // exact binary value before the amount is formatted.
                    usdBalanceView.setText(String.format(stockIndexBuySellActivity.getString(R.string.usd_balance_format), NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(stockIndexBuySellActivity.buySellData.getWalletBalanceResponse().getUsdWallet().getBalance()))));
                    String string = stockIndexBuySellActivity.getString(R.string.rupiah_balance_format);
                    long cashBalance = stockIndexBuySellActivity.buySellData.getWalletBalanceResponse().getBappebtiWallet().getCashBalance();
                    // The rupiah figure is the free, cash and voucher balances of
                    // getBappebtiWallet added together. For example, 1000 + 500 + 250 shows 1750,
                    // formatted for the locale.
                    idrBalanceView.setText(String.format(string, NumberFormatHelper.INSTANCE.formatLongForLocale(stockIndexBuySellActivity.buySellData.getWalletBalanceResponse().getBappebtiWallet().getFreeBalance() + cashBalance + stockIndexBuySellActivity.buySellData.getWalletBalanceResponse().getBappebtiWallet().getVoucherBalance())));
                }
                cancelView.setOnClickListener(new BottomSheetDismissClickListener(baseBottomSheetDialog, 26));
                // Each row's listener gets the other row's layout and the ticks in swapped order.
                // Tapping USD passes usdButton as the chosen tick and idrButton as the other, and
                // tapping IDR does the reverse.
                usdLayout.setOnClickListener(new CurrencySelectClickListener(stockIndexBuySellActivity, idrLayout, usdButton, idrButton, baseBottomSheetDialog, 0));
                idrLayout.setOnClickListener(new CurrencySelectClickListener(stockIndexBuySellActivity, usdLayout, idrButton, usdButton, baseBottomSheetDialog, 1));
                // All listeners are attached before show, so the rows respond as soon as the sheet
                // is visible.
                baseBottomSheetDialog.show();
                break;
        }
    }
}
