/*
 * Runs the confirmation step of a cash conversion between IDR and USD. It reads the quote, prices,
 * title and destination wallet from the launching intent, lists the quote's detail rows and waits
 * for a swipe. UsdBuySellSwipeListener handles the swipe: it reads this activity's public fields
 * and viewModel, then starts the buy or sell use case. The outcome comes back through
 * viewModel.buySellResult, which is observed here. The direction comes from the "type" extra
 * through isIdrToUsd, which sets the labels here and picks the request in the listener.
 */
package com.pellator.Pluang.ui.wallet.usd

import android.content.Intent
import android.os.Bundle
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.showCustomToast
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.mapper.ViewUtils
import com.PellaTor.R
import com.PellaTor.databinding.ActivityUsdBuySellConfirmationBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.NewGlobalStockBuySellConfirmationAdapter
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.setLoadingLogoAnimation
import com.pellator.Pluang.utils.setSwipeUpArrowAnimation
import com.pellator.domain.model.assets.stock.globalStock.ConfirmationDetails
import com.pellator.domain.model.wallet.usd.CalculateForexPriceResponse
import com.pellator.domain.model.wallet.usd.WalletConversionEventType
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import javax.inject.Inject

@Instrumented
class UsdBuySellConfirmationActivity :
    BaseActivity<UsdBuySellViewModel>(),
    NewGlobalStockBuySellConfirmationAdapter.OnItemClick {

    /**
     * Filled by the application component at the inject call in onCreate, which must run before
     * the ViewModelProvider line reads this lateinit field.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Public because the swipe listener reads buySellResult, buyUseCase and sellUseCase from it.
     */
    lateinit var viewModel: UsdBuySellViewModel
    /**
     * Price sent with the USD to IDR sell request; stays 0 when the intent has no "buyBackPrice"
     * extra.
     */
    var buyBackPrice: Long = 0
    /**
     * Price sent with the IDR to USD buy request; stays 0 when the intent has no "sellPrice"
     * extra.
     */
    var sellPrice: Long = 0
    /**
     * Null when the intent has no "data" extra; the listener then sends no request and shows a
     * message instead.
     */
    var forexPriceResponse: CalculateForexPriceResponse? = null
    /**
     * Parsed from the "wallet_event_response" JSON only when that extra is present, otherwise it
     * stays null.
     */
    private var walletEventType: WalletConversionEventType? = null
    /**
     * Passed on to the completion screen under the "tvTo" key.
     */
    private var walletSecond: String? = null
    /**
     * Compared case-insensitively with IDR_TO_USD; null or any other value is treated as USD to
     * IDR.
     */
    private var type: String? = ""
    private var title: String? = ""
    private lateinit var binding: ActivityUsdBuySellConfirmationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUsdBuySellConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (applicationContext as MainApplication).component.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[UsdBuySellViewModel::class.java]

        setToolbar()

        with(binding) {
            swipeToComplete.setSwipeUpArrowAnimation()
            intent?.let {
                type = it.getStringExtra("type")
                it.getLongExtra("unitPrice", 0L)
                // A missing extra gives null, and the nullable cast keeps it null; an extra of
                // another type would throw ClassCastException here.
                forexPriceResponse = it.getSerializableExtra("data") as CalculateForexPriceResponse?
                buyBackPrice = it.getLongExtra("buyBackPrice", 0L)
                sellPrice = it.getLongExtra("sellPrice", 0L)
                title = it.getStringExtra("title")
                walletSecond = it.getStringExtra("walletSecond")
                if (it.getStringExtra("wallet_event_response") != null) {
                    walletEventType =
                        Gson().fromJson(
                            it.getStringExtra("wallet_event_response"),
                            WalletConversionEventType::class.java
                        )
                }
                // The detail rows, the logo, the direction labels and the back-button handler are
                // only set up when a quote was passed.
                if (forexPriceResponse != null) {
                    forexPriceResponse?.let { it1 ->
                        if (it1.details != null) {
                            // The adapter gets this activity as its OnItemClick, so tapping a
                            // detail row calls onItemClick below.
                            val adapter = NewGlobalStockBuySellConfirmationAdapter(
                                forexPriceResponse?.details!!,
                                this@UsdBuySellConfirmationActivity,
                                true
                            )
                            rvDetails.adapter = adapter
                            rvDetails.layoutManager = LinearLayoutManager(this@UsdBuySellConfirmationActivity)
                        }
                    }

                    forexPriceResponse?.icon?.let {
                            icon ->
                        ImageHelper.loadImage(
                            this@UsdBuySellConfirmationActivity,
                            forexPriceResponse?.icon,
                            ivLogo,
                            R.color.graycc
                        )
                    }
                    // For example, type "idr_to_usd" shows IDR cash as the first label and USD
                    // cash as the second, and a null type shows them the other way round.
                    if (isIdrToUsd()) {
                        tvFirstText.text = getString(R.string.idr_cash)
                        tvSecondText.text = getString(R.string.usd_cash)
                    } else {
                        tvFirstText.text = getString((R.string.usd_cash))
                        tvSecondText.text = getString(R.string.idr_cash)
                    }
                    headerLayout.backButton.setOnClickListener {
                        finish()
                    }
                }
                orderProcessing.setLoadingLogoAnimation()
                // The listener keeps references to both the binding and this activity, because it
                // reads the swipe state from one and the prices and viewModel from the other.
                val swipeListener = UsdBuySellSwipeListener(binding, this@UsdBuySellConfirmationActivity)
                swipeLayout.addSwipeListener(swipeListener)
            }
        }
        // Success and error both re-enable and close the swipe so the user can swipe again.
        // Loading leaves it disabled, as the listener set it. A success opens the completion
        // screen with the page title, the destination wallet, the conversion's type and the order; an
        // error is shown.
        viewModel.buySellResult.observe(this) { state ->
            if (state !is UIState.Loading<*>) {
                resetSwipe()
            }
            if (state is UIState.Success<*>) {
                startActivity(Intent(this, UsdBuySellCompletedActivity::class.java)
                    .putExtra("title", title).putExtra("tvTo", walletSecond).putExtra("type", type)
                    .putExtra("data", state.value as java.io.Serializable?))
                // Finishing here takes the confirmation off the back stack, so going back from the
                // completion screen does not return to this quote.
                finish()
            } else if (state is UIState.Error<*>) {
                showCustomToast(100, this, ErrorHelper.fromThrowable(state.error).errorMessage)
            }
        }
    }

    /**
     * True only when type equals "IDR_TO_USD" ignoring case. A null type makes the safe call yield
     * null, which is not equal to true, so the result is false.
     */
    fun isIdrToUsd(): Boolean {
        if (type?.equals(IDR_TO_USD, true) == true) return true else return false
    }

    /**
     * Sends the event "balance_convert_swiped" with the same source and destination pair, once as
     * a map and once as a bundle. The listener calls it on every completed swipe, before it checks
     * for a quote.
     */
    fun trackBalanceSwiped(
        sourceType: String,
        destinationType: String
    ) {
        val params = HashMap<String, Any>().apply {
            put("source_balance", sourceType)
            put("destination_balance", destinationType)
        }

        val value =
            ViewUtils.createBundleWithStrings("source_balance", sourceType, "destination_balance", destinationType)

        eventHelper.trackEventWithParamsAndBundle("balance_convert_swiped", params, value)
    }

    /** The header shows the page title the conversion screen passed. */
    private fun setToolbar() {
        binding.headerLayout.headerText.text = intent?.getStringExtra("title")
    }

    companion object {
        private const val IDR_TO_USD = "IDR_TO_USD"
    }

    /**
     * Called by the result observer on success or error, and by the listener when there is no
     * quote. It is the only place here that turns swiping back on.
     */
    fun resetSwipe() {
        with(binding) {
            swipeLayout.isSwipeEnabled = true
            swipeLayout.close()
        }
    }

    /**
     * Closes the swipe layout when the screen comes back into view, but does not re-enable it.
     */
    override fun onResume() {
        super.onResume()
        binding.swipeLayout.close()
    }

    /**
     * Builds a bottom sheet from the row's info, using empty strings when the info or its fields
     * are null. It then re-renders both texts as HTML and makes the description open the info URL
     * in a web view.
     */
    override fun onItemClick(item: ConfirmationDetails) {
        val s = BaseSingleButtonBottomSheetDialog(
            this,
            item?.info?.title ?: "",
            item?.info?.description ?: "",
            ""
        )
        // findViewById on the dialog may return null, so both text views are used through safe
        // calls.
        val title = s.findViewById<AppCompatTextView>(R.id.title_tv)
        title?.setHtmlText(item?.info?.title ?: "")
        val desc = s.findViewById<AppCompatTextView>(R.id.desc_tv)
        desc?.setHtmlText(item?.info?.description ?: "")
        val url = item?.info?.url ?: ""
        desc?.setOnClickListener {
            startActivity(WebViewActivity.createIntent(this, url, getString(R.string.help_centre_text)))
        }
        s.show()
    }
}
