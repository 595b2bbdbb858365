/*
 * Confirms a wallet top-up that the user commits with a swipe gesture. It reads the amount and
 * payment channel from the launch intent and asks the view model for a review of them. A completed
 * swipe builds a request for the chosen channel (DANA, GoPay, LinkAja or ShopeePay), sends it
 * through the view model and logs an analytics event. Results come back through five LiveData
 * streams, each watched by a TopUpConfirmationObserver tagged with its own integer. Injection must
 * run before the view model is created, and the swipe stays disabled from a completed swipe until
 * a close, a release or a failure callback enables it again.
 */
package com.pellator.Pluang.ui.wallet.topUp

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.ActivityTopUpConfirmationBinding
import com.pellator.Pluang.GoPayTokenization
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.transactionHistory.orderDetail.InvoiceDetailOnClick
import com.pellator.Pluang.ui.wallet.topUp.topUpAmount.TopUpAmountActivity
import com.pellator.Pluang.ui.wallet.topUp.topUpInvoice.TopUpInvoiceViewModel
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.setLoadingLogoAnimation
import com.pellator.Pluang.utils.setSwipeUpArrowAnimation
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.domain.model.wallet.topUp.danaTopUp.DanaTopUpRequest
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GoPayTokenizationRequest
import com.pellator.domain.model.wallet.topUp.linkajaTopUp.LinkAjaTopUpRequest
import com.pellator.domain.model.wallet.topUp.shopeePayTopUp.ShopeePayTopUpRequest
import com.pellator.domain.model.wallet.topUpInformation.TopUpReviewRequest
import com.pellator.domain.model.wallet.topUpInformation.TopUpReviewResponse
import com.pellator.domain.model.wallet.transactionHistory.InvoiceDetail
import com.lorsaria.sdk.gopaycheckout.core.account.AccountResponse
import javax.inject.Inject
import app.topup.click.TopUpConfirmationClickListener
import app.topup.click.TopUpConfirmationObserver

