/*
 * Shows a single recurring buy order. It reads the order id, asset category and asset id from the
 * launching intent, then asks the view model for user data, order details and order history.
 * Results arrive through LiveData observers that fill the screen. The last successful detail
 * response is kept in orderDetailResponse, and the pause button, the three-dots menu and
 * bindOrderDetails all read it from there. Cancelling runs through the view model and then reloads
 * everything, while pause, resume and edit hand off to other activities.
 */
package com.pellator.Pluang.ui.recurring

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.ActivityRecurringDetailBinding
import com.PellaTor.databinding.ItemRecurringOrderBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.assets.stock.StockOrderDetailActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.recurring.adapter.RecurringTransactionHistoryAdapter
import com.pellator.Pluang.ui.recurring.viewmodel.RecurringDetailViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState as State
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.hide
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.toIntOrZero
import com.pellator.Pluang.utils.show
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.domain.model.recurring.RecurringOrderCancelRequest
import com.pellator.domain.model.recurring.RecurringOrderDetailResponse
import com.pellator.domain.model.userProfile.GssUser
import com.pellator.domain.model.userProfile.GssUserLocation
import com.pellator.domain.utils.KycFlowType
import javax.inject.Inject
import app.mapper.ViewUtils
import app.recurring.RecurringOrderHistoryObserver

/**
 * Acts as the click listener for both the history adapter rows and the more-options sheet, so
 * their callbacks land in onHistoryClick, onEditClicked and onCancelClicked below.
 */
