/*
 * Applies a currency choice made in the stock-index buy/sell currency bottom sheet. The listener
 * is built with the activity, the other row's layout, the chosen row's tick, the other row's tick
 * and the dialog. On click it clears the other row's background, shows the chosen tick, and hides
 * and unchecks the other tick. It then stores the currency on the activity and refreshes the
 * balance and estimate views. Finally it closes the dialog and brings up the keyboard on the unit
 * field.
 */
package app.stockindex.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog;
import com.pellator.Pluang.ui.assets.stockIndex.buySellScreen.StockIndexBuySellActivity;

import java.util.HashMap;

import com.pellator.Pluang.utils.UtilityKt;

public final class CurrencySelectClickListener implements View.OnClickListener {
    // 0 selects USD, anything else IDR
    public final int option;
    public final StockIndexBuySellActivity activity;
    /**
     * This is the row not being chosen: for option 0 it is the IDR row, and its background is
     * cleared on click.
     */
    public final ConstraintLayout otherLayout;
    public final RadioButton selectedButton;
    public final RadioButton otherButton;
    public final BaseBottomSheetDialog dialog;

    public CurrencySelectClickListener(StockIndexBuySellActivity stockIndexBuySellActivity, ConstraintLayout layout, RadioButton radioButton, RadioButton radioButton2, BaseBottomSheetDialog baseBottomSheetDialog, int option) {
        this.option = option;
        this.activity = stockIndexBuySellActivity;
        this.otherLayout = layout;
        this.selectedButton = radioButton;
        this.otherButton = radioButton2;
        this.dialog = baseBottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        int defaultInt;
        BaseBottomSheetDialog baseBottomSheetDialog = this.dialog;
        RadioButton otherButton = this.otherButton;
        RadioButton selectedButton = this.selectedButton;
        View otherView = this.otherLayout;
        StockIndexBuySellActivity stockIndexBuySellActivity = this.activity;
        switch (this.option) {
            case 0:
                defaultInt = StockIndexBuySellActivity.DEFAULT_INT;
                stockIndexBuySellActivity.getClass();
                otherView.setBackground(null);
                // Only the chosen tick shows.
                selectedButton.setVisibility(View.VISIBLE);
                otherButton.setVisibility(View.GONE);
                // The checked state is changed only when it differs, so a tick that is already in
                // the right state is left alone.
                if (!selectedButton.isChecked()) {
                    selectedButton.setChecked(true);
                }
                if (otherButton.isChecked()) {
                    otherButton.setChecked(false);
                }
                // The activity's currency is what the currency sheet reads to preselect a tick the
                // next time it opens.
                stockIndexBuySellActivity.currency = "usd";
                // Only the USD option logs an analytics event. Its name follows buy or sell mode,
                // and both forms carry the index symbol in a map and in a Bundle.
                if (stockIndexBuySellActivity.isBuyMode()) {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("symbol", stockIndexBuySellActivity.globalIndexSymbol);
                    Bundle bundle = new Bundle();
                    bundle.putString("symbol", stockIndexBuySellActivity.globalIndexSymbol);
                    stockIndexBuySellActivity.eventTracker.trackEventWithParamsAndBundle("stock_index_buy_usd_tab", hashMap, bundle);
                } else {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("symbol", stockIndexBuySellActivity.globalIndexSymbol);
                    Bundle bundle = new Bundle();
                    bundle.putString("symbol", stockIndexBuySellActivity.globalIndexSymbol);
                    stockIndexBuySellActivity.eventTracker.trackEventWithParamsAndBundle("stock_index_sell_usd_tab", hashMap, bundle);
                }
                // In this branch otherButton is the IDR tick and was just unchecked, so the second
                // argument is false.
                stockIndexBuySellActivity.updateBalanceLabels(stockIndexBuySellActivity.isBuyMode(), otherButton.isChecked());
                stockIndexBuySellActivity.updateEstimatedValue(stockIndexBuySellActivity.isBuyMode(), otherButton.isChecked());
                stockIndexBuySellActivity.binding.balanceLabel.setText(stockIndexBuySellActivity.getBalanceLabel());
                // The dialog closes before the keyboard is requested for the unit-count field, the
                // same field the continue action parses as the quantity.
                baseBottomSheetDialog.dismiss();
                UtilityKt.showKeyboardDelayed(stockIndexBuySellActivity, stockIndexBuySellActivity.binding.noOfUnitValueTv);
                break;
            default:
                defaultInt = StockIndexBuySellActivity.DEFAULT_INT;
                stockIndexBuySellActivity.getClass();
                otherView.setBackground(null);
                selectedButton.setVisibility(View.VISIBLE);
                otherButton.setVisibility(View.GONE);
                if (!selectedButton.isChecked()) {
                    selectedButton.setChecked(true);
                }
                if (otherButton.isChecked()) {
                    otherButton.setChecked(false);
                }
                stockIndexBuySellActivity.currency = "idr";
                // Here selectedButton is the IDR tick and was just checked, so the argument is
                // true. Because the two branches read different buttons, the flag means "IDR tick
                // checked" in both: false for USD and true for IDR.
                stockIndexBuySellActivity.updateBalanceLabels(stockIndexBuySellActivity.isBuyMode(), selectedButton.isChecked());
                stockIndexBuySellActivity.updateEstimatedValue(stockIndexBuySellActivity.isBuyMode(), selectedButton.isChecked());
                stockIndexBuySellActivity.binding.balanceLabel.setText(stockIndexBuySellActivity.getBalanceLabel());
                baseBottomSheetDialog.dismiss();
                UtilityKt.showKeyboardDelayed(stockIndexBuySellActivity, stockIndexBuySellActivity.binding.noOfUnitValueTv);
                break;
        }
    }
}
