/*
 * Shows the detail screen for one crypto yield product, chosen by the "cryptoCurrency" extra and
 * falling back to "BTC". onCreate injects the activity, builds the view model and inflates the
 * layout. It then starts loading the summary and questions, and registers indexed observers on
 * five LiveData streams plus indexed click listeners on nine views. The shimmer helpers switch
 * between placeholders and content. A one-time coachmark over the simulator card is shown only
 * until onGuideFinished or onDismiss stores the preference flag. Each onResume reloads the "YIELD"
 * transaction history for logged-in users.
 */
package com.pellator.Pluang.ui.assets.crypto.weldaFen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellator.Pluang.utils.CommonHelpers
import com.PellaTor.R
import com.PellaTor.databinding.ActivityWeldaFenDetailBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.adapters.AssetQuestionsAdapter
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoTransactionRedirectScreenName
import com.pellator.Pluang.ui.assets.crypto.cryptoOrderDetails.CryptoOrderDetailActivity
import com.pellator.Pluang.ui.transactionHistory.transactionHistoryScreen.adapter.TransactionHistoryAdapter
import com.pellator.Pluang.utils.hideView as gone
import com.pellator.Pluang.utils.showView as visible
import com.pellator.Pluang.utils.dalmedex.DismissType
import com.pellator.Pluang.utils.dalmedex.Gravity
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.dalmedex.ShowGuide
import com.pellator.Pluang.utils.uiUtils.UiComponents.BannerState
import com.pellator.domain.base.uiStates.ShimmerState
import com.pellator.domain.model.assets.BalanceBreakDownResponse
import com.pellator.domain.model.wallet.transactionHistory.TransactionsListData
import com.pellator.domain.utils.DateHelper
import app.crypto.buysell.BottomSheetDismissClickListener
import app.weldafen.observers.WeldaFenDetailClickListener
import app.weldafen.observers.WeldaFenDetailObserver
import app.dispatch.DeferredActionRunnable
import javax.inject.Inject

