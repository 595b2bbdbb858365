/*
 * Reacts to changes on the gold buy and sell amount screen, with the id choosing what to do. Ids 0
 * and 2 receive editor contents and recompute the paired field, rupiah from gram or gram from
 * rupiah. Ids 1 and 3 receive the field's text and set the continue button's label and enabled
 * state against the app settings' minimal gold amount. Gram input is compared with that minimum
 * directly, while rupiah input is first turned into grams with the current gold price. The
 * activity's buy mode decides which minimum, which price and which label apply, so the same
 * observer serves both modes.
 */
package app.welbevex.listeners;

import android.text.Editable;

import androidx.lifecycle.Observer;

import com.PellaTor.R;
import com.pellator.Pluang.ui.assets.gold.welbeVex.WelbeVexActivity;
import com.pellator.Pluang.utils.helpers.NumberFormatHelper;
import com.pellator.domain.model.settings.AppSettings;

import java.math.BigDecimal;

public final class WelbeVexAmountObserver implements Observer {

    /**
     * 0 and 2 recompute the paired field, 1 checks gram text, and every other value checks rupiah
     * text.
     */
    public final int id;
    public final WelbeVexActivity activity;

    public WelbeVexAmountObserver(WelbeVexActivity welbeVexActivity, int id) {
        this.id = id;
        this.activity = welbeVexActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.id;
        WelbeVexActivity welbeVexActivity = this.activity;
        switch (i) {
            case 0:
                // The Editable is only cast; updateRupiahFromGram is called with no arguments.
                Editable editable = (Editable) obj;
                int i2 = WelbeVexActivity.defaultValue;
                welbeVexActivity.updateRupiahFromGram();
                break;
            case 1:
                String gramText = (String) obj;
                int i3 = WelbeVexActivity.defaultValue;
                // The observed string only gates the check by being non-null, because the amount
                // compared is re-read through parseGramInput(); a null emission leaves the button
                // as it was.
                if (gramText != null) {
                    if (welbeVexActivity.isBuyMode()) {
                        // Reaching the minimum exactly is enough because the test is >=; with a
                        // minimum of 0.01 g, an input of 0.01 enables the review-purchase label.
                        if (welbeVexActivity.appSettings != null && welbeVexActivity.parseGramInput() >= welbeVexActivity.appSettings.getMinimalGoldBuyAmount()) {
                            welbeVexActivity.binding.btnContinue.setText(welbeVexActivity.getString(R.string.review_purchase));
                            welbeVexActivity.enableContinue();
                        } else {
                            welbeVexActivity.binding.btnContinue.setText(String.format(welbeVexActivity.getString(R.string.minimum_order_gram), NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(welbeVexActivity.appSettings.getMinimalGoldBuyAmount()))));
                            welbeVexActivity.disableContinue();
                        }
                    } else if (welbeVexActivity.appSettings != null && welbeVexActivity.parseGramInput() >= welbeVexActivity.appSettings.getMinimalGoldSellAmount()) {
                        welbeVexActivity.binding.btnContinue.setText(welbeVexActivity.getString(R.string.review_order));
                        welbeVexActivity.enableContinue();
                    } else {
                        welbeVexActivity.binding.btnContinue.setText(String.format(welbeVexActivity.getString(R.string.minimum_sell_text_gold), NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(welbeVexActivity.appSettings.getMinimalGoldSellAmount()))));
                        welbeVexActivity.disableContinue();
                    }
                } else {
                    welbeVexActivity.getClass();
                }
                break;
            case 2:
                // As in case 0, the Editable is not passed on; updateGramFromRupiah takes no
                // arguments.
                Editable editable2 = (Editable) obj;
                int i4 = WelbeVexActivity.defaultValue;
                welbeVexActivity.updateGramFromRupiah();
                break;
            default:
                String rupiahText = (String) obj;
                int i5 = WelbeVexActivity.defaultValue;
                if (rupiahText != null) {
                    if (welbeVexActivity.isBuyMode()) {
                        // Buy-mode rupiah becomes grams by dividing by the gold sell price, with
                        // no fee applied: 100,000 rupiah at a price of 1,000,000 per gram gives
                        // 0.1 g, which is then compared with the minimal buy amount.
                        if (welbeVexActivity.appSettings != null && welbeVexActivity.parseRupiahInput().doubleValue() / welbeVexActivity.goldPrice.getSell() >= welbeVexActivity.appSettings.getMinimalGoldBuyAmount()) {
                            welbeVexActivity.binding.btnContinue.setText(welbeVexActivity.getString(R.string.review_purchase));
                            welbeVexActivity.enableContinue();
                        } else {
                            welbeVexActivity.binding.btnContinue.setText(String.format(welbeVexActivity.getString(R.string.minimum_order_gram), NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(welbeVexActivity.appSettings.getMinimalGoldBuyAmount()))));
                            welbeVexActivity.disableContinue();
                        }
                    } else {
                        // Gram equivalent of the rupiah amount after the sell admin fee
                        double scaledRupiah = welbeVexActivity.parseRupiahInput().doubleValue() * 100.0d;
                        double buyPrice = welbeVexActivity.goldPrice.getBuy();
                        // Grams equal rupiah*100 / ((fee+100) * buy price), so the fee acts as a
                        // percentage markup on the price; 102,000 rupiah with a fee of 2 and a buy
                        // price of 1,000,000 gives 10,200,000 / 102,000,000 = 0.1 g, passed
                        // through formatTwoDecimalsFloat and parsed back to a double.
                        double gramAmount = Double.parseDouble(NumberFormatHelper.formatTwoDecimalsFloat(scaledRupiah / ((welbeVexActivity.appSettings.getAdminFeeSell() + 100.0d) * buyPrice)));
                        AppSettings appSettings = welbeVexActivity.appSettings;
                        // The value that must reach the minimal sell amount is the value after
                        // formatting, not the raw quotient.
                        if (appSettings != null && gramAmount >= appSettings.getMinimalGoldSellAmount()) {
                            welbeVexActivity.binding.btnContinue.setText(welbeVexActivity.getString(R.string.review_order));
                            welbeVexActivity.enableContinue();
                        } else {
                            welbeVexActivity.binding.btnContinue.setText(String.format(welbeVexActivity.getString(R.string.minimum_sell_text_gold), NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(welbeVexActivity.appSettings.getMinimalGoldSellAmount()))));
                            welbeVexActivity.disableContinue();
                        }
                    }
                } else {
                    welbeVexActivity.getClass();
                }
                break;
        }
    }
}
