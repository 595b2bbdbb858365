/*
 * Handles taps on the global stock confirmation screen and picks one of four behaviours from the
 * action code given at construction: 0 goes back, 1 shows intraday or leverage fee info, 2 shows a
 * buying power breakdown or the available shares, and any other value opens the terms page. The
 * listener holds no state of its own. Each branch reads the fragment's view model, description
 * response, prices, fees and flags at tap time, so the values shown reflect the fragment at the
 * moment of the tap.
 */
package app.stock.buysell

import android.view.View
import com.PellaTor.R
import com.PellaTor.databinding.DialogInstantConversionBinding
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockConfirmationFragment
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.orDefaultLong
import com.pellator.Pluang.utils.toDoubleOrZero
import java.math.BigDecimal

/**
 * action is not checked, so any value other than 0, 1 or 2, such as 3 or -1, falls through to the
 * terms branch.
 */
class ConfirmationClickListener(val fragment: GlobalStockConfirmationFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // When the fragment is detached, activity is null and the tap does nothing.
                fragment.activity?.onBackPressed()
            }

            1 -> {
                if (fragment.isBuyMode()) {
                    // Comparing with true makes a null view model count as false, so a buy with no
                    // view model goes to the leverage fee branch.
                    if (fragment.globalStockViewModel?.isAutoConvert == true) {
                        fragment.showIntradayDialog(
                            fragment.descriptionResponse?.cfdLeverage?.intradayInfo?.title,
                            fragment.descriptionResponse?.cfdLeverage?.intradayInfo?.description,
                            fragment.descriptionResponse?.cfdLeverage?.intradayInfo?.image,
                        )
                    } else {
                        // The activity == null test short-circuits, so the !! is only reached with
                        // a non-null activity. A null activity passes this guard, but the let
                        // below then skips the dialog.
                        if (fragment.isAdded && (fragment.activity == null || !fragment.activity!!.isFinishing)) {
                            val leverageInfo = fragment.descriptionResponse?.cfdLeverage?.leverageFeeInfo
                            // Nothing is shown when the description response carries no leverage
                            // fee info.
                            if (leverageInfo != null) {
                                fragment.activity?.let {
                                    BaseSingleButtonBottomSheetDialog(it, leverageInfo.title, leverageInfo.description, fragment.getString(R.string.understood_text)).show()
                                }
                            }
                        }

                    }
                } else {
                    // Sell mode has only the intraday dialog; without auto convert the tap does
                    // nothing.
                    if (fragment.globalStockViewModel?.isAutoConvert == true) {
                        fragment.showIntradayDialog(
                            fragment.descriptionResponse?.cfdLeverage?.intradayInfo?.title,
                            fragment.descriptionResponse?.cfdLeverage?.intradayInfo?.description,
                            fragment.descriptionResponse?.cfdLeverage?.intradayInfo?.image,
                        )
                    }
                }
            }

            2 -> {
                if (fragment.isBuyMode()) {
                    if (fragment.isAdded) {
                        val binding: DialogInstantConversionBinding
                        // This factor is applied to the price, balance and converted values below.
                        // It is 1.0 when useMultiplier is off, so a usdPrice of 10.0 stays 10.0.
                        val multiplier =
                            if (fragment.useMultiplier) fragment.exchangeMultiplier else 1.0

                        val buySharesDialog =
                            BaseBottomSheetDialog(fragment.activity, R.layout.dialog_instant_conversion, true)
                        // The dialog is shown first so that its content view can be looked up
                        buySharesDialog.show()
                        buySharesDialog.apply {
                                // The !! throws if the dialog's layout has no parent_layout view.
                                binding = DialogInstantConversionBinding.bind(findViewById(R.id.parent_layout)!!)

                                binding.title.text = fragment.getString(R.string.buying_power)
                                binding.conversionLayout.conversionText5.text = fragment.getString(R.string.dollar_to_Rp, NumberFormatHelper.formatGroupedText(fragment.usdToIdrRate.toString()))
                                // The rupiah balance is cashBalance (0 via orDefaultLong when the
                                // value is null) times the multiplier, computed in BigDecimal. For
                                // example, a balance of 150000 with multiplier 1.0 gives 150000.0
                                // before locale formatting.
                                binding.conversionLayout.tvIdrInRupee.text = String.format(fragment.getString(R.string.rupiah_balance_format), NumberFormatHelper.formatAmountForLocale(BigDecimal.valueOf(multiplier).multiply(BigDecimal.valueOf(fragment.globalStockViewModel?.cashBalance.orDefaultLong())).toString()))

                                if ((fragment.isLimitOrder || fragment.isAmend) && !fragment.useMultiplier) {
                                    fragment.setConversionText(binding.conversionLayout.tvConversionRateValue, (fragment.usdPrice * multiplier) + fragment.feeAmount)
                                } else {
                                    fragment.setConversionText(binding.conversionLayout.tvConversionRateValue, fragment.usdPrice * multiplier)
                                }

                                // With the multiplier the margin row shows units, otherwise it
                                // shows average cost.
                                val totalCost = if (fragment.useMultiplier) fragment.globalStockViewModel?.unitsDouble else fragment.globalStockViewModel?.averageCostDouble
                                if ((fragment.isLimitOrder || fragment.isAmend) && fragment.useMultiplier) {
                                    fragment.setConversionText(binding.conversionLayout.tvMarginValue, totalCost.toDoubleOrZero() + fragment.feeAmount)
                                } else {
                                    fragment.setConversionText(binding.conversionLayout.tvMarginValue, totalCost.toDoubleOrZero())
                                }

                                // The USD equivalent of the cash balance is the balance divided by
                                // usdToIdrRate, then times the multiplier: 150000 / 15000 * 1.0 =
                                // 10.0.
                                fragment.setConversionText(binding.conversionLayout.tvIdrConvertedValue, (fragment.globalStockViewModel?.cashBalance.orDefaultLong()).toDouble() / fragment.usdToIdrRate * multiplier)

                                binding.conversionLayout.conversionText3.text = fragment.getString(R.string.buying_power)

                                // Limit and amend orders show usdAmount plus the fee, while other
                                // orders show usdAmount alone. Both go through
                                // roundToTwoDecimalsBig before formatting.
                                binding.conversionLayout.conversionText4.text = if (fragment.isLimitOrder || fragment.isAmend) {
                                    fragment.resources.getString(R.string.usd_balance_format).format(NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(NumberFormatHelper.roundToTwoDecimalsBig(fragment.usdAmount + fragment.feeAmount, 0))))
                                } else {
                                    fragment.getString(R.string.usd_balance_format, NumberFormatHelper.formatAmountForLocale(NumberFormatHelper.roundToTwoDecimalsBig(fragment.usdAmount, 0).toString()))
                                }
                                binding.conversionLayout.conversionText2.text = fragment.sharesText
                            }
                    }
                } else {

                    // Sell mode shows only the available shares text, with an empty button label.
                    fragment.activity?.let {
                        BaseSingleButtonBottomSheetDialog(it, fragment.getString(R.string.available_shares), fragment.sharesText, "").show()
                    }
                }
            }

            else -> {
                fragment.activity?.let {
                    // The terms URL is read from the remote config key GLOBAL_STOCK_TNC on each
                    // tap, and nothing opens while the fragment is detached.
                    fragment.startActivity(WebViewActivity.createIntent(it, fragment.remoteConfigHelper.remoteConfig.getConfigValue("GLOBAL_STOCK_TNC"), fragment.getString(R.string.term_and_condition_text)))
                }
            }
        }
    }
}
