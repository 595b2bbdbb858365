/*
 * Shows one stock order transaction and lets the user cancel it, amend it, refresh it or read info
 * sheets about it. onCreate reads the intent extras into fields, asks the view model for the
 * detail data and observes four UI states. A successful detail state goes to bindOrderDetails,
 * which sets views and wires the order buttons. A successful cancel, a successful refresh-popup
 * state and a return from the amend screen all call loadTransactionData again, so the screen
 * re-binds from fresh data. stockId and transactionDetails are overwritten on each bind and later
 * read by refresh, link and banner clicks.
 */
package com.pellator.Pluang.ui.assets.stock

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.PellaTor.R
import com.PellaTor.databinding.ActivityStockOrderDetailsBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.GlobalStockOrderDetailAdapter
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.setButtonEnabled
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.wallet.transactionHistory.TransactionDetailListData
import com.pellator.domain.model.wallet.transactionHistory.TransactionDetailsResponse
import com.pellator.domain.model.wallet.transactionHistory.TransactionDetailsResponseData

import app.mapper.ViewUtils.createIntentWithExtra

import javax.inject.Inject

/**
 * Implements the adapter's click listener, so invoice rows can open linked transactions and info
 * sheets.
 */
class StockOrderDetailActivity : BaseActivity<StockOrderDetailViewModel>(),
    GlobalStockOrderDetailAdapter.OrderDetailClickListener {

    /**
     * Set by the component injection in onCreate, which must run before the ViewModelProvider call
     * reads it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var orderDetailViewModel: StockOrderDetailViewModel

    lateinit var binding: ActivityStockOrderDetailsBinding
    private var orderDetailAdapter: GlobalStockOrderDetailAdapter? = null
    var walletFlow = false
    /**
     * Starts as the intent extra and is replaced by each bound response's stockId. A value of 0
     * keeps the cancel button disabled.
     */
    var stockId = 0
    /**
     * Null until the first successful bind, so refreshTransaction falls back to id 0L before then.
     */
    var transactionDetails: TransactionDetailsResponseData? = null
    var isFromAsset = false
    /**
     * Holds "asset/<type>" after onCreate. For example, the type "global-stock" becomes
     * "asset/global-stock".
     */
    var assetType = ""
    /**
     * An empty value means loadTransactionData sends no request.
     */
    var transactionId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        orderDetailViewModel =
            ViewModelProvider(this, viewModelFactory).get(StockOrderDetailViewModel::class.java)

        binding = ActivityStockOrderDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        orderDetailViewModel.setReference(this)
        if (intent != null) {
            assetType = intent.getStringExtra("type").orEmpty()
            stockId = intent.getIntExtra("stockId", 0)
            // Copied only when present, so a missing extra leaves the empty default that
            // loadTransactionData treats as nothing to load.
            if (intent.getStringExtra("transactionId") != null) {
                transactionId =
                    intent.getStringExtra("transactionId").toString()
            }
            walletFlow = intent.getBooleanExtra("walletFlow", false)
            val fromHistory = intent.getBooleanExtra("is_from_history", false)
            isFromAsset = intent.getBooleanExtra("isFromAsset", false)
        }
        // The prefix is added even when the extra was missing. That gives "asset/", so assetType
        // is never empty from here on.
        assetType = "asset/$assetType"
        showLoading()

        // Runs before the observers below are attached. LiveData hands its latest value to an
        // observer once it becomes active, so the result still reaches bindOrderDetails.
        loadTransactionData()

        with(binding) {
            backIv.setOnClickListener { super.onBackPressed() }
            clTopBanner.setOnClickListener { orderDetailViewModel.getGlobalStockDescription(stockId) }
            tvRefreshText.setOnClickListener { refreshTransaction() }
            swipeRefresh.setOnRefreshListener {
                // The pull spinner stops at once, and the refreshed data arrives through the state
                // observers.
                swipeRefresh.isRefreshing = false
                refreshTransaction()
            }
        }

        orderDetailViewModel.transactionDetailState.observe(this) { state ->
            when (state) {
                is UIState.Success -> bindOrderDetails(state.data)
                is UIState.Error -> {
                    hideLoading()
                    showError(state.error)
                }
                else -> Unit
            }
        }
        orderDetailViewModel.cancelOrderState.observe(this) { state ->
            when (state) {
                is UIState.Success -> loadTransactionData()
                is UIState.Error -> showError(state.error)
                else -> Unit
            }
        }
        // Tapping the banner fetches the description and maps its banner message to an InfoMessage
        // with no button title. A missing banner message opens a sheet with null texts.
        orderDetailViewModel.globalStockDescriptionState.observe(this) { state ->
            when (state) {
                is UIState.Success -> onInfoClicked(
                    state.data?.assetBannerMessage?.let { TransactionDetailListData.InfoMessage(it.title, it.description, null) }
                )
                is UIState.Error -> showError(state.error)
                else -> Unit
            }
        }
        orderDetailViewModel.refreshPopupState.observe(this) { state ->
            when (state) {
                is UIState.Success -> loadTransactionData()
                is UIState.Error -> showError(state.error)
                else -> Unit
            }
        }

        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        with(binding.recyclerView) {
            layoutManager = linearLayoutManager
            itemAnimator = DefaultItemAnimator()
            // Nested scrolling is turned off so the list does not scroll on its own inside its
            // parent.
            isNestedScrollingEnabled = false
        }
    }

    /**
     * A null response or null data only hides the loader. stockId and transactionDetails are
     * stored before the invoice check, so refresh and link clicks use the newest data even when
     * the early return skips the remaining views.
     */
    fun bindOrderDetails(item: TransactionDetailsResponse?) {
        hideLoading()
        item?.data?.let {
            stockId = it.stockId
            transactionDetails = it

            if (it.invoiceDetails.isNullOrEmpty()) {
                return
            }
            orderDetailAdapter = GlobalStockOrderDetailAdapter(it.invoiceDetails, this)
            binding.recyclerView.adapter = orderDetailAdapter
            // When the server sends no display text, the raw quantity is formatted for the device
            // locale.
            val displayQuantity = if (it.displayQuantity.isNullOrEmpty()) {
                NumberFormatHelper.formatAmountForLocale(it.quantity.toString())
            } else {
                it.displayQuantity
            }
            binding.tvQuantity.text =
                getString(R.string.crypto_balance_format, displayQuantity, it.stockSymbol.orEmpty())
            binding.apply {
                ImageHelper.loadImage(
                    this@StockOrderDetailActivity,
                    it.icon,
                    stockLayout.logoIcon,
                    R.color.graycc
                )

                // An empty display price hides the stock card and the quantity line together.
                if (it.displayPrice.isNullOrEmpty()) {
                    stockLayout.root.hideView()
                    tvQuantity.hideView()
                } else {
                    stockLayout.root.showView()
                    tvQuantity.showView()
                    stockLayout.tickerText.text = it.displayPrice
                }

                if (it.title.isNullOrEmpty().not()) {
                    headerTv.text = it.title
                } else {
                    headerTv.setInvisible()
                }
            }

            // The banner shows only when showMessage is true and messageType equals "Info"
            // exactly, since ignoreCase is false. For example, "info" hides it.
            it.bannerMessage?.let { bannerMessage ->
                if (bannerMessage.showMessage && bannerMessage.messageType.equals("Info", false)) {
                    // With the arrow button, the message and the learn-more label go into an HTML
                    // format string, using the dark variant in dark mode.
                    val bannerMsg = if (bannerMessage.showArrowButton) {
                        getString(
                            if (isDarkMode()) R.string.learn_more_alert_format_dark else R.string.learn_more_alert_format,
                            bannerMessage.message,
                            getString(R.string.learn_more)
                        )
                    } else {
                        bannerMessage.message
                    }
                    if (bannerMessage.showArrowForPopup) {
                        binding.ivArrow.showView()
                    }
                    binding.tvTopBannerInfo.setHtmlText(bannerMsg)
                    binding.clTopBanner.showView()
                } else {
                    binding.ivArrow.hideView()
                    binding.clTopBanner.hideView()
                }
            } ?: run {
                binding.clTopBanner.hideView()
            }

            // Pull-to-refresh and the tappable refresh text are both on only when refresh text
            // exists, and both off otherwise.
            if (it.refreshTransactionDetails != null && it.refreshTransactionDetails?.refreshText != null) {
                binding.swipeRefresh.isEnabled = true
                binding.tvRefreshText.showView()
                binding.tvRefreshText.setHtmlText(it.refreshTransactionDetails?.refreshText)
            } else {
                binding.swipeRefresh.isEnabled = false
                binding.tvRefreshText.hideView()
            }

            // The combined cancel/amend layout and the single cancel button are exclusive. The
            // single button and the block-amend message appear only when the combined layout is
            // hidden.
            if (it.showCancelAmendButton) {
                binding.llBottomLayout.showView()
                binding.btnPalnCancel.hideView()
            } else {
                binding.llBottomLayout.hideView()
                binding.btnPalnCancel.hideView()
                if (it.showPalnCancelButton) {
                    binding.btnPalnCancel.showView()
                    binding.btnPalnCancel.setOnClickListener { _ ->
                        showCancelOrderDialog(it)
                    }
                }
                if (it.blockAmendDescription != null) {
                    binding.llMessageLayout.showView()
                    binding.tvMessage.text = it.blockAmendDescription
                } else {
                    binding.llMessageLayout.hideView()
                }
            }
            // The listener captures this bind's data, so the dialog cancels the order as last
            // loaded.
            if (it.allowCancel && it.stockId != 0) {
                binding.btnCancelOrder.setButtonEnabled(true)
                binding.btnCancelOrder.setOnClickListener { _ ->
                    showCancelOrderDialog(it)
                }
            } else {
                binding.btnCancelOrder.setButtonEnabled(false)
            }
            // The amend screen is opened with request code 1001, which onActivityResult uses to
            // reload.
            if (it.allowAmend) {
                binding.btnAmendOrder.setButtonEnabled(true)
                binding.btnAmendOrder.setOnClickListener { _ ->
                    startActivityForResult(StockAmendOrderActivity.createIntent(this, it), 1001)
                }
            } else {
                binding.btnAmendOrder.setButtonEnabled(false)
            }
        }
    }

    /**
     * Opens another instance of this screen for the linked transaction with type "global-stock",
     * the current stockId and walletFlow false. A null id becomes "", so that screen sends no
     * request.
     */
    override fun onLinkClicked(transactionId: String?) {
        startActivity(
            createIntentWithoutAssetFlag(
                this, "global-stock",
                transactionId.orEmpty(),
                stockId,
                false
            )
        )
    }

    /**
     * Requires both assetType and transactionId. After onCreate assetType is never empty, so in
     * practice transactionId decides.
     */
    fun loadTransactionData() {
        assetType.let {
            if (it.isNotEmpty() && transactionId != "") {
                orderDetailViewModel.getTransactionData(assetType, transactionId)
            }
        }
    }

    fun showCancelOrderDialog(data: TransactionDetailsResponseData) {
        // A zero transaction id or a finishing activity shows no dialog.
        if (data.transactionId == 0L || isFinishing) {
            return
        }
        // Only the exact, case-sensitive "LIMIT" picks the limit text. Any other order type,
        // including null, gets the market text.
        val subTitle = if (data.orderType.equals("LIMIT", false)) {
            getString(R.string.cancel_gss_limit_order_desc)
        } else {
            getString(R.string.cancel_gss_market_order_desc)
        }

        BaseTwoButtonBottomSheetDialog(
            this,
            getString(R.string.cancel_gss_order_popup_title),
            subTitle,
            getString(R.string.no_keep_order),
            getString(R.string.cancel_order_popup_button)
        ).apply {
            // The button listeners are replaced after the dialog is built. "Keep" only dismisses,
            // while the second button dismisses and then cancels, with the result arriving through
            // cancelOrderState.
            findViewById<View>(R.id.first_btn)?.setOnClickListener { dismiss() }
            findViewById<View>(R.id.second_btn)?.setOnClickListener {
                dismiss()
                orderDetailViewModel.cancelOrder(data)
            }
        }.show()
    }

    /**
     * A null message still opens the sheet, with null title, description and button text.
     */
    override fun onInfoClicked(message: TransactionDetailListData.InfoMessage?) {
        BaseSingleButtonBottomSheetDialog(
            this, message?.title,
            message?.description,
            message?.buttonTitle
        ).show()
    }

    fun refreshTransaction() {
        // Uses the refresh id from the last bind, or 0L when nothing is bound or the response had
        // no refresh details.
        orderDetailViewModel.refreshTransaction(transactionDetails?.refreshTransactionDetails?.transactionId ?: 0L)
    }

    fun showError(throwable: Throwable?) {
        val errorModel = ErrorHelper.fromThrowable(throwable)
        // Errors whose status code is 0 are dropped silently. Any other code shows a short toast
        // with the error message.
        if (errorModel.statusCode != 0) {
            Toast.makeText(
                application,
                errorModel.message,
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    companion object {
        /**
         * is_from_history is always true. orderType is stored under "type", which onCreate turns
         * into the asset path.
         */
        fun createIntent(
            activity: Activity, orderType: String, transactionId: String, stockId: Int,
            walletFlow: Boolean, isFromAsset: Boolean
        ): Intent {
            return activity.createIntentWithExtra(
                StockOrderDetailActivity::class.java,
                "type",
                orderType
            ).apply {
                putExtra("transactionId", transactionId)
                putExtra("is_from_history", true)
                putExtra("stockId", stockId)
                putExtra("walletFlow", walletFlow)
                putExtra("isFromAsset", isFromAsset)
            }
        }

        /**
         * Same as createIntent, with isFromAsset fixed to false.
         */
        fun createIntentWithoutAssetFlag(
            activity: Activity,
            orderType: String,
            transactionId: String,
            stockId: Int,
            walletFlow: Boolean
        ): Intent {
            return createIntent(
                activity,
                orderType,
                transactionId,
                stockId,
                walletFlow,
                false
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads for request 1001 whatever the result code, so cancelling out of the amend screen
        // also refetches.
        if (requestCode == 1001) {
            loadTransactionData()
        }
    }
}
