/*
 * Shows a user's gold holdings and recent gold transactions on one screen. onCreate injects
 * dependencies, inflates the view binding and calls loadData to start the GoldHomeViewModel
 * requests. It then wires click handlers and LiveData observers, each a
 * GoldMiniWalletClickListener or GoldMiniWalletObserver given this activity and an index. The
 * public fields hold screen state that those helpers can read and write. buildTransactionModels
 * turns a TransactionsResponseData into display rows with formatted amounts, quantities and dates.
 */
package com.pellator.Pluang.ui.assets.gold.goldHome

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.gold.listeners.GoldMiniWalletClickListener
import app.gold.listeners.GoldMiniWalletObserver
import com.PellaTor.R
import com.PellaTor.databinding.ActivityGoldMiniWalletBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.assets.gold.welbeVex.WelbeVexActivity
import com.pellator.Pluang.ui.profile.identityVerification.verification.KycTradingRulesDialogInterface
import com.pellator.Pluang.ui.profile.identityVerification.verification.ProgressBarInterface
import com.pellator.Pluang.ui.transactionHistory.transactionHistoryScreen.TransactionModel
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.setOnClickListenerForGroup
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.accountBalance.accounts.GoldAccount
import com.pellator.domain.model.assets.gold.goldHome.GoldPrice
import com.pellator.domain.model.wallet.transactionHistory.TransactionsResponseData
import com.pellator.domain.utils.DateHelper
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Provides onTradingRulesDismissed for KycTradingRulesDialogInterface, and showProgressBar and
 * hideProgressBar for ProgressBarInterface, which delegate to the base activity's loading
 * indicator.
 */
class GoldMiniWalletActivity : BaseActivity<GoldHomeViewModel>(), KycTradingRulesDialogInterface, ProgressBarInterface {

    /**
     * Filled by component.inject in onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var goldViewModel: GoldHomeViewModel

    lateinit var binding: ActivityGoldMiniWalletBinding
    var goldAccount: GoldAccount? = null
    var goldPrice: GoldPrice? = null
    /**
     * buildTransactionModels returns an empty list unless this field and its transactions are
     * non-null, so it must be set before that method is called.
     */
    var transactionsResponse: TransactionsResponseData? = null
    var isBalanceVisible = false
    var isTransactionsLoaded = false
    var pendingRequestId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        goldViewModel = ViewModelProvider(this, viewModelFactory).get(GoldHomeViewModel::class.java)
        // The binding is assigned before scrollView, initViews and loadData touch its views;
        // reordering these lines would hit an uninitialized lateinit.
        binding = ActivityGoldMiniWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.scrollView.hideView()
        initViews()
        // The requests start before the observers below are registered. LiveData hands its latest
        // value to an observer once it becomes active, so results posted earlier are still
        // delivered.
        loadData()

        // The second argument selects which action the listener runs.
        binding.header.backButton.setOnClickListener(
            GoldMiniWalletClickListener(
                this,
                0
            )
        )

        binding.header.headerText.setText(R.string.my_investment)
        binding.tvSeeAll.setOnClickListener(
            GoldMiniWalletClickListener(
                this,
                1
            )
        )

        binding.groupRecurring.setOnClickListenerForGroup(
            GoldMiniWalletClickListener(
                this,
                2
            )
        )
        binding.groupLoan.setOnClickListenerForGroup(
            GoldMiniWalletClickListener(
                this,
                3
            )
        )
        binding.groupRedeem.setOnClickListenerForGroup(
            GoldMiniWalletClickListener(
                this,
                4
            )
        )
        binding.ivEye.setOnClickListener(
            GoldMiniWalletClickListener(
                this,
                5
            )
        )
        binding.tvNoTransactionDesc.setOnClickListener(
            GoldMiniWalletClickListener(
                this,
                6
            )
        )

        goldViewModel.goldBalanceLiveData.observe(
            this,
            GoldMiniWalletObserver(this, 0)
        )
        goldViewModel.transactionsLiveData.observe(
            this,
            GoldMiniWalletObserver(this, 1)
        )
        goldViewModel.recurringBuyLiveData.observe(
            this,
            GoldMiniWalletObserver(this, 2)
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so recurringBuyLiveData is refetched whenever the user returns
        // from another screen, not only on the first launch.
        goldViewModel.getCryptoRecurringBuy()
    }

    override fun loadData() {
        super.loadData()
        // Shimmer placeholders stand in for the holdings and history blocks until observer code
        // swaps them for real content.
        binding.accountHoldingsShimmer.showView()
        binding.llAccountHolding.setInvisible()
        binding.historyShimmer.showView()
        binding.clHistory.hideView()
        goldViewModel.getUserKyc()
        goldViewModel.getGoldBalance()
        goldViewModel.getTransactions()
    }

    /** The balance starts shown: the amounts visible, their dot masks hidden. */
    override fun initViews() {
        setVisibilityOnViews(View.GONE, binding.ivQuantityDots, binding.ivTotalDots)
    }

    override fun onTradingRulesDismissed() {
        // The safe call skips the flag when currentUser is null. The next screen still opens
        // either way.
        goldViewModel.currentUser?.goldTnc = true
        startActivity(WelbeVexActivity.newIntent(this))
    }

