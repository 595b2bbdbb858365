/*
 * Shows the details of a USD leverage wallet. Each onResume, and each pull-to-refresh, asks
 * WalletViewModel for local transactions, wallet balance, account balance and leverage balance.
 * Four LeverageWalletObserver instances, indexed 0 to 3, each watch one of the resulting LiveData
 * states. A second observer on the leverage state wires the margin-call text to a bottom-sheet
 * info dialog. On back, the activity returns RESULT_OK with the refresh flag it was started with.
 */
package com.pellator.Pluang.ui.wallet.usd

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.PellaTor.R
import com.PellaTor.databinding.LayoutLeverageWalletDetailsBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.ItemClickHandler
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.adapter.ProcessTransactionAdapter
import com.pellator.Pluang.ui.wallet.WalletViewModel
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.isDarkMode
import app.usd.listeners.LeverageWalletObserver
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.accountBalance.WalletBalance
import com.pellator.domain.model.assets.stock.globalStock.InfoDetails
import com.pellator.domain.model.assets.stock.globalStock.LeverageBalanceResponse
import com.pellator.domain.model.wallet.transactionHistory.TransactionsListData
import javax.inject.Inject

class LeverageWalletDetailsActivity : BaseAppCompatActivity(), ProcessTransactionAdapter.OnSeeAllClick {

