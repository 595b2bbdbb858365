package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.PellaTor.R
import com.PellaTor.databinding.FragmentStockInputBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.GlobalStocksOrderTypeAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.NewGlobalStockBuySellConfirmationAdapter
import com.pellator.Pluang.utils.dalmedex.DismissType
import com.pellator.Pluang.utils.dalmedex.Gravity
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.dalmedex.ShowGuide
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.safeDivide
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.toBooleanOrFalse
import com.pellator.Pluang.utils.uiUtils.UserInputTextWatcher
import com.pellator.domain.model.assets.crypto.OrderTypesModel
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import com.pellator.domain.model.assets.stock.globalStock.ConfirmationDetails
import com.pellator.domain.model.assets.stock.globalStock.GssTradingHours
import com.pellator.domain.model.wallet.transactionHistory.GssAmendableFields
import com.pellator.domain.model.wallet.usd.ForexFeesDetails
import com.pellator.domain.utils.GssStockType
import com.newrelic.agent.android.instrumentation.Instrumented
import java.math.BigDecimal

@Instrumented
class GlobalStockInputFragment : BaseAndroidFragment(),
	GuideListener,
	GlobalStocksOrderTypeAdapter.OnItemClick,
	NewGlobalStockBuySellConfirmationAdapter.OnItemClick, GlobalStockBuySellDialogHelper.DialogListener {

	var viewModel: NewGlobalStockBuySellViewModel? = null
	var binding: FragmentStockInputBinding? = null
	var leverage = 0.0
	var stockDescription: GlobalStockDescriptionResponse? = null
	var selectedOrderType: OrderTypesModel? = null
	var isAmendMode = false
	var dateX: String? = null
	var currencyCode: String? = null
	var orderType = "MARKET"
	var amountPercent = 0.0
	var buyingPower = 0.0
	var netAmount = 0.0
	var quantity = 0.0
	var amount = 0.0
	var feePercent = 0.0
	var defaultValueL = 0.0
	var fillMode: String? = null
	var leverageMargin = 0.0
	var buyPrice = 0.0
	var confirmationAdapter: NewGlobalStockBuySellConfirmationAdapter? = null
	var amendableFields: GssAmendableFields? = null
	var limitPrice = 0.0
	var amendStopPrice = 0.0
	var dummyMinimumTransactionFee = 0.0
	var forexFeesDetails: ForexFeesDetails? = null
	var totalValue = 0.0

	var isSubmitting: Boolean = false
	var isAmendmentPending = false
	var amountTextWatcher: UserInputTextWatcher? = null
	fun showError(throwable: Throwable) {
		val errorModel = ErrorHelper.fromThrowable(throwable)
		// Errors with status code 0 raise no toast.
		if(errorModel.statusCode != 0) {
		   val activity = activity ?: return
			showCustomToast(100, activity, errorModel.errorMessage)
		}
	}

	fun isBuy(): Boolean {
		// A null dateX counts as a sell.
		return dateX.equals("buy", ignoreCase = true)
	}

	fun showInsufficientBalanceDialog(
	    isLeverageFeesError: Boolean
	) {
	    if (isAdded) {
		    val activity = activity
		    if (activity != null && !activity.isFinishing) {
		        val selectedOrderType = selectedOrderType

		        val description = if (isLeverageFeesError) {
			        getString(R.string.leverage_fees_error)
		        } else {
			        selectedOrderType
			            ?.insufficientBalanceInfo
			            ?.description
		        }

		        // The title comes from the order type even for the leverage fees error, so only
		        // the description differs.
		        val alertDialog = BaseTwoButtonBottomSheetDialog(
			        activity,
			        selectedOrderType?.insufficientBalanceInfo?.title,
			        description,
			        getString(R.string.cancel_text),
			        getString(R.string.topup)
		        )

		        // The description is set again as HTML so any markup in it renders.
		        alertDialog.findViewById<AppCompatTextView>(R.id.tv_desc)
			        ?.setHtmlText(description)

		        alertDialog.findViewById<View>(R.id.second_btn)?.setOnClickListener {
			        alertDialog.dismiss()
		        }

		        // first_btn carries the cancel label; cancelling also disables the confirm button.
		        // The top-up button only dismisses.
		        alertDialog.findViewById<AppCompatButton>(R.id.first_btn)?.setOnClickListener {
			        alertDialog.dismiss()
			        disableConfirmButton()
		        }

		        alertDialog.show()
		    }
	    }
	}

	override fun onItemClick(data: ConfirmationDetails?) {
		/*
		 * Set the 'dropDownExpanded' attribute to the opposite of the
		 * current state.
		 * */
		data?.isDropDownExpanded = !(data?.isDropDownExpanded.toBooleanOrFalse())
		confirmationAdapter?.notifyDataSetChanged()
	}

	// === Helper: Extended Hours Check ===
	fun isExtendedHours(): Boolean {
		return viewModel?.tradingHours == GssTradingHours.INCLUDE_EXTENDED_HOURS
	}

	// === Helper: Show Dialog ===
	fun showConfirmDialog(title: String?, message: String?) {
		if (!isAdded || (activity?.isFinishing == true)) return

		val dialog = BaseTwoButtonBottomSheetDialog(
			activity ?: return,
			title,
			message,
			getString(R.string.cancel_button),
			getString(R.string.continue_button),
		)

		// Cancel disables the confirm button; continue moves on to the confirmation dialog.
		dialog.findViewById<View>(R.id.first_btn)?.setOnClickListener {
			dialog.dismiss()
			disableConfirmButton()
		}

		dialog.findViewById<View>(R.id.second_btn)?.setOnClickListener {
			dialog.dismiss()
			displayConfirmationDialog()
		}

		dialog.show()
	}

	fun isFillByAmount(): Boolean {
		return fillMode != null && fillMode.equals("FILL_BY_AMOUNT", ignoreCase = true)
	}

	fun showMoreSettingsCoachmark() {
		// The more-settings coachmark is shown only on buys filling by quantity, and never for
		// PALN market orders.
		if (!isBuy() || fillMode != "FILL_BY_QUANTITY" || (isMarketOrder() && viewModel?.stockType == GssStockType.PALN)) return
		if (CoachMarkPrefs.isShown("is_gss_more_settings_shown")) return

		// The section is expanded before the guide is anchored to frameCoachmark.
		toggleExpandedSection()
		val activity = activity ?: return
		val targetLayout = binding!!.frameCoachmark
		val position = Gravity.auto
		val dismissType = DismissType.anywhere

		val bubbleHeading = getString(R.string.more_settings_coachmark_title)
		val messageContent = getString(R.string.more_settings_coachmark_description)
		val buttonLabel = getString(R.string.done_text)

		val innerView =
			LayoutInflater.from(requireActivity())
				.inflate(R.layout.custom_target_view_coachmark, null, false)

		(innerView?.findViewById<View>(R.id.tv_title) as AppCompatTextView).text = bubbleHeading
		(innerView.findViewById<View>(R.id.tv_desc) as AppCompatTextView).text = "$messageContent\n"
		(innerView.findViewById<View>(R.id.tv_next) as AppCompatTextView).text = buttonLabel

		val dotsContainer = innerView.findViewById<LinearLayout>(R.id.ll_dots)
		val nextButton = innerView.findViewById<AppCompatTextView>(R.id.tv_next)

		if (buttonLabel == null) nextButton.hideView()
		dotsContainer.hideView()

		ShowGuide.showGuideWithDefaults(
			activity,
			targetLayout,
			this,
			position,
			false,
			null,
			dismissType,
			40f,
			innerView,
			null
		)

		// The key is marked only after the guide is shown; a null activity returns earlier and
		// leaves it unmarked.
		CoachMarkPrefs.markShown("is_gss_more_settings_shown")
	}

	/* ------------------- Commission / Estimated Amount ------------------- */
	fun updateEstimatedValue(amount: Double, isLeverage: Boolean): Double {
		val percent = if (isLeverage) amountPercent else feePercent
		var fee = NumberFormatHelper.roundToTwoDecimals((percent / 100 * amount), 1)

		val minimum = if (isLeverage) {
			dummyMinimumTransactionFee
		} else {
			leverageMargin
		}

		// A zero fee is left at zero, so the minimum applies only when some fee is charged.
		if (fee != 0.0 && fee < minimum) {
			fee = minimum
		}

		// BigDecimal keeps the subtraction from picking up binary floating-point remainders such
		// as 197.99999.
		val estimated = BigDecimal.valueOf(amount).subtract(BigDecimal.valueOf(fee)).toDouble()
		return if (estimated > 0.0) {
			netAmount = estimated
			estimated
		} else {
			binding!!.timeText.text = getString(R.string.zero_dollars)
			binding!!.tvEstimatedStrikeValue.hideView()
			disableConfirmButton()
			0.0
		}
	}

	/* ------------------- Amendment Logic ------------------- */
	fun hasAmendedFields(): Boolean {
		// && binds tighter than ||, so each field counts only when it is amendable and its value
		// changed. An unknown order type always counts as amended.
		return when (orderType) {
			"MARKET" -> {
				amendableFields?.stopLoss.toBooleanOrFalse() && quantity != getPriceValue() ||
					amendableFields?.takeProfit.toBooleanOrFalse() && amount != getTakeProfitPrice()
			}

			"LIMIT" -> {
				amendableFields?.limitPrice.toBooleanOrFalse() && limitPrice != getEnteredAmount() ||
					amendableFields?.stopLoss.toBooleanOrFalse() && quantity != getPriceValue() ||
					amendableFields?.takeProfit.toBooleanOrFalse() && amount != getTakeProfitPrice()
			}

			"STOP" -> {
				amendableFields?.stopPrice.toBooleanOrFalse() && amendStopPrice != getStopPrice() ||
					amendableFields?.stopLoss.toBooleanOrFalse() && quantity != getPriceValue() ||
					amendableFields?.takeProfit.toBooleanOrFalse() && amount != getTakeProfitPrice()
			}

			"STOP_LIMIT" -> {
				amendableFields?.limitPrice.toBooleanOrFalse() && limitPrice != getEnteredAmount() ||
					amendableFields?.stopPrice.toBooleanOrFalse() && amendStopPrice != getStopPrice() ||
					amendableFields?.stopLoss.toBooleanOrFalse() && quantity != getPriceValue() ||
					amendableFields?.takeProfit.toBooleanOrFalse() && amount != getTakeProfitPrice()
			}

			else -> {
				true
			}
		}
	}

	/**
	 * Display change order type dialog for a PALN limit order while the
	 * pre- or post-market session is open, otherwise open the order type sheet
	 * */
	fun showChangeOrderTypePrompt() {
		val activity = activity
		// Nothing is shown without order types to choose from.
		if ((activity != null && activity.isFinishing) || !hasOrderTypes()) return

		if (viewModel?.stockType == GssStockType.PALN && selectedOrderType?.value == "LIMIT" &&
			(stockDescription?.paln?.isPreMarketOpen == true || stockDescription?.paln?.isPostMarketOpen == true)) {
			if (this.activity?.isFinishing != true) {
				val dialogActivity = this.activity ?: return
				val title = getString(R.string.change_order_type_title)
				val message = getString(R.string.change_order_type_description)

				val dialog = BaseTwoButtonBottomSheetDialog(
					dialogActivity,
					title,
					message,
					getString(R.string.change_order_type),
					getString(R.string.use_limit_order),
				)
				// The dialog cannot be cancelled, so the user has to pick one of the two buttons.
				dialog.setCancelable(false)

				val changeOrderTypeButton = dialog.findViewById<AppCompatButton>(R.id.first_btn)
				val useLimitOrderButton = dialog.findViewById<AppCompatButton>(R.id.second_btn)

				changeOrderTypeButton?.setOnClickListener {
					dialog.dismiss()
					showOrderTypeSheet()
				}

				// Keeping the limit order just closes the dialog and leaves the selection
				// unchanged.
				useLimitOrderButton?.setOnClickListener {
					dialog.dismiss()
				}
				dialog.show()
			}
			return
		}
		showOrderTypeSheet()
	}


	/* ------------------- Pricing Calculations ------------------- */
	fun calculateTotalAmount(
		isLeverage: Boolean
	): Double {
		// Market orders are priced at buyPrice; every other order type uses the entered stop
		// price.
		val price = if (isMarketOrder()) buyPrice else getStopPrice()
		val feeMultiplier =  100.0.safeDivide(feePercent)
		val amountMultiplier = 100.0.safeDivide(amountPercent)

		// The leverage flag picks both the multiplier and the minimum, so the two always come from
		// the same branch.
		val percentage = if (isLeverage) amountMultiplier else feeMultiplier

		// Base amount = quantity × price
		val baseAmount = BigDecimal
			.valueOf(getFractionalLotQuantity())
			.multiply(BigDecimal.valueOf(price))

		var feeAmount =
			NumberFormatHelper.roundToTwoDecimals(
				baseAmount
				.toDouble()
				.times(percentage)
			, 1);

		val minimum = if (isLeverage) {
			dummyMinimumTransactionFee
		} else {
			leverageMargin
		}

		// As in updateEstimatedValue, the minimum fee is not applied to a zero fee.
		if (feeAmount != 0.0 && feeAmount < minimum) {
			feeAmount = minimum
		}

		// Base amount plus fees
		val total = baseAmount.add(BigDecimal.valueOf(feeAmount))

		val roundedTotalAmount = calculateRoundedAmount(isAmendMode, total.toDouble(),
			isLeverage)

		// Add the rounding amount when there is one
		var totalAmount = total.toDouble()
		// The rounding amount is added only when positive; zero or negative leaves the total
		// unchanged.
		if (roundedTotalAmount > 0.0) {
			totalAmount = total.add(BigDecimal(roundedTotalAmount)).toDouble()
		}

		// buyingPower takes the total before the rounding amount, so it can be lower than the
		// returned value.
		buyingPower = total.toDouble()

		return totalAmount
	}

	fun isCfdLeverage(): Boolean {
		return viewModel?.stockType == GssStockType.CFD_LEVERAGE
	}

	fun showIntradaySellPopup() {
		if (!isAdded) return

		// Without popup content the fallback runs straight away; with content it runs only after
		// the user confirms.
		if (selectedOrderType?.intradaySellPopup == null) {
			showIntradaySellFallback()
			return
		}

		val dialog = BaseBottomSheetDialog(activity, R.layout.dialog_limit_intraday_sell)
		val checkBox = dialog.findViewById<CheckBox>(R.id.check_box)
		val understoodButton = dialog.findViewById<AppCompatButton>(R.id.btn_understood)
		val titleView = dialog.findViewById<AppCompatTextView>(R.id.tv_title)
		val descriptionView = dialog.findViewById<AppCompatTextView>(R.id.tv_desc)

		titleView?.text = selectedOrderType?.intradaySellPopup?.title
		descriptionView?.setHtmlText(selectedOrderType?.intradaySellPopup?.description)

		// Tapping the description toggles the checkbox, and the understood button is enabled only
		// while it is checked.
		descriptionView?.setOnClickListener {
			checkBox?.toggle()
		}

		checkBox?.setOnCheckedChangeListener { _, isChecked ->
			understoodButton?.isEnabled = isChecked
		}

		understoodButton?.setOnClickListener {
			dialog.dismiss()
			showIntradaySellFallback()
		}

		dialog.show()
	}

	companion object {}
}
