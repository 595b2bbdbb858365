/*
 * Reacts to the exit-strategy checkboxes of GlobalStockInputFragment: caseId 0 handles the
 * stop-loss side, 1 the take-profit side, and any other id stores the checked state under
 * limit_intraday_sell_dialog. Cases 0 and 1 run the same sequence. They clear that side's inputs
 * on uncheck, show the onboarding page once per stored flag, pick one follow-up (fractional-shares
 * dialog, trading-hours popup or focus change), and then set the fragment flags that let later
 * calls take the full path.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import android.widget.CompoundButton

import com.pellator.domain.model.assets.stock.globalStock.GssTradingHours

class CheckChangeListener(val fragment: GlobalStockInputFragment, val caseId: Int) :
	CompoundButton.OnCheckedChangeListener {

	override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
		when (caseId) {
			0 -> {
				GlobalStockInputFragment.Companion
				var isClearance = false
				var isTapFlag = false
				var isTradingHoursPending = false

				// Unchecking with a non-zero price or stop-loss value clears that side. The
				// watchers are removed before clearing and added back after, so the clearing
				// itself does not run them.
				if (isChecked.not() && (fragment.getPriceValue() != 0.0 || fragment.getStopLossValue() != 0.0)) {
					fragment.removeInputWatchers(true)
					fragment.clearSideInputs(true)
					fragment.initSlTpTextWatcher(true)
				}

				// isClearance holds back the follow-up dialog while the onboarding page is open,
				// and the callback reads isTapFlag and isTradingHoursPending, which are set
				// further down, to show the dialog that was held back. The flag is stored right
				// afterwards, so the page appears only once.
				if (false == fragment.sharedPreferenceHelper.samplePreference.getBooleanValue("stop_loss_es_shown")) {
					isClearance = true
					fragment.onboardingPagesHelper.showExitStrategyOnboardingPage(
						true,
						{
							// Show the dialog that was held back while the onboarding page was open
							isClearance = false
							if (isTapFlag) {
								fragment.dialogHelper?.showFractionalSharesDialog(true)
							} else if (isTradingHoursPending) {
								fragment.showTradingHoursChangePopup(true)
							}
						},
						fragment.orderTypesResponse,
						fragment.currencyCode2,
						fragment.stockSymbol,
					)
					fragment.sharedPreferenceHelper.samplePreference.setBooleanValue("stop_loss_es_shown", true)
				}

				// A quantity with a fractional part counts as fractional: 2.5 % 1.0 = 0.5 counts,
				// while 3.0 % 1.0 = 0.0 does not. This check is tested first, so it wins over the
				// trading-hours popup.
				val isFractional = fragment.getFractionalLotQuantity() % 1.0 != 0.0
				val tradingHours = fragment.viewModel?.tradingHours
				val isTradingHoursFlag2 = tradingHours == GssTradingHours.INCLUDE_EXTENDED_HOURS
				when {
					isFractional && isChecked -> {
						isTapFlag = true
						if (!isClearance) {
							fragment.dialogHelper?.showFractionalSharesDialog(true)
						}
					}
					// The trading-hours popup needs extended hours, a checked box, and
					// isExitStrategyToggled, which only becomes true once a toggle of either box
					// has finished.
					isTradingHoursFlag2 && fragment.isExitStrategyToggled && isChecked -> {
						isTradingHoursPending = true
						if (!isClearance) {
							fragment.showTradingHoursChangePopup(true)
						}
					}
					else -> {
						// isSubmitting is false only before this box's first toggle, so that first
						// toggle skips the focus change.
						if (fragment.isSubmitting) {
							fragment.toggleQuantityFocus()
						}
					}
				}
				// Both flags are set after every toggle, whichever branch ran, and
				// isExitStrategyToggled is shared with case 1.
				fragment.isExitStrategyToggled = true
				fragment.isSubmitting = true
			}
			1 -> {
				GlobalStockInputFragment.Companion
				var isClearance = false
				var isTapFlag = false
				var isTradingHoursPending = false

				// This repeats case 0 for the take-profit side, keyed on the take-profit amount
				// and value and passing false to each side-specific call.
				if (isChecked.not() && (fragment.getTakeProfitAmount() != 0.0 || fragment.getTakeProfitValue() != 0.0)) {
					fragment.removeInputWatchers(false)
					fragment.clearSideInputs(false)
					fragment.initSlTpTextWatcher(false)
				}

				if (false == fragment.sharedPreferenceHelper.samplePreference.getBooleanValue("take_profit_es_shown")) {
					isClearance = true
					fragment.onboardingPagesHelper.showExitStrategyOnboardingPage(
						false,
						{
							// Show the dialog that was held back while the onboarding page was open
							isClearance = false
							if (isTapFlag) {
								fragment.dialogHelper?.showFractionalSharesDialog(false)
							} else if (isTradingHoursPending) {
								fragment.showTradingHoursChangePopup(false)
							}
						},
						fragment.orderTypesResponse,
						fragment.currencyCode2,
						fragment.stockSymbol,
					)
					fragment.sharedPreferenceHelper.samplePreference.setBooleanValue("take_profit_es_shown", true)
				}

				val isFractional = fragment.getFractionalLotQuantity() % 1.0 != 0.0
				val tradingHours = fragment.viewModel?.tradingHours
				val isTradingHoursFlag2 = tradingHours == GssTradingHours.INCLUDE_EXTENDED_HOURS
				when {
					isFractional && isChecked -> {
						isTapFlag = true
						if (!isClearance) {
							fragment.dialogHelper?.showFractionalSharesDialog(false)
						}
					}
					isTradingHoursFlag2 && fragment.isExitStrategyToggled && isChecked -> {
						isTradingHoursPending = true
						if (!isClearance) {
							fragment.showTradingHoursChangePopup(false)
						}
					}
					else -> {
						// isSecondCheckBoxEnabled plays the part isSubmitting plays in case 0, so
						// togglePriceFocus runs on every toggle after the first.
						if (fragment.isSecondCheckBoxEnabled) {
							fragment.togglePriceFocus()
						}
					}
				}
				fragment.isExitStrategyToggled = true
				fragment.isSecondCheckBoxEnabled = true
			}
			else -> {
				GlobalStockInputFragment.Companion
				// Any other caseId only stores the checked state.
				fragment.sharedPreferenceHelper.samplePreference.setBooleanValue("limit_intraday_sell_dialog", isChecked)
			}
		}
	}
}
