/*
 * Shows one recurring buy plan. It reads the order id, asset enum and currency from its launch
 * intent, asks PocketViewModel for the plan detail, and fills the header, status, amounts, detail
 * rows and recent history once a success arrives. Because onResume starts the fetch, the data is
 * requested again each time the screen returns to the front. A success on
 * recurringOrderDetailState also triggers a refetch. History taps open an order detail screen
 * chosen by asset type, and the options sheet's cancel and edit callbacks either send a cancel
 * request or open the recurring buy screen in amend mode.
 */
package com.pellator.Pluang.ui.pocket

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.PellaTor.R
import com.PellaTor.databinding.ActivityRecurringPlanDetailBinding
import com.PellaTor.databinding.ItemRecurringOrderBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoTransactionRedirectScreenName
import com.pellator.Pluang.ui.assets.crypto.cryptoOrderDetails.CryptoOrderDetailActivity
import com.pellator.Pluang.ui.recurring.RecurringMoreOptionsFragment
import com.pellator.Pluang.ui.recurring.adapter.RecurringTransactionHistoryAdapter
import com.pellator.Pluang.ui.transactionHistory.orderDetail.LocalProductOrderDetailActivity
import com.pellator.Pluang.ui.transactionHistory.orderDetail.PocketTransactionOrderDetailActivity
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setButtonEnabled
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.pocket.PocketBuyRequest
import com.pellator.domain.model.recurring.RecurringOrderCancelRequest
import com.pellator.domain.model.recurring.RecurringOrderDetailResponse

import javax.inject.Inject
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.pockets.showErrorToast
import app.pocket.RecurringPlanDetailClickListener

/**
 * Acts as the click listener for both the history adapter rows and the more options sheet, so
 * those components call back into this activity's onHistoryClick, onCancelClicked and
 * onEditClicked.
 */
