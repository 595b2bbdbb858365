/*
 * Turns one of four data streams into changes on the dialog's views, chosen by the mode passed at
 * construction: the user, recent transaction history, spot holdings for the dialog's crypto, or
 * the buy requirement that opens a buy/sell screen. Each instance is registered as an Observer,
 * and every emission enters onChanged, which casts the value to a UIState and branches on Success,
 * Error or Loading. The branches share state through the dialog. They read its binding, activity,
 * cryptoSymbol, isBalanceHidden and preference helper, and they write back user, elnoLixData and
 * the balance toggle. Most branches dereference the binding with !!, so emissions must arrive
 * while the dialog's view binding is set.
 */
package app.elnolix

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import app.crypto.overview.ViewUtils as CryptoOverviewViewUtils
import app.mapper.ViewUtils
import com.PellaTor.R
import com.PellaTor.databinding.ItemCryptoBalanceBreakdownBinding
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellNewActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoTransactionRedirectScreenName
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.transactionHistory.transactionHistoryScreen.TransactionModel
import com.pellator.Pluang.ui.transactionHistory.transactionHistoryScreen.adapter.TransactionHistoryAdapter
import com.pellator.Pluang.ui.wallet.crypto.ElnoLixDialog
import com.pellator.Pluang.ui.wallet.crypto.SpotBalanceBreakdownInfoClickListener
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.uiUtils.UiComponents.BannerState
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.model.wallet.crypto.CryptoBuyRequirementResponse
import com.pellator.domain.model.wallet.crypto.CryptoSpotHoldingsResponse
import com.pellator.domain.model.wallet.transactionHistory.TransactionsResponseData
import com.pellator.domain.utils.DateHelper
import com.facebook.shimmer.ShimmerFrameLayout

