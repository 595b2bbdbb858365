/*
 * Handles every tappable control on a DeFi return simulator screen, with an integer code fixed at
 * construction choosing what each click does. The listener keeps no state of its own: it reads and
 * writes the activity's fields (cryptoCurrency, currentPrice, decimalPlaces, rupiahAmount,
 * quantity, isUnitMode) and its view binding, so the activity holds all shared state. The coin
 * codes copy price, appreciation and precision from the cached details response, clear the amount
 * field and refresh the ticker. The calculate code checks the typed value against that coin's
 * limits before calling calculateEstimation. The remaining codes show info sheets, close the
 * screen, or log analytics and open the detail screen.
 */
package app.weldafen.observers

import com.pellator.Pluang.ui.assets.crypto.weldaFen.WeldaFenDetailActivity
import android.view.View
import android.widget.Toast
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.weldaFen.WeldaFenSimulatorActivity
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import java.math.BigDecimal

/**
 * Click handler for the DeFi simulator screen; [action] selects which control was clicked.
 */
class WeldaFenSimulatorClickListener(
    val activity: WeldaFenSimulatorActivity,
    val action: Int
) : View.OnClickListener {
    /**
     * The clicked view is ignored and only action decides the behaviour. Codes 0 to 7 have their
     * own branches, and any other value falls into the final else branch.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> activity.slideDown()
            1 -> {
                // One mutable map serves both events. redirection_source is only put after the
                // first tracking call, so the continue event is sent with joined_user alone and
                // the detail-opened event gets both keys.
                val analyticsData = hashMapOf<String, Any>().apply {
                    put("joined_user", activity.sharedPreferenceHelper.samplePreference.isCuanActive)
                }
                activity.eventTracker.trackEventWithParams("pc_calculator_continue_clicked", analyticsData)
                analyticsData["redirection_source"] = "Calculator Continue"
                activity.eventTracker.trackEventWithParams("pc_detail_page_opened", analyticsData)
                    // When isFromDefiDetail is set, this screen is closed instead of starting
                    // another WeldaFenDetailActivity on top.
                    if(activity.isFromDefiDetail){
                        activity.finish()
                    }else {
                        // Unlike the else branch, this path starts the detail screen but does not
                        // finish the simulator, so it stays on the back stack.
                        activity.startActivity(WeldaFenDetailActivity.createIntent(activity,activity.cryptoCurrency))
                    }
            }

            // BTC selected
            2 -> {
                activity.binding.valueText2.visibility = View.GONE
                activity.cryptoCurrency = "BTC"
                // The unit label follows selectedTab rather than the coin alone. With tab 0 and
                // BTC it reads "BTC", and with any other tab it reads "IDR".
                val coin = if(activity.selectedTab == 0) {
                    "BTC"
                } else {
                    "IDR"
                }
                activity.binding.valueText8.text = coin
                // BTC always reads entry 0 of cryptocurrencies. When defiDetailsResponse is null,
                // price, appreciation and precision keep whatever the previous coin set.
                activity.defiDetailsResponse?.let {
                    activity.currentPrice = it.cryptocurrencies[0].sellPrice
                    activity.appreciationPercent = it.cryptocurrencies[0].defaultAppreciation
                    activity.decimalPlaces = it.cryptocurrencies[0].precision
                }
                // The input filter is rebuilt and the watcher's decimalPlaces synced only when a
                // watcher exists. Later typing then follows the new coin's precision.
                activity.amountTextWatcher?.let {
                    activity.updateInputFilter()
                    it.decimalPlaces = activity.decimalPlaces
                }
                // While the socket is disconnected, the ticker always shows the stored
                // currentPrice formatted for the locale, followed by the coin code.
                if(!activity.isSocketConnected) {
                    val rupiahBalance = String.format(
                        activity.getString(R.string.rupiah_balance_format_per_crypto),
                        NumberFormatHelper.formatAmountForLocale(activity.currentPrice.toString()),
                        activity.cryptoCurrency
                    )
                    activity.binding.tickerValue1.text = rupiahBalance
                }else{
                    val rupiahBalance = String.format(
                        activity.getString(R.string.rupiah_balance_format_per_crypto),
                        NumberFormatHelper.formatAmountForLocale(
                            if (activity.lastUpdateTime == 0L)
                                activity.currentPrice.toString()
                            else
                                activity.lastUpdateTime.toString()
                        ),
                        activity.cryptoCurrency
                    )
                    activity.binding.tickerValue1.text = rupiahBalance
                }
                // BTC gives resultLayout the purple border and chartLayout the grey one. The ETH
                // branch swaps the two, so the highlight shows which coin is active.
                activity.binding.apply {
                    resultLayout.setBackgroundResource(R.drawable.purple_border_corner_12dp_background)
                    chartLayout.setBackgroundResource(R.drawable.grey_border_corner_12dp_background)
                }
                activity.setFirstTabTextColors()
                // The amount field is cleared before updateBalanceText runs, so no value typed
                // under the previous coin stays on screen for the new one.
                activity.binding.amountInput.text?.clear()
                activity.updateBalanceText()
            }

            // ETH selected
            3 -> {
                // Hiding valueText2 removes any min or max error shown by the calculate branch for
                // the earlier coin.
                activity.binding.valueText2.visibility = View.GONE
                activity.cryptoCurrency = "ETH"
                val coin = if(activity.selectedTab == 0) {
                    "ETH"
                } else {
                    "IDR"
                }
                activity.binding.valueText8.text = coin
                // ETH always reads entry 1. Without it, the previous coin's values stay.
                activity.defiDetailsResponse?.cryptocurrencies?.getOrNull(1)?.let {
                    activity.currentPrice = it.sellPrice
                    activity.appreciationPercent = it.defaultAppreciation
                    activity.decimalPlaces = it.precision
                }
                activity.amountTextWatcher?.let {
                    activity.updateInputFilter()
                    it.decimalPlaces = activity.decimalPlaces
                }
                if(!activity.isSocketConnected) {
                    val rupiahBalance = String.format(
                        activity.getString(R.string.rupiah_balance_format_per_crypto),
                        NumberFormatHelper.formatAmountForLocale(activity.currentPrice.toString()),
                        activity.cryptoCurrency
                    )
                    activity.binding.tickerValue1.text = rupiahBalance
                }else{
                    // A lastUpdateTime of 0 falls back to currentPrice, as in the offline branch.
                    val rupiahBalance = String.format(
                        activity.getString(R.string.rupiah_balance_format_per_crypto),
                        NumberFormatHelper.formatAmountForLocale(
                            if (activity.lastUpdateTime == 0L)
                                activity.currentPrice.toString()
                            else
                                activity.lastUpdateTime.toString()
                        ),
                        activity.cryptoCurrency
                    )
                    activity.binding.tickerValue1.text = rupiahBalance
                }
                // This mirrors the BTC branch: chartLayout is highlighted for ETH, and
                // setSecondTabTextColors replaces setFirstTabTextColors.
                activity.binding.apply {
                    chartLayout.setBackgroundResource(R.drawable.purple_border_corner_12dp_background)
                    resultLayout.setBackgroundResource(R.drawable.grey_border_corner_12dp_background)
                }
                activity.setSecondTabTextColors()
                activity.binding.amountInput.text?.clear()
                activity.updateBalanceText()
            }

            4 -> {
                // Codes 4 and 5 only show a one-button bottom sheet built from string resources.
                // They change no activity state.
                BaseSingleButtonBottomSheetDialog(activity,
                    activity.getString(R.string.earning_interest_apy),
                    activity.getString(R.string.earning_interest_popup_desc),
                    activity.getString(R.string.ok_text)
                ).show()
            }

            5 -> {
                BaseSingleButtonBottomSheetDialog(activity,
                    activity.getString(R.string.defi_appreciation_popup_title),
                    activity.getString(R.string.defi_appreciation_popup_desc),
                    activity.getString(R.string.ok_text)
                ).show()
            }

            // Validates the entered amount against the limits, then calculates
            6 -> {
                // The seek bar, yield rows and toggle are revealed, and isYieldIncluded is forced
                // to true, before any validation. They stay visible even when the input is
                // rejected or empty.
                activity.binding.seekBar.visibility = View.VISIBLE
                activity.binding.valueText7.visibility = View.VISIBLE
                activity.binding.valueText1.visibility = View.VISIBLE
                activity.binding.labelText3.visibility = View.VISIBLE
                activity.binding.toggleSwitch.isChecked = true
                activity.isYieldIncluded = true
                // The visible field picks the mode. periodInput means a rupiah amount (isUnitMode
                // false) and amountInput means a coin quantity (isUnitMode true). periodInput is
                // checked first, so it wins if both are visible, and nothing beyond the UI reveal
                // happens if neither is.
                if (activity.binding.periodInput.visibility == View.VISIBLE) {
                    activity.isUnitMode = false
                    if (activity.binding.periodInput.text.toString().isNotEmpty()) {
                        // The grouped display text is stripped of separators and parsed as a
                        // whole-rupiah Long. It is stored on the activity before the limits are
                        // checked.
                        activity.rupiahAmount =
                            NumberFormatHelper.removeGroupSeparators(activity.binding.periodInput.text.toString())
                                .toLong()
                        val amount = activity.rupiahAmount
                        // Limits come from entry 0 when isBtcSelected, otherwise from entry 1.
                        // With a null response the amount is stored, but no limit check or
                        // estimation runs.
                        activity.defiDetailsResponse?.let {
                            val maxAmount =
                                if(activity.isBtcSelected()) it.cryptocurrencies[0].maximumAmount
                                else it.cryptocurrencies[1].maximumAmount
                            // The maximum is tested before the minimum, and both comparisons are
                            // strict, so a value equal to a bound is accepted. For example, with a
                            // maximum of 100000000 an entry of exactly 100000000 goes on to
                            // calculation.
                            if (amount > maxAmount) {
                                activity.binding.valueText2.visibility = View.VISIBLE
                                // The error names the limit from the same entry that was compared,
                                // formatted for the locale.
                                val maxText = String.format(
                                    activity.getString(R.string.max_amount_is),
                                    if(activity.isBtcSelected()) NumberFormatHelper.formatAmountForLocale(it.cryptocurrencies[0].maximumAmount.toString())
                                    else NumberFormatHelper.formatAmountForLocale(it.cryptocurrencies[1].maximumAmount.toString())
                                )
                                activity.binding.valueText2.text = maxText
                            } else if (activity.rupiahAmount < (
                                    if(activity.isBtcSelected()) it.cryptocurrencies[0].minimumAmount
                                    else it.cryptocurrencies[1].minimumAmount)) {
                                activity.binding.valueText2.visibility = View.VISIBLE
                                val minText = String.format(
                                    activity.getString(R.string.min_amount_is),
                                    if(activity.isBtcSelected()) NumberFormatHelper.formatAmountForLocale(it.cryptocurrencies[0].minimumAmount.toString())
                                    else NumberFormatHelper.formatAmountForLocale(it.cryptocurrencies[1].minimumAmount.toString())
                                )
                                activity.binding.valueText2.text = minText
                            } else {
                                // Only an in-range amount hides the error and calculates. Here
                                // calculateEstimation gets false, because rupiah mode was set
                                // above.
                                activity.binding.valueText2.visibility = View.GONE
                                activity.calculateEstimation(activity.isUnitMode)
                            }
                        }
                    } else {
                        // An empty field shows a short toast and leaves rupiahAmount and the
                        // previous estimate untouched.
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.moneymarket_value_enter),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else if (activity.binding.amountInput.visibility == View.VISIBLE) {
                    activity.isUnitMode = true
                    if (activity.binding.amountInput.text.toString().isNotEmpty() ) {
                        // parseInputAmount turns the typed coin amount into the quantity that is
                        // checked against that coin's minimumQuantity and maximumQuantity.
                        activity.quantity = activity.parseInputAmount()
                        val quantity = activity.quantity
                        activity.defiDetailsResponse?.let {
                            val maxQuantity =
                                if(activity.isBtcSelected()) it.cryptocurrencies[0].maximumQuantity
                                else it.cryptocurrencies[1].maximumQuantity
                            if (quantity > maxQuantity) {
                                activity.binding.valueText2.visibility = View.VISIBLE
                                // The limit is wrapped with BigDecimal.valueOf before formatting.
                                // The message then adds the current coin code, for example a
                                // maximum quantity followed by "ETH".
                                val formatQuantity =
                                    if(activity.isBtcSelected()) NumberFormatHelper.formatBigDecimal(BigDecimal.valueOf(it.cryptocurrencies[0].maximumQuantity))
                                    else NumberFormatHelper.formatBigDecimal(BigDecimal.valueOf(it.cryptocurrencies[1].maximumQuantity))
                                val maxCryptoText = String.format(
                                    activity.getString(R.string.max_amount_is_crpto),
                                    formatQuantity,
                                    activity.cryptoCurrency
                                )
                                activity.binding.valueText2.text = maxCryptoText
                            } else if (activity.quantity < (
                                    if(activity.isBtcSelected()) it.cryptocurrencies[0].minimumQuantity
                                    else it.cryptocurrencies[1].minimumQuantity)) {
                                activity.binding.valueText2.visibility = View.VISIBLE
                                val formatQuantity =
                                    if(activity.isBtcSelected()) NumberFormatHelper.formatBigDecimal(BigDecimal.valueOf(it.cryptocurrencies[0].minimumQuantity))
                                    else NumberFormatHelper.formatBigDecimal(BigDecimal.valueOf(it.cryptocurrencies[1].minimumQuantity))
                                val minCryptoText = String.format(
                                    activity.getString(R.string.min_amount_is_crypto),
                                    formatQuantity,
                                    activity.cryptoCurrency
                                )
                                activity.binding.valueText2.text = minCryptoText
                            } else {
                                activity.binding.valueText2.visibility = View.GONE
                                // In unit mode the estimate is calculated with isUnitMode true, so
                                // calculateEstimation works from quantity rather than
                                // rupiahAmount.
                                activity.calculateEstimation(activity.isUnitMode)
                            }
                        }
                    } else {
                        // As in rupiah mode, an empty quantity field only shows the toast and
                        // changes no stored value.
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.moneymarket_value_enter),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            7 -> {
                // The keyboard is hidden before finish so the soft input does not stay open over
                // the screen being returned to.
                activity.hideKeyboard()
                activity.finish()
            }

            else -> {
                // The skip path sends only the detail-opened event, tagged "Calculator Skip", with
                // no continue event. Unlike code 1 it ignores isFromDefiDetail: it always opens
                // the detail screen for the current coin and then finishes this screen.
                val analyticsData = hashMapOf<String, Any>().apply {
                    put("joined_user", activity.sharedPreferenceHelper.samplePreference.isCuanActive)
                    put("redirection_source", "Calculator Skip")
                }
                activity.eventTracker.trackEventWithParams("pc_detail_page_opened", analyticsData)
                activity.startActivity(WeldaFenDetailActivity.createIntent(activity,activity.cryptoCurrency))
                activity.finish()
            }
        }
    }
}
