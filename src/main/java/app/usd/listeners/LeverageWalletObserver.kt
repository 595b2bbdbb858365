/*
 * Routes LiveData emissions for a leverage wallet screen into one activity, with a mode number
 * picked at construction deciding which of four payload shapes an instance expects. Modes 2 and 1
 * only copy numbers from account and wallet balances into activity fields. Mode 0 toggles the
 * transaction history shimmer, list and empty state, and every other mode rebuilds the leverage
 * balance section. Modes 2 and 1 both write activity.marginCallLevel, so the emission that arrives
 * last sets its value, except that mode 1 skips a zero balance. The leverage branch stores its
 * response on the activity and then reads it back while rendering views.
 */
package app.usd.listeners

import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.crypto.overview.ViewUtils
import app.wallet.click.LeverageInfoClickHandler
import com.PellaTor.R
import com.PellaTor.databinding.ItemLeverageBalanceTypeOneBinding
import com.PellaTor.databinding.ItemLeverageBalanceTypeThreeBinding
import com.PellaTor.databinding.ItemLeverageBalanceTypeTwoBinding
import com.PellaTor.databinding.ItemSeperatorBinding
import com.PellaTor.databinding.LayoutLeverageBalanceParentCardBinding
import com.PellaTor.databinding.LayoutLeverageBalanceSubElementBinding
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.adapter.ProcessTransactionAdapter
import com.pellator.Pluang.ui.wallet.usd.LeverageWalletDetailsActivity
import com.pellator.Pluang.utils.dpToPx
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.domain.model.accountBalance.AccountBalanceResponse
import com.pellator.domain.model.accountBalance.WalletBalance
import com.pellator.domain.model.assets.stock.globalStock.LeverageBalanceResponse
import com.pellator.domain.model.wallet.transactionHistory.TransactionsResponseData
import java.math.BigDecimal

/**
 * One instance serves one stream, and the mode must match the UIState payload type of the LiveData
 * it observes, because each branch casts the value to the type for that mode.
 */
