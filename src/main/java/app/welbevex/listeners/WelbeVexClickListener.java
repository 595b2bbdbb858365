/*
 * Routes clicks on the gold buy and sell screen by the constructor id. The routes cover toggling
 * between gram and rupiah input, gram, rupiah and percentage presets, going back, opening the
 * EldaVelList screen, and the continue button. Continue is the main path: it reads the active
 * input, rejects a zero amount with a toast, and hands a gram amount to the activity's buy or sell
 * validation. A rupiah amount is first converted by PricingHelper: buying uses the sell price and
 * buy admin fee, and selling uses the buy price and sell admin fee. A buy above a configured KYC
 * limit opens a verification sheet instead of validating.
 */
package app.welbevex.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.PellaTor.R;
import app.dialogs.DialogDismissClickListener;
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog;
import com.pellator.Pluang.ui.assets.gold.welbeVex.WelbeVexActivity;
import com.pellator.Pluang.ui.assets.gold.eldaVel.EldaVelListActivity;
import com.pellator.Pluang.utils.helpers.PricingHelper;

public final class WelbeVexClickListener implements View.OnClickListener {

    /**
     * Ids 0 to 12 select specific actions; any other value, including negative ones, acts as the
     * 25% preset.
     */
    public final int id;
    public final WelbeVexActivity activity;

    public WelbeVexClickListener(WelbeVexActivity welbeVexActivity, int id) {
        this.id = id;
        this.activity = welbeVexActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        WelbeVexActivity welbeVexActivity = this.activity;
        switch (i) {
            case 0:
                // The mode is read before switching, so each click flips between gram and rupiah
                // input exactly once.
                if (welbeVexActivity.isGramInput) {
                    welbeVexActivity.switchToRupiahInput();
                } else {
                    welbeVexActivity.switchToGramInput();
                }
                // Filters are reapplied after either switch so they match the newly active input.
                welbeVexActivity.applyInputFilters();
                break;
            case 1:
                // Percentage presets pass the tapped button to onPercentPresetClick; the 25%
                // button is reached through the default branch.
                welbeVexActivity.onPercentPresetClick(welbeVexActivity.binding.btn50Per);
                break;
            case 2:
                welbeVexActivity.onPercentPresetClick(welbeVexActivity.binding.btn75Per);
                break;
            case 3:
                welbeVexActivity.onPercentPresetClick(welbeVexActivity.binding.btn100Per);
                break;
            case 4:
                WelbeVexActivity.callSuperOnBackPressed(welbeVexActivity);
                break;
            case 5:
                // The click is tracked before the list screen starts.
                welbeVexActivity.eventHelper.trackEvent("gold_loan_clicked_via_buy_screen");
                EldaVelListActivity.Companion.getClass();
                welbeVexActivity.startActivity(new Intent(welbeVexActivity, EldaVelListActivity.class));
                break;
            case 6:
                welbeVexActivity.onRupiahPresetClick(welbeVexActivity.binding.btn300rb);
                break;
            case 7:
                welbeVexActivity.onRupiahPresetClick(welbeVexActivity.binding.btn200rb);
                break;
            case 8:
                welbeVexActivity.onRupiahPresetClick(welbeVexActivity.binding.btn100rb);
                break;
            case 9:
                // A disabled continue button makes the click do nothing; the amount observers
                // enable or disable it against the minimal amounts.
                if (welbeVexActivity.binding.btnContinue.isEnabled()) {
                    if (welbeVexActivity.isGramInput) {
                        double gramAmount = welbeVexActivity.parseGramInput();
                        // The zero test is exact on the parsed double, so any positive fraction
                        // goes on to buy or sell validation.
                        if (gramAmount == 0.0d) {
                            Toast.makeText(welbeVexActivity, welbeVexActivity.getString(R.string.please_add_amount_to_continue_text), Toast.LENGTH_SHORT).show();
                            break;
                        } else if (welbeVexActivity.isBuyMode()) {
                            welbeVexActivity.validateBuyAmount(gramAmount);
                        } else {
                            welbeVexActivity.validateSellAmount(gramAmount);
                        }
                    } else {
                        Long rupiahAmount = welbeVexActivity.parseRupiahInput();
                        if (rupiahAmount.longValue() == 0) {
                            Toast.makeText(welbeVexActivity, welbeVexActivity.getString(R.string.please_add_amount_to_continue_text), Toast.LENGTH_SHORT).show();
                            break;
                        } else {
                            // A new PricingHelper is made for each click, and after updateRate its
                            // rate field is passed to validation where the gram path passes grams.
                            PricingHelper pricingHelper = new PricingHelper();
                            if (welbeVexActivity.isBuyMode()) {
                                // Buying above the KYC limit (when a limit is set) requires verification first
                                if (rupiahAmount.longValue() > welbeVexActivity.appSettings.getLimitGoldBuyUntilKyc() && welbeVexActivity.appSettings.getLimitGoldBuyUntilKyc() != -1 && welbeVexActivity.appSettings.getLimitGoldBuyUntilKyc() != 0) {
                                    BaseTwoButtonBottomSheetDialog baseTwoButtonBottomSheetDialog = new BaseTwoButtonBottomSheetDialog(welbeVexActivity, welbeVexActivity.getString(R.string.verification_required_text), welbeVexActivity.getString(R.string.gold_kyc_validation_desc), welbeVexActivity.getString(R.string.maybe_later), welbeVexActivity.getString(R.string.verify_now_text));
                                    // The first button only dismisses, and the second passes the
                                    // activity and the sheet to WelbeVexDialogClickListener.
                                    baseTwoButtonBottomSheetDialog.findViewById(R.id.first_btn).setOnClickListener(new DialogDismissClickListener(baseTwoButtonBottomSheetDialog, 14));
                                    baseTwoButtonBottomSheetDialog.findViewById(R.id.second_btn).setOnClickListener(new WelbeVexDialogClickListener(16, welbeVexActivity, baseTwoButtonBottomSheetDialog));
                                    baseTwoButtonBottomSheetDialog.show();
                                    break;
                                } else {
                                    // Buying converts with the sell price and the buy admin fee,
                                    // the same price the amount observer uses for its rupiah buy
                                    // check.
                                    pricingHelper.updateRate(rupiahAmount.longValue(), welbeVexActivity.goldPrice.getSell(), welbeVexActivity.appSettings.getAdminFeeBuy());
                                    welbeVexActivity.validateBuyAmount(pricingHelper.rate);
                                }
                            } else {
                                // Selling uses the buy price and sell admin fee, the pair the
                                // amount observer uses for its rupiah sell estimate.
                                pricingHelper.updateRate(rupiahAmount.longValue(), welbeVexActivity.goldPrice.getBuy(), welbeVexActivity.appSettings.getAdminFeeSell());
                                welbeVexActivity.validateSellAmount(pricingHelper.rate);
                            }
                        }
                    }
                }
                break;
            case 10:
                welbeVexActivity.onGramPresetClick(welbeVexActivity.binding.btnZeroOneGrams);
                break;
            case 11:
                welbeVexActivity.onGramPresetClick(welbeVexActivity.binding.btnZeroFiveGrams);
                break;
            case 12:
                welbeVexActivity.onGramPresetClick(welbeVexActivity.binding.btnFiveGrams);
                break;
            default:
                welbeVexActivity.onPercentPresetClick(welbeVexActivity.binding.btn25Per);
                break;
        }
    }
}
