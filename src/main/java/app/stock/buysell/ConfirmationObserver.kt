/*
 * Routes LiveData emissions from the confirmation screen into GlobalStockConfirmationFragment,
 * with one observer instance per source chosen by branch. Price states store the response's values
 * on the fragment and then call bindPriceData. Buy and sell results go to onOrderSuccess with a
 * side label. Order errors first reset the swipe layout and then pick a bottom-sheet dialog by
 * error code. All state lives on the fragment, and binding must be non-null whenever a price
 * success or error model arrives, because it is dereferenced with !!.
 */
package app.stock.buysell

import android.view.View
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockConfirmationFragment
import com.pellator.Pluang.utils.dpToPxApp
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockBuySellResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockPriceCalculateResponse

/**
 * Observer shared by the order confirmation screen; [branch] selects the source:
 * 0/1 = price calculations, 2/3 = buy/sell results, 4 = order errors, otherwise = socket errors.
 */
class ConfirmationObserver(
    @JvmField val fragment: GlobalStockConfirmationFragment,
    @JvmField val branch: Int,
) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        when (branch) {
            0 -> {
                val it = o as UIState<GlobalStockPriceCalculateResponse>
                // Only Success, Error and Loading are handled, and any other UIState subtype
                // leaves the screen unchanged. A Success whose data is null hides the content
                // instead of binding it.
                if (it is UIState.Success) {
                    it.data?.let { response ->
                        fragment.hideLoading()
                        // The market price, full response and total amount are stored before
                        // bindPriceData is called, so the fragment's fields already match this
                        // response when it runs.
                        fragment.estimatedMarketPrice = response.estimatedMarketPrice
                        fragment.priceResponse = response
                        fragment.estimatedTotalAmount = response.estimatedTotalAmount
                        val estimatedTotal = response.estimatedTotal.toDoubleOrZero()
                        val transactionFee = response.transactionFee
                        fragment.binding!!.apply {
                            // The TnC radio is shown only when the view model exists,
                            // isAutoConvert is true and the fragment's canShowTnc() agrees; a null
                            // view model counts as false.
                            val canShowTnc =
                                fragment.viewModel?.isAutoConvert == true && fragment.canShowTnc()
                            if (canShowTnc) {
                                tncRb.showView()
                                // With the radio visible the left padding is 4dp, otherwise 20dp;
                                // the right padding is 20dp in both cases.
                                tncContainer.setPadding(dpToPxApp(4.0f), 0, dpToPxApp(20.0f), 0)
                            } else {
                                tncRb.hideView()
                                tncContainer.setPadding(dpToPxApp(20.0f), 0, dpToPxApp(20.0f), 0)
                            }
                        }
                        fragment.bindPriceData(response)
                    } ?: fragment.hideContent()
                } else if (it is UIState.Error) {
                    fragment.hideContent()
                    fragment.showError(it.error)
                } else if (it is UIState.Loading) {
                    fragment.showLoading()
                }
            }

            // Same state handling as branch 0, but the response is kept in marketPriceResponse
            // rather than priceResponse and the TnC row is left untouched.
            1 -> {
                val it = o as UIState<GlobalStockPriceCalculateResponse>
                if (it is UIState.Success) {
                    it.data?.let { response ->
                        fragment.hideLoading()
                        fragment.binding!!
                        fragment.marketPriceResponse = response
                        fragment.estimatedMarketPrice = response.estimatedMarketPrice
                        fragment.estimatedTotalAmount = response.estimatedTotalAmount
                        fragment.bindPriceData(response)

                    } ?: fragment.hideContent()
                } else if (it is UIState.Error) {
                    fragment.hideContent()
                    fragment.showError(it.error)
                } else if (it is UIState.Loading) {
                    fragment.showLoading()
                }
            }

            2 -> {
                val response = o as GlobalStockBuySellResponse?
                response?.let {
                    // Null results are ignored; the side string is the only difference from branch
                    // 3.
                    fragment.onOrderSuccess(it, "buy")
                }
            }

            3 -> {
                val response = o as GlobalStockBuySellResponse?
                response?.let {
                    fragment.onOrderSuccess(it, "sell")
                }
            }

            4 -> {
                val error = o as ErrorModel?
                error?.let {
                    // The swipe layout is re-enabled and closed for every non-null error, before
                    // the statusCode check, so it is reset even when no dialog follows.
                    fragment.binding!!.swipeLayout.setSwipeEnabled(true)
                    fragment.binding!!.swipeLayout.close(true)
                    // A statusCode of 0 ends onChanged here, with no balance flag change and no
                    // dialog.
                    if (error.statusCode == 0) return

                    // Codes are compared ignoring case; a null errorCode matches none of them and
                    // falls through to the transaction_failed dialog.
                    val errorCode = error.errorCode
                    // The balance flag is set independently of which dialog is chosen below; any
                    // other code leaves it as it was.
                    if (errorCode.equals("10043", true))
                        fragment.setInsufficientBalance(false)
                    else if (errorCode.equals("10049", true))
                        fragment.setInsufficientBalance(true)

                    val dialog = when {
                        errorCode.equals("10007", true) -> {
                            // Only this case builds the dialog directly, with a use_limit_order
                            // button label; if the fragment has no activity, the whole onChanged
                            // call returns and nothing is shown.
                            BaseSingleButtonBottomSheetDialog(
                                fragment.activity ?: return,
                                fragment.resources.getString(R.string.market_has_closed),
                                error.message,
                                fragment.resources.getString(R.string.use_limit_order),
                            )
                        }

                        errorCode.equals("10029", true) -> {
                            fragment.createErrorDialog(error, fragment.resources.getString(R.string.order_executed))
                        }

                        errorCode.equals("10030", true) -> {
                            fragment.createErrorDialog(error, fragment.resources.getString(R.string.unexpected_error))
                        }

                        errorCode.equals("10009", true) -> {
                            fragment.createErrorDialog(error, fragment.resources.getString(R.string.trading_halt))
                        }

                        errorCode.equals("10040", true) -> {
                            fragment.createErrorDialog(error, fragment.resources.getString(R.string.margin_call))
                        }

                        else -> {
                            fragment.createErrorDialog(
                                error,
                                fragment.resources.getString(R.string.transaction_failed)
                            )
                        }
                    }
                    // When dialog is null, neither the listener nor show() runs. The ok button's
                    // click goes to DialogActionClickListener, which receives this dialog, the
                    // error, the codes 10007 and 10040, the fragment and 0.
                    dialog?.findViewById<View?>(R.id.ok_btn)
                        ?.setOnClickListener(
                            DialogActionClickListener(dialog, error, "10007", "10040", fragment, 0)
                        )
                    dialog?.show()
                }
            }

            else -> {
                // Null throwables are ignored; non-null ones are logged under
                // exception_socket_connection with their localized message.
                val it = o as Throwable?
                it?.let {
                    fragment.eventHelper.trackEventWithParamsAndBundle("exception_socket_connection", it.localizedMessage)
                } ?: run {
                    fragment.javaClass
                }
            }
        }
    }
}
