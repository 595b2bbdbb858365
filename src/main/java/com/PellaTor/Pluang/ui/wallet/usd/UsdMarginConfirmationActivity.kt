/*
 * Shows a confirmation screen for moving money between a cash wallet and USD margin, then submits
 * the transfer when the user completes a swipe. A caller builds the launch intent with
 * createIntent, which serializes the calculation result and wallet event to JSON. onCreate reads
 * them back under the same keys, fills the details list, icon and direction labels, and wires the
 * swipe and back listeners. The nested swipe listener reads the activity's amount, currency, rate
 * and transaction type, builds a MarginRequest from them and hands it to the view model, whose
 * completion result is observed from initObservers.
 */
package com.pellator.Pluang.ui.wallet.usd

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.crypto.buysell.SwipeLayoutListener
import com.PellaTor.R
import com.PellaTor.databinding.ActivityUsdMarginConfirmationBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.NewGlobalStockBuySellConfirmationAdapter
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.setLoadingLogoAnimation
import com.pellator.Pluang.utils.setSwipeUpArrowAnimation
import com.pellator.domain.model.assets.stock.globalStock.ConfirmationDetails
import com.pellator.domain.model.assets.stock.globalStock.MarginConversionCalculateResponse
import com.pellator.domain.model.assets.stock.globalStock.MarginRequest
import com.pellator.domain.model.wallet.usd.LeverageCurrencyType
import com.pellator.domain.model.wallet.usd.LeverageTransactionType
import com.pellator.domain.model.wallet.usd.WalletConversionEventType
import com.google.gson.Gson
import javax.inject.Inject
import app.usd.listeners.BackPressClickListener
import app.usd.listeners.MultiActionClickListener

/**
 * Implements the adapter's OnItemClick so that tapping a confirmation row opens that row's info
 * sheet.
 */
