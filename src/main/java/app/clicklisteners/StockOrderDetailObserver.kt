/*
 * Observes UI states for a stock order detail screen and routes each one by the caseIndex fixed at
 * construction. Index 0 loads order details, 1 handles a cancel request, 2 opens an amend screen
 * from a global stock description, and any other index shows a refresh popup. The indexed branches
 * share one pattern: Loading shows the activity's spinner, Error hides it and shows the error, and
 * Success hides it before acting on the payload. The amend branch reads the activity's current
 * transactionDetails and pro-mode user setting to pick which buy/sell screen to start and which
 * extras it receives.
 */
package app.clicklisteners

import android.content.Intent
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.stock.StockOrderDetailActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockBuySellActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.NewGlobalStockBuySellActivity
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showToast
import com.pellator.Pluang.utils.toBooleanOrFalse
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import com.pellator.domain.model.wallet.transactionHistory.RefreshPopupResponseData
import com.pellator.domain.model.wallet.transactionHistory.TransactionDetailsResponse
import com.pellator.domain.utils.GssStockType
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import java.util.Locale

class StockOrderDetailObserver(
	private val activity: StockOrderDetailActivity,
	private val caseIndex: Int,
) : Observer<Any?> {
	/**
	 * Each branch casts value to UIState, so emitting any other type throws ClassCastException.
	 */
	override fun onChanged(value: Any?) {
		val activityObj = activity
		when (caseIndex) {
			0 -> {
				val it = value as UIState<*>
				if (it is UIState.Success) {
					activityObj.hideLoading()
					// A successful state with no payload is treated as a failure and only shows
					// the generic oops toast.
					if (it.data == null) {
						showToast(activityObj, 0, activityObj.getString(R.string.oops_message))
					} else {
						activityObj.bindOrderDetails(it.data as TransactionDetailsResponse)
					}
				} else if (it is UIState.Error) {
					activityObj.hideLoading()
					activityObj.showError(it.error)
				} else if (it is UIState.Loading) {
					activityObj.showLoading()
				}
			}
			1 -> {
				val it = value as UIState<*>
				if (it is UIState.Success) {
					activityObj.hideLoading()
					if (it.data == null) {
						showToast(activityObj, 0, activityObj.getString(R.string.oops_message))
					} else {
						// Falls back to the local cancel text when the response has no
						// cancelToastMessage, then rebinds the details so the screen shows the
						// updated order.
						showCustomToast(
							100,
							activityObj,
							(it.data as TransactionDetailsResponse).data?.cancelToastMessage
								?: activityObj.getString(R.string.cancel_request_sent)
						)
						activityObj.bindOrderDetails(it.data)
					}
				} else if (it is UIState.Error) {
					activityObj.hideLoading()
					activityObj.showError(it.error)
				} else if (it is UIState.Loading) {
					activityObj.showLoading()
				}
			}
			2 -> {
				val it = value as UIState<*>
				if (it is UIState.Success) {
					activityObj.hideLoading()
					if (it.data == null) {
						showToast(activityObj, 0, activityObj.getString(R.string.oops_message))
					} else {
						val data = (it.data as GlobalStockDescriptionResponse)
						val transactionDetails = activityObj.transactionDetails
						// Without loaded order details or an order type there is nothing to amend,
						// so a successful description opens no screen.
						if (transactionDetails != null && transactionDetails.orderType != null) {

							// Collects the stock ids of whichever variants the description
							// carries, in PALN, CFD, CFD leverage order; for example, only cfd and
							// cfdLeverage present gives two ids.
							val transactionStockIds = mutableListOf<Int>()
							data.paln?.let {
								transactionStockIds.add(it.stockId.toInt())
							}
							data.cfd?.let {
								transactionStockIds.add(it.stockId.toInt())
							}
							data.cfdLeverage?.let {
								transactionStockIds.add(it.stockId.toInt())
							}


							// A missing user settings object counts as pro mode off, which routes
							// to the older buy/sell screen.
							val isProMode: Boolean =
								activityObj.sharedPreferenceHelper.samplePreference.getUserSettings()?.isGssProModeEnabled
									?: false
							val cfdType = GssStockType.CFD
							val cfdLeverageType = GssStockType.CFD_LEVERAGE

							if (!isProMode) {
								// differentiate next screen according to stock type
								var stockType: GssStockType = cfdLeverageType
								// Outside pro mode the type defaults to CFD leverage and becomes
								// CFD only when cfd is the sole variant present; for example, cfd
								// plus paln still yields CFD_LEVERAGE.
								if (data.cfd != null && data.paln == null && data.cfdLeverage == null) {
									stockType = cfdType
								}
								// Without a transaction type this flow returns without opening any
								// screen, whereas the pro flow falls back to buy.
								val mode = transactionDetails.transactionType?.uppercase(Locale.getDefault())
									?: return
								val response = it.data!!
								val intent = Intent(activityObj, GlobalStockBuySellActivity::class.java)
								intent.putExtra("mode", mode)
								// The whole description response is passed as a Gson JSON string
								// under the response extra.
								intent.putExtra("response", GsonInstrumentation.toJson(Gson(), response))
								intent.putExtra("stockId", transactionDetails.stockId.toLong())
								intent.putExtra("globalIndexSymbol", transactionDetails.stockSymbol)
								intent.putExtra("globalIndexName", data.displayName)
								intent.putExtra("previousQuantity", transactionDetails.quantity)
								intent.putExtra("previousLimitPrice", transactionDetails.unitPrice)
								intent.putExtra("lockedAmount", transactionDetails.lockedAmount)
								// Both flags compare the order type case-sensitively, so any order
								// type other than exactly MARKET or LIMIT sets both to false.
								intent.putExtra(
									"marketAmendFlow",
									transactionDetails.orderType.equals("MARKET", false)
								)
								intent.putExtra(
									"limitAmendFlow",
									transactionDetails.orderType.equals("LIMIT", false)
								)
								intent.putExtra("walletFlow", activityObj.walletFlow)
								intent.putExtra("transactionId", transactionDetails.transactionId.toString())
								intent.putExtra("AppliedTimeInForce", transactionDetails.appliedTimeInForce)
								intent.putExtra("default_stock_type", stockType)
								intent.putExtra("transaction_stock_ids", transactionStockIds.toIntArray())
								// A missing leverage is sent as 1.0 here but as 0.0 in the pro
								// flow.
								intent.putExtra("leverage", transactionDetails.leverage ?: 1.0)
								intent.putExtra(
									"is_intraday",
									transactionDetails.isIntradayLeverage.toBooleanOrFalse()
								)
								intent.putExtra("is_from_asset", activityObj.isFromAsset)
								intent.putExtra("transaction_fee", transactionDetails.transactionFee)
								activityObj.startActivity(intent)
							} else {
								var stockType: GssStockType
								// Pro mode takes the type from the order itself, ignoring case;
								// any value other than PALN or CFD_LEVERAGE maps to CFD.
								if (transactionDetails.stockType.equals(
										"PALN",
										true
									)
								) {
									stockType = GssStockType.PALN
								} else if (transactionDetails.stockType.equals(
										"CFD_LEVERAGE",
										true
									)
								) {
									stockType = cfdLeverageType
								} else {
									stockType = cfdType
								}
								val mode = transactionDetails.transactionType?.uppercase(Locale.getDefault())
									?: "buy"
								val response = it.data!!
								val intent = Intent(activityObj, NewGlobalStockBuySellActivity::class.java)
								intent.putExtra("mode", mode)
								intent.putExtra("response", GsonInstrumentation.toJson(Gson(), response))
								intent.putExtra("stockId", transactionDetails.stockId.toLong())
								intent.putExtra("globalIndexSymbol", transactionDetails.stockSymbol)
								intent.putExtra("globalIndexName", data.displayName)
								intent.putExtra("previousQuantity", transactionDetails.quantity)
								intent.putExtra("lockedAmount", transactionDetails.lockedAmount)
								intent.putExtra("walletFlow", activityObj.walletFlow)
								intent.putExtra("transactionId", transactionDetails.transactionId.toString())
								intent.putExtra("default_stock_type", stockType)
								intent.putExtra("transaction_stock_ids", transactionStockIds.toIntArray())
								intent.putExtra("leverage", transactionDetails.leverage ?: 0.0)
								intent.putExtra(
									"is_intraday",
									transactionDetails.isIntradayLeverage.toBooleanOrFalse()
								)
								intent.putExtra("is_from_asset", activityObj.isFromAsset)
								intent.putExtra("transaction_fee", transactionDetails.transactionFee)
								// Instead of market and limit flags, the pro screen gets an amend
								// flag, the previous order type, and the amend display values and
								// amendable fields serialized to JSON.
								intent.putExtra("is_amend_flow", true)
								intent.putExtra(
									"display_values_amend",
									GsonInstrumentation.toJson(Gson(), transactionDetails.displayValuesForAmend)
								)
								intent.putExtra("previous_order_type", transactionDetails.orderType)
								intent.putExtra(
									"amendable_fields",
									GsonInstrumentation.toJson(Gson(), transactionDetails.amendableFields)
								)
								activityObj.startActivity(intent)
							}
						}
					}
				} else if (it is UIState.Error) {
					activityObj.hideLoading()
					activityObj.showError(it.error)
				} else if (it is UIState.Loading) {
					activityObj.showLoading()
				}
			}
			else -> {
				val it = value as UIState<*>
				// The refresh indicator is stopped for every state, including Loading and Error,
				// before anything else happens.
				activityObj.binding.swipeRefresh.isRefreshing = false
				when (it) {
					is UIState.Error,
					is UIState.Loading,
						-> return
					is UIState.Success -> {
						// Only success shows a toast, using the popup description, or an empty
						// string when the response or its popup is absent.
						val data = it.data as RefreshPopupResponseData?
						showCustomToast(
							100,
							activityObj,
							data?.popupForRefresh?.description ?: ""
						)
						return
					}
					else -> return
				}
			}
		}
	}
}
