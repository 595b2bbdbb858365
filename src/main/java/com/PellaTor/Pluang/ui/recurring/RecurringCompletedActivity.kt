/*
 * Shows the confirmation screen after a recurring buy is set up or amended. onCreate copies the
 * order details from the launching intent into fields, fills the success view from them and logs
 * one analytics event. The Done button and back navigation then route by the same rules. An amend
 * flow returns to the order's detail screen, a launch from an asset page returns to that asset's
 * home screen, and anything else opens the recurring order list.
 */
package com.pellator.Pluang.ui.recurring

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.PellaTor.R
import com.PellaTor.databinding.ActivityRecurringCompletedBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockHomeActivity
import com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome.StockIndexHomeActivity
import com.pellator.Pluang.utils.toIntOrZero
import com.pellator.Pluang.utils.image.ImageHelper

class RecurringCompletedActivity : BaseAppCompatActivity() {

    /**
     * Assigned in onCreate before any view is touched; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityRecurringCompletedBinding

    private var imageUrl: String? = null
    private var assetSymbol: String? = null
    private var assetCategory: String? = null
    /**
     * Read with a default of 0, so a missing extra gives 0 rather than null.
     */
    private var assetId: Int? = null
    private var orderId: String? = null
    /**
     * Checked before fromAssetPage, so when both flags are true the amend route wins.
     */
    private var isAmendFlow: Boolean = false
    private var fromAssetPage: Boolean = false
    private var stockName: String? = null
    private var amount: String? = null
    private var startDate: String? = null
    private var maxPrice: String? = null
    private var duration: String? = null
    private var frequency: String? = null