class UsdMarginConfirmationActivity : BaseActivity<LeverageWalletViewModel>(),
    NewGlobalStockBuySellConfirmationAdapter.OnItemClick {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Set when a completed swipe is seen and cleared on reset; only the nested swipe listener
     * writes it.
     */
    var isSwiped = false
    lateinit var leverageViewModel: LeverageWalletViewModel
    private var amount = 0.0
    private var calculateResponse: MarginConversionCalculateResponse? = null
    private var walletEvent: WalletConversionEventType? = null
    var currency = ""
    private var transactionType = ""
    /**
     * Stays null only if onCreate found no intent; otherwise a missing extra is read as 0.
     */
    private var conversionRate: Long? = null
    /**
     * Public so the nested swipe listener can reach the swipe layout through the activity.
     */
    lateinit var binding: ActivityUsdMarginConfirmationBinding

    private val instanceGson: Gson = Gson()

    companion object {
        private val gson: Gson = Gson()

        // Keys written here must match the ones read in onCreate. The response and wallet event
        // travel as JSON strings; Gson writes a null walletEvent as the text null, which fromJson
        // in onCreate turns back into null.
        fun createIntent(activity: BaseActivity<*>?, calculateResponse: MarginConversionCalculateResponse, amount: Double?, transactionType: String, currency: String, conversionRate: Long?, walletEvent: WalletConversionEventType?): Intent {
            val intent = Intent(activity, UsdMarginConfirmationActivity::class.java)
            intent.putExtra("calculateResponse", gson.toJson(calculateResponse, MarginConversionCalculateResponse::class.java))
            intent.putExtra("wallet_event_response", gson.toJson(walletEvent, WalletConversionEventType::class.java))
            intent.putExtra("amount", amount)
            intent.putExtra("transactionType", transactionType)
            intent.putExtra("currency", currency)
            intent.putExtra("conversion_rate", conversionRate)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        // The inject call just before this fills viewModelFactory; reading that lateinit field
        // before injection would throw.
        leverageViewModel = ViewModelProvider(this, viewModelFactory)[LeverageWalletViewModel::class.java]
        binding = ActivityUsdMarginConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        setSwipeUpArrowAnimation(binding.swipeToComplete)
        // A missing number extra falls back to 0.0 or 0L and a missing string to empty, so only
        // the two JSON-decoded fields can stay null.
        intent?.let {
            if (it.getStringExtra("calculateResponse") != null) {
                calculateResponse = instanceGson.fromJson(it.getStringExtra("calculateResponse"), MarginConversionCalculateResponse::class.java)
            }
            if (it.getStringExtra("wallet_event_response") != null) {
                walletEvent = instanceGson.fromJson(it.getStringExtra("wallet_event_response"), WalletConversionEventType::class.java)
            }
            amount = it.getDoubleExtra("amount", 0.0)
            transactionType = it.getStringExtra("transactionType") ?: ""
            currency = it.getStringExtra("currency") ?: ""
            conversionRate = it.getLongExtra("conversion_rate", 0L)
        }
        setLoadingLogoAnimation(binding.orderProcessing)
        // The list and labels are filled only when calculateResponse was decoded; a null
        // invoiceDetails leaves the list without an adapter.
        binding.let { it2 ->
            calculateResponse?.let { response ->
                response.invoiceDetails?.let { invoiceNotes ->
                    val adapter = NewGlobalStockBuySellConfirmationAdapter(invoiceNotes, this, true)
                    it2.rvDetails.adapter = adapter
                    it2.rvDetails.layoutManager = LinearLayoutManager(this)
                }
                val mCurrencyImageUrl = calculateResponse?.icon ?: ""
                ImageHelper.loadImage(this@UsdMarginConfirmationActivity, mCurrencyImageUrl, it2.ivLogo, R.color.graycc)
                // A deposit shows cash first and margin second, and any other type reverses them.
                // For example, a deposit with currency "idr" matches IDR case-insensitively and
                // shows IDR cash then USD margin, while another type with "usd" shows USD margin
                // then USD cash.
                if (transactionType == LeverageTransactionType.DEPOSIT.lower) {
                    if (currency.equals(LeverageCurrencyType.IDR.currentName, true)) {
                        it2.tvFirstText.text = getString(R.string.idr_cash)
                    } else {
                        it2.tvFirstText.text = getString(R.string.usd_cash)
                    }
                    it2.tvSecondText.text = getString(R.string.usd_margin)
                } else {
                    it2.tvFirstText.text = getString(R.string.usd_margin)
                    if (currency.equals(LeverageCurrencyType.IDR.currentName, true)) {
                        it2.tvSecondText.text = getString(R.string.idr_cash)
                    } else {
                        it2.tvSecondText.text = getString(R.string.usd_cash)
                    }
                }
            }
        }
        // Completing the swipe submits the transfer through UsdMarginConfirmationSwipeListener.
        binding.swipeLayout.addSwipeListener(UsdMarginConfirmationSwipeListener(this))
        val layoutListener = SwipeLayoutListener(this, 5)
        binding.swipeLayout.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        binding.header.backButton.setOnClickListener(BackPressClickListener(this, 1))
        initObservers()
        binding.header.backButton.setOnClickListener(BackPressClickListener(this, 0))
    }

    /** The transfer's result opens the completion screen (UsdMarginCompletionObserver). */
    private fun initObservers() {
        leverageViewModel._completionResult.observe(this, UsdMarginCompletionObserver(this))
    }

    /**
     * Null info parts fall back to empty strings. Title and description are then set again as HTML
     * on the sheet's own text views, and tapping the description passes the item's url to
     * MultiActionClickListener.
     */
    override fun onItemClick(item: ConfirmationDetails) {
        val title = item?.info?.title ?: ""
        val description = item?.info?.description ?: ""
        val url = item?.info?.url ?: ""
        val buyingPowerDialog = BaseSingleButtonBottomSheetDialog(this, title, description, "")
        val titleTextView = buyingPowerDialog.findViewById<AppCompatTextView>(R.id.title_tv)
        titleTextView?.setHtmlText(title)
        val descTextView = buyingPowerDialog.findViewById<AppCompatTextView>(R.id.desc_tv)
        descTextView?.setHtmlText(description)
        descTextView?.setOnClickListener(MultiActionClickListener(2, url, this))
        buyingPowerDialog.show()
    }

    private class UsdMarginConfirmationSwipeListener(private val activity: UsdMarginConfirmationActivity) : SwipeLayout.SwipeListener {
        override fun onSwipeComplete() {
            // The callback acts only when the layout itself reports the swipe as complete.
            if (activity.binding.swipeLayout.isComplete) {
                activity.isSwiped = true
                // Without a decoded calculation response nothing is sent, and swiping stays
                // enabled.
                if (activity.calculateResponse != null) {
                    // A zero conversion rate is sent as no rate
                    val transferRequest = MarginRequest(activity.currency, activity.amount, if (activity.conversionRate != null && activity.conversionRate == 0L) null else activity.conversionRate)
                    // A rate of 0, which is also what onCreate stores when the extra is missing,
                    // reaches the request as null, while a rate such as 15000 is passed unchanged.
                    activity.leverageViewModel.completeMarginTransferTransaction(transferRequest, activity.transactionType)
                    // Swiping is disabled after submitting, so a further swipe cannot send the
                    // same request again.
                    activity.binding.swipeLayout.setSwipeEnabled(false)
                }
            }
        }

        /**
         * Only the flag is cleared here; a request that was already submitted is not affected.
         */
        override fun onSwipeReset() {
            activity.isSwiped = false
        }

        /**
         * The remaining callbacks need no handling on this screen.
         */
        override fun onClose() {
        }

        override fun onUpdate() {
        }

        override fun onSwipeStart() {
        }

        override fun onSwipeEnd() {
        }
    }
}
