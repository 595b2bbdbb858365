/*
 * Updates WalletCashActivity from one observed UIState stream, and type picks which stream: 0
 * transaction history, 1 GSS user, 2 wallet balance, 3 account balance, 4 forex sell price, and
 * any other value leverage balance. Each branch casts the emission to UIState, then switches on
 * Error, Loading or Success. Types 0 and 2 toggle shimmer, list and button visibility on the
 * activity's binding. Types 1, 3, 4 and leverage write results into activity fields, and types 3,
 * 4 and leverage ignore Loading and Error. Each stream needs its own instance with the matching
 * type.
 */
package app.wallet.listeners

import app.crypto.overview.ViewUtils
import androidx.lifecycle.Observer
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.adapter.ProcessTransactionAdapter
import com.pellator.Pluang.ui.wallet.WalletCashActivity
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.Pluang.utils.toLongOrZero
import com.pellator.domain.model.accountBalance.AccountBalanceResponse
import com.pellator.domain.model.accountBalance.WalletBalance
import com.pellator.domain.model.accountBalance.WalletBalanceResponse
import com.pellator.domain.model.assets.stock.globalStock.LeverageBalanceResponse
import com.pellator.domain.model.userProfile.GssUser
import com.pellator.domain.model.wallet.transactionHistory.TransactionsResponseData

class WalletCashObserver(
    val activity: WalletCashActivity,
    val type: Int
) : Observer<Any?> {

    /**
     * Every branch casts data to UIState before it checks state, so a null or non-UIState emission
     * throws instead of being skipped.
     */
    override fun onChanged(data: Any?) {

        when (type) {

            0 -> {
                // Transaction history
                data as UIState<*>
                activity.binding.transactionHistoryView.apply {
                    when (data) {

                        is UIState.Error<*> -> {
                            // On error the shimmer placeholder stays visible but stops animating.
                            // The list and See all link are hidden while the activity shows the
                            // message.
                            transactionShimmerLayout.showView()
                            transactionShimmerLayout.stopShimmer()
                            rvTransactions.hideView()
                            tvSeeAll.hideView()
                            activity.showErrorMessage(data.error)
                        }

                        is UIState.Loading<*> -> {
                            transactionShimmerLayout.showView()
                            transactionShimmerLayout.startShimmer()
                            rvTransactions.hideView()
                            tvSeeAll.hideView()
                        }

                        is UIState.Success<*> -> {
                            transactionShimmerLayout.hideView()
                            transactionShimmerLayout.stopShimmer()
                            rvTransactions.showView()
                            tvSeeAll.showView()
                            (data.value as TransactionsResponseData?)?.let {
                                // A null transactions list counts as size 0 and takes the no-data
                                // path, which shows noData and hides the list again after it was
                                // just shown.
                                if ((it.transactions?.size ?: 0) > 0) {
                                    it.transactions?.let { items ->
                                        rvTransactions.adapter = ProcessTransactionAdapter(items, activity)
                                        // Nested scrolling is turned off once the adapter is set,
                                        // so the list scrolls with its parent.
                                        rvTransactions.isNestedScrollingEnabled = false
                                    }
                                } else {
                                    noData.showView()
                                    rvTransactions.hideView()
                                }
                            }

                        }

                    }

                }
            }

            1 -> {
                // GSS user
                data as UIState<*>
                when (data) {

                    is UIState.Error<*> -> {
                        // Loading does nothing for the GSS user; only errors reach the screen.
                        activity.showErrorMessage(data.error)
                    }

                    is UIState.Loading<*> -> {
                    }

                    is UIState.Success<*> -> {
                        // A success carrying a null value sets gssUser to null.
                        activity.gssUser = data.value as GssUser?
                    }

                }
            }

            2 -> {
                // Wallet balance
                data as UIState<*>
                when (data) {

                    is UIState.Error<*> -> {
                        // On error the balance shimmer is stopped but left visible and the balance
                        // content is hidden. It does not fall back to stale numbers.
                        activity.binding.totalBalanceView.apply {
                            walletBalanceShimmerLayout.stopShimmer()
                            walletBalanceShimmerLayout.showView()
                            consMainLayout.hideView()
                        }
                        activity.binding.apply {
                            com.pellator.Pluang.utils.CommonHelpers.stopShimmerAndHide(
                                buttonShimmerLayout,
                                buttonShimmerLayout,
                                "buttonShimmerLayout",
                                buttonShimmerLayout
                            )
                            // Buttons are hidden both on error and while loading, and they are
                            // shown again only on a successful balance.
                            buttons.setInvisible()
                            activity.showErrorMessage(data.error)
                        }
                    }

                    is UIState.Loading<*> -> {
                        // Loading restarts the balance shimmer and hides the content and buttons
                        // until Success arrives.
                        activity.binding.apply {
                            totalBalanceView.apply {
                                walletBalanceShimmerLayout.startShimmer()
                                walletBalanceShimmerLayout.showView()
                                consMainLayout.hideView()
                            }
                            ViewUtils.checkAndStopShimmer(
                                buttonShimmerLayout,
                                buttonShimmerLayout,
                                "buttonShimmerLayout",
                                buttonShimmerLayout
                            )
                            buttons.setInvisible()
                        }
                    }

                    is UIState.Success<*> -> {
                        // A success with a null value skips this whole block, so the views stay as
                        // the previous state left them, with the shimmer possibly still running.
                        data.value?.let {
                            // The response is stored on the activity before renderWalletData runs.
                            // The cast throws if the stream carries any other type.
                            activity.walletBalanceResponse = it as WalletBalanceResponse
                            activity.binding.apply {
                                totalBalanceView.apply {
                                    walletBalanceShimmerLayout.stopShimmer()
                                    walletBalanceShimmerLayout.hideView()
                                    consMainLayout.showView()
                                }
                                ViewUtils.startShimmer(
                                    buttonShimmerLayout,
                                    "buttonShimmerLayout",
                                    buttonShimmerLayout
                                )
                                buttons.showView()
                                activity.renderWalletData()
                            }
                        }
                    }

                }
            }

            3 -> {
                // Account balance
                data as UIState<*>
                when (data) {

                    is UIState.Success<*> -> {
                        (data.value as AccountBalanceResponse?)?.let {
                            // A missing cashAccount passes null into toLongOrZero for all three
                            // balances rather than skipping the assignments.
                            activity.cashBalance = it.cashAccount?.cashBalance.toLongOrZero()
                            activity.voucherBalance = it.cashAccount?.voucherBalance.toLongOrZero()
                            activity.freeBalance = it.cashAccount?.freeBalance.toLongOrZero()
                            // The USD balance is kept as a Double, unlike the three cash balances
                            // above, which are Long.
                            activity.usdBalance = it.usdAccount?.balance.toDoubleOrZero()
                        }
                    }
                    else -> {}
                }
            }

            4 -> {
                // Forex sell price
                data as UIState<*>
                when (data) {

                    is UIState.Success<*> -> {
                        // A null value leaves forexSell unchanged.
                        data.value?.let {
                            activity.forexSell = (it as WalletBalance).forexPrice?.sellPrice.toLongOrZero().toDouble()
                        }
                    }
                    else -> {}
                }
            }

            else -> {
                // Leverage balance
                data as UIState<*>
                // This branch handles every type other than 0 to 4.
                when (data) {

                    is UIState.Success<*> -> {
                        val response = data.value as LeverageBalanceResponse?
                        activity.usdMarginBalance = response?.usdMarginTile?.withdrawableBalance.toDoubleOrZero()
                    }
                    else -> {}
                }
            }

        }
    }
}
