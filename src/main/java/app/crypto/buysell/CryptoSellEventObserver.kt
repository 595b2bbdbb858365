/*
 * Observes data for the buy/sell fragment, with an integer kind fixed at construction deciding how
 * each emitted value is cast and handled. Kind 0 takes socket updates and, on a successful event
 * matching the fragment's transaction event name, copies sell, buy-back and mid prices into the
 * fragment and refreshes the order preview. Kinds 1 and 2 take estimate responses and move on to
 * confirmation, kind 1 through the fragment, possibly after an explanatory sheet, and kind 2 by
 * building an intent for the lite confirmation activity itself. Kind 3 reports errors, and kind 4
 * and all other kinds react to text edits by tracking the first input and refreshing the preview.
 * Each branch casts the value to the one type it expects, so every instance must observe a source
 * that emits that type.
 */
package app.crypto.buysell

import android.content.Intent
import android.text.Editable
import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import app.crypto.adapters.DialogClickListener
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellConfirmationLiteActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellNewFragment
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.showDefaultToast
import com.pellator.domain.model.socket.SocketData
import com.pellator.domain.model.socket.SocketDataResponse
import com.pellator.domain.model.assets.crypto.cryptoWallet.EstimateCryptoBuySellResponse
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation

/**
 * The fragment's price fields and tracking flags are written directly from here, so the fragment's
 * own reads see whatever the latest emission left.
 */