class LeverageWalletObserver(
    private val activity: LeverageWalletDetailsActivity,
    private val mode: Int
) : Observer<Any> {
    /**
     * Modes 2 and 1 ignore Loading and Error entirely, so the activity fields keep whatever the
     * last Success wrote.
     */
    override fun onChanged(value: Any) {
        when (mode) {
            // Account balance
            2 -> {
                val data = value as UIState<AccountBalanceResponse>
                when (data) {
                    is UIState.Error, is UIState.Loading -> {}
                    is UIState.Success -> {
                        // A Success carrying a null value changes nothing in this mode.
                        data.value?.let {
                            // Without a cashAccount, lastUpdateTime keeps its previous value;
                            // otherwise it becomes the sum of cash, voucher and free balance, so
                            // 10, 2 and 3 store 15.
                            it.cashAccount?.let { cash ->
                                activity.lastUpdateTime = cash.cashBalance + cash.voucherBalance + cash.freeBalance
                            }
                            activity.marginCallLevel = it.usdAccount?.balance.toDoubleOrZero()
                        }
                    }
                }
            }

            // Transaction history
            0 -> {
                val data = value as UIState<TransactionsResponseData>
                when (data) {
                    is UIState.Error -> {
                        // Error keeps the shimmer placeholder visible but frozen and hides the
                        // list, so the section shows a static placeholder rather than an empty
                        // list.
                        activity.binding.transactionHistoryLayout.transactionShimmerLayout.showView()
                        activity.binding.transactionHistoryLayout.transactionShimmerLayout.stopShimmer()
                        activity.binding.transactionHistoryLayout.rvTransactions.hideView()
                    }

                    is UIState.Loading -> {
                        // Loading shows and animates the placeholder, and the list stays hidden
                        // until a Success arrives.
                        activity.binding.transactionHistoryLayout.transactionShimmerLayout.showView()
                        activity.binding.transactionHistoryLayout.transactionShimmerLayout.startShimmer()
                        activity.binding.transactionHistoryLayout.rvTransactions.hideView()
                    }

                    is UIState.Success -> {
                        // run makes the transactionHistoryLayout binding the receiver, so the bare
                        // view names below are its children.
                        activity.binding.transactionHistoryLayout.run {
                            transactionShimmerLayout.hideView()
                            transactionShimmerLayout.stopShimmer()
                            rvTransactions.showView()
                            // With a null value this block is skipped, so the list stays shown
                            // with whatever adapter it had, the title and listeners are not set by
                            // this emission, and tvSeeAll is still shown below.
                            data.value?.run {
                                // A null list counts as size 0: three transactions get a new
                                // adapter, while zero or null show noData and hide the list again
                                // right after it was shown above.
                                val transactionSize = this.transactions?.size ?: 0
                                if (transactionSize > 0) {
                                    // The elvis return cannot fire here, because a size above zero
                                    // means the list is non-null; a fresh adapter replaces any
                                    // earlier one on every such Success.
                                    val adapter = ProcessTransactionAdapter(this.transactions ?: return@run, activity)
                                    noData.hideView()
                                    rvTransactions.adapter = adapter
                                    rvTransactions.setNestedScrollingEnabled(false)
                                } else {
                                    noData.showView()
                                    rvTransactions.hideView()
                                }
                                recentTransactionsTitle.text = activity.getString(R.string.recent_transactions)
                                // tvSeeAll gets code 0 and tvNoTransactionDesc code 1, which
                                // select the action LeverageWalletClickListener takes.
                                tvSeeAll.setOnClickListener(LeverageWalletClickListener(activity, 0))
                                tvNoTransactionDesc.setOnClickListener(LeverageWalletClickListener(activity, 1))
                            }
                            // Sits outside the value block, so tvSeeAll is shown on every Success,
                            // including when the list is empty or the value is null.
                            tvSeeAll.showView()
                        }
                    }

                }
            }

            // Wallet balance and forex prices
            1 -> {
                val data = value as UIState<WalletBalance>
                when (data) {
                    is UIState.Error, is UIState.Loading -> {}
                    is UIState.Success -> {
                        // A null value leaves every activity field untouched.
                        data.value?.let {
                            // The whole WalletBalance object is kept on the activity before any of
                            // its parts are checked.
                            activity.walletBalance = it
                            // A missing usd wallet becomes 0.0, and 0.0 counts as no data: 125.5
                            // replaces marginCallLevel, while null or 0.0 keeps the value mode 2
                            // or an earlier emission wrote.
                            val balance = it.usdWallet?.balance ?: 0.0
                            if (balance != 0.0) {
                                activity.marginCallLevel = balance
                            }
                            // Both forex prices are Long, and a zero is skipped the same way, so a
                            // buyBackPrice of 42 stores 42.0 in marginCallThreshold and 0 keeps
                            // the old value.
                            it.forexPrice?.buyBackPrice?.let {
                                if (it != 0L)
                                    activity.marginCallThreshold = it.toDouble()
                            }
                            // sellPrice feeds freeMargin by the same rule; the two prices are
                            // checked independently, so one can update while the other does not.
                            it.forexPrice?.sellPrice?.let {
                                if (it != 0L)
                                    activity.freeMargin = it.toDouble()
                            }
                        }
                    }
                }
            }

            // Leverage balance details
            else -> {
                // Covers every mode other than 0, 1 and 2.
                val state = value as UIState<LeverageBalanceResponse>
                when (state) {
                    is UIState.Loading -> {
                        // Loading and Success call opposite ViewUtils shimmer helpers on
                        // shimmerLeverageDetails, with Loading hiding mainLayout and Success
                        // showing it; Error changes nothing, so the last state stays on screen.
                        activity.binding.run {
                            ViewUtils.stopShimmer(
                                shimmerLeverageDetails,
                                "shimmerLeverageDetails",
                                shimmerLeverageDetails
                            )
                            mainLayout.hideView()
                        }
                    }

                    is UIState.Success -> {
                        activity.binding.run {
                            ViewUtils.startShimmer(
                                shimmerLeverageDetails,
                                "shimmerLeverageDetails",
                                shimmerLeverageDetails
                            )
                            mainLayout.showView()
                            // The response is stored on the activity before rendering, and the
                            // block below reads it back through activity.leverageBalanceResponse. A null
                            // value stores null and skips all rendering.
                            activity.leverageBalanceResponse = state.value
                            // run makes the response the receiver, so headerInfo and the other
                            // fields below are its own, while the bare view names resolve to the
                            // activity binding from the outer run.
                            activity.leverageBalanceResponse?.run {
                                header.backButton.setOnClickListener(LeverageWalletClickListener(activity, 3))
                                header.headerText.text = activity.getString(R.string.usd_margin)
                                // Without headerInfo, the free margin value, the info icon and
                                // both descriptions keep what they showed before.
                                headerInfo?.let { info ->
                                    val freeMargin = NumberFormatHelper.formatBigDecimalAmount(
                                        BigDecimal.valueOf(info.freeMargin)
                                    )
                                    // freeMargin goes through BigDecimal.valueOf before
                                    // NumberFormatHelper formats it, and the formatted text is
                                    // then inserted into the usd_balance_format string.
                                    tvFreeMarginValue.text =
                                        activity.getString(R.string.usd_balance_format, freeMargin)
                                    // The info icon hands the whole headerInfo to
                                    // LeverageInfoClickHandler with code 27; sub element rows
                                    // below use 26 with the sub element instead.
                                    ivInfoFreeMargin.setOnClickListener(
                                        LeverageInfoClickHandler(
                                            27,
                                            activity,
                                            info
                                        )
                                    )
                                    tvFreeMarginDescription.setHtmlText(activity.getString(R.string.free_margin_calc))
                                    tvFreeMarginDesc.text = info.description
                                }
                                // Back uses code 3, top up 4, withdraw 5 and the explanation text
                                // 2 when building a LeverageWalletClickListener.
                                tvTopUp.setOnClickListener(LeverageWalletClickListener(activity, 4))
                                tvWithdraw.setOnClickListener(LeverageWalletClickListener(activity, 5))
                                // Only a tile with allowMove false changes withdraw, giving it
                                // grey text, a disabled state and a grey drawable; a missing tile
                                // or allowMove true leaves the button as it is.
                                activity.leverageBalanceResponse?.usdMarginTile?.let { tile ->
                                    if (!tile.allowMove) {
                                        tvWithdraw.setTextColor(ContextCompat.getColor(activity, R.color.gray9BA))
                                        tvWithdraw.isEnabled = false
                                        tvWithdraw.background =
                                            activity.getDrawable(R.drawable.background_rect_grey_stroke_grey_solid_body)
                                    }

                                }

                                // The banner is shown only when isMarginCall is true; its title
                                // and description are read again through the activity field, which
                                // is the same object as messagebanner.
                                activity.leverageBalanceResponse?.marginCallBanner?.let { messagebanner ->
                                    if (messagebanner.isMarginCall) {
                                        clMarginCall.showView()
                                        tvWarningTitle.text = activity.leverageBalanceResponse?.marginCallBanner?.title
                                        tvWarningDesc.text = activity.leverageBalanceResponse?.marginCallBanner?.description
                                    }
                                }

                                // Clearing first keeps a repeated Success from stacking a second
                                // copy of every card, and it also drops the explanation TextView
                                // added at the end of the previous render.
                                llCARDContainer.removeAllViews()
                                // Each card gets its own inflated parent layout, which is filled
                                // row by row and then appended, so cards and rows appear in
                                // response order.
                                activity.leverageBalanceResponse?.cards?.forEach { card ->
                                    val binding = LayoutLeverageBalanceParentCardBinding.inflate(activity.layoutInflater)
                                    // Any type outside "1" to "4", or a null type, yields a null
                                    // binding, so that row adds nothing to the card.
                                    card.cardRows?.forEach { row ->
                                        // Row types: "1" info row, "2" separator, "3" link text, "4" sub elements
                                        val viewBinding: ViewBinding? = when (row.type) {
                                            "1" -> ItemLeverageBalanceTypeOneBinding.inflate(activity.layoutInflater)
                                            "3" -> ItemLeverageBalanceTypeTwoBinding.inflate(activity.layoutInflater)
                                            "4" -> LayoutLeverageBalanceSubElementBinding.inflate(activity.layoutInflater)
                                            "2" -> ItemSeperatorBinding.inflate(activity.layoutInflater)
                                            else -> null
                                        }
                                        // Separator rows match no case here, so they are added
                                        // just as inflated, with no data bound.
                                        when (viewBinding) {
                                            is ItemLeverageBalanceTypeOneBinding -> {
                                                viewBinding.run {
                                                    tvTitle.text = row.key
                                                    tvDesc.text = row.value
                                                    // The info icon is shown only when infoDetails
                                                    // exists; otherwise it keeps its layout default.
                                                    if (row.infoDetails != null) {
                                                        ivInfo.showView()
                                                        ivInfo.setOnClickListener(
                                                            CardRowClickListener(activity, row, 1)
                                                        )
                                                    }
                                                }
                                            }

                                            is ItemLeverageBalanceTypeTwoBinding -> {
                                                viewBinding.run {
                                                    tvDesc.setHtmlText(row.key)
                                                    // The html text is set either way, but a link row
                                                    // gets a click listener only when url is non-null
                                                    // and non-empty.
                                                    if (row.url.isNullOrEmpty().not()) {
                                                        tvDesc.setOnClickListener(
                                                            CardRowClickListener(activity, row, 0)
                                                        )
                                                    }
                                                }
                                            }

                                            is LayoutLeverageBalanceSubElementBinding -> {
                                                viewBinding.run {
                                                    // Each sub element becomes its own type three row
                                                    // inside llSubParent, so a row with null or empty
                                                    // subElements adds an empty container.
                                                    row.subElements?.forEach { subelement ->
                                                        val typeThreeBinding = ItemLeverageBalanceTypeThreeBinding.inflate(
                                                            activity.layoutInflater
                                                        )
                                                        typeThreeBinding.tvTitle.text = subelement.key
                                                        typeThreeBinding.tvDesc.text = subelement.value
                                                        // valueColor must be a string Color.parseColor
                                                        // accepts, such as "#RRGGBB", because it throws
                                                        // IllegalArgumentException for anything else; null
                                                        // or empty keeps the layout color.
                                                        val hexColor = subelement.valueColor
                                                        if (!hexColor.isNullOrEmpty()) {
                                                            typeThreeBinding.tvDesc.setTextColor(Color.parseColor(hexColor))
                                                        }
                                                        if (subelement.infoDetails != null) {
                                                            typeThreeBinding.ivInfo.showView()
                                                            typeThreeBinding.ivInfo.setOnClickListener(
                                                                LeverageInfoClickHandler(
                                                                    26,
                                                                    activity,
                                                                    subelement
                                                                )
                                                            )
                                                        }
                                                        // Sub rows are appended in list order under this
                                                        // row's own llSubParent, not directly into the card.
                                                        llSubParent.addView(typeThreeBinding.root)
                                                    }
                                                }
                                            }
                                        }
                                        // The row's root goes into this card's llParent, and the
                                        // null from an unknown type is dropped here.
                                        viewBinding?.root?.let { binding.llParent.addView(it) }
                                    }
                                    // The card is appended only after all its rows, so it enters
                                    // llCARDContainer already filled.
                                    llCARDContainer.addView(binding.root)
                                }

                                // do-while(false) runs the body once and lets break skip it, so
                                // the explanation is added only when its text is non-null and
                                // non-empty.
                                do {
                                    val description =
                                        activity.leverageBalanceResponse?.usdMarginTile?.withdrawableBalanceExplanation?.text
                                    if (description.isNullOrEmpty()) {
                                        break
                                    }

                                    // The TextView is created in code, so its layout params, text
                                    // size, font and click listener are all set here.
                                    TextView(activity).apply {
                                        val params = LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT
                                        ).apply {
                                            // dpToPx turns the 30 dp left margin and 12 dp top
                                            // margin into pixels for the activity's screen
                                            // density.
                                            setMargins(dpToPx(activity, 30f), dpToPx(activity, 12f), 0, 0)
                                        }
                                        layoutParams = params
                                        textSize = 14f
                                        typeface = ResourcesCompat.getFont(activity, R.font.founders_grotesk_pro_regular)
                                        setHtmlText(
                                            activity.leverageBalanceResponse?.usdMarginTile?.withdrawableBalanceExplanation?.text
                                        )
                                        setOnClickListener(LeverageWalletClickListener(activity, 2))
                                        invalidate()
                                        // Added after the cards, so it sits last in the container;
                                        // the removeAllViews call above takes it out again on the
                                        // next render.
                                        llCARDContainer.addView(this)
                                    }
                                } while (false)
                            }
                        }
                    }

                    is UIState.Error -> {
                    }
                }
            }
        }
    }
}