class RecurringPlanDetailActivity : BaseActivity<PocketViewModel>(), RecurringTransactionHistoryAdapter.ClickListener,
    RecurringMoreOptionsFragment.OptionsClickLister {

    companion object {
        /**
         * The extra keys must match the ones onCreate reads. The asset type travels under
         * "pocketType", and the asset enum is passed as a Serializable.
         */
        @JvmStatic
        fun createIntent(
            activity: Activity?,
            assetEnumValue: AssetEnumType,
            orderId: String?,
            assetType: String?,
            currency: String?
        ): Intent {
            val intent = Intent(activity, RecurringPlanDetailActivity::class.java)
            intent.putExtra("assetEnumValue", assetEnumValue)
            intent.putExtra("orderId", orderId)
            intent.putExtra("pocketType", assetType)
            intent.putExtra("currency", currency)
            return intent
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var binding: ActivityRecurringPlanDetailBinding
    var orderId: String? = null
    var assetEnumValue: AssetEnumType? = null
    /**
     * Filled only by populateViews, so it stays null until the first detail load succeeds, and
     * onEditClicked then passes null in the amend request.
     */
    var assetId: Long? = null
    private var currency: String? = null
    lateinit var pocketViewModel: PocketViewModel
    /**
     * Holds the last successful detail response. onHistoryClick and onEditClicked read it, and
     * both see null before the first load.
     */
    var recurringOrderDetail: RecurringOrderDetailResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        // viewModelFactory is filled by the component inject call just above, so that call must
        // run before the factory is used here.
        pocketViewModel = ViewModelProvider(this, viewModelFactory)[PocketViewModel::class.java]
        binding = ActivityRecurringPlanDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent?.let {
            orderId = it.getStringExtra("orderId")
            // If the extra is missing, the cast yields null rather than throwing, because the
            // target type is nullable.
            assetEnumValue = it.getSerializableExtra("assetEnumValue") as AssetEnumType?
            // The pocket type extra is read but not kept.
            it.getStringExtra("pocketType")
            currency = it.getStringExtra("currency")
        }
        setupViews()
        binding.headerLayout.backButton.setOnClickListener {
            finish()
        }

        // This observer fills the screen. An error is shown as a toast.
        pocketViewModel.recurringPlanDetailState.observe(this) {
            when (it) {
                is UIState.Loading -> Unit
                is UIState.Success -> {
                    // The response is stored in the field before populateViews runs, since
                    // populateViews reads the field and not the state value. A null value skips
                    // populating but still hides the loader.
                    recurringOrderDetail = it.value
                    recurringOrderDetail?.let {
                        populateViews()
                    }
                    stopLoading()
                }

                is UIState.Error -> {
                    showErrorToast(it.error)
                    stopLoading()
                }
            }
        }
        // A success on this second state calls startLoading, which shows the loader and fetches
        // the plan detail again. An error only hides the loader, and Loading does nothing.
        pocketViewModel.recurringOrderDetailState.observe(this) {
            when (it) {
                is UIState.Loading -> Unit
                is UIState.Success -> startLoading()
                is UIState.Error -> stopLoading()
            }
        }
    }

    /**
     * onResume also runs right after onCreate, so this is where the first fetch happens. Coming
     * back from the amend screen fetches fresh data.
     */
    override fun onResume() {
        super.onResume()
        startLoading()
    }

    override fun onHistoryClick(transactionId: String) {
        when {
            // The comparisons ignore case, so "crypto", "Pocket" or "GOLD" all match. A null
            // assetType, or a type other than these three, opens nothing.
            recurringOrderDetail?.assetType.equals("CRYPTO", true) -> {
                startActivity(
                    CryptoOrderDetailActivity.createIntent(
                        this@RecurringPlanDetailActivity,
                        null,
                        transactionId,
                        CryptoTransactionRedirectScreenName.TRANSACTION_HISTORY_SCREEN
                    )
                )
            }

            recurringOrderDetail?.assetType.equals("pocket", true) -> {
                val intent = Intent(this, PocketTransactionOrderDetailActivity::class.java)
                intent.putExtra("transactionId", transactionId)
                startActivity(intent)
            }

            recurringOrderDetail?.assetType.equals("Gold", true) -> {
                startActivity(
                    LocalProductOrderDetailActivity.newIntent(
                        this,
                        "GOLD",
                        transactionId
                    )
                )
            }
        }
    }

    /**
     * The loader is shown first. The detail request is sent only when an orderId was passed in the
     * intent.
     */
    fun startLoading() {
        showLoading()
        orderId?.let {
            pocketViewModel.getRecurringPlanDetail(it)
        }
    }

    override fun onCancelClicked() {
        // orderId is passed as-is and may be null if the intent lacked it.
        val request = RecurringOrderCancelRequest(orderId)
        pocketViewModel.cancelRecurringOrder(request)
    }

    override fun onEditClicked() {
        // valueOf needs assetType to match an AssetEnumType constant name exactly, case included.
        // Otherwise it throws IllegalArgumentException.
        val assetEnumType =
            if (recurringOrderDetail?.assetType == null) null else AssetEnumType.valueOf(
                recurringOrderDetail?.assetType!!
            )
        // Only currency, assetId and orderId are filled. assetId comes from the last populateViews
        // call.
        val pocketBuyRequest = PocketBuyRequest(null, null, currency, assetId, null, null, null, orderId)
        startActivity(PocketRecurringBuyActivity.createIntent(this, assetEnumType, isAmendFlow = true, pocketBuyRequest = pocketBuyRequest))
    }

    /** Pause or resume, the more options sheet and the plan's history, as its click listener does them. */
    private fun setupViews() {
        binding.btnPause.setOnClickListener(RecurringPlanDetailClickListener(this, 1))
        binding.ivThreeDots.setOnClickListener(RecurringPlanDetailClickListener(this, 2))
        binding.transactionHistoryView.tvSeeAll.setOnClickListener(RecurringPlanDetailClickListener(this, 3))
    }

    private fun stopLoading() = hideLoading()

    fun populateViews() {
        recurringOrderDetail?.let { orderDetail ->
            assetId = orderDetail.assetId.toLong()
            binding.headerLayout.headerText.text = getString(R.string.recurring_buy)
            ImageHelper.loadImageWithFade(this, orderDetail.icon, binding.ivAssetLogo, R.color.graycc)
            binding.tvAssetName.text = orderDetail.symbol
            binding.tvStatus.text = orderDetail.displayStatus
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for a null or unparseable string.
            binding.tvStatus.setTextColor(Color.parseColor(orderDetail.statusColor))
            binding.tvPrice.text = orderDetail.amountAndFrequency
            // showBanner is nullable, so null is treated the same as false and hides the banner.
            if (orderDetail.showBanner == true) {
                showView(binding.clTopBanner)
                binding.tvTopBannerInfo.text = orderDetail.bannerText
            } else {
                hideView(binding.clTopBanner)
            }
            binding.tvInvestedAmountValue.text = orderDetail.investedAmount
            val quantity = orderDetail.quantity
            // A null quantity hides the label together with its value instead of showing an empty
            // row.
            if (quantity != null) {
                binding.tvQuantityValue.text = quantity
                setVisibilityOnViews(View.VISIBLE, binding.tvQuantity, binding.tvQuantityValue)
            } else {
                setVisibilityOnViews(View.GONE, binding.tvQuantity, binding.tvQuantityValue)
            }

            val orderDetails = orderDetail.orderDetails
            if (orderDetails.isNullOrEmpty()) {
                hideView(binding.layoutTransaction)
            } else {
                val transactionLayout = binding.layoutTransaction
                showView(transactionLayout)
                // Old rows are cleared first because this method runs again after every reload.
                // Without this step, each onResume would append a duplicate set of key and value
                // rows.
                transactionLayout.removeAllViews()
                orderDetail.orderDetails?.forEach { recurringOrderTransaction ->
                    val itemBinding = ItemRecurringOrderBinding.inflate(layoutInflater)
                    val view: View = itemBinding.root
                    val tvKey = view.findViewById<TextView>(R.id.tv_key)
                    val tvValue = view.findViewById<TextView>(R.id.tv_value)
                    tvKey.text = recurringOrderTransaction.key
                    tvValue.text = recurringOrderTransaction.value
                    transactionLayout.addView(view)
                }
            }

            val orderHistory = orderDetail.orderHistory
            val transactionHistoryView = binding.transactionHistoryView

            // A null or empty history shows the no-data view and hides both the list and the
            // see-all link.
            if (orderHistory.isNullOrEmpty()) {
                transactionHistoryView.apply {
                    hideView(tvSeeAll)
                    showView(noData)
                    hideView(rvTransactions)
                }
            } else {
                transactionHistoryView.apply {
                    showView(rvTransactions)
                    showView(tvSeeAll)
                    hideView(noData)
                    recentTransactionsTitle.text = getString(R.string.recent_transactions)
                    // This check is an exact, case-sensitive match on "POCKET", unlike the
                    // case-ignoring checks in onHistoryClick.
                    val isPocket = orderDetail.assetType == "POCKET"
                    val adapter = RecurringTransactionHistoryAdapter(
                        orderDetail.orderHistory ?: emptyList(),
                        this@RecurringPlanDetailActivity,
                        isPocket
                    )
                    rvTransactions.adapter = adapter
                    // With nested scrolling off, the list does not take part in nested scrolling
                    // with its parent layout.
                    rvTransactions.isNestedScrollingEnabled = false
                    rvTransactions.layoutManager = LinearLayoutManager(this@RecurringPlanDetailActivity)
                }
            }

            // The button is enabled when either pause or resume is allowed. A null flag counts as
            // false.
            if (orderDetail.allowPause == true || orderDetail.allowResume == true) {
                setButtonEnabled(binding.btnPause, true)
            } else {
                setButtonEnabled(binding.btnPause, false)
            }
            // The options icon appears only if the sheet it opens has something to offer, that is,
            // cancel or edit.
            if (orderDetail.allowCancel == true || orderDetail.allowEdit == true) {
                showView(binding.ivThreeDots)
            } else {
                hideView(binding.ivThreeDots)
            }
            // Statuses are matched exactly. Any other status leaves the button text and the bottom
            // layout as they were. For example, "PAUSED" relabels the button to resume.
            when (orderDetail.status) {
                "CANCELLED", "TERMINATED", "EXPIRED" -> {
                    hideView(binding.bottomLayout)
                }

                "PAUSED" -> {
                    binding.btnPause.text = getString(R.string.resume)
                }

                "ONGOING" -> {
                    binding.btnPause.text = getString(R.string.pause)
                }
            }
        }
    }

}
