/*
 * Turns observer updates for DollarInputFragment into screen changes, and caseId picks which kind
 * of value an instance handles: 0 reacts to amount edits, 1 resizes the amount text, 2 handles the
 * conversion-details request state, 3 handles socket price messages, and any other id handles the
 * leverage onboarding request state. Each branch casts value to the type its case expects, so an
 * instance must only be attached to a source of that type. The listener reads and writes all state
 * through the fragment and its binding, and keeps nothing of its own beyond the two constructor
 * values.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import android.text.Editable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.CheckBox

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.transition.Slide
import androidx.transition.TransitionManager

import com.PellaTor.R
import app.stock.buysell.DollarInputDialogClickListener
import app.crypto.buysell.BottomSheetDismissClickListener
import app.crypto.buysell.CheckBoxStateListener
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockOnboardingPagesHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.globalStock.ConversionDetailsResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockCurrentPriceResponse
import com.pellator.domain.model.assets.stock.globalStock.LeverageOnboardingPages
import com.pellator.domain.model.socket.SocketDataResponse

class ActivityClickListener(val fragment: DollarInputFragment, val caseId: Int) : Observer<Any?> {

	override fun onChanged(value: Any?) {
		when (caseId) {
			0 -> {
				// This branch only casts value. The amount it acts on is read back from the
				// fragment through inputAmount.
				value as Editable?
				DollarInputFragment.Companion
				val binding = fragment.binding!!
				val inputField = binding.etAmountValue
				inputField.hint = ""
				val badge = binding.btnContinue
				val quickAmount = binding.llAmountChips
				val mainLayout = binding.bottomLayout

				// A non-zero amount hides the quick-amount chips and shows the continue button,
				// and zero does the reverse. The transition starts before the visibility changes,
				// so both changes animate as a 300 ms slide from the bottom.
				if (fragment.inputAmount != 0.0) {
					Slide(Gravity.BOTTOM).apply {
						setDuration(300L)
						TransitionManager.beginDelayedTransition(mainLayout, this)
					}
					quickAmount.hideView()
					badge.showView()
				} else if (fragment.inputAmount == 0.0) {
					Slide(Gravity.BOTTOM).apply {
						setDuration(300L)
						TransitionManager.beginDelayedTransition(mainLayout, this)
					}
					quickAmount.showView()
					badge.hideView()
				}

				// The amount text is grey while the amount is zero and takes the primary colour
				// otherwise. The colour is only set while the fragment is attached to an activity.
				val hasSelection = fragment.inputAmount != 0.0
				val safeBinding = fragment.binding!!
				val txtCurrency = safeBinding.etAmountValue
				if (!hasSelection) {
					fragment.activity?.let {
						txtCurrency.setTextColor(ContextCompat.getColor(it, R.color.black7E828))
					}
				} else {
					fragment.activity?.let {
						txtCurrency.setTextColor(ContextCompat.getColor(it, R.color.primaryColor))
					}
				}

				val imageView = binding.tvUsd
				// At zero, disableContinueButton handles the button. Any other amount centres the
				// text, shows tvUsd in the primary colour, and enables and activates the button
				// directly through the binding.
				if (fragment.inputAmount == 0.0) {
					fragment.disableContinueButton()
					imageView.setTextColor(ResourcesCompat.getColor(fragment.resources, R.color.black7E828, null))
				} else {
					inputField.textAlignment = View.TEXT_ALIGNMENT_CENTER
					imageView.showView()
					imageView.setTextColor(ResourcesCompat.getColor(fragment.resources, R.color.primaryColor, null))
					fragment.binding!!.btnContinue.isEnabled = true
					fragment.binding!!.btnContinue.isActivated = true
				}
			}

			1 -> {
				value as String?
				DollarInputFragment.Companion
				val binding = fragment.binding!!
				val editText = binding.etAmountValue

				// A value longer than seven characters that parses to non-zero gets
				// fragment.iconWidth as its sp size, and anything else gets iconHeight. For
				// example, "12345678" (eight characters) gets iconWidth, while "1.5" or "00000000"
				// gets iconHeight.
				try {
					val amount = NumberFormatHelper.parseLocalizedDouble(value)
					if (value != null && value.isNotEmpty() && value.length > 7 && amount != 0.0) {
						editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fragment.iconWidth)
					} else {
						editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fragment.iconHeight)
					}
				} catch (e: NumberFormatException) {
					// Keep the current text size when the value is not a valid number
				}
			}

			2 -> {
				value as UIState<*>?
				DollarInputFragment.Companion
				// This listener drops any update that arrives while the view lifecycle is not
				// RESUMED. Error and Success both dismiss the activity dialog first, while Loading
				// calls resetActivityState.
				if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) when (value) {
					is UIState.Error<*> -> {
						fragment.dismissActivityDialog()
					}
					is UIState.Loading<*> -> {
						fragment.resetActivityState()
					}
					is UIState.Success<*> -> {
						fragment.dismissActivityDialog()
						// A missing insufficientBalancePopup or an unrecognised popupType goes
						// straight to the confirmation of the input's side (openSellConfirmation
						// opens the buy confirmation for a buy).
						val conversionDetails = (value.data as ConversionDetailsResponse?)
						if (conversionDetails?.insufficientBalancePopup != null) {
							val insufficientBalance = (value.data as ConversionDetailsResponse?)?.insufficientBalancePopup
							val popupType = (value.data as ConversionDetailsResponse?)?.popupType
							// INSUFFICIENT_BALANCE shows a two-button sheet built from the popup's
							// title and description, with the cancel_label and topup strings
							// passed as its last two texts.
							if (popupType == "INSUFFICIENT_BALANCE") {
								val title = insufficientBalance?.title.orEmpty()
								val desc = insufficientBalance?.description.orEmpty()
								// The sheet is only built while the fragment is added and its
								// activity is not finishing, so no dialog is created against a
								// detached fragment or a closing activity.
								if (fragment.isAdded && fragment.activity?.isFinishing != true) {
									fragment.activity?.let {
										val dialogHeaderMessage = fragment.getString(R.string.cancel_label)
										val dialogMessage = fragment.getString(R.string.topup)
										val dialog = BaseTwoButtonBottomSheetDialog(
											it, title, desc, dialogHeaderMessage, dialogMessage,
										)

										// The description is set again through setHtmlText, so any
										// markup in it is rendered in tv_desc.
										val tvDesc: AppCompatTextView? = dialog.findViewById(R.id.tv_desc)
										tvDesc?.setHtmlText(desc)
										// second_btn gets handler 23 together with the fragment,
										// and first_btn gets handler 20 without it.
										val cancelButton: View? = dialog.findViewById(R.id.second_btn)
										cancelButton?.setOnClickListener(
											DollarInputDialogClickListener(
												23,
												dialog,
												fragment,
											),
										)
										val topUpButton: AppCompatButton? = dialog.findViewById(R.id.first_btn)
										topUpButton?.setOnClickListener(DollarInputDialogClickListener(20, dialog))
										dialog.show()
									}
								}
							} else if (popupType == "INSTANT_CONVERSION") {
								val title = insufficientBalance?.title.orEmpty()
								val desc = insufficientBalance?.description.orEmpty()
								// INSTANT_CONVERSION shows the action-needed sheet only while the
								// is_show_action_needed_for_balance_gss flag is false. Once the
								// flag is true, the sheet is skipped and a confirmation is chosen
								// by order type.
								val isAcknowledged = fragment.sharedPreferenceHelper.samplePreference.getBooleanValue("is_show_action_needed_for_balance_gss")

								if (!isAcknowledged) {
									if (fragment.isAdded && fragment.activity?.isFinishing != true) {
										fragment.activity?.let {
											val dialog = BaseBottomSheetDialog(
												it, R.layout.dialog_action_needed_for_balance,
												true,
											)

											val actionTitle = dialog.findViewById<AppCompatTextView>(R.id.tv_title)
											val actionNeededCloseButton: AppCompatImageView? = dialog.findViewById(R.id.iv_cancel)
											val actionNeededDescription: AppCompatTextView? = dialog.findViewById(R.id.tv_desc)
											val actionNeededEditButton: AppCompatButton? = dialog.findViewById(R.id.btn_edit)
											val actionNeededProceedButton: AppCompatButton? = dialog.findViewById(R.id.btn_proceed)
											val actionNeededCheck = dialog.findViewById<CheckBox>(R.id.cb_check)
											// This one-element array is a mutable holder handed to
											// both the checkbox listener (case 5) and the proceed
											// button listener (case 26), so both see the same
											// value.
											val shouldProceed = booleanArrayOf(false)

											actionTitle?.text = title
											actionNeededDescription?.setHtmlText(desc)

											// The close and edit buttons both get a
											// BottomSheetDismissClickListener, with cases 15 and
											// 16 respectively.
											actionNeededCloseButton?.setOnClickListener(
												BottomSheetDismissClickListener(
													dialog,
													15,
												),
											)
											actionNeededEditButton?.setOnClickListener(
												BottomSheetDismissClickListener(
													dialog,
													16,
												),
											)
											actionNeededCheck?.setOnCheckedChangeListener(
												CheckBoxStateListener(
													shouldProceed,
													5,
												),
											)
											actionNeededProceedButton?.setOnClickListener(
												DollarInputDialogClickListener(
													26,
													dialog,
													fragment,
													shouldProceed,
												),
											)
											dialog.show()
										}
									}
								} else {
									// MARKET opens the buy confirmation, while STOP, LIMIT and
									// STOP_LIMIT open the sell confirmation. Any other order type
									// opens nothing, and these comparisons are case-sensitive,
									// unlike the ones in the socket branch.
									if (fragment.orderType == "MARKET") {
										fragment.openBuyConfirmation()
									} else if (fragment.orderType == "STOP") {
										fragment.openSellConfirmation()
									} else if (fragment.orderType == "LIMIT" || fragment.orderType == "STOP_LIMIT") {
										fragment.openSellConfirmation()
									}
								}
							} else {
								fragment.openSellConfirmation()
							}
						} else {
							fragment.openSellConfirmation()
						}
					}
					else -> {}
				}
			}
			3 -> {
				value as SocketDataResponse
				DollarInputFragment.Companion
				val data = value.data
				if (data != null) {
					// An exception payload is only logged as an exception_socket_connection event
					// with its message, and nothing on screen changes.
					if (data is Exception) {
						fragment.eventHelper.trackContentDescription(
							"exception_socket_connection",
							data.localizedMessage,
						)
					} else {
						// Prices are applied only when a stock id is set and the event name equals
						// the view model's quote key, so messages for other streams are ignored.
						if (fragment.viewModel?.stockId != null &&
							value.eventName != null &&
							value.eventName == fragment.viewModel?.getQuoteKey()
						) {
							val response = data as? GlobalStockCurrentPriceResponse
							// Prices are skipped for LIMIT, STOP and STOP_LIMIT orders, compared
							// ignoring case. They are also skipped when success is not true, which
							// includes a payload that is not a GlobalStockCurrentPriceResponse.
							if (!fragment.orderType.equals("LIMIT", true) &&
								!fragment.orderType.equals("STOP", true) &&
								!fragment.orderType.equals("STOP_LIMIT", true) &&
								response?.success == true) {
								// isRefreshDue decides from the response timestamp whether to
								// apply it. A buy stores the response's sellPrice in
								// fragment.sellPrice, and any other side stores buyBackPrice.
								val needUpdate = fragment.viewModel?.isRefreshDue(response.timestamp) == true
								if (needUpdate) {
									if (fragment.isBuy()) {
										fragment.sellPrice = response.sellPrice
									} else {
										fragment.buyBackPrice = response.buyBackPrice
									}
								}
							}
						}
					}
				}
			}

			else -> {
				// Any caseId outside 0 to 3 lands here and treats the value as the leverage
				// onboarding request state, with the same RESUMED gate and Error/Loading handling
				// as case 2.
				value as UIState<*>?
				DollarInputFragment.Companion
				if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) when (value) {
					is UIState.Error<*> -> {
						fragment.dismissActivityDialog()
					}
					is UIState.Loading<*> -> {
						fragment.resetActivityState()
					}
					is UIState.Success<*> -> {
						fragment.dismissActivityDialog()
						val leverageOnboardingPages = value.data as LeverageOnboardingPages?
						val onboardingPagesHelper = fragment.onboardingPagesHelper
						val source = GlobalStockOnboardingPagesHelper.Companion.LeverageEducationSource.TXN_FLOW
						// Success with null data only dismisses the dialog. Otherwise the pages
						// are shown from the TXN_FLOW source, with a
						// DollarInputLeverageOnboardingAction built on the fragment and false as
						// the third argument.
						leverageOnboardingPages?.let {
							onboardingPagesHelper.showLeverageOnboardingPages(
								it,
								DollarInputLeverageOnboardingAction(fragment),
								false, source
							)
						}
					}
					else -> {}
				}
			}
		}
	}
}
