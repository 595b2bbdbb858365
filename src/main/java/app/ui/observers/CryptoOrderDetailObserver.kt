/*
 * Reacts to LiveData updates for the order detail screen, and the constructor's mode decides how
 * each value is cast and handled. Each instance must observe only the stream of the matching type;
 * otherwise the unchecked casts throw. Mode 0 reveals and binds a loaded order, and mode 2 goes
 * back to the shimmer placeholder on a load error. Mode 1 turns asset constants into an amend
 * launch of CryptoBuySellNewActivity, and every other mode handles the result of a cancellation.
 * The state it reads, such as the loader and the previous order values, all lives on the activity.
 */
package app.ui.observers

import android.content.Intent
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellNewActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoTransactionRedirectScreenName
import com.pellator.Pluang.ui.assets.crypto.cryptoOrderDetails.CryptoOrderDetailActivity
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.assets.AssetHomeConstData
import com.pellator.domain.model.wallet.transactionHistory.CryptoWalletTransactionDetailResponse

/**
 * Observer shared by the order detail screen; [mode] picks which LiveData it handles:
 * 0 = order details, 1 = asset constants for amending, 2 = load errors, else = order cancellation.
 */
class CryptoOrderDetailObserver(
    val cryptoOrderDetailActivity: CryptoOrderDetailActivity,
    private val mode: Int
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (mode) {
            0 -> {
                (it as CryptoWalletTransactionDetailResponse?)?.let { txDetail ->
                    cryptoOrderDetailActivity.binding.orderDetailsShimmer.d()
                    // The details container is shown and the shimmer hidden before binding, so the
                    // freshly bound order is what the user sees.
                    cryptoOrderDetailActivity.binding.clOrderDetails.showView()
                    cryptoOrderDetailActivity.binding.orderDetailsShimmer.hideView()
                    cryptoOrderDetailActivity.bindOrderDetails(txDetail)
                }
            }
            1 -> {
                // Unlike modes 0 and 2, a null value fails here, because the cast is to a non-null
                // UIState.
                val state = it as UIState<*>
                if (state is UIState.Success) {
                    cryptoOrderDetailActivity.hideLoader()
                    // A Success with null data only hides the loader and launches nothing.
                    val constData = state.data as AssetHomeConstData?
                    if (constData != null) {
                        cryptoOrderDetailActivity.hideLoader()
                        val buySellMode = cryptoOrderDetailActivity.mode
                        val orderId = cryptoOrderDetailActivity.orderId
                        // The buy/sell mode and the order id come from the activity, and if either
                        // is null the amend screen is not opened.
                        if (buySellMode != null && orderId != null) {
                            val redirectToScreenName: CryptoTransactionRedirectScreenName? =
                                cryptoOrderDetailActivity.redirectToScreenName
                            // The extras carry the asset limits, precisions and socket channel
                            // names from the constants, plus the previous order values held by the
                            // activity.
                            val intent = Intent(cryptoOrderDetailActivity, CryptoBuySellNewActivity::class.java)
                            intent.putExtra("mode", buySellMode)
                            intent.putExtra("cryptoCurrency", constData.cryptoCurrencySymbol)
                            intent.putExtra("cryptoCurrencyName", constData.cryptoCurrencyName)
                            intent.putExtra("icon", constData.icon)
                            intent.putExtra("minBuyAmount", constData.minimumBuyAmount)
                            intent.putExtra("maxBuyAmount", constData.maximumBuyAmount)
                            intent.putExtra("minimumSellAmountIdr", constData.minimumSellAmountIdr)
                            intent.putExtra("maximumSellAmountIdr", constData.maximumSellAmountIdr)
                            intent.putExtra("precision", constData.precision)
                            intent.putExtra("pricePrecision", constData.pricePrecision)
                            intent.putExtra("assetId", constData.assetId)
                            // A null socketChannels does not skip these extras; it puts null for
                            // all three channel names.
                            intent.putExtra("transactionSocketEvent", constData.socketChannels?.transactionScreen)
                            intent.putExtra("transactionBidAskEvent", constData.socketChannels?.topOfOrderBook)
                            intent.putExtra("orderbookEvent", constData.socketChannels?.orderbookEvent)
                            intent.putExtra("orderbookGranularity", constData.orderbookGranularity)
                            // On this path isAmend, isProModeEnabled and isProModeSelected are
                            // always true.
                            intent.putExtra("isAmend", true)
                            intent.putExtra("previousQuantity", cryptoOrderDetailActivity.previousQuantity)
                            intent.putExtra("previousQuantityInBuy", cryptoOrderDetailActivity.previousQuantityInBuy)
                            intent.putExtra("previousLimitPrice", cryptoOrderDetailActivity.previousLimitPrice)
                            intent.putExtra("previousTakeProfit", cryptoOrderDetailActivity.previousTakeProfit)
                            intent.putExtra("previousStopLoss", cryptoOrderDetailActivity.previousStopLoss)
                            intent.putExtra("previousStopPrice", cryptoOrderDetailActivity.previousStopPrice)
                            intent.putExtra("lockedAmount", cryptoOrderDetailActivity.lockedAmount)
                            intent.putExtra("orderId", orderId)
                            intent.putExtra("redirectToScreenName", redirectToScreenName)
                            intent.putExtra("isProModeEnabled", true)
                            intent.putExtra("isProModeSelected", true)
                            intent.putExtra("cryptoOrderType", cryptoOrderDetailActivity.cryptoOrderType)
                            cryptoOrderDetailActivity.startActivity(intent)
                        }
                    }
                } else if (state is UIState.Error) {
                    cryptoOrderDetailActivity.hideLoader()
                    // This branch shows a generic message rather than the error's own text.
                    val message = cryptoOrderDetailActivity.getString(R.string.oops_something_went_wrong)
                    showCustomToast(100, cryptoOrderDetailActivity, message)
                } else if (state is UIState.Loading) {
                    // A state that matches none of the three branches does nothing.
                    cryptoOrderDetailActivity.showLoader()
                }
            }
            // On a load error the details are hidden and the shimmer is shown again, which is the
            // reverse of mode 0.
            2 -> {
                (it as ErrorModel?)?.let { errorModel ->
                    val binding = cryptoOrderDetailActivity.binding
                    binding.orderDetailsShimmer.d()
                    binding.clOrderDetails.hideView()
                    binding.orderDetailsShimmer.showView()
                    // An errorCode of 0 suppresses the toast, so a message appears only for a
                    // nonzero code.
                    if (errorModel.errorCode != 0) {
                        showCustomToast(100, cryptoOrderDetailActivity, errorModel.errorMessage)
                    }
                }
            }
            else -> {
                // For the cancellation result, a confirmation toast is shown and the returned
                // order replaces the one on screen.
                val state = it as UIState<*>
                if (state is UIState.Success) {
                    val txDetail = state.data as CryptoWalletTransactionDetailResponse?
                    if (txDetail != null) {
                        cryptoOrderDetailActivity.hideLoader()
                        cryptoOrderDetailActivity.hideLoader()
                        val message = cryptoOrderDetailActivity.getString(R.string.order_cancelled_text)
                        showCustomToast(100, cryptoOrderDetailActivity, message)
                        cryptoOrderDetailActivity.bindOrderDetails(txDetail)
                    }
                } else if (state is UIState.Error) {
                    cryptoOrderDetailActivity.hideLoader()
                    // An Error without a throwable hides the loader but shows no message. With a
                    // throwable, ErrorHelper turns it into an ErrorModel, and the toast appears
                    // only if the code is nonzero.
                    val throwable = state.throwable
                    if (throwable != null) {
                        val errorModel = ErrorHelper.fromThrowable(throwable)
                        cryptoOrderDetailActivity.hideLoader()
                        if (errorModel.errorCode != 0) {
                            showCustomToast(100, cryptoOrderDetailActivity, errorModel.errorMessage)
                        }
                    }
                } else if (state is UIState.Loading) {
                    cryptoOrderDetailActivity.showLoader()
                }
            }
        }
    }
}