class RecurringOrderDetailActivity : BaseActivity<RecurringDetailViewModel>(),
    RecurringTransactionHistoryAdapter.ClickListener,
    RecurringMoreOptionsFragment.OptionsClickLister {
    var orderId: String? = null
    var assetCategory: String? = null
    /**
     * Starts at 0, and getIntExtra also yields 0 when the extra is absent, so a missing asset id
     * reaches onHistoryClick as 0.
     */
    private var assetId: Int? = 0

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var recurringDetailViewModel: RecurringDetailViewModel
    lateinit var binding: ActivityRecurringDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication)
            .component
            .inject(this)
        // The inject call above must run first, since viewModelFactory is lateinit and reading it
        // before injection throws.
        recurringDetailViewModel = ViewModelProvider(this, viewModelFactory)[RecurringDetailViewModel::class.java]
        binding = ActivityRecurringDetailBinding.inflate(layoutInflater)
        // The extra keys read here have to match the ones written by createIntent in the companion
        // object.
        orderId = intent?.getStringExtra("orderId")
        assetCategory = intent?.getStringExtra("assetCategory")
        assetId = intent?.getIntExtra("assetId", 0)
        setContentView(binding.root)
        with(binding) {
            headerLayout.backButton.setOnClickListener {
                finish()
            }
            btnPause.setOnClickListener {
                // The request depends on the cached status. For example, "PAUSED" sends the
                // lowercased resume string, and any other status sends the lowercased pause
                // string. That includes null, when details haven't loaded yet.
                val request =
                    if (orderDetailResponse?.status == "PAUSED") {
                        getString(R.string.resume).lowercase()
                    } else {
                        getString(R.string.pause).lowercase()
                    }
                startActivity(
                    StockOrderStatusActivity.createIntent(
                        request,
                        orderId ?: "",
                        assetCategory ?: "",
                        this@RecurringOrderDetailActivity,
                    ),
                )
            }
            ivThreeDots.setOnClickListener {
                // The sheet gets the current status and the two permission flags. A null response
                // yields a null status and false for both flags.
                RecurringMoreOptionsFragment.newInstance(
                    orderDetailResponse?.status,
                    orderDetailResponse?.allowEdit == true,
                    orderDetailResponse?.allowCancel == true,
                ).apply { optionsClickListener = this@RecurringOrderDetailActivity }.show(supportFragmentManager, RecurringMoreOptionsFragment.TAG)
            }
        }
        // Every observer is attached before loadOrderData starts the requests that feed them.
        recurringDetailViewModel.orderDetailState.observe(this, orderDetailObserver)
        // History rendering is handled by a separate observer object that receives this activity.
        recurringDetailViewModel.orderHistoryState.observe(this, RecurringOrderHistoryObserver(this))
        recurringDetailViewModel.orderChangeState.observe(this, orderChangeObserver)
        recurringDetailViewModel.cancelState.observe(this, cancelOrderObserver)
        recurringDetailViewModel.userState.observe(this, userDataObserver)
        loadOrderData()
    }

    /**
     * There are three outcomes. No cached user, because user data hasn't arrived or failed, shows
     * a generic toast. A user allowed to transact opens the buy screen in amend mode. Anyone else
     * is sent to level-one KYC for the GSS flow.
     */
    override fun onEditClicked() {
        if (user == null) {
            showCustomToast(
                duration = 100,
                activity = this@RecurringOrderDetailActivity,
                message = getString(R.string.oops_message),
            )
        } else if (user?.allowTransaction == true) {
            // These locals shadow the activity fields. Note that assetId here comes from the
            // loaded detail response, not from the intent.
            val assetId = orderDetailResponse?.assetId
            val orderId = orderId
            val assetCategory = assetCategory
            val intent =
                Intent(this, RecurringBuyActivity::class.java).apply {
                    putExtra("assetId", assetId)
                    putExtra("assetCategory", assetCategory)
                    putExtra("isAmendFlow", true)
                    putExtra("orderId", orderId)
                }
            startActivity(intent)
        } else {
            val intent =
                KycLevelOneActivity.newIntent(
                    this,
                    flowType = KycFlowType.GSS,
                )
            startActivity(intent)
        }
    }

    override fun onCancelClicked() {
        // Only the order id goes into the request. The outcome is handled by cancelOrderObserver.
        val request = RecurringOrderCancelRequest(orderId = orderId)
        recurringDetailViewModel.cancelOrder(assetCategory, request)
    }

    /**
     * Renders the cached orderDetailResponse, so it is only called after orderDetailObserver has
     * stored a successful result.
     */
    fun bindOrderDetails() =
        with(binding) {
            headerLayout.headerText.text = getString(R.string.recurring_buy)
            ImageHelper.loadImageWithFade(
                this@RecurringOrderDetailActivity,
                orderDetailResponse?.icon,
                ivAssetLogo,
                R.color.graycc,
            )
            tvAssetName.text = orderDetailResponse?.symbol
            tvStatus.text = orderDetailResponse?.displayStatus
            // statusColor must be a string that Color.parseColor accepts, such as "#RRGGBB",
            // because parseColor throws on anything else.
            tvStatus.setTextColor(Color.parseColor(orderDetailResponse?.statusColor))
            tvPrice.text = orderDetailResponse?.amountAndFrequency

            // A missing flag counts as false, which hides the banner.
            val showBanner = orderDetailResponse?.showBanner ?: false
            if (showBanner) {
                clTopBanner.show()
                tvTopBannerInfo.text = orderDetailResponse?.bannerText
            } else {
                clTopBanner.hide()
            }
            tvInvestedAmountValue.text = orderDetailResponse?.investedAmount
            tvQuantityValue.text = orderDetailResponse?.quantity

            val details = orderDetailResponse?.orderDetails
            // A null or empty list hides the whole section.
            if (details.isNullOrEmpty()) {
                layoutTransaction.hide()
            } else {
                layoutTransaction.show()
                // Old rows are cleared first so a reload, such as the one after a cancel, doesn't
                // append duplicates. Each map entry then becomes one inflated key/value row.
                layoutTransaction.removeAllViews()
                orderDetailResponse?.orderDetails?.forEach {
                    val v = ItemRecurringOrderBinding.inflate(layoutInflater)
                    v.root.findViewById<TextView>(R.id.tv_key).text = it.key
                    v.root.findViewById<TextView>(R.id.tv_value).text = it.value
                    layoutTransaction.addView(v.root)
                }
            }

            if (orderDetailResponse?.allowPause == true) {
                btnPause.show()
            } else {
                btnPause.hide()
            }

            // The menu stays visible if either cancelling or editing is allowed, and is hidden
            // only when both are false or missing.
            if (orderDetailResponse?.allowCancel == true) {
                ivThreeDots.show()
            } else if (orderDetailResponse?.allowEdit == true) {
                ivThreeDots.show()
            } else {
                ivThreeDots.hide()
            }

            // Statuses not listed here leave the button text as it was. The three final statuses
            // hide the whole bottom action area.
            when (orderDetailResponse?.status) {
                "ONGOING" -> btnPause.text = getString(R.string.pause)
                "PAUSED" -> btnPause.text = getString(R.string.resume)
                // Finished orders offer no further actions
                "CANCELLED",
                "EXPIRED",
                "TERMINATED",
                -> {
                    bottomLayout.hide()
                }
            }
        }

    /**
     * Fires three independent requests: user data for the global single-stocks location, order
     * details and order history. It runs on creation and again after a successful cancel.
     */
    fun loadOrderData() {
        recurringDetailViewModel.getUserData(
            GssUserLocation.GLOBAL_SINGLE_STOCKS.name,
        )
        recurringDetailViewModel.getRecurringOrderDetails(assetCategory, orderId)
        recurringDetailViewModel.getRecurringOrderHistory(assetCategory, orderId)
    }

    /**
     * Errors whose mapped status code is 0 produce no toast, so they pass silently.
     */
    fun showError(error: Throwable) {
        val errorModel = ErrorHelper.fromThrowable(error)
        if (errorModel.statusCode != 0) {
            showCustomToast(
                duration = 100,
                activity = this@RecurringOrderDetailActivity,
                message = errorModel.errorMessage,
            )
        }
    }

    /**
     * Caches the user for the permission check in onEditClicked. Any state other than success or
     * error is ignored.
     */
    private val userDataObserver: Observer<State<GssUser?>?> =
        Observer { userDataState ->
            when (userDataState) {
                is State.Success<GssUser?> -> {
                    user = userDataState.data
                }

                is State.Error -> {
                    // The error payload is assumed non-null for error states and is
                    // force-unwrapped.
                    showError(userDataState.error!!)
                }

                else -> {}
            }
        }

    /**
     * On success, shows the server-provided toast (empty when absent), hides the shimmer and
     * reloads all three data sets so the screen reflects the cancelled status.
     */
    private val cancelOrderObserver: Observer<State<RecurringOrderDetailResponse?>?> =
        Observer { cancelOrderState ->
            when (cancelOrderState) {
                is State.Success<RecurringOrderDetailResponse?> -> {
                    showCustomToast(
                        duration = 100,
                        activity = this@RecurringOrderDetailActivity,
                        message = cancelOrderState.data?.toast.orEmpty(),
                    )
                    binding.shimmerLeverageDetails.hide()
                    loadOrderData()
                }

                is State.Loading ->
                    with(binding) {
                        shimmerLeverageDetails.show()
                    }

                is State.Error -> {
                    binding.shimmerLeverageDetails.hide()
                    showError(cancelOrderState.error!!)
                }

                else -> {}
            }
        }

    /**
     * Unlike the cancel observer, success here only shows the toast. It neither hides the shimmer
     * nor reloads the order.
     */
    private val orderChangeObserver: Observer<State<RecurringOrderDetailResponse>?> =
        Observer { orderChangeState ->
            when (orderChangeState) {
                is State.Success<RecurringOrderDetailResponse> -> {
                    showCustomToast(
                        duration = 100,
                        activity = this@RecurringOrderDetailActivity,
                        message = orderChangeState.data?.toast.orEmpty(),
                    )
                }

                is State.Loading ->
                    with(binding) {
                        shimmerLeverageDetails.show()
                    }

                is State.Error -> {
                    binding.shimmerLeverageDetails.hide()
                    showError(orderChangeState.error!!)
                }

                else -> {}
            }
        }

    /**
     * Loading only shows the shimmer and leaves mainLayout visible. Success stores the response,
     * binds it and then calls hideLoading, which stops the shimmer and reveals mainLayout.
     */
    private val orderDetailObserver: Observer<State<RecurringOrderDetailResponse>?> =
        Observer { orderDetailState ->
            with(binding) {
                when (orderDetailState) {
                    is State.Error -> {
                        binding.shimmerLeverageDetails.hide()
                        showError(orderDetailState.error!!)
                    }

                    is State.Loading -> {
                        shimmerLeverageDetails.show()
                    }

                    is State.Success<RecurringOrderDetailResponse> -> {
                        this@RecurringOrderDetailActivity.orderDetailResponse =
                            orderDetailState.data
                        bindOrderDetails()
                        hideLoading()
                    }

                    else -> Unit
                }
            }
        }

    /**
     * Stays null until the first successful detail load, and the click handlers in onCreate
     * tolerate that null.
     */
    var orderDetailResponse: RecurringOrderDetailResponse? = null
    internal var user: GssUser? = null

    /**
     * Unlike the observers' Loading branches, this also hides the main content.
     */
    override fun showLoading() {
        with(binding) {
            shimmerLeverageDetails.show()
            shimmerLeverageDetails.startShimmer()
            mainLayout.hide()
        }
    }

    override fun hideLoading() {
        with(binding) {
            shimmerLeverageDetails.stopShimmer()
            shimmerLeverageDetails.hide()
            mainLayout.show()
        }
    }

    /**
     * Opens the transaction's detail screen using the asset id from the intent, defaulting to 0,
     * with the trailing flag passed as false.
     */
    override fun onHistoryClick(transactionId: String) {
        startActivity(
            StockOrderDetailActivity.createIntentWithoutAssetFlag(
                this,
                assetCategory.orEmpty(),
                transactionId,
                assetId.toIntOrZero(),
                false,
            ),
        )
    }

    companion object {
        /**
         * Builds the launch intent with the order id added by the helper and the category and
         * asset id added here. Those keys are the ones onCreate reads back.
         */
        fun createIntent(
            assetId: Int,
            activity: Activity,
            assetCategory: String?,
            orderId: String?,
        ): Intent =
            ViewUtils.createIntentWithExtra(
                context = activity,
                screen = RecurringOrderDetailActivity::class.java,
                key = "orderId",
                value = orderId,
            ).apply {
                putExtra("assetCategory", assetCategory)
                putExtra("assetId", assetId)
            }
    }
}