    /**
     * These are the extra names the launching screen must use when it puts each value into the
     * intent; a mismatched name leaves the field at its default.
     */
    companion object {
        private const val IMAGE_URL_KEY = "imageUrl"
        private const val ASSET_SYMBOL_KEY = "assetSymbol"
        private const val ASSET_CATEGORY_KEY = "assetCategory"
        private const val ASSET_ID_KEY = "assetId"
        private const val ORDER_ID_KEY = "orderId"
        private const val AMOUNT_KEY = "amount"
        private const val STOCK_NAME_KEY = "stockName"
        private const val MAX_PRICE_KEY = "maxPrice"
        private const val START_DATE_KEY = "startDate"
        private const val DURATION_KEY = "duration"
        private const val FREQUENCY_KEY = "frequency"
        private const val FROM_ASSET_PAGE_KEY = "fromAssetPage"
        private const val IS_AMEND_FLOW_KEY = "isAmendFlow"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        binding = ActivityRecurringCompletedBinding.inflate(layoutInflater)
        // Sets the animation for this screen sliding in, replacing the default transition.
        overridePendingTransition(R.anim.enter_from_down, R.anim.exit_to_up)
        setContentView(binding.root)
        // Missing string extras stay null; missing booleans become false, which selects the
        // order-list route.
        intent?.also {
            imageUrl = it.getStringExtra(IMAGE_URL_KEY)
            assetSymbol = it.getStringExtra(ASSET_SYMBOL_KEY)
            assetCategory = it.getStringExtra(ASSET_CATEGORY_KEY)
            assetId = it.getIntExtra(ASSET_ID_KEY, 0)
            orderId = it.getStringExtra(ORDER_ID_KEY)
            isAmendFlow = it.getBooleanExtra(IS_AMEND_FLOW_KEY, false)
            fromAssetPage = it.getBooleanExtra(FROM_ASSET_PAGE_KEY, false)
            stockName = it.getStringExtra(STOCK_NAME_KEY)
            amount = it.getStringExtra(AMOUNT_KEY)
            maxPrice = it.getStringExtra(MAX_PRICE_KEY)
            startDate = it.getStringExtra(START_DATE_KEY)
            duration = it.getStringExtra(DURATION_KEY)
            frequency = it.getStringExtra(FREQUENCY_KEY)
        }
        binding.apply {
            btnDone.setOnClickListener {
                // Same three-way routing as onBackPressed; a change to one must be made in the
                // other.
                if (isAmendFlow) {
                    // CLEAR_TOP with NEW_TASK closes the activities above an existing instance of
                    // the target, so the ordering screens do not stay on the back stack.
                    startActivity(
                        RecurringOrderDetailActivity.createIntent(
                            assetId.toIntOrZero(),
                            this@RecurringCompletedActivity,
                            assetCategory,
                            orderId
                        ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                } else if (fromAssetPage) {
                    // Only the exact string global-stock goes to the global stock home; any other
                    // category, null included, goes to the stock index home.
                    if (assetCategory == "global-stock") {
                        startActivity(
                            GlobalStockHomeActivity.createIntent(
                                this@RecurringCompletedActivity,
                                assetSymbol,
                                stockName,
                                (assetId.toIntOrZero())
                            ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    } else {
                        startActivity(
                            StockIndexHomeActivity.newIntent(
                                this@RecurringCompletedActivity,
                                assetSymbol,
                                stockName
                            ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }

                } else {
                    // The order list opens with null and false for its two other arguments, the
                    // same values the back path passes.
                    startActivity(
                        RecurringOrderListActivity.createIntent(
                            this@RecurringCompletedActivity,
                            null,
                            false
                        ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }

            }
            // The quantity and status texts below are fixed strings; only the symbol and logo
            // depend on the order.
            tvAssetSymbol.text = assetSymbol
            val message = getString(R.string.recurring_buy_activated)
            tvQuantity.text = message
            val detail = getString(R.string.success_text)
            tvStatus.text = detail
            ivStatus.setImageDrawable(
                ContextCompat.getDrawable(
                    this@RecurringCompletedActivity,
                    R.drawable.ic_check_circle
                )
            )
            ImageHelper.loadImageWithFade(
                this@RecurringCompletedActivity,
                imageUrl,
                ivAssetLogo,
                R.color.graycc
            )
            // Report the activated recurring buy to analytics
            val event = HashMap<String, Any>()
            // Each field is written to both a map and a Bundle because logEvent takes both; the
            // two must stay in step.
            val bundle = Bundle()
            event["recurring_type"] = "frequency"
            bundle.putString("recurring_type", "frequency")
            event["success"] = "true"
            bundle.putString("success", "true")
            // Optional values are added only when present, so a missing extra leaves its key out
            // instead of logging null.
            amount?.also {
                event["amount"] = it
                bundle.putString("amount", it)
            }
            maxPrice?.also {
                event["max_price"] = it
                bundle.putString("max_price", it)
            }
            startDate?.also {
                event["start_date"] = it
                bundle.putString("start_date", it)
            }
            duration?.also {
                event["Duration"] = it
                bundle.putString("Duration", it)
            }
            frequency?.also {
                event["frequency"] = it
                bundle.putString("frequency", it)
            }
            // The symbol is always logged. If it is null, the Bundle holds null while toString
            // puts the text null into the map.
            bundle.putString("product_symbol", assetSymbol)
            event["product_symbol"] = assetSymbol.toString()
            // Anything other than stock-index, including global-stock or a null category, is
            // logged as gss.
            if (assetCategory == "stock-index") {
                event["type"] = "index"
                bundle.putString("type", "index")
            } else {
                event["type"] = "gss"
                bundle.putString("type", "gss")
            }
            // Logged only on first creation, so recreation after a rotation or process restore
            // does not record the success twice.
            if (savedInstanceState == null) {
                analyticsHelper.logEvent(
                    "recurring_success",
                    event,
                    bundle
                )
            }
        }
    }

    override fun onBackPressed() {
        // By default this finishes the screen; the routing below then starts the same destination
        // the Done button would.
        super.onBackPressed()
        if (isAmendFlow) {
            startActivity(
                RecurringOrderDetailActivity.createIntent(
                    assetId.toIntOrZero(),
                    this,
                    assetCategory,
                    orderId
                ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } else if (fromAssetPage) {
            // Same category check as the Done button: only global-stock goes to the global stock
            // home.
            if (assetCategory == "global-stock") {
                startActivity(
                    GlobalStockHomeActivity.createIntent(
                        this,
                        assetSymbol,
                        stockName,
                        (assetId.toIntOrZero())
                    ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } else {
                startActivity(
                    StockIndexHomeActivity.newIntent(
                        this,
                        assetSymbol,
                        stockName
                    ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }

        } else {
            startActivity(
                RecurringOrderListActivity.createIntent(
                    this,
                    null,
                    false
                ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