class TopUpConfirmationActivity : BaseActivity<TopUpInvoiceViewModel>(),
    GoPayTokenization.interfaceMethods, InvoiceDetailOnClick {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var topUpInvoiceViewModel: TopUpInvoiceViewModel
    lateinit var binding: ActivityTopUpConfirmationBinding

    /**
     * Null until assigned, so the analytics built on a completed swipe then record null amount and
     * fee in the map and 0.0 in the bundle.
     */
    var topUpReviewResponse: TopUpReviewResponse? = null
    private var topUpMethod: String? = null
    var topUpAmount: String? = null

    var goPayTokenization: GoPayTokenization? = null

    companion object {

        /**
         * The extra keys must match the ones read in onCreate, and a null amount or method is
         * still put and read back as null.
         */
        fun createIntent(
            activity: TopUpAmountActivity,
            topUpAmount: String?,
            topUpMethod: String?,
        ): Intent {
            return Intent(activity, TopUpConfirmationActivity::class.java).apply {
                putExtra("top_up_amount", topUpAmount)
                putExtra("top_up_method", topUpMethod)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before the ViewModelProvider call, because reading the lateinit
        // viewModelFactory before injection throws UninitializedPropertyAccessException.
        injectDependencies()


        topUpInvoiceViewModel =
            ViewModelProvider(this, viewModelFactory).get(TopUpInvoiceViewModel::class.java)
        binding = ActivityTopUpConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.orderProcessing.setLoadingLogoAnimation()

        // getStringExtra returns null for a missing key, so the checks leave a field null when its
        // extra is absent, and fetchTopUpReview then sends no request.
        intent?.let {
            if (it.getStringExtra("top_up_method") != null) {
                topUpMethod = it.getStringExtra("top_up_method")
            }
            if (it.getStringExtra("top_up_amount") != null) {
                topUpAmount = it.getStringExtra("top_up_amount")
            }
        }

        binding.orderProcessing.setLoadingLogoAnimation()
        binding.lottieUpArrow.setSwipeUpArrowAnimation()

        // A View keeps a single click listener, so the lambda set on the next line replaces this
        // one and tapping back just finishes the activity.
        binding.header.backIcon.setOnClickListener(TopUpConfirmationClickListener(this, 0))
        binding.header.backIcon.setOnClickListener {
            finish()
        }

        binding.tvTnc.setOnClickListener(TopUpConfirmationClickListener(this, 2))
        // Runs before the observers below are registered; LiveData hands its latest value to an
        // observer once it becomes active, so a review that is already posted is still delivered.
        fetchTopUpReview()

        binding.bottomSwipeLayout.addSwipeListener(object : SwipeLayout.SwipeListener {

            override fun onSwipeOpen() {
            }

            override fun onSwipeClose() {
            }

            override fun onUpdate() {

            }

            override fun onClose() {
                binding.bottomSwipeLayout.apply {
                    setSwipeEnabled(true)
                }
            }

            // Swipe is disabled after a full swipe so that no second request goes out; onClose,
            // onSwipeReleased or onFundTransactionFailed turn it back on.
            override fun onSwipeComplete() {
                binding.bottomSwipeLayout.apply {
                    if (!isComplete) {
                        return@apply
                    }
                    setSwipeEnabled(false)
                    val amount = topUpAmount?.toDouble().toDoubleOrZero()
                    // Channel names are compared exactly and with case, so "gopay" or any unknown
                    // value sends no top-up request, while the analytics event below is still
                    // logged.
                    if (topUpMethod == "DANA") {
                        val doDanaTopUpRequest = DanaTopUpRequest(
                            amount,
                            "exampleapp://dana-voucher-topup"
                        )
                        topUpInvoiceViewModel.doDanaTopUp(doDanaTopUpRequest)

                    } else if (topUpMethod == "GoPay") {
                        val goPayTokenizationRequest = GoPayTokenizationRequest()
                        goPayTokenizationRequest.amount = topUpAmount?.toDouble().toDoubleOrZero()
                        // GoPay first fetches tokenization data, and the result arrives through
                        // goPayTokenizationData, which is watched by the observer tagged 1.
                        topUpInvoiceViewModel.getGoPayTokenizationData(
                            goPayTokenizationRequest,
                            "bappebti"
                        )
                    } else if (topUpMethod == "LinkAja") {
                        val doLinkAjaTopUpRequest = LinkAjaTopUpRequest()
                        doLinkAjaTopUpRequest.amount = amount
                        doLinkAjaTopUpRequest.callbackURL = "exampleapp://linkaja-voucher-topup"
                        topUpInvoiceViewModel.doLinkAjaTopUp(doLinkAjaTopUpRequest)
                    } else if (topUpMethod == "ShopeePay") {
                        // The return URL is the scheme from the string resource followed by
                        // "://topup_completed".
                        val doShopeePayTopUpRequest = ShopeePayTopUpRequest(amount = amount,
                            returnUrl = getString(R.string.appsflyer_deeplink_scheme) + "://topup_completed"
                        )
                        topUpInvoiceViewModel.doShopeeTopUp(doShopeePayTopUpRequest)
                    }
                    /**
                     * analytics event for the confirmed top-up
                     */
                    val topUpConfirmParam = HashMap<String, Any?>().apply {
                        put(
                            "topup_channel",
                            topUpMethod?.lowercase()
                        )
                        put(
                            "amount",
                            topUpReviewResponse?.amount
                        )
                        put(
                            "admin_fee",
                            topUpReviewResponse?.fee
                        )
                    }
                    // The same data is logged twice: the map keeps nulls, and the bundle puts 0.0
                    // in their place. The channel is lowercased, so "ShopeePay" is logged as
                    // "shopeepay".
                    eventTracker.trackEventWithParamsAndBundle(
                        "topup_confirm",
                        topUpConfirmParam,
                        Bundle().apply {
                            putString(
                                "topup_channel",
                                topUpMethod?.lowercase()
                            )
                            putDouble(
                                "amount",
                                topUpReviewResponse?.amount ?: 0.0
                            )
                            putDouble(
                                "admin_fee",
                                topUpReviewResponse?.fee ?: 0.0
                            )
                        }
                    )
                }
            }

            // Releasing before completion makes the swipe usable again right away.
            override fun onSwipeReleased() {
                binding.bottomSwipeLayout.setSwipeEnabled(true)
            }
        })


        // Each stream gets its own observer instance with this activity and a distinct integer
        // from 0 to 4, in the order review, GoPay tokenization, DANA, LinkAja, ShopeePay.
        topUpInvoiceViewModel.topUpReview.observe(this, TopUpConfirmationObserver(this, 0))

        topUpInvoiceViewModel.goPayTokenizationData.observe(this,
            TopUpConfirmationObserver(
                this, 1
            ))

        topUpInvoiceViewModel.danaTopUpResult.observe(this, TopUpConfirmationObserver(this, 2))

        topUpInvoiceViewModel.linkAjaTopUpResult.observe(this,
            TopUpConfirmationObserver(
                this, 3
            ))
        topUpInvoiceViewModel.shopeePayTopUpUrl.observe(this, TopUpConfirmationObserver(this, 4))

    }


    /**
     * Asks for a review only when both extras were present, and sends the channel lowercased, as
     * the analytics do.
     */
    override fun fetchTopUpReview() {
        super.fetchTopUpReview()
        if (topUpAmount != null && topUpMethod != null) {
            topUpInvoiceViewModel.getTopUpReview(TopUpReviewRequest(
                nominal = topUpAmount,
                paymentChannel = topUpMethod?.lowercase()))
        }
    }

    /**
     * ErrorHelper turns the throwable into an error with a status code, and a toast is shown only
     * for a non-zero code, so an error with status 0 produces no message.
     */
    fun showError(throwable: Throwable?) {
        val error = ErrorHelper.fromThrowable(throwable)
        if ((error.statusCode != 0)) {
            showCustomToast(100, this@TopUpConfirmationActivity, error.getErrorMessage())
        }
    }

    /**
     * Closing the swipe layout and enabling it again lets the user swipe once more after a failed
     * top-up.
     */
    override fun onFundTransactionFailed() {
        hideLoading()
        binding.bottomSwipeLayout.close()
        binding.bottomSwipeLayout.setSwipeEnabled(true)
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    private fun injectDependencies() {
        val injectComponent = (applicationContext as MainApplication).component
        injectComponent.inject(this)
    }

    override fun onInvoiceDetailSelected(invoiceDetail: InvoiceDetail?) {
    }

    override fun onInvoiceDetailDismissed() {

    }

    /**
     * These callbacks are required by GoPayTokenization.interfaceMethods and are empty, so account
     * status, enquiry and disable events have no effect on this screen.
     */
    override fun onAccountStatusChanged(status: Boolean, response: AccountResponse) {
    }

    override fun onAccountEnquired(response: AccountResponse) {

    }

    override fun onDisableFinished() {
    }


}
