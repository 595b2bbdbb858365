/*
 * Shows one crypto order's details and lets the user cancel or amend it. onCreate injects the view
 * model factory, reads the transaction id and redirect screen from the launching intent, and
 * registers the LiveData observers before startLoading shows a shimmer and requests the order. The
 * detail, home-data and error observers each swap the shimmer for the content. bindOrderDetails
 * caches the response in fields and fills the header, banner, row list and buttons. The cancel
 * button calls cancelOrder, and a cancel result triggers a home-data fetch for the order's symbol;
 * the edit button opens CryptoBuySellActivity.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoOrderDetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.PellaTor.R
import com.PellaTor.databinding.ActivityCryptoTransactionDetailsBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoTransactionRedirectScreenName
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellActivity
import com.pellator.Pluang.ui.transactionHistory.orderDetail.OrderDetailViewModel
import com.pellator.Pluang.utils.copyToClipboard
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.assets.crypto.TransactionCancelOrderRequest
import com.pellator.domain.model.wallet.transactionHistory.CryptoWalletTransactionDetailResponse
import com.pellator.domain.model.wallet.transactionHistory.FullScreenDetails
import com.pellator.domain.model.wallet.transactionHistory.InfoPopup

import javax.inject.Inject

class CryptoOrderDetailActivity : BaseActivity<OrderDetailViewModel>(),
    CryptoWalletOrderDetailsAdapter.OnItemClick {
    /**
     * Filled by appComponent.inject in onCreate, and it must be set before the ViewModelProvider
     * call reads it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var orderDetailViewModel: OrderDetailViewModel

    lateinit var binding: ActivityCryptoTransactionDetailsBinding

    /**
     * Taken from the intent; when it is null, startLoading requests nothing and the shimmer stays
     * up.
     */
    private var transactionId: String? = null
    private var transactionType: String? = null
    private var quantity: Double = 0.0
    private var totalQuantity: Double = 0.0
    private var limitPrice: Double = 0.0
    private var totalPrice: Double = 0.0
    private var takeProfit: Double = 0.0
    private var stopLoss: Double = 0.0
    private var stopPrice: Double = 0.0
    private var orderType: String? = null
    private var transactionIdText: String? = null
    /**
     * The last bound order; observeCancelOrder and trackEvent do nothing while it is null.
     */
    private var transactionDetail: CryptoWalletTransactionDetailResponse? = null

    /**
     * Forwarded to the amend screen and used by trackEvent to choose the entry_source value.
     */
    private var redirectScreenName: CryptoTransactionRedirectScreenName? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = (applicationContext as MainApplication).component
        // This must run before the next statement: viewModelFactory is lateinit, and reading it
        // unset throws UninitializedPropertyAccessException.
        appComponent.inject(this)
        orderDetailViewModel =
            ViewModelProvider(this, viewModelFactory)[OrderDetailViewModel::class.java]

        binding = ActivityCryptoTransactionDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val intent = intent
        if (intent != null) {
            val type = intent.getStringExtra("type")
            transactionId = intent.getStringExtra("transactionId")
            // The cast is to a nullable type, so a missing extra gives null, but an extra of
            // another type throws ClassCastException.
            redirectScreenName = intent.getSerializableExtra("redirectToScreenName") as CryptoTransactionRedirectScreenName?
        }
        binding.headerLayout.backButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        setupViews()
        observeCryptoOrderDetails()
        observeCryptoHomeData()
        observeError()
        observeCancelOrder()
        // Runs last, so every observer is attached before the first fetch.
        startLoading()
    }


    /** The cancel and edit buttons stay hidden until the order allows them. */
    fun setupViews() {
        binding.btnCancel.hideView()
        binding.btnEdit.hideView()
    }

    /** A failed request is told in a toast; a status code of 0 shows none. */
    fun handleErrorView(error: ErrorModel) {
        if (error.statusCode != 0) {
            showCustomToast(100, this, error.message)
        }
    }

    /**
     * Opens the pro order screen on this order in amend mode, with the extras its onCreate reads.
     */
    fun amendOrder(order: CryptoWalletTransactionDetailResponse) {
        startActivity(Intent(this, CryptoBuySellActivity::class.java).apply {
            putExtra("mode", order.transactionType)
            putExtra("cryptoCurrency", order.cryptocurrencySymbol)
            putExtra("cryptoCurrencyName", order.cryptocurrencyName)
            putExtra("icon", order.icon)
            putExtra("orderType", order.orderType)
            putExtra("isLimitAmend", true)
            putExtra("previousQuantity", order.totalQuantity)
            putExtra("previousLimitPrice", order.limitPrice)
            putExtra("lockedAmount", order.totalPrice)
            putExtra("orderId", order.transactionId)
            putExtra("redirectToScreenName", redirectScreenName)
        })
    }

    fun startLoading() {
        binding.orderDetailsShimmer.startShimmer()
        binding.clOrderDetails.hideView()
        binding.orderDetailsShimmer.showView()
        transactionId?.let {
            orderDetailViewModel.fetchCryptoOrderDetails(it)
        }
    }

    private fun observeCryptoOrderDetails() {
        // The content replaces the shimmer even when the value is null; bindOrderDetails then
        // ignores the null.
        orderDetailViewModel.cryptoOrderDetailLiveData.observe(this) { value ->
            binding.orderDetailsShimmer.hideView()
            binding.clOrderDetails.showView()
            bindOrderDetails(value)
        }
    }

    private fun observeCryptoHomeData(){
        // Only ends the loading state; the home-data value is not read here.
        orderDetailViewModel.cryptoHomeDataLiveData.observe(this) {
            binding.orderDetailsShimmer.hideView()
            binding.clOrderDetails.showView()
        }
    }

    private fun observeError() {
        // Errors also end loading, so a failed fetch leaves the content visible instead of an
        // endless shimmer.
        orderDetailViewModel.errorLiveData.observe(this) { value ->
            binding.orderDetailsShimmer.hideView()
            binding.clOrderDetails.showView()
            handleErrorView(value)
        }
    }


    private fun observeCancelOrder() {
        // Each emission hides the cancel button and refetches home data for the bound order's
        // symbol, which observeCryptoHomeData only uses to toggle views.
        orderDetailViewModel.cancelOrderLiveData.observe(this) {
            binding.btnCancel.hideView()
            transactionDetail?.cryptocurrencySymbol?.let { orderDetailViewModel.fetchCryptoHomeData(it) }
        }
    }

    /**
     * The fields are set for any non-null response, but the views are filled only when
     * invoiceDetails is non-null and non-empty; otherwise the header, list and buttons keep their
     * previous state, with both buttons still hidden from setupViews.
     */
    fun bindOrderDetails(data: CryptoWalletTransactionDetailResponse?) {
        data?.let {
            this.transactionDetail = it
            this.transactionType = it.transactionType
            // Both quantity and totalQuantity take the response's totalQuantity.
            this.quantity = it.totalQuantity
            this.totalQuantity = it.totalQuantity
            this.limitPrice = it.limitPrice
            // Only transactionType "buy" keeps the response's totalPrice; any other type,
            // including null, stores the quantity instead. For example, a "sell" with
            // totalQuantity 0.5 stores 0.5.
            this.totalPrice = if (transactionType == "buy") it.totalPrice else it.totalQuantity
            this.takeProfit = it.takeProfit
            this.stopLoss = it.stopLoss
            this.stopPrice = it.stopPrice
            this.orderType = it.orderType
            this.transactionIdText = it.transactionId.toString()
            it.invoiceDetails?.let { invoiceDetail ->
                if (invoiceDetail.isNotEmpty()) {
                    val mLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                    binding.headerLayout.headerText.text = it.toolbarTitle
                    if (it.icon.isNullOrEmpty().not()) {
                        ImageHelper.loadImage(
                            this,
                            it.icon,
                            binding.ivLogo,
                            R.color.graycc
                        )
                    }

                    val summaryLayout = binding.clInfoBanner
                    // The banner is visible only when its text is non-empty; null and "" both hide
                    // it.
                    if(!it.infoBanner.isNullOrEmpty()){
                        summaryLayout.showView()
                        binding.tvStatusContent.text = it.infoBanner
                    }else{
                        summaryLayout.hideView()
                    }

                    binding.rvDetails.apply {
                        layoutManager = mLayoutManager
                        itemAnimator = DefaultItemAnimator()
                        // Receives this activity, which implements its OnItemClick callbacks
                        // through the overrides below.
                        adapter = CryptoWalletOrderDetailsAdapter(
                            this@CryptoOrderDetailActivity,
                            it.invoiceDetails
                        )
                        isNestedScrollingEnabled = false
                    }

                    val titleTextView = binding.tvQuantity
                    if (!it.quantity.isNullOrEmpty()){
                        titleTextView.showView()
                        titleTextView.text = it.quantity
                    } else {
                        titleTextView.hideView()
                    }

                    binding.tvUnitPrice.text = it.displayUnitPrice

                    // The button is shown only when allowCancel is true, and null counts as false.
                    // A click sends the transaction id, or "" if it is null, plus a request
                    // carrying the symbol.
                    val shareButton = binding.btnCancel
                    if (it.allowCancel == true) {
                        shareButton.showView()
                        shareButton.setOnClickListener { _ ->
                            orderDetailViewModel.cancelOrder(it.transactionId.orEmpty(), TransactionCancelOrderRequest().apply { cryptocurrency = it.cryptocurrencySymbol })
                        }
                    } else {
                        shareButton.hideView()
                    }

                    val editButton = binding.btnEdit
                    // Edit is offered only when allowAmend is true, with null treated as false; a
                    // click passes the bound response to amendOrder.
                    if (it.allowAmend == true) {
                        editButton.showView()
                        editButton.setOnClickListener { _ ->
                            amendOrder(it)
                        }
                    } else {
                        editButton.hideView()
                    }

                }
            }
        }
    }


    override fun showInfoPopup(data: InfoPopup?) {
        // A bottom sheet opens only when both the popup and its description are non-null; a null
        // title is passed through as is.
        data?.let { popup ->
            popup.description?.let { description ->
                BaseSingleButtonBottomSheetDialog(
                    this,
                    popup.title,
                    description,
                    ""
                ).show()
            }
        }
    }

    override fun showFullScreenDetails(data: FullScreenDetails?) {
        TODO("Not yet implemented")
    }

    /**
     * The two-argument call cannot match this one-parameter override, so it resolves to the
     * imported copyToClipboard and does not recurse.
     */
    override fun copyToClipboard(text: String?) {
        copyToClipboard(text, getString(R.string.copied_text))
    }

    /**
     * Does nothing until an order is bound. entry_source is "adp" only for CRYPTO_ADP, and
     * "trx_history" for any other redirect, including null. A null transactionType is stored as
     * null in the bundle but as the string "null" in the map.
     */
    fun trackEvent(eventName: String?) {
        transactionDetail?.let {
            val bundle = Bundle()
            val eventCustomProperties = HashMap<String, Any>()
            if (redirectScreenName == CryptoTransactionRedirectScreenName.CRYPTO_ADP) {
                bundle.putString("entry_source", "adp")
                eventCustomProperties["entry_source"] = "adp"
            } else {
                bundle.putString("entry_source", "trx_history")
                eventCustomProperties["entry_source"] = "trx_history"
            }
            bundle.putString("trade_type", transactionType)
            bundle.putString("order_id", it.transactionId)
            eventCustomProperties["trade_type"] = transactionType.toString()
            eventCustomProperties["order_id"] = it.transactionId.toString()
            eventHelper.trackProductEvent(
                eventName,
                it.cryptocurrencyName,
                it.cryptocurrencySymbol.orEmpty(),
                "Crypto",
                null,
                eventCustomProperties,
                bundle
            )
        }
    }


    companion object {
        /**
         * Writes the three extras under the same keys that onCreate reads back.
         */
        fun createIntent(
            activity: Activity?,
            type: String?,
            transactionId: String?,
            redirectToScreenName: CryptoTransactionRedirectScreenName?
        ) = Intent(
            activity,
            CryptoOrderDetailActivity::class.java
        ).apply {
            putExtra("type", type)
            putExtra("transactionId", transactionId)
            putExtra("redirectToScreenName", redirectToScreenName)
        }
    }

}
