/*
 * Updates the gold mini wallet screen from LiveData emissions, with one observer instance per
 * stream chosen by mode. Mode 0 handles the account holdings and gold price, mode 1 the
 * transaction history, and any other mode the recurring order status. Each emission is cast to
 * UIState and handled by its Error, Loading or Success case. The observer writes the results back
 * onto activity fields (goldAccount, goldPrice, transactionsResponse, isTransactionsLoaded,
 * pendingRequestId) and reads them from there, so a later emission can use values kept from an
 * earlier one.
 */
package app.gold.listeners

import app.crypto.overview.MultiActionClickListener
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.gold.goldHome.GoldMiniWalletActivity
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.assets.crypto.CryptoRecurringBuyResponse
import com.pellator.domain.model.assets.gold.goldTransaction.WelbeVexActivityDataResponse
import com.pellator.domain.model.wallet.transactionHistory.TransactionsResponseData
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.floor

class GoldMiniWalletObserver(
    val activity: GoldMiniWalletActivity,
    val mode: Int,
) : Observer<Any?> {

    /**
     * The unchecked cast in every branch means any emitted value that is not a UIState throws
     * ClassCastException.
     */
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                val state = value as UIState<*>
                val binding = activity.binding
                // The shimmer is stopped and the holdings shown before the state is checked, so
                // even a Loading emission removes the placeholder.
                binding.accountHoldingsShimmer.stopShimmer()
                binding.accountHoldingsShimmer.setInvisible()
                binding.llAccountHolding.showView()
                activity.binding.scrollView.showView()
                if (state is UIState.Error) {
                    activity.binding.clBalance.hideView()
                } else if (state is UIState.Loading) {

                } else if (state is UIState.Success) {
                    // A null payload skips both updates below, and the text is then drawn from
                    // whatever goldAccount and goldPrice the activity already holds.
                    val data = state.value as WelbeVexActivityDataResponse?
                    if (data?.accountBalanceResponse != null && data.accountBalanceResponse?.goldAccount != null) {
                        activity.goldAccount = data.accountBalanceResponse?.goldAccount
                    }
                    if (data?.goldPrice != null) {
                        activity.goldPrice = data.goldPrice?.current
                    }
                    if (activity.goldAccount != null) {
                        val binding2 = activity.binding
                        val goldBalance = activity.goldAccount!!.goldBalance
                        // A zero or negative balance is not formatted from the account value; it
                        // shows a formatted zero instead.
                        if (goldBalance > 0) {
                            binding2.tvBalanceText.text = String.format(
                                activity.getString(R.string.gram_values),
                                NumberFormatHelper.formatAmountForLocale(
                                    NumberFormatHelper.formatWithPrecision(
                                        activity.goldAccount!!.goldBalance, 2
                                    )
                                )
                            )
                        } else {
                            binding2.tvBalanceText.text = String.format(
                                activity.getString(R.string.gram_values),
                                NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(0.0))
                            )
                        }
                    }
                    val goldPrice = activity.goldPrice
                    if (goldPrice != null) {
                        val binding3 = activity.binding
                        val goldAccount = activity.goldAccount
                        // The rupiah value is floored to a whole number before scaling, so
                        // setScale only appends two zero decimals. For example, 1.5 g at a mid
                        // price of 1,000,001.7 gives 1,500,002.55, which is floored to 1,500,002
                        // and shown from 1500002.00. With no account, the plain "0" format is
                        // used, and with no price this text is left unchanged.
                        binding3.tvBalanceRpValue.text = if (goldAccount != null) String.format(
                            activity.getString(R.string.about_equal_rupiah_balance_format),
                            NumberFormatHelper.formatBigDecimalAmount(
                                BigDecimal.valueOf(floor(goldAccount.goldBalance * goldPrice.midPrice))
                                    .setScale(2, RoundingMode.DOWN)
                            )
                        ) else String.format(activity.getString(R.string.rupiah_balance_format), "0")
                    }
                }
            }

            1 -> {
                val state = value as UIState<*>
                val binding = activity.binding
                // The scroll view is shown for every state in this mode, including Loading.
                binding.scrollView.showView()
                if (state is UIState.Error) {
                    // On error, the history section and its heading stay visible, but the
                    // transaction list is hidden.
                    val binding2 = activity.binding
                    binding2.historyShimmer.stopShimmer()
                    binding2.historyShimmer.setInvisible()
                    binding2.clHistory.showView()
                    binding2.tvRecentActivity.showView()
                    activity.binding.llTransactions.hideView()
                } else if (state is UIState.Loading) {

                } else if (state is UIState.Success) {
                    val binding2 = activity.binding
                    binding2.historyShimmer.stopShimmer()
                    binding2.historyShimmer.setInvisible()
                    binding2.clHistory.showView()
                    val data2 = state.value as TransactionsResponseData?
                    activity.transactionsResponse = data2
                    val binding5 = activity.binding
                    if (data2 != null) {
                        // Only an empty list shows the empty state; a null list goes to the else
                        // branch and rows come from whatever buildTransactionModels returns.
                        if (data2.transactions != null && data2.transactions!!.isEmpty()) {
                            activity.showNoTransactions()
                        } else {
                            binding5.groupNoTransactions.hideView()
                            binding5.llTransactions.showView()
                            // This first call only supplies the row count. Each field below is
                            // read from a fresh buildTransactionModels(data2) call at index i, so
                            // the loop relies on that method returning the same list in the same
                            // order for the same response.
                            val transactionModels = activity.buildTransactionModels(data2)
                            for (i in transactionModels.indices) {
                                // The row is inflated without a parent and added to the list by
                                // addView at the end of the loop; the annotation silences the lint
                                // warning for the null parent.
                                @SuppressLint("InflateParams") val inflate =
                                    activity.layoutInflater.inflate(
                                        R.layout.item_new_transaction_history,
                                        null as ViewGroup?,
                                        false
                                    )
                                // The row icon is loaded into icon_iv from the model's icon, with
                                // R.color.graycc passed as the last argument.
                                ImageHelper.loadImage(
                                    activity,
                                    activity.buildTransactionModels(data2)[i].icon,
                                    inflate.findViewById<AppCompatImageView>(R.id.icon_iv),
                                    R.color.graycc
                                )
                                val tvOne =
                                    inflate.findViewById<View>(R.id.tvOne) as AppCompatTextView
                                val tvTwo =
                                    inflate.findViewById<View>(R.id.tvTwo) as AppCompatTextView
                                val tvThree =
                                    inflate.findViewById<View>(R.id.tvThree) as AppCompatTextView
                                val tvFour =
                                    inflate.findViewById<View>(R.id.tvFour) as AppCompatTextView
                                tvOne.text = activity.buildTransactionModels(data2)[i].title
                                tvTwo.text = activity.buildTransactionModels(data2)[i].date
                                tvThree.text = activity.buildTransactionModels(data2)[i].amount
                                // tvFour is only made visible when a quantity exists; otherwise it
                                // keeps the visibility from the row layout.
                                if (!activity.buildTransactionModels(data2)[i].quantity.isNullOrEmpty()) {
                                    tvFour.visibility = View.VISIBLE
                                    tvFour.text = activity.buildTransactionModels(data2)[i].quantity
                                }
                                // The row index i is passed with the raw response; rows are added
                                // in buildTransactionModels order, so i matches the position of this row.
                                inflate.rootView.setOnClickListener(
                                    MultiActionClickListener(
                                        activity,
                                        data2,
                                        i,
                                        1
                                    )
                                )
                                // Rows are appended without clearing llTransactions first, so
                                // another Success emission adds its rows after those already
                                // there.
                                binding5.llTransactions.addView(inflate.rootView)
                            }
                        }
                    } else {
                        // A null payload shows the same empty state as an empty list.
                        activity.showNoTransactions()
                    }
                }
            }

            else -> {
                val state = value as UIState<*>
                if (state is UIState.Success) {
                    // A null payload or a Loading state leaves the recurring group and both
                    // activity fields as they were.
                    val data = state.value as CryptoRecurringBuyResponse?
                    if (data != null) {
                        // hasRecurringOrder is written to isTransactionsLoaded, and the order id
                        // is kept as pendingRequestId.
                        activity.isTransactionsLoaded = data.hasRecurringOrder
                        activity.pendingRequestId = data.recurringOrderId
                        // The recurring group is shown for any non-null response, even when
                        // hasRecurringOrder is false.
                        activity.binding.groupRecurring.showView()
                    }
                } else if (state is UIState.Error) {
                    // An error hides the recurring group but does not reset the two fields set on
                    // success.
                    activity.binding.groupRecurring.hideView()
                } else if (state is UIState.Loading) {
                }
            }
        }
    }
}