class CryptoSellEventObserver(
    val fragment: CryptoBuySellNewFragment,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The hard cast throws ClassCastException for any value that is not a
                // SocketDataResponse.
                val socketDataResponse: SocketDataResponse = value as SocketDataResponse
                val data = socketDataResponse.data
                if (data != null) {
                    // An exception carried as data is only recorded through the event helper with
                    // its localized message; prices are left untouched.
                    if (data is Exception) {
                        fragment.eventHelper
                            .trackContentDescription("exception_socket_connection", (data as Throwable).localizedMessage)
                    } else if (socketDataResponse.eventName != null && socketDataResponse.eventName == fragment.transactionSocketEvent) {
                        val socketData = socketDataResponse.data as SocketData?
                        if (socketData != null && socketData.success) {
                            val buySellResponse = fragment.buySellResponse
                            val hasOrderTypes =
                                buySellResponse != null && buySellResponse.cryptoOrderTypesResponse != null
                            val latestBuySellResponse = fragment.buySellResponse
                            // The expression (x != null) != false is simply x != null, and a
                            // non-null liteModeOrderType already implies hasOrderTypes, so updates
                            // apply only when liteModeOrderType is present. A response with order
                            // types but a null liteModeOrderType changes nothing.
                            if ((latestBuySellResponse?.cryptoOrderTypesResponse?.liteModeOrderType != null) != false && hasOrderTypes) {
                                // Prices are copied only when currentPrice is present, but the
                                // preview is refreshed either way.
                                if (socketData.currentPrice != null) {
                                    val currentPrice = socketData.currentPrice!!
                                    fragment.sellPrice = currentPrice.sellPrice
                                    val currentPrice2 = socketData.currentPrice!!
                                    fragment.buyBackPrice = currentPrice2.buyBackPrice
                                    val currentPrice3 = socketData.currentPrice!!
                                    fragment.midPriceByOrderBook = currentPrice3.midPriceByOrderBook
                                }
                                fragment.updateOrderPreview()
                            }
                        }
                    }
                }
            }

            1 -> {
                val estimateCryptoBuySellResponse: EstimateCryptoBuySellResponse? =
                    value as EstimateCryptoBuySellResponse?
                if (fragment.getViewLifecycleOwner().lifecycle
                        .currentState == Lifecycle.State.RESUMED
                ) {
                    fragment.dismissActivityDialog()
                    if (fragment.isAdded()) {
                        if (estimateCryptoBuySellResponse != null) {
                            // Only MARKET orders can show the summary sheet, and only while the
                            // preference flag is false; every other case opens confirmation at
                            // once.
                            if (fragment.orderType == "MARKET" && !fragment.sharedPreferenceHelper.samplePreference.getBooleanValue(
                                    "is_show_estimated_amount_dialog_crypto"
                                )
                            ) {
                                // The sheet is skipped when there is no popup content or nothing
                                // changed, for example when amount and estimatedAmount are both
                                // 100,000.
                                if (estimateCryptoBuySellResponse.estimatedAmountSummaryPopUp == null || estimateCryptoBuySellResponse.amount == estimateCryptoBuySellResponse.estimatedAmount) {
                                    fragment.openConfirmationScreen(estimateCryptoBuySellResponse)
                                } else {
                                    val baseBottomSheetDialog = BaseBottomSheetDialog(
                                        fragment.requireActivity(),
                                        R.layout.dialog_limit_order_beta, true
                                    )
                                    val titleView =
                                        baseBottomSheetDialog.findViewById<View?>(R.id.tv_title) as AppCompatTextView?
                                    val descriptionView =
                                        baseBottomSheetDialog.findViewById<View?>(R.id.tv_desc) as AppCompatTextView?
                                    val appCompatImageView =
                                        baseBottomSheetDialog.findViewById<View?>(R.id.iv_cancel) as AppCompatImageView?
                                    val checkBox =
                                        baseBottomSheetDialog.findViewById<View?>(R.id.cb_check) as CheckBox?
                                    if (estimateCryptoBuySellResponse.estimatedAmountSummaryPopUp?.title != null) {
                                        if (estimateCryptoBuySellResponse.estimatedAmountSummaryPopUp?.description != null) {
                                            if (titleView != null) {
                                                titleView.setText(estimateCryptoBuySellResponse.estimatedAmountSummaryPopUp?.title)
                                            }
                                            if (descriptionView != null) {
                                                descriptionView.setText(estimateCryptoBuySellResponse.estimatedAmountSummaryPopUp?.description)
                                            }
                                        }
                                    }
                                    // A one-element array is passed to both the checkbox listener
                                    // and the understand button's listener, giving them one shared
                                    // mutable flag that starts false.
                                    val checkedState = booleanArrayOf(false)
                                    val understandButton =
                                        baseBottomSheetDialog.findViewById<View?>(R.id.btn_understand) as AppCompatButton?
                                    if (understandButton != null) {
                                        // The understand button gets the estimate and the sheet
                                        // along with the shared flag, using listener code 3.
                                        understandButton.setOnClickListener(
                                            DialogClickListener(
                                                fragment,
                                                checkedState,
                                                estimateCryptoBuySellResponse,
                                                baseBottomSheetDialog,
                                                3
                                            )
                                        )
                                    }
                                    if (appCompatImageView != null) {
                                        // The close icon only gets a dismiss listener with code 2,
                                        // so closing this way does not open confirmation.
                                        appCompatImageView.setOnClickListener(
                                            BottomSheetDismissClickListener(
                                                baseBottomSheetDialog,
                                                2
                                            )
                                        )
                                    }
                                    if (checkBox != null) {
                                        checkBox.setOnCheckedChangeListener(
                                            CheckBoxStateListener(
                                                checkedState,
                                                3
                                            )
                                        )
                                    }
                                    baseBottomSheetDialog.show()
                                }
                            } else {
                                fragment.openConfirmationScreen(estimateCryptoBuySellResponse)
                            }
                        } else {
                            // A null estimate shows the generic oops message instead of any
                            // confirmation.
                            val requireActivity = fragment.requireActivity()
                            val string = fragment.getString(R.string.oops_message)
                            showDefaultToast(requireActivity, string)
                        }
                    }
                }
            }

            2 -> {
                val estimateCryptoBuySellResponse: EstimateCryptoBuySellResponse? =
                    value as EstimateCryptoBuySellResponse?
                if (fragment.getViewLifecycleOwner()
                        .lifecycle.currentState == Lifecycle.State.RESUMED && fragment.isAdded()
                ) {
                    fragment.dismissActivityDialog()
                    // The balance is first cut to the asset's precision and then formatted for the
                    // locale, and it is sent as text in netCryptoBalance.
                    val numberFormatForLocale =
                        NumberFormatHelper.formatAmountForLocale(
                            NumberFormatHelper.formatWithPrecision(
                                fragment.getCryptoBalance(),
                                fragment.precision
                            )
                        )
                    if (estimateCryptoBuySellResponse != null) {
                        val activity = fragment.getActivity()
                        // The amount field is parsed even when the input is in quantity, and
                        // isInputInAmount is sent alongside it.
                        val amountInSell = fragment.parseAmountInput()
                        val intent = Intent(activity, CryptoBuySellConfirmationLiteActivity::class.java)
                        intent.putExtra("mode", "sell")
                        intent.putExtra("cryptoCurrency", fragment.cryptoCurrency)
                        intent.putExtra("cryptoCurrencyName", fragment.cryptoCurrencyName)
                        // Units come from the estimate's quantity, not from the user's entry.
                        intent.putExtra("units", estimateCryptoBuySellResponse.quantity)
                        intent.putExtra("buySellPrice", fragment.buyBackPrice)
                        intent.putExtra("precision", fragment.precision)
                        intent.putExtra("pricePrecision", fragment.pricePrecision)
                        intent.putExtra("icon", fragment.icon)
                        intent.putExtra("cryptoOrderType", fragment.orderType)
                        // This path always sends limit and stop prices of 0.0.
                        intent.putExtra("limitPrice", 0.0)
                        intent.putExtra("stopPrice", 0.0)
                        // The estimate travels as a JSON string produced by Gson through
                        // GsonInstrumentation.
                        intent.putExtra(
                            "calculateCryptoSellPriceResponse",
                            GsonInstrumentation.toJson(Gson(), estimateCryptoBuySellResponse)
                        )
                        intent.putExtra("assetId", fragment.assetId)
                        // If buySellResponse or its order types are null, Gson serializes null as
                        // the string "null".
                        intent.putExtra(
                            "cryptoOrderTypesResponse",
                            GsonInstrumentation.toJson(Gson(), fragment.buySellResponse?.cryptoOrderTypesResponse)
                        )
                        intent.putExtra("isInputInAmount", fragment.isInputInAmount)
                        intent.putExtra("inputAmountInSell", amountInSell)
                        intent.putExtra("orderId", fragment.orderId)
                        intent.putExtra("redirectToScreenName", fragment.redirectScreenName)
                        intent.putExtra("netCryptoBalance", numberFormatForLocale)
                        intent.putExtra("influencerCode", fragment.influencerCode)
                        fragment.startActivity(intent)
                    } else {
                        Toast.makeText(
                            fragment.getActivity(),
                            fragment.getString(R.string.oops_message),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            3 -> {
                // The error dialog is dismissed on every error, but a toast appears only when
                // statusCode is nonzero.
                val errorModel: ErrorModel = value as ErrorModel
                fragment.dismissActivityDialog()
                if (errorModel.statusCode != 0) {
                    Toast.makeText(fragment.getActivity(), errorModel.getMessage(), Toast.LENGTH_SHORT).show()
                }
            }

            4 -> {
                // The edited text itself is not used; the emission only triggers tracking and a
                // preview refresh.
                val editable: Editable? = value as Editable?
                if (!fragment.hasTrackedInput) {
                    fragment.trackOrderInput()
                    fragment.hasTrackedInput = true
                }
                fragment.updateOrderPreview()
            }

            else -> {
                val editable: Editable? = value as Editable?
                if (!fragment.isInputInAmount) {
                    if (!fragment.isLoaded) {
                        fragment.trackOrderInput()
                        fragment.isLoaded = true
                    }
                    fragment.updateOrderPreview()
                }
            }
        }
    }
}