    companion object {
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var walletViewModelNew: WalletViewModel
    lateinit var binding: LayoutLeverageWalletDetailsBinding
    private var txnList = arrayListOf<TransactionsListData>()

    var lastUpdateTime = 0L
    var freeMargin: Double = 0.toDouble()
    var marginCallLevel: Double = 0.toDouble()
    var marginCallThreshold: Double = 0.toDouble()

    /**
     * Read only when the margin-call text is tapped, so the dialog reflects whatever this holds at
     * tap time. A null anywhere along the chain means no dialog is shown.
     */
    var leverageBalanceResponse: LeverageBalanceResponse? = null
    var walletBalance: WalletBalance? = null

    /**
     * Taken from the launching intent in onCreate and sent back unchanged in onBackPressed.
     * Nothing here changes it in between.
     */
    private var refreshRequired = false
    override fun onTransactionClick(
        transactionsListData: TransactionsListData,
    ) {
        ItemClickHandler.openTransactionDetail(
            transactionsListData,
            this,
            eventHelper,
            false,
            null
        )
    }

    /**
     * The four requests are independent, and their results arrive only through the LiveData
     * observed in onCreate. walletViewModelNew must already be assigned, which onCreate does
     * before onResume or any refresh can call this.
     */
    fun fetchWalletData() {
        WalletViewModel.getLocalWalletTransactions(walletViewModelNew, "usd-margin-new")
        walletViewModelNew.getWalletBalance()
        walletViewModelNew.getAccountBalance()
        walletViewModelNew.getLeverageBalance()
    }

    override fun onSeeAllClick() {
    }

    fun showInfoDialog(infoDetails: InfoDetails?) {
        // Skipping a finishing activity avoids showing a dialog on a window that is going away.
        if (!isFinishing && infoDetails != null) {
            val dialog = BaseBottomSheetDialog(this, R.layout.layout_levearge_info_details_dialog)
            val tvTitle = dialog.findViewById<AppCompatTextView>(R.id.tv_title)
            val tvDesc = dialog.findViewById<AppCompatTextView>(R.id.tv_desc)
            val llOperation = dialog.findViewById<LinearLayout>(R.id.ll_operation)
            val clSubDesc = dialog.findViewById<ConstraintLayout>(R.id.cl_sub_desc)
            val tvSubDescFirst = dialog.findViewById<AppCompatTextView>(R.id.tv_sub_desc_first)
            val tvSubDescSecond = dialog.findViewById<AppCompatTextView>(R.id.tv_sub_desc_second)
            tvTitle?.text = infoDetails.title
            val desc = infoDetails.description
            if (desc != null) {
                tvDesc?.let { setHtmlText(it, desc) }
            } else {
                tvDesc?.let { hideView(it) }
            }
            llOperation?.removeAllViews()
            // Row kind is picked in a fixed order: bold, then subrow, then highlighted, then
            // plain. A row flagged both bold and highlighted gets the bold layout and never fills
            // the sub-description.
            infoDetails.rows?.forEach { infoRow ->
                val cardLayout: ConstraintLayout = if (infoRow.isBold) {
                    // A null parent with attachToRoot false returns the bare inflated view, which
                    // is added to llOperation further down. With no parent, the XML root's layout
                    // params are not applied.
                    layoutInflater.inflate(
                        R.layout.item_leverage_dialog_bold_row,
                        null, false
                    ) as ConstraintLayout
                } else if (infoRow.isSubrow) {
                    layoutInflater.inflate(
                        R.layout.item_leverage_dialog_subrow,
                        null, false
                    ) as ConstraintLayout
                } else if (infoRow.isHighlighted) {
                    // A highlighted row fills the sub-description block instead of adding a row view
                    clSubDesc?.let { showView(it) }
                    // With several highlighted rows, each overwrites these texts, so the last one
                    // wins.
                    tvSubDescFirst?.text = infoRow.key
                    tvSubDescSecond?.text = infoRow.value
                    // Skips inflating and adding a view for this row only; iteration continues
                    // with the next row.
                    return@forEach
                } else {
                    layoutInflater.inflate(
                        R.layout.item_leverage_dialog_row,
                        null, false
                    ) as ConstraintLayout
                }
                cardLayout.apply {
                    val tvKey = findViewById<AppCompatTextView>(R.id.tv_key)
                    val tvValue = findViewById<AppCompatTextView>(R.id.tv_value)
                    tvKey.text = infoRow.key
                    tvValue.text = infoRow.value

                    // The operator icon group is revealed only for a non-empty icon; otherwise it
                    // keeps whatever visibility the row layout declares. R.color.graycc is passed
                    // to the image loader along with the URL.
                    if (!infoRow.icon.isNullOrEmpty()) {
                        ImageHelper.loadImage(
                            this@LeverageWalletDetailsActivity,
                            infoRow.icon,
                            findViewById(R.id.iv_operator),
                            R.color.graycc
                        )
                        showView(findViewById(R.id.group_operator))
                    }
                }
                llOperation?.addView(cardLayout)
            }
            dialog.show()
        }
    }

    override fun onBackPressed() {
        val returnIntent = Intent()
        // The caller receives the same boolean it passed in, or false if it passed none.
        returnIntent.putExtra(
            "isRefreshRequired",
            refreshRequired
        )
        setResult(Activity.RESULT_OK, returnIntent)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        walletViewModelNew = ViewModelProvider(this, viewModelFactory)
            .get(WalletViewModel::class.java)
        binding =
            LayoutLeverageWalletDetailsBinding.inflate(layoutInflater)
        // Falls back to false both when the intent is null and when the extra is absent.
        refreshRequired = intent?.getBooleanExtra("isRefreshRequired", false) ?: false
        setContentView(binding.root)
        val linearLayoutManager = LinearLayoutManager(this)
        binding.transactionHistoryLayout.rvTransactions.run {
            layoutManager = linearLayoutManager
            itemAnimator = DefaultItemAnimator()
        }
        // Each observer gets this activity and a distinct index, one per state. Registering with
        // the activity as lifecycle owner ties delivery to the activity's lifecycle.
        walletViewModelNew.localWalletTransactionsState.observe(this, LeverageWalletObserver(this, 0))
        walletViewModelNew.walletBalanceState.observe(this, LeverageWalletObserver(this, 1))
        walletViewModelNew.accountBalanceState.observe(this, LeverageWalletObserver(this, 2))
        walletViewModelNew.leverageBalanceState.observe(this, LeverageWalletObserver(this, 3))
        // The click listener is set again on every leverage emission. Until the first emission
        // arrives, tapping the margin-call text does nothing.
        walletViewModelNew.leverageBalanceState.observe(this) {
            binding.tvMarginCallDetails.setOnClickListener {
                showInfoDialog(leverageBalanceResponse?.usdMarginTile?.marginCallDetails?.marginCallPopup)
            }
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            fetchWalletData()
            // The spinner is cleared right after the requests start, not when their results
            // arrive.
            binding.swipeRefreshLayout.isRefreshing = false
        }

        // Chooses the dark or light variant of the empty-history text, which is then rendered as
        // HTML.
        val copyStr =
            getString(
                if (isDarkMode()) R.string.no_transaction_desc_navigate_to_reports_dark else
                    R.string.no_transaction_desc_navigate_to_reports
            )

        setHtmlText(binding.transactionHistoryLayout.tvNoTransactionDesc, copyStr)

    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, including the first start right after onCreate,
        // so the data is reloaded each time the screen becomes visible.
        fetchWalletData()
    }
}