// The mode selects which of the dialog's observed states this instance handles:
// 0 = user, 1 = transaction history, 2 = spot holdings, otherwise = buy requirement.
class ElnoLixObserver(
    private val mode: Int,
    private val dialog: ElnoLixDialog,
) : Observer<Any?> {
    /** Same, with the dialog first, as the dialog registers it. */
    constructor(dialog: ElnoLixDialog, mode: Int) : this(mode, dialog)

    /**
     * Single entry point for every emission. The mode fixed at construction decides which cast and
     * which branch apply. The value is cast with as, so if an instance is attached to a stream
     * whose value is not a UIState (or null), it throws ClassCastException rather than falling
     * through.
     */
    override fun onChanged(result: Any?) {
        when (mode) {
            0 -> {
                // A null emission matches none of the is-checks below and reaches the else branch.
                val state = result as UIState<*>?
                when (state) {
                    is UIState.Success<*> -> {
                        // Only the UIState type is checked at runtime, so the payload is cast to
                        // User? here. A Success carrying a null value stores null, the same
                        // outcome as an Error.
                        val user = state.value as User?
                        dialog.user = user
                    }
                    is UIState.Error -> {
                        // An error clears any user stored by an earlier Success, so the dialog
                        // never keeps a stale profile after a failed reload.
                        dialog.user = null
                    }
                    else -> {
                        val loading = state is UIState.Loading
                    }
                }
            }

            1 -> {
                // Generic type arguments are erased at runtime, so this cast checks only that the
                // value is a UIState. The TransactionsResponseData type is trusted, and a wrong
                // payload would fail later, where response fields are read.
                val result = result as UIState<TransactionsResponseData>?
                var noData = false

                // A null state, or any state other than the three handled, changes no view.
                when (result) {
                    is UIState.Success -> {
                        // A Success whose value is null leaves every view as it was, including the
                        // shimmer.
                        result.value?.let { response ->
                            val binding = dialog.binding!!
                            // The loading placeholder is hidden and its animation stopped before
                            // the real content is laid out, so both are never on screen together.
                            val history: ShimmerFrameLayout = binding.historyShimmer
                            history.hideView()
                            history.stopShimmer()

                            // A null transaction list counts as empty. For example, transactions =
                            // null gives noData = true and takes the "no result" path below, the
                            // same as an empty list.
                            noData = response.transactions?.isEmpty() ?: true
                            val rv = binding.rvTransactions
                            val noTransaction = binding.tvNoResult
                            val noTransactionDesc = binding.tvNoResultDesc
                            val seeAll = binding.tvSeeAll
                            val transaction = binding.tvTransactions

                            // With data, the header, "see all" link and list are shown and both
                            // "no result" texts are hidden. The else branch does the reverse for
                            // the list and the texts but keeps the header and link.
                            if (!noData) {
                                setVisibilityOnViews(
                                    View.VISIBLE,
                                    transaction,
                                    seeAll,
                                    rv
                                )
                                noTransaction.hideView()
                                noTransactionDesc.hideView()

                                val list = response.transactions
                                // If the dialog has no activity (for example after it has
                                // detached), no adapter is built. The list is still made visible,
                                // but it keeps whatever adapter it had before.
                                dialog.activity?.let { activity ->
                                    val transactionList = arrayListOf<TransactionModel>()

                                    // noData is already false on this path, so list is non-empty
                                    // here. The check only guards the loop against null.
                                    if (!list.isNullOrEmpty()) {
                                        // Each transaction becomes one TransactionModel in
                                        // response order. The raw item is kept in
                                        // transactionsListData alongside the display fields copied
                                        // from it.
                                        for (data in list) {
                                            val model = TransactionModel()
                                            model.transactionsListData = data
                                            model.icon = data.icon
                                            // Dates are formatted for the language of the dialog's
                                            // current configuration locale, so the same timestamp
                                            // renders differently when the app language changes.
                                            model.date = DateHelper.formatDateTime(
                                                data.date,
                                                dialog.resources.configuration.locale.language
                                            )
                                            model.title = data.title
                                            // quantity is stored as its string form, whatever its
                                            // numeric type, so formatting is left to the adapter.
                                            model.quantity = data.quantity.toString()
                                            model.status = data.status
                                            transactionList.add(model)
                                        }
                                    }

                                    // The dialog is passed to the adapter as well as the activity.
                                    // The adapter receives the dialog, and what it does with it is
                                    // up to the adapter.
                                    val adapter = TransactionHistoryAdapter(
                                        activity,
                                        transactionList,
                                        dialog
                                    )
                                    // A new adapter replaces the old one on every non-empty
                                    // Success, so the list always reflects the latest emission and
                                    // never appends to an earlier one.
                                    dialog.binding!!.rvTransactions.adapter = adapter
                                }
                            } else {
                                // On the empty path, the header and "see all" link stay visible
                                // next to the "no result" title and description, and the list
                                // itself is hidden.
                                setVisibilityOnViews(
                                    View.VISIBLE,
                                    transaction,
                                    seeAll,
                                    noTransaction,
                                    noTransactionDesc
                                )
                                rv.hideView()
                            }
                        }
                    }

                    is UIState.Error -> {
                        // On error, the shimmer helper is called for the history placeholder, and
                        // the header, "see all" link and list are hidden.
                        val binding = dialog.binding!!
                        val history: ShimmerFrameLayout = binding.historyShimmer
                        app.crypto.overview.ViewUtils.startShimmer(history, "historyShimmer", history)
                        val transaction = binding.tvTransactions
                        val seeAll = binding.tvSeeAll
                        val rv = binding.rvTransactions
                        // The "no result" texts are not touched here, so they keep whatever
                        // visibility an earlier emission gave them.
                        setVisibilityOnViews(
                            View.GONE,
                            transaction,
                            seeAll,
                            rv
                        )
                    }

                    is UIState.Loading -> {
                        // While loading, every history view, including both "no result" texts, is
                        // hidden, so only the placeholder area is left from this section.
                        val binding = dialog.binding!!
                        val shimmerLayout: ShimmerFrameLayout = binding.historyShimmer
                        CryptoOverviewViewUtils.stopShimmer(
                            shimmerLayout,
                            "historyShimmer",
                            shimmerLayout
                        )
                        val transaction = binding.tvTransactions
                        val seeAll = binding.tvSeeAll
                        val rv = binding.rvTransactions
                        val noTransaction = binding.tvNoResult
                        val noTransactionDesc = binding.tvNoResultDesc
                        // This hides five views, two more than the error branch hides.
                        setVisibilityOnViews(
                            View.GONE,
                            transaction,
                            seeAll,
                            rv,
                            noTransaction,
                            noTransactionDesc
                        )
                    }

                    else -> {}
                }
            }

            2 -> {
                // Same erased cast as the history branch. Only the UIState type is checked, and
                // the holdings payload type is assumed.
                val result = result as UIState<CryptoSpotHoldingsResponse>?
                when (result) {
                    is UIState.Success -> {
                        // A null holdings value in a Success changes nothing, and the placeholder
                        // stays as it was.
                        result.value?.let { holding ->
                            val binding = dialog.binding!!
                            val spotAccountHoldingsShimmer = binding.spotAccountHoldingsShimmer
                            // The placeholder is made invisible and its animation stopped before
                            // the portfolio container is shown.
                            spotAccountHoldingsShimmer.setInvisible()
                            spotAccountHoldingsShimmer.stopShimmer()

                            val clPortfolio = binding.clPortfolio
                            clPortfolio.showView()

                            // Rendering reads strings and resources from the dialog, so it runs
                            // only while isAdded is true. Otherwise the emission is dropped after
                            // the shimmer has been hidden and the container shown.
                            if (dialog.isAdded) {
                                val localBinding = dialog.binding!!
                                // Stored before rendering because the breakdown loop reads the
                                // list back from dialog.elnoLixData rather than from holding.
                                dialog.elnoLixData = holding
                                localBinding.apply {
                                    // The header uses the crypto_holding format string with the
                                    // dialog's cryptoSymbol inserted.
                                    header.headerText.text = String.format(
                                        dialog.getString(R.string.crypto_holding),
                                        dialog.cryptoSymbol
                                    )

                                    // A missing quantity or current value shows as empty text, not
                                    // as "null".
                                    text5.text = holding.quantity ?: ""
                                    text2.text = holding.currentValue ?: ""

                                    val listBreakDown = holding.breakdown
                                    // A null or empty breakdown hides the whole breakdown
                                    // container. Otherwise the container is rebuilt from scratch
                                    // below.
                                    if (listBreakDown.isNullOrEmpty()) {
                                        llBalanceBreakdown.hideView()
                                    } else {
                                        llBalanceBreakdown.showView()

                                        // Old rows are removed first, so a repeated Success does
                                        // not stack a second copy of each breakdown row.
                                        dialog.binding!!.llBalanceBreakdown.removeAllViews()

                                        dialog.elnoLixData?.breakdown?.let { list ->
                                            if (list.isNotEmpty()) {
                                                // One row is inflated per breakdown entry, in list
                                                // order. Entries may be null, which is why every
                                                // field read below is null-safe.
                                                for (index in 0..list.lastIndex) {
                                                    val item = list[index]

                                                    // Rows are inflated without a parent, then added to
                                                    // the container by addView at the end of each pass.
                                                    val itemBinding =
                                                        ItemCryptoBalanceBreakdownBinding.inflate(
                                                            LayoutInflater.from(
                                                                dialog.binding!!.root.context
                                                            )
                                                        )

                                                    // A null entry still produces a row, with empty key
                                                    // and value texts and no info icon.
                                                    itemBinding.tvKey.text = item?.key ?: ""
                                                    itemBinding.tvValue.text = item?.value ?: ""

                                                    // The info icon is visible only when the entry
                                                    // carries info. For example, an entry with info =
                                                    // null gets a hidden icon, though the click listener
                                                    // below is still attached.
                                                    item?.info?.let {
                                                        itemBinding.ivInfo.showView()
                                                    } ?: run {
                                                        itemBinding.ivInfo.hideView()
                                                    }

                                                    // When the dialog's balance is hidden, each row
                                                    // shows the dots view instead of its value. This
                                                    // flag is read once per render, so later toggles
                                                    // need a fresh render or separate handling.
                                                    if (dialog.isBalanceHidden) {
                                                        itemBinding.ivDots.showView()
                                                        itemBinding.tvValue.hideView()
                                                    } else {
                                                        itemBinding.ivDots.hideView()
                                                        itemBinding.tvValue.showView()
                                                    }

                                                    // The listener is given the dialog and this row's
                                                    // entry, so a tap can act on that specific item.
                                                    itemBinding.ivInfo.setOnClickListener(
                                                        SpotBalanceBreakdownInfoClickListener(
                                                            14,
                                                            dialog,
                                                            item
                                                        )
                                                    )

                                                    dialog.binding!!.llBalanceBreakdown.addView(
                                                        itemBinding.root
                                                    )
                                                }
                                            }
                                        }
                                    }

                                    // The trading-button bar shows when at least one of the four
                                    // flags is true. isRecurringEnabled is not among them, so
                                    // recurring alone never shows the bar.
                                    if (holding.isWithdrawEnabled ||
                                        holding.isDepositEnabled ||
                                        holding.isPluangCuanEnabled ||
                                        holding.isEmptyBalance
                                    ) {
                                        clTradingButtons.showView()
                                    } else {
                                        clTradingButtons.hideView()
                                    }

                                    // Withdraw takes precedence over empty balance. For example,
                                    // isWithdrawEnabled = true with isEmptyBalance = true hides
                                    // Buy and sets the toggle to true. Send is visible in both of
                                    // the first two cases and hidden only when neither flag is
                                    // set.
                                    if (holding.isWithdrawEnabled) {
                                        btnBuy.hideView()

                                        // The balance toggle is set to true when withdraw is
                                        // available and to false when the balance is empty. In the
                                        // third case it is left unchanged.
                                        dialog.updateBalanceToggle(true)

                                        setVisibilityOnViews(View.VISIBLE, tvSend, ivSend)
                                    } else if (holding.isEmptyBalance) {
                                        btnBuy.showView()
                                        // The Buy label uses the buy_crypto_name format with the
                                        // dialog's cryptoSymbol inserted.
                                        btnBuy.text =
                                            String.format(
                                                dialog.getString(R.string.buy_crypto_name),
                                                dialog.cryptoSymbol
                                            )

                                        dialog.updateBalanceToggle(false)

                                        setVisibilityOnViews(View.VISIBLE, tvSend, ivSend)
                                    } else {
                                        btnBuy.hideView()

                                        setVisibilityOnViews(View.GONE, tvSend, ivSend)
                                    }

                                    // Receive, Cuan and Recurring each follow a single flag
                                    // independently, with their text and icon toggled as a pair.
                                    if (holding.isDepositEnabled) {
                                        setVisibilityOnViews(View.VISIBLE, tvReceive, ivReceive)
                                    } else {
                                        setVisibilityOnViews(View.GONE, tvReceive, ivReceive)
                                    }

                                    if (holding.isPluangCuanEnabled) {
                                        setVisibilityOnViews(View.VISIBLE, tvCuan, ivCuan)
                                    } else {
                                        setVisibilityOnViews(View.GONE, tvCuan, ivCuan)
                                    }

                                    if (holding.isRecurringEnabled) {
                                        setVisibilityOnViews(
                                            View.VISIBLE,
                                            tvRecurring,
                                            ivRecurring
                                        )
                                    } else {
                                        setVisibilityOnViews(
                                            View.GONE,
                                            tvRecurring,
                                            ivRecurring
                                        )
                                    }

                                    // showInReviewPage switches on a neutral banner. Its
                                    // description, right-hand icon and left-hand image are looked
                                    // up by id inside the banner's own layout.
                                    if (holding.showInReviewPage) {
                                        clFrozenFundsBanner.showView()
                                        clFrozenFundsBanner.setBackground(BannerState.NEUTRAL)

                                        val desc: AppCompatTextView =
                                            clFrozenFundsBanner.findViewById(R.id.tv_desc)
                                        desc.text = dialog.getString(
                                            R.string.transactions_in_review_banner_data
                                        )

                                        val right = clFrozenFundsBanner.findViewById<View>(
                                            R.id.iv_banner_right
                                        )
                                        // The banner's right-side view is hidden, so the banner
                                        // here is informational only.
                                        right.hideView()

                                        val left: AppCompatImageView =
                                            clFrozenFundsBanner.findViewById(R.id.iv_banner)
                                        // The left icon is loaded with the banner's context, so it
                                        // resolves against the banner's theme.
                                        left.setImageDrawable(
                                            ContextCompat.getDrawable(
                                                clFrozenFundsBanner.context,
                                                R.drawable.ic_info_black
                                            )
                                        )
                                    } else {
                                        clFrozenFundsBanner.hideView()
                                    }
                                }
                            }
                        }
                    }

                    is UIState.Error -> {
                        // On error, the shimmer helper is called for the holdings placeholder, and
                        // the portfolio container is made invisible.
                        val binding = dialog.binding!!
                        val shimmerLayout: ShimmerFrameLayout = binding.spotAccountHoldingsShimmer
                        app.crypto.overview.ViewUtils.startShimmer(shimmerLayout, "spotAccountHoldingsShimmer", shimmerLayout)
                        val clPortfolio = binding.clPortfolio
                        clPortfolio.setInvisible()
                    }

                    is UIState.Loading -> {
                        val binding = dialog.binding!!
                        val shimmerLayout: ShimmerFrameLayout = binding.spotAccountHoldingsShimmer
                        // While loading, the portfolio container is likewise made invisible, so it
                        // still takes up layout space.
                        CryptoOverviewViewUtils.stopShimmer(shimmerLayout, "spotAccountHoldingsShimmer", shimmerLayout)
                        val clPortfolio = binding.clPortfolio
                        clPortfolio.setInvisible()
                    }

                    else -> {}
                }
            }

            else -> {
                // The buy-requirement branch runs only while the dialog's view lifecycle is
                // RESUMED. Emissions that arrive in any other state are dropped, including a
                // Success, so no screen is opened from the background.
                val state = result as UIState<*>?
                if (dialog.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    when {
                        state is UIState.Success<*> -> {
                            // The progress overlay is hidden before navigation, so it is not left
                            // showing when the user comes back to the dialog.
                            dialog.binding!!.progressBar.progressBarLayout.setInvisible()
                            val buyRequirement =
                                (state as UIState.Success<CryptoBuyRequirementResponse>).value
                            // Both the payload and the activity must be present. The activity!!
                            // calls below depend on this check made just before them.
                            if (buyRequirement != null && dialog.activity != null) {
                                // The newer buy/sell screen is used only when the stored user
                                // settings exist and have crypto pro mode turned on. A null
                                // settings object falls back to the other screen.
                                if (dialog.sharedPreferenceHelper.samplePreference.userSettings != null &&
                                    dialog.sharedPreferenceHelper.samplePreference.userSettings.isCryptoProModeEnabled
                                ) {
                                    // The newer screen gets the full requirement, including
                                    // orderbook events and granularity, along with the CRYPTO_ADP
                                    // screen name and two null arguments.
                                    val newIntent = CryptoBuySellNewActivity.newIntent(
                                        dialog.activity!!,
                                        buyRequirement.minimumBuyAmount,
                                        buyRequirement.maximumBuyAmount,
                                        buyRequirement.symbol,
                                        buyRequirement.name,
                                        buyRequirement.icon,
                                        buyRequirement.precision,
                                        buyRequirement.pricePrecision,
                                        buyRequirement.cryptocurrencyId,
                                        buyRequirement.transactionScreenSocketEvent,
                                        buyRequirement.topOfOrderBookSocketEvent,
                                        buyRequirement.orderbookEvent,
                                        buyRequirement.orderbookGranularity,
                                        CryptoTransactionRedirectScreenName.CRYPTO_ADP,
                                        null,
                                        null,
                                        buyRequirement.isProModeEnabled,
                                        if (buyRequirement.isProModeEnabled) {
                                            // The stored "is_crypto_pro_mode_default" flag is read
                                            // only when the requirement itself enables pro mode.
                                            // If the requirement does not, false is passed
                                            // whatever the stored flag says.
                                            dialog.sharedPreferenceHelper.samplePreference.getBooleanFlag(
                                                "is_crypto_pro_mode_default"
                                            )
                                        } else {
                                            false
                                        }
                                    )
                                    dialog.startActivity(newIntent)
                                } else {
                                    // The other screen receives only the shared amount, symbol,
                                    // precision, id and socket-event fields, plus two nulls. It
                                    // gets no orderbook data, screen name or pro-mode values.
                                    val intent = CryptoBuySellActivity.createIntent(
                                        dialog.activity!!,
                                        buyRequirement.minimumBuyAmount,
                                        buyRequirement.maximumBuyAmount,
                                        buyRequirement.symbol,
                                        buyRequirement.name,
                                        buyRequirement.icon,
                                        buyRequirement.precision,
                                        buyRequirement.pricePrecision,
                                        buyRequirement.cryptocurrencyId,
                                        buyRequirement.transactionScreenSocketEvent,
                                        buyRequirement.topOfOrderBookSocketEvent,
                                        null,
                                        null
                                    )
                                    dialog.startActivity(intent)
                                }
                            }
                        }

                        state is UIState.Error -> {
                            // Errors hide the progress overlay, then show a toast only when the
                            // parsed error has a non-zero status code. A status code of 0 produces
                            // no message.
                            dialog.binding!!.progressBar.progressBarLayout.setInvisible()
                            val exception = state.error
                            val errorModel = ErrorHelper.fromThrowable(exception)
                            if (errorModel.statusCode != 0) {
                                // With no attached activity, the toast is skipped and the error is
                                // otherwise ignored.
                                dialog.activity?.let { activity ->
                                    showCustomToast(
                                        100,
                                        activity,
                                        errorModel.errorMessage
                                    )
                                }
                            }
                        }

                        // Loading shows the progress overlay, which stays until a Success or Error
                        // for this stream hides it.
                        state is UIState.Loading -> {
                            val progressBar =
                                dialog.binding!!.progressBar.progressBarLayout
                            progressBar.showView()
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}