    fun buildTransactionModels(data: TransactionsResponseData): List<TransactionModel> {
        val goldTransactionModelList: MutableList<TransactionModel> = ArrayList()
        // This checks the stored transactionsResponse field, not the data argument.
        if (transactionsResponse?.transactions == null) return goldTransactionModelList
        if (data.transactions != null) {
            for (datum in data.transactions.orEmpty()) {
                val goldTransactionModel = TransactionModel()
                goldTransactionModel.transactionsListData = datum
                goldTransactionModel.title = datum?.title
                goldTransactionModel.icon = datum?.icon
                goldTransactionModel.id = datum?.id
                // A missing tableId becomes 0, because tableId is a non-null Long on the model.
                goldTransactionModel.tableId = datum?.tableId ?: 0L
                goldTransactionModel.transactionType = datum?.transactionType
                // Formatting follows the device locale's language code taken from
                // resources.configuration.
                goldTransactionModel.date =
                    DateHelper.formatDateTime(datum?.date, resources.configuration.locale.language)
                // The quantity row is filled only when both unitPrice and quantity are non-zero.
                // Otherwise the model keeps its default quantity.
                if (datum?.unitPrice != 0.0 && datum?.quantity != 0.0) {
                    goldTransactionModel.quantity = String.format(
                        getString(R.string.gram_balance_format),
                        NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(datum?.quantity ?: 0.0))
                    )
                }
                // For gift transactions with a non-null, non-JsonNull info, the amount column
                // shows the counterpart's name instead of money.
                if (datum?.transactionType != null && "gold_gift_transaction".equals(datum.transactionType, ignoreCase = true)
                    && datum.info != null && datum.info !is JsonNull
                ) {
                    try {
                        val info = datum.info as JsonObject
                        // Both names are read whatever the direction. A missing key gives a JSON
                        // null whose asString call throws, as does an info that is not a
                        // JsonObject. Either case falls through to the catch.
                        val senderName = info["senderName"].asString
                        val receiverName = info["receiverName"].asString
                        if ("receive".equals(datum.transactionSubType, ignoreCase = true)) {
                            goldTransactionModel.amount = getString(R.string.from_text) + " " + senderName
                        } else {
                            goldTransactionModel.amount = getString(R.string.to_text) + " " + receiverName
                        }
                    } catch (e: Exception) {
                        // In the fallback, the gift row shows the plain amount without a sign.
                        // toLong truncates the fraction, so 2500.9 becomes 2500.
                        ErrorLogger.getInstance().logException(e)
                        goldTransactionModel.amount =
                            String.format(
                                getString(R.string.balance_display_format),
                                NumberFormatHelper.formatLongForLocale(datum.amount.toLong())
                            )
                        e.printStackTrace()
                    }
                } else if (datum?.transactionSubType == "buy") {
                    // Buys show with a leading minus and sells with a plus. For example, a buy of
                    // 15000.75 truncates to 15000 and renders as "-" followed by the
                    // balance_display_format text for 15000. The match is case-sensitive, unlike
                    // the gift and loan checks.
                    goldTransactionModel.amount = "-" + String.format(
                        getString(R.string.balance_display_format),
                        formatLongAmount(datum.amount.toLong())
                    )
                } else if (datum?.transactionSubType == "sell") {
                    goldTransactionModel.amount = "+" + String.format(
                        getString(R.string.balance_display_format),
                        formatLongAmount(datum.amount.toLong())
                    )
                } else {
                    goldTransactionModel.amount =
                        String.format(
                            getString(R.string.balance_display_format),
                            formatLongAmount(datum?.amount?.toLong())
                        )
                }

                // This runs after the amount branches and overwrites their amount, so loan rows
                // always show grams, whatever their subtype.
                if (datum?.transactionType != null && "gold_loans".equals(datum.transactionType, ignoreCase = true)) {
                    goldTransactionModel.amount = String.format(
                        getString(R.string.gram_balance_format),
                        NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(datum.quantity))
                    )
                    // The title gets the table id appended. For example, title "Loan" with tableId
                    // 42 becomes "Loan 42".
                    goldTransactionModel.title = datum.title + " " + datum.tableId
                    // The loan quantity line combines the gram amount with the unit price, whose
                    // fraction toLong drops before locale formatting.
                    goldTransactionModel.quantity = String.format(
                        getString(R.string.gold_loan_quantity_at_unit_price),
                        NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(datum.quantity)),
                        NumberFormatHelper.formatLongForLocale(
                            datum.unitPrice
                                .toLong()
                        )
                    )
                }
                // Rows keep the order of data.transactions, and null entries still add a row built
                // from defaults.
                goldTransactionModelList.add(goldTransactionModel)
            }
        }
        return goldTransactionModelList
    }

    override fun showProgressBar() {
        showLoading()
    }

    override fun hideProgressBar() {
        hideLoading()
    }

    fun showNoTransactions() {
        // The empty-state group is shown and the transaction list is hidden.
        binding.groupNoTransactions.showView()
        binding.llTransactions.hideView()
        // A separate string resource is chosen for dark mode. The text is applied as HTML, so the
        // resources may carry markup, and the tvNoTransactionDesc view has its own click listener
        // from onCreate.
        val noTransactionDesc: String = if (isDarkMode()) {
            getString(R.string.no_transaction_desc_navigate_to_reports_dark)
        } else {
            getString(R.string.no_transaction_desc_navigate_to_reports)
        }
        binding.tvNoTransactionDesc.setHtmlText(noTransactionDesc)
    }

    companion object {
        @JvmStatic
        fun formatLongAmount(balance: Long?): String {
            var balanceText = ""
            if (balance != null) {
                balanceText = NumberFormatHelper.formatLongForLocale(balance)
            }
            return balanceText
        }
    }
}
