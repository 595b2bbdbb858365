/*
 * Mirrors a UI state stream onto the views of the crypto send/receive history screen. Loading
 * shows the shimmer and hides the list. Error hides both and may show a toast. Success hides the
 * shimmer and shows the list, then either reveals the empty-state texts or maps the transactions
 * into row models behind a new adapter. Every mode value takes this same path.
 */
package app.callbacks

import androidx.lifecycle.Observer
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoWalletPopularCoinsAdapter
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoChooseWalletActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoSendReceiveHistoryActivity
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.transactionHistory.transactionHistoryScreen.TransactionModel
import com.pellator.Pluang.ui.transactionHistory.transactionHistoryScreen.adapter.TransactionHistoryAdapter
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.assets.crypto.weldaFen.CryptoChooseWalletResponse
import com.pellator.domain.model.wallet.transactionHistory.TransactionsListData
import com.pellator.domain.model.wallet.transactionHistory.TransactionsResponseData
import com.pellator.domain.utils.DateHelper
import android.view.View

/**
 * The mode value picks the activity subtype and the type of value. A mismatch throws
 * ClassCastException.
 * (Case 0, of the choose-wallet screen, stands in ui.assets.crypto.cryptoWallet.ChooseWalletDataObserver.)
 */
class ScreenStateObserver(
    val activity: BaseActivity<*>,
    val mode: Int
) : Observer<@JvmSuppressWildcards Any?> {
    /**
     * A null or unrecognised value matches no branch of the inner when, so every view keeps its
     * current visibility.
     */
    override fun onChanged(value: Any?) {
        when (mode) {
            else -> {
                // The local cast shadows the constructor field, so every binding access below
                // resolves on the history activity.
                val activity = activity as CryptoSendReceiveHistoryActivity
                val state = value as UIState<*>?
                when {
                    state is UIState.Success<*> -> {
                        val responseData = state.value as TransactionsResponseData?
                        if (responseData != null) {
                            hideView(activity.binding.layoutHistoryShimmer)
                            showView(activity.binding.rvHistory)
                            val transactions = responseData.transactions
                            // Null and empty lists both show the empty-state texts, but the
                            // adapter is not replaced, so rows from an earlier Success remain in
                            // the list.
                            if (transactions.isNullOrEmpty()) {
                                setVisibilityOnViews(
                                    View.VISIBLE,
                                    activity.binding.tvNoTransaction,
                                    activity.binding.tvNoTransactionDesc
                                )
                            } else {
                                setVisibilityOnViews(
                                    View.GONE,
                                    activity.binding.tvNoTransaction,
                                    activity.binding.tvNoTransactionDesc
                                )
                                // The runtime list must be castable to MutableList. mapTo keeps
                                // the order, so three transactions become three rows in the same
                                // sequence.
                                val data = responseData.transactions as MutableList<TransactionsListData>
                                val transactionHistory = if (data.isEmpty()) ArrayList() else
                                    data.mapTo(ArrayList()) {
                                        TransactionModel().apply {
                                            transactionsListData = it
                                            icon = it.icon
                                            // The date is formatted with the configuration
                                            // locale's language, for example "en".
                                            date = DateHelper.formatDateTime(
                                                it.date,
                                                activity.resources.configuration.locale.language
                                            )
                                            title = it.title
                                            quantity = it.quantity.toString()
                                            status = it.status
                                        }
                                    }
                                // Each Success builds and sets a fresh adapter instead of updating
                                // the previous one.
                                val transactionHistoryAdapter = TransactionHistoryAdapter(
                                    activity, transactionHistory
                                )
                                activity.binding.rvHistory.adapter = transactionHistoryAdapter
                            }
                        }
                    }
                    state is UIState.Error<*> -> {
                        hideView(activity.binding.layoutHistoryShimmer)
                        hideView(activity.binding.rvHistory)
                        // Errors whose statusCode is 0 skip the toast, so for them the only
                        // visible effect is the hidden shimmer and list.
                        val error = ErrorHelper.fromThrowable(state.error)
                        if (error.statusCode != 0) {
                            showCustomToast(100, activity, error.message)
                        }
                    }
                    // The list is hidden while loading, so rows from an earlier result are not
                    // shown under the shimmer.
                    state is UIState.Loading<*> -> {
                        showView(activity.binding.layoutHistoryShimmer)
                        hideView(activity.binding.rvHistory)
                    }
                }
            }
        }
    }
}
