/*
 * Shows the detail screen for one mutual fund order and sends purchase analytics when it opens.
 * onCreate reads the launch extras into fields, fires tracking events if a FundBuySellResponse
 * came along, and asks the ViewModel for the order details. It then observes the ViewModel's
 * LiveData states through FundOrderDetailObserver, which calls back into showContent. The
 * fromActivity flag set at launch decides whether the processing info is also fetched, and whether
 * back navigation rebuilds FundsHomeActivity or simply finishes.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.buy

import com.pellator.Pluang.ui.assets.mutualFunds.home.FundsHomeActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.ActivityFundOrderDetailBinding
import app.click.FundOrderDetailObserver
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.assets.mutualFunds.FundBuySellResponse
import java.math.BigDecimal
import java.util.HashMap
import javax.inject.Inject

/**
 * Dependencies are injected in onCreate before the ViewModel is built, since viewModelFactory is a
 * lateinit that the provider reads at once.
 */
class FundOrderDetailActivity() : BaseActivity<FundOrderDetailViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: ActivityFundOrderDetailBinding
    var fundCode: String? = null
    /**
     * Starts as an empty string, so a launch without a type extra skips every analytics event
     * below and sends an empty type to the processing-info request.
     */
    var type: String? = ""
    var currency: String? = ""
    /**
     * Keeps 0L when the extra is missing, and that value is still passed to the detail request.
     */
    private var orderId = 0L
    private var fromActivity = false
    private var isPending = false

    lateinit var fundOrderDetailViewModel: FundOrderDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        fundOrderDetailViewModel = ViewModelProvider(this, viewModelFactory).get(
            FundOrderDetailViewModel::class.java
        )

        binding = ActivityFundOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each extra only overwrites its field when present, so the field defaults above survive a
        // missing extra.
        intent?.let { launchIntent ->
            if (launchIntent.getStringExtra(EXTRA_FUND_CODE).isNullOrEmpty().not()) {
                fundCode = launchIntent.getStringExtra(EXTRA_FUND_CODE)
            }
            fromActivity = launchIntent.getBooleanExtra(EXTRA_FROM_ACTIVITY, false)
            if (launchIntent.getStringExtra(EXTRA_CURRENCY) != null)
                currency = launchIntent.getStringExtra(EXTRA_CURRENCY)
            if (launchIntent.getStringExtra(EXTRA_TYPE) != null)
                type = launchIntent.getStringExtra(EXTRA_TYPE)

            // The cast yields null for a missing or foreign extra, which skips all tracking rather
            // than crashing.
            val data = launchIntent.getSerializableExtra(EXTRA_DATA) as? FundBuySellResponse
            if (data != null && !fundCode.isNullOrEmpty()) {
                // The AppsFlyer event is sent with "IDR" whatever the currency extra holds.
                if (!type.isNullOrEmpty())
                    eventTracker.trackAppsFlyerProduct(
                        "af_purchase",
                        fundCode,
                        "IDR"
                    )
                // The same four values are built twice: as raw values in a map and as strings in a
                // Bundle, and both go to trackRevenueEvent.
                val orderContent = HashMap<String, Any>()
                val orderContentBranch = Bundle()

                orderContent["quantity"] = data.quantity
                orderContent["buy_price"] = data.unitPrice
                orderContent["idr_total"] = data.finalPrice
                fundCode?.let { orderContent["product_symbol"] = it }

                // BigDecimal.valueOf(...).toPlainString() avoids exponent notation: for a double
                // of 1.0E7, toString would give "1.0E7" while this gives "10000000".
                orderContentBranch.putString(
                    "quantity",
                    BigDecimal.valueOf(data.quantity).toPlainString()
                )
                orderContentBranch.putString(
                    "buy_price",
                    BigDecimal.valueOf(data.unitPrice).toPlainString()
                )
                orderContentBranch.putString(
                    "idr_total",
                    BigDecimal.valueOf(data.finalPrice).toPlainString()
                )
                orderContentBranch.putString(
                    "product_symbol",
                    fundCode
                )
                // In each fund code branch a type of BUY in any case sends buy_order_initiated;
                // any other non-empty type, such as SELL, sends sell_order_initiated.
                if (fundCode.equals("DRH", true)) {
                    if (!type.isNullOrEmpty())
                        if (type.equals("BUY", true)) {
                            eventTracker.trackRevenueEvent(
                                "buy_order_initiated",
                                "IDR",
                                data.finalPrice,
                                orderContent,
                                orderContentBranch
                            )
                        } else {
                            eventTracker.trackRevenueEvent(
                                "sell_order_initiated",
                                "IDR",
                                data.finalPrice,
                                orderContent,
                                orderContentBranch
                            )
                        }
                } else if (fundCode.equals("DNI", true)) {
                    if (!type.isNullOrEmpty())
                        if (type.equals("BUY", true)) {
                            eventTracker.trackRevenueEvent(
                                "buy_order_initiated",
                                "IDR",
                                data.finalPrice,
                                orderContent,
                                orderContentBranch
                            )
                        } else {
                            eventTracker.trackRevenueEvent(
                                "sell_order_initiated",
                                "IDR",
                                data.finalPrice,
                                orderContent,
                                orderContentBranch
                            )
                        }
                } else {
                    if (!type.isNullOrEmpty())
                        if (type.equals("BUY", true)) {
                            eventTracker.trackRevenueEvent(
                                "buy_order_initiated",
                                "IDR",
                                data.finalPrice,
                                orderContent,
                                orderContentBranch
                            )
                        } else {
                            eventTracker.trackRevenueEvent(
                                "sell_order_initiated",
                                "IDR",
                                data.finalPrice,
                                orderContent,
                                orderContentBranch
                            )
                        }
                }
            }
            orderId = launchIntent.getLongExtra(EXTRA_ID, 0L)
            // Without fromActivity only the details are fetched. With it, loadData fetches both
            // the details and the processing info for the current type and fundCode.
            if (!fromActivity)
                fundOrderDetailViewModel.getDetailsWithStateTransition(orderId)
            else
                loadData()
            // The cashout, status, invoice and description sections start hidden, whatever the
            // order data turns out to be.
            binding.apply {
                llCashout.hideView()
                tvPurchaseStatusText.hideView()
                llInvoiceDetail.hideView()
                llDescription.hideView()
                tvPurchaseStatusText.text = getString(R.string.status_text)
            }
        }

        // The order's details and its processing info, as FundOrderDetailObserver shows them (its error
        // state is showContent).
        fundOrderDetailViewModel.fundHistoryState.observe(this, FundOrderDetailObserver(this, 0))
        // Both observers are registered after the fetches start; LiveData hands the latest value
        // to an observer once the activity is started, so a result that lands first is not lost.
        fundOrderDetailViewModel.fundOrderProcessingInfoState.observe(this, FundOrderDetailObserver(this, 1))

        // Tapping the community row toggles its description between shown and hidden.
        binding.communityCons.setOnClickListener {
            if (binding.consCommunityDescBottom.visibility == View.VISIBLE)
                binding.consCommunityDescBottom.hideView()
            else
                binding.consCommunityDescBottom.showView()
        }
        binding.header.backButton.setOnClickListener { onBackPressed() }

    }

    /**
     * A screen opened with fromActivity gets a fresh fund home screen instead of simply closing.
     */
    override fun onBackPressed() {
        if (fromActivity) {
            // An empty currency falls back to "IDR". A missing currency extra leaves the field at
            // "", so it also ends up as "IDR".
            val actualCurrency: String?
            actualCurrency = if (currency.equals("", true))
                "IDR"
            else
                currency

            // The fund name is read from the text view, so it is whatever the observers last wrote
            // there.
            val nameOfTheFund = binding.tvFundName.text.toString()
            // NEW_TASK with CLEAR_TOP clears the activities above an existing fund home instance,
            // so pressing back from home does not return to this order screen.
            FundsHomeActivity.createIntent(
                this,
                fundCode,
                nameOfTheFund,
                actualCurrency
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .also {
                    startActivity(it)
                    // Finishing after the start removes this screen even where CLEAR_TOP did not
                    // cover it.
                    finish()
                }
        } else
            finish()
    }

    /**
     * Called directly from onCreate on the fromActivity path, after super.loadData has run.
     */
    override fun loadData() {
        super.loadData()
        fundOrderDetailViewModel.getDetailsWithStateTransition(orderId)
        fundOrderDetailViewModel.getFundOrderProcessingInfo(type, fundCode)
    }

    /**
     * Stops and hides the shimmer placeholder and shows the real layout; the observers call this
     * when a state arrives, and on error too.
     */
    fun showContent() {
        binding.apply {
            fundOrderDetailShimmerLayout.stopShimmer()
            mainLayout.showView()
            fundOrderDetailShimmerLayout.hideView()
        }
    }

    companion object {
        /**
         * Keys shared by createIntent and onCreate; renaming one side without the other silently
         * drops that value.
         */
        private val EXTRA_ID = "id"
        private val EXTRA_DATA = "data"
        private val EXTRA_CURRENCY = "currency"
        private val EXTRA_FROM_ACTIVITY = "fromActivity"
        private val EXTRA_TYPE = "type"
        private val EXTRA_FUND_CODE = "fundCode"

        /**
         * A null data argument makes onCreate skip all tracking. A null currency reads back as
         * missing, so the screen later treats it as "IDR".
         */
        fun createIntent(
            context: Activity,
            id: Long,
            type: String,
            fromActivity: Boolean,
            fundCode: String,
            data: FundBuySellResponse?,
            currency: String?
        ): Intent {
            val intent = Intent(context, FundOrderDetailActivity::class.java)
            intent.apply {
                putExtra(EXTRA_ID, id)
                putExtra(EXTRA_FROM_ACTIVITY, fromActivity)
                putExtra(EXTRA_TYPE, type)
                putExtra(EXTRA_FUND_CODE, fundCode)
                putExtra(EXTRA_CURRENCY, currency)
                // The response is stored as a Serializable extra, which onCreate reads back with
                // getSerializableExtra.
                putExtra(EXTRA_DATA, data)
            }
            return intent
        }
    }
}
