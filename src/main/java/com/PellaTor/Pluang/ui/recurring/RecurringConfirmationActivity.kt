/*
 * Shows the last confirmation step of a recurring buy and starts the order once the user accepts
 * the terms and swipes. createIntent packs the order parameters into intent extras, and onCreate
 * unpacks them into public fields that InitSwipeListener later reads to build the request. The
 * swipe control stays hidden until the terms checkbox is ticked, and an analytics event is logged
 * on each creation. The summary list, amount, logo and disclaimer come from the
 * RecurringCalculateResponse passed in as JSON, and results from the view model's completeState go
 * to RecurringObserver.
 */
package com.pellator.Pluang.ui.recurring

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.PellaTor.R
import com.PellaTor.databinding.ActivityRecurringConfirmationBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.recurring.viewmodel.RecurringConfirmationViewModel
import com.pellator.Pluang.ui.wallet.usd.MarginTransferConfirmationAdapter
import com.pellator.Pluang.utils.AppConstants
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.openBrowser
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.setSwipeUpArrowAnimation
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.recurring.RecurringCalculateResponse
import com.google.gson.Gson
import app.recurring.ConfirmationLayoutListener
import app.recurring.RecurringObserver
import javax.inject.Inject

class RecurringConfirmationActivity : BaseActivity<RecurringConfirmationViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var recurringConfirmationViewModel: RecurringConfirmationViewModel
    lateinit var binding: ActivityRecurringConfirmationBinding
    /**
     * Written by InitSwipeListener: false when a drag starts, true once a swipe completes.
     */
    var isSwipeCompleted = false
    var maxPrice: String? = null
    var currentPrice = 0.0
    var isFrequencyBuy = false
    var startDate: String? = null
    var assetId = 0
    var frequency: String? = null
    var duration: String? = null
    var amount: String? = null
    var recurringCalculateResponse: RecurringCalculateResponse? = null
    var assetSymbol: String? = null
    var icon: String? = null
    var assetCategory: String? = null
    var isAmendFlow: Boolean = false
    var orderId: String? = null
    var fromAssetPage: Boolean = false
    var stockName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        recurringConfirmationViewModel = ViewModelProvider(this, viewModelFactory)[RecurringConfirmationViewModel::class.java]
        binding = ActivityRecurringConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent?.let {
            maxPrice = it.getStringExtra("maxPrice")
            // Missing numeric extras fall back to 0.0 and 0, and missing booleans to false, so an
            // intent without isAmendFlow leads to a new order rather than an amend.
            currentPrice = it.getDoubleExtra("currentPrice", 0.0)
            startDate = it.getStringExtra("startDate")
            isFrequencyBuy = it.getBooleanExtra("isFrequencyBuy", false)
            assetId = it.getIntExtra("assetId", 0)
            frequency = it.getStringExtra("frequency")
            duration = it.getStringExtra("duration")
            amount = it.getStringExtra("amount")
            isAmendFlow = it.getBooleanExtra("isAmendFlow", false)
            fromAssetPage = it.getBooleanExtra("fromAssetPage", false)
            stockName = it.getStringExtra("stockName")
            // createIntent always writes this extra, because Gson turns a null response into the
            // text null, so the check passes for its intents. Parsing that text yields null again,
            // which leads to the error toast at the end of onCreate.
            if (it.getStringExtra("recurringCalculate") != null) {
                recurringCalculateResponse = gson.fromJson(
                    it.getStringExtra("recurringCalculate"),
                    RecurringCalculateResponse::class.java
                )
            }
            assetSymbol = it.getStringExtra("assetSymbol")
            icon = it.getStringExtra("icon")
            assetCategory = it.getStringExtra("assetCategory")
            orderId = it.getStringExtra("orderId")
        }
        // The screen always starts with the terms unticked, grey prompt text and the swipe control
        // made invisible below, so a swipe is only possible after the checkbox listener shows it.
        binding.tncRb.isChecked = false
        binding.clBottomLayout.background = ContextCompat.getDrawable(this, R.drawable.background_grey_top_corner_24)
        binding.tvClick.text = getString(R.string.please_tick_checkbox)
        binding.tvClick.setTextColor(ContextCompat.getColor(this, R.color.gray9BA))

        val tnc = if (isDarkMode()) {
            getString(R.string.recurring_buy_tnc_dark)
        } else {
            getString(R.string.recurring_buy_tnc)
        }
        binding.tvInformationTnc.setHtmlText(tnc)

        binding.swipeToComplete.setSwipeUpArrowAnimation()
        binding.swipeToComplete.visibility = View.INVISIBLE


        // The map and the bundle receive the same keys and values. recurring_type is always
        // frequency, and the optional fields are added only when they are non-null.
        val map = HashMap<String, Any>()
        val eventBundle = Bundle()
        map["recurring_type"] = "frequency"
        eventBundle.putString("recurring_type", "frequency")
        amount?.let {
            eventBundle.putString("amount", amount)
            map["amount"] = amount ?: ""
        }
        maxPrice?.let {
            map["max_price"] = maxPrice.toString()
            eventBundle.putString("max_price", maxPrice.toString())
        }
        startDate?.let {
            map["start_date"] = startDate.toString()
            eventBundle.putString("start_date", startDate.toString())
        }
        duration?.let {
            map["Duration"] = duration.toString()
            eventBundle.putString("Duration", duration.toString())
        }
        frequency?.let {
            map["frequency"] = frequency.toString()
            eventBundle.putString("frequency", frequency.toString())
        }
        eventBundle.putString("product_symbol", assetSymbol)
        // For a missing symbol, assetSymbol.toString() puts the text null in the map, while the
        // bundle stores a real null.
        map["product_symbol"] = assetSymbol.toString()

        // Only the exact category stock-index is tagged index; every other value, including null,
        // is tagged gss.
        if (assetCategory == "stock-index") {
            eventBundle.putString("type", "index")
            map["type"] = "index"
        } else {
            eventBundle.putString("type", "gss")
            map["type"] = "gss"
        }

        analyticsHelper.logEvent("recurring_confirm", map, eventBundle)

        binding.header.backButton.setOnClickListener {
            finish()
        }

        // The drag distance is reset on every toggle, not only when ticked. Unticking hides the
        // swipe control again so no order can be started.
        binding.tncRb.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.swipeLayout.setDragDistance(resources.getDimensionPixelSize(R.dimen._180sdp))
            if (isChecked) {
                binding.tvClick.text = getString(R.string.slide_to_confirm_recurring)
                binding.tvClick.setTextColor(ContextCompat.getColor(this, R.color.black))
                binding.swipeToComplete.showView()
            } else {
                binding.tvClick.text = getString(R.string.please_tick_checkbox)
                binding.tvClick.setTextColor(ContextCompat.getColor(this, R.color.gray9BA))
                binding.swipeToComplete.hideView()
            }
        }

        binding.tvInformationTnc.setOnClickListener {
            openBrowser(this, AppConstants.RECURRING_TNC)
        }

        recurringConfirmationViewModel.completeState.observe(this, RecurringObserver(this, 1))

        // The swipe listener reads this activity's fields when a swipe completes, so it is
        // registered after those fields were filled from the intent.
        binding.swipeLayout.addSwipeListener(
            InitSwipeListener(this)
        )

        // Registered on the swipe layout's view tree, so it is called on each global layout pass
        // of that tree.
        binding.swipeLayout.getViewTreeObserver().addOnGlobalLayoutListener(
            ConfirmationLayoutListener(this)
        )

        binding.header.headerText.text = getString(R.string.confirm_recurring_buy)
        // Without a parsed response none of the summary views are filled, and a generic error
        // toast is shown instead.
        if (recurringCalculateResponse != null) {
            recurringCalculateResponse?.let { calculateResponse ->
                calculateResponse.invoiceDetails?.let { invoiceDetails ->
                    val adapter = MarginTransferConfirmationAdapter(invoiceDetails)
                    val layoutManager = LinearLayoutManager(this)
                    binding.rvDetails.layoutManager = layoutManager
                    binding.rvDetails.adapter = adapter
                }
                binding.tvQuantityValue.text = calculateResponse.amount
                binding.tvAssetSymbol.text = assetSymbol
                ImageHelper.loadImageWithFade(this, icon, binding.tvAssetLogo, R.color.graycc)
                // A null disclaimer counts as empty: null or an empty string hides the view, while
                // any non-empty text such as a one-line notice shows it.
                val isEmpty = calculateResponse.disclaimer?.isEmpty() ?: true
                if (isEmpty) {
                    binding.tvDisclaimer.hideView()
                } else {
                    binding.tvDisclaimer.showView()
                    binding.tvDisclaimer.text = calculateResponse.disclaimer
                }
            }
        } else {
            showCustomToast(100, this, getString(R.string.oops_message))
        }
    }

    companion object {
        /**
         * One shared Gson instance serialises the response in createIntent and parses it back in
         * onCreate.
         */
        private val gson: Gson = Gson()
        /**
         * The keys written here must match those read in onCreate. The response travels as a JSON
         * string under recurringCalculate, and the asset icon is stored under icon.
         */
        fun createIntent(
            recurringBuyActivity: RecurringBuyActivity,
            maxPrice: String?,
            currentPrice: Double,
            startDate: String?,
            isFrequencyBuy: Boolean,
            assetId: Int,
            frequency: String?,
            duration: String?,
            amount: String?,
            recurringCalculateResponse: RecurringCalculateResponse?,
            assetSymbol: String?,
            assetIcon: String?,
            selectedFrequency: String?,
            assetCategory: String?,
            isAmendFlow: Boolean,
            orderId: String?,
            fromAssetPage: Boolean,
            stockName: String?,
        ): Intent {
            val intent = Intent(recurringBuyActivity, RecurringConfirmationActivity::class.java)
            intent.putExtra("maxPrice", maxPrice)
            intent.putExtra("currentPrice", currentPrice)
            intent.putExtra("startDate", startDate)
            intent.putExtra("isFrequencyBuy", isFrequencyBuy)
            intent.putExtra("assetId", assetId)
            intent.putExtra("frequency", frequency)
            intent.putExtra("duration", duration)
            intent.putExtra("amount", amount)
            intent.putExtra("recurringCalculate", gson.toJson(recurringCalculateResponse))
            intent.putExtra("assetSymbol", assetSymbol)
            intent.putExtra("icon", assetIcon)
            intent.putExtra("selectedDuration", selectedFrequency)
            intent.putExtra("assetCategory", assetCategory)
            intent.putExtra("isAmendFlow", isAmendFlow)
            intent.putExtra("orderId", orderId)
            intent.putExtra("fromAssetPage", fromAssetPage)
            intent.putExtra("stockName", stockName)
            return intent
        }
    }
}
