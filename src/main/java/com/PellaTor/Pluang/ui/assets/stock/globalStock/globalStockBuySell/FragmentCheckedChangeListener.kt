/*
 * Handles the two exit-strategy switches of GlobalStockExitStrategyFragment, with caseId 0 for
 * stop loss and any other id for take profit. Each shows the onboarding page once through the
 * hosting GlobalStockBuySellActivity, then either opens the trading-hours dialog or toggles its
 * section, and finally sets fragment flags. isChecked is never read, so checking and unchecking
 * take the same path.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import android.widget.CompoundButton

import com.pellator.domain.model.assets.stock.globalStock.GssTradingHours

class FragmentCheckedChangeListener(
	val fragment: GlobalStockExitStrategyFragment,
	val caseId: Int,
) : CompoundButton.OnCheckedChangeListener {

	override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
		when (caseId) {
			0 -> {
				GlobalStockExitStrategyFragment.Companion
				// The page is shown with an empty callback, and the stored flag is set even when
				// the activity is null and nothing is shown.
				if (false == fragment.sharedPreferenceHelper.samplePreference.getBooleanValue("stop_loss_es_shown")) {
					(fragment.activity as GlobalStockBuySellActivity?)?.showExitStrategyOnboardingPage(true, {})
					fragment.sharedPreferenceHelper.samplePreference.setBooleanValue("stop_loss_es_shown", true)
				}
				val tradingHours = fragment.viewModel.tradingHours
				// Extended hours with showStopLoss set opens the trading-hours dialog. Otherwise
				// toggleStopLoss runs only if showTakeProfit is already true, so with both flags
				// false the first toggle just sets them.
				when {
					tradingHours == GssTradingHours.INCLUDE_EXTENDED_HOURS && fragment.showStopLoss -> {
						fragment.showTradingHoursChangeDialog(true)
					}
					fragment.showTakeProfit -> {
						fragment.toggleStopLoss()
					}
				}

				fragment.showStopLoss = true
				fragment.showTakeProfit = true
			}

			else -> {
				GlobalStockExitStrategyFragment.Companion
				if (false == fragment.sharedPreferenceHelper.samplePreference.getBooleanValue("take_profit_es_shown")) {
					(fragment.activity as GlobalStockBuySellActivity?)?.showExitStrategyOnboardingPage(false, {})
					fragment.sharedPreferenceHelper.samplePreference.setBooleanValue("take_profit_es_shown", true)
				}
				val tradingHours = fragment.viewModel.tradingHours
				// This side also tests showStopLoss for the trading-hours dialog, and uses
				// showTimeInForce to decide whether toggleTakeProfit runs.
				when {
					(tradingHours == GssTradingHours.INCLUDE_EXTENDED_HOURS && fragment.showStopLoss) -> {
						fragment.showTradingHoursChangeDialog(false)
					}

					fragment.showTimeInForce -> {
						fragment.toggleTakeProfit()
					}
				}
				fragment.showStopLoss = true
				fragment.showTimeInForce = true
			}
		}
	}
}