class WeldaFenDetailActivity : BaseActivity<WeldaFenViewModel>(),
    TransactionHistoryAdapter.onTransactionItemClick, AssetQuestionsAdapter.onAssetQuestionClick,
    GuideListener {

    /**
     * Set in onCreate before refreshData or either shimmer helper runs; all of them read it, so
     * they must not be called before inflation.
     */
    lateinit var binding: ActivityWeldaFenDetailBinding
    lateinit var weldaFenViewModel: WeldaFenViewModel
    var balanceBreakdown: BalanceBreakDownResponse? = null
    var balanceBreakdownDetail: BalanceBreakDownResponse? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var cryptoCurrency: String = "BTC"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        weldaFenViewModel = ViewModelProvider(this, viewModelFactory).get(WeldaFenViewModel::class.java)

        binding = ActivityWeldaFenDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        cryptoCurrency = intent.getStringExtra("cryptoCurrency") ?: cryptoCurrency
        binding.headerLayout.headerText.text = getString(R.string.pluang_cuan)

        // The history container starts hidden. updateHistoryShimmer's HIDE branch does not reveal
        // it, so no method in this class makes it visible again.
        binding.pendingHistoryLayout.clTransactionHistory.gone()

        // The info banner uses the neutral style with both side icons removed, leaving only the
        // description text.
        binding.clInfoBox.apply {
            setBackground(BannerState.NEUTRAL)
            findViewById<AppCompatImageView>(R.id.iv_banner).gone()
            findViewById<AppCompatTextView>(R.id.tv_desc).text = getString(R.string.defi_detail_blue_info1)
            findViewById<AppCompatImageView>(R.id.iv_banner_right).gone()
        }

        setupViews()
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshData()
        }
        // The first load uses the same path as pull-to-refresh, so the main content stays behind
        // the shimmer until a HIDE call arrives.
        refreshData()

        // the index tells the observer which LiveData it handles
        weldaFenViewModel.summary.observe(this, WeldaFenDetailObserver(this, 0))
        weldaFenViewModel.questions.observe(this, WeldaFenDetailObserver(this, 1))
        weldaFenViewModel.transactions.observe(this, WeldaFenDetailObserver(this, 2))
        weldaFenViewModel.yieldLevels.observe(this, WeldaFenDetailObserver(this, 3))
        weldaFenViewModel.dataError.observe(this, WeldaFenDetailObserver(this, 4))

        // The coachmark is built only while the flag is unset; both GuideListener callbacks at the
        // end of the class set it, so it appears at most until one of them fires.
        if (!sharedPreferenceHelper.samplePreference.getBooleanFlag("is_cuan_simulator_coachmark_shown")) {
            // Posting to the scroll view queues the runnable after the current onCreate pass
            // rather than running it immediately.
            binding.svMainLayout.post(DeferredActionRunnable(binding, 4))
            val title = getString(R.string.pluang_cuan_calculator)
            val description = getString(R.string.cuan_simualator_coachmark)
            // Inflated with no parent; the next button and dot row are hidden because only one
            // guide step is shown here.
            val view = LayoutInflater.from(this).inflate(R.layout.custom_target_view_coachmark, null, false)
            (view.findViewById<View>(R.id.tv_title) as AppCompatTextView).text = title
            (view.findViewById<View>(R.id.tv_desc) as AppCompatTextView).text = description
            (view.findViewById<View>(R.id.tv_next) as AppCompatTextView).gone()
            view.findViewById<LinearLayout>(R.id.ll_dots).gone()
            // Passes this activity as the GuideListener, which is how finishing or dismissing the
            // guide reaches onGuideFinished or onDismiss.
            ShowGuide.showGuide(
                this,
                binding.clDefiSimulator,
                this,
                Gravity.auto,
                true,
                binding.svMainLayout,
                DismissType.anywhere,
                0.0f,
                view
            )
        }

        // Every view gets its own WeldaFenDetailClickListener, and the index is its only way to
        // tell the views apart; 0 to 8 are used here and 9 in setupViews, so a new view needs an
        // unused number.
        binding.headerLayout.backButton.setOnClickListener(WeldaFenDetailClickListener(this, 0))
        binding.icHelp.setOnClickListener(WeldaFenDetailClickListener(this, 1))
        binding.clDefiSimulator.setOnClickListener(WeldaFenDetailClickListener(this, 2))
        binding.btnJoin.setOnClickListener(WeldaFenDetailClickListener(this, 3))
        binding.clInfoBox.setOnClickListener(WeldaFenDetailClickListener(this, 4))
        binding.clNotEligibleCryptoOne.setOnClickListener(WeldaFenDetailClickListener(this, 5))
        binding.clNotEligibleCryptoTwo.setOnClickListener(WeldaFenDetailClickListener(this, 6))
        binding.ivCryptoOneInfo.setOnClickListener(WeldaFenDetailClickListener(this, 7))
        binding.ivCryptoTwoInfo.setOnClickListener(WeldaFenDetailClickListener(this, 8))
    }


    override fun refreshData() {
        super.refreshData()
        // The pull spinner is cleared at once, so the shimmer started on the next line is the only
        // loading indicator during a refresh.
        binding.swipeRefreshLayout.isRefreshing = false
        updateDefiShimmer(ShimmerState.SHOW)
        weldaFenViewModel.getDefiSummaryData()
        // Only summary and questions are reloaded here; transaction history is loaded in onResume
        // instead.
        weldaFenViewModel.getDefiQuestionsData()
    }

    /**
     * When the activity is finishing, nothing is shown. Every view lookup is null-safe, so a
     * missing id is skipped. A null response shows the dialog with the layout's default texts.
     */
    fun showBalanceBreakdownDialog(response: BalanceBreakDownResponse?) {
        if (!isFinishing) {
            val dialog = BaseBottomSheetDialog(this, R.layout.dialog_balance_breakdown, true)
            val tvTitle = dialog.findViewById<AppCompatTextView>(R.id.tv_title)
            val tvTotalQuantity = dialog.findViewById<AppCompatTextView>(R.id.tv_total_quantity)
            val tvTotalReward = dialog.findViewById<AppCompatTextView>(R.id.tv_total_reward)
            val tvAvailableBalance = dialog.findViewById<AppCompatTextView>(R.id.tv_available_balance)
            val tvTotalQuantityValue = dialog.findViewById<AppCompatTextView>(R.id.tv_total_quantity_value)
            val tvTotalRewardValue = dialog.findViewById<AppCompatTextView>(R.id.tv_total_reward_value)
            val tvAvailableBalanceValue = dialog.findViewById<AppCompatTextView>(R.id.tv_available_balance_value)
            val tvDesc = dialog.findViewById<AppCompatTextView>(R.id.tv_desc)
            val ivCross = dialog.findViewById<AppCompatImageView>(R.id.iv_cross)
            // The cross button is given the dialog so it can close that sheet.
            ivCross?.setOnClickListener(BottomSheetDismissClickListener(dialog, 4))
            if (response != null) {
                response.title?.let { tvTitle?.text = it }
                response.description?.let { tvDesc?.text = it }

                // Each row's label and value are shown or hidden together. For example, total
                // "0.5" with a null reward shows the quantity row reading "0.5" and hides the
                // reward row.
                val total = response.total
                if (total != null) {
                    tvTotalQuantity?.visible()
                    tvTotalQuantityValue?.visible()
                    tvTotalQuantityValue?.text = total
                } else {
                    tvTotalQuantity?.gone()
                    tvTotalQuantityValue?.gone()
                }

                val reward = response.reward
                if (reward != null) {
                    tvTotalReward?.visible()
                    tvTotalRewardValue?.visible()
                    tvTotalRewardValue?.text = reward
                } else {
                    tvTotalReward?.gone()
                    tvTotalRewardValue?.gone()
                }

                val available = response.available
                if (available != null) {
                    tvAvailableBalance?.visible()
                    tvAvailableBalanceValue?.visible()
                    // Unlike the other two rows, this row also replaces its label text with the
                    // current_balance string.
                    tvAvailableBalance?.text = getString(R.string.current_balance)
                    tvAvailableBalanceValue?.text = available
                } else {
                    tvAvailableBalance?.gone()
                    tvAvailableBalanceValue?.gone()
                }
            }
            dialog.show()
        }
    }


    /**
     * When data is null, both type and id reach createIntent as null.
     */
    override fun onItemClick(data: TransactionsListData?) {
        eventTracker.trackEvent("pc_earning_history_clicked")
        startActivity(
            CryptoOrderDetailActivity.createIntent(
                this,
                data?.type,
                data?.id,
                CryptoTransactionRedirectScreenName.CRYPTO_ADP
            )
        )
    }

    override fun onQuestionClick() {
        val eventProperties = CommonHelpers.newEventProperties("joined_user", "CT_JOINED_USER")
        // Overwrites the "joined_user" entry that newEventProperties created with the stored
        // active flag before the event is sent.
        eventProperties["joined_user"] = sharedPreferenceHelper.samplePreference.isCuanActive()
        eventTracker.trackEventWithParams("pc_question_clicked", eventProperties as HashMap<String, Any>)
    }


    /** The question and yield history lists, and the history's "see all" (click case 9). */
    fun setupViews() {
        // Only layout managers are set here; neither list gets its adapter in this method.
        binding.questionAnswerBinding.questionsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.pendingHistoryLayout.clTransactionHistory.findViewById<RecyclerView>(R.id.rv_transactions).layoutManager =
            LinearLayoutManager(this)
        binding.pendingHistoryLayout.clTransactionHistory.findViewById<View>(R.id.tv_see_all)
            .setOnClickListener(WeldaFenDetailClickListener(this, 9))
    }

    fun fetchYieldRates() {
        // The base loading indicator is shown before the request; this method does not hide it.
        showLoading()
        weldaFenViewModel.getYieldRates()
    }

    companion object {
        /**
         * The activity may be null, and it is passed straight to the Intent constructor.
         */
        fun createIntent(activity: Activity?, cryptoCurrency: String): Intent {
            val intent = Intent(activity, WeldaFenDetailActivity::class.java)
            intent.putExtra("cryptoCurrency", cryptoCurrency)
            return intent
        }

    }


    /**
     * Only HIDE reveals svMainLayout. STOP stops the animation but leaves the shimmer visible and
     * the content hidden.
     */
    fun updateDefiShimmer(type: ShimmerState) {
        with(binding) {
            when (type) {
                ShimmerState.SHOW -> {
                    weldaFenShimmerLayout.visible()
                    weldaFenShimmerLayout.startShimmer()
                    svMainLayout.gone()
                }
                ShimmerState.STOP -> {
                    weldaFenShimmerLayout.visible()
                    weldaFenShimmerLayout.stopShimmer()
                    svMainLayout.gone()
                }
                ShimmerState.HIDE -> {
                    weldaFenShimmerLayout.gone()
                    weldaFenShimmerLayout.stopShimmer()
                    svMainLayout.visible()
                }
                else -> {
                }
            }
        }
    }

    fun updateHistoryShimmer(type: ShimmerState) {
        // Unlike updateDefiShimmer, HIDE here only removes the placeholder and does not show
        // clTransactionHistory.
        with(binding.pendingHistoryLayout) {
            when (type) {
                ShimmerState.SHOW -> {
                    assetHistoryShimmerLayout.visible()
                    assetHistoryShimmerLayout.startShimmer()
                    clTransactionHistory.gone()
                }
                ShimmerState.STOP -> {
                    assetHistoryShimmerLayout.visible()
                    assetHistoryShimmerLayout.stopShimmer()
                    clTransactionHistory.gone()
                }
                ShimmerState.HIDE -> {
                    assetHistoryShimmerLayout.gone()
                    assetHistoryShimmerLayout.stopShimmer()
                }
                else -> {
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the return from CryptoOrderDetailActivity, so the
        // history is refetched each time. The range runs from DateHelper.getOldDate(2000) to
        // getDateDaysAgo(0), filtered to "ALL" and "YIELD".
        if (isLoggedIn()) {
            updateHistoryShimmer(ShimmerState.SHOW)
            weldaFenViewModel.getCryptoTransactionHistory(
                DateHelper.getOldDate(2000),
                DateHelper.getDateDaysAgo(0),
                listOf("ALL"),
                listOf("YIELD")
            )
        }

    }

    /**
     * Finishing and dismissing both set the same flag, so either one stops the coachmark on later
     * launches.
     */
    override fun onGuideFinished() {
        sharedPreferenceHelper.samplePreference.setFlag("is_cuan_simulator_coachmark_shown")
    }

    override fun onDismiss(targetView: View?) {
        sharedPreferenceHelper.samplePreference.setFlag("is_cuan_simulator_coachmark_shown")
    }
}
