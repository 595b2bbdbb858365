/*
 * Sets up the buy or sell screen for a global stock. It reads the launching Intent's extras,
 * turning JSON strings back into objects with Gson, and copies the flags, stock type and quote
 * channel keys into NewGlobalStockBuySellViewModel. From these it works out whether the order is a
 * fractional lot, which leverage applies and which leverage option matches. It then passes the
 * collected fields to a GlobalStockInputFragment as arguments and shows that fragment. The
 * activity keeps a reference to the fragment so that the back press can close the fragment's
 * keyboard before the screen itself is closed.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.ActivityGlobalStockProBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.utils.AndroidSettingsUtils
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.replaceFragmentWithAnimation
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.toLongOrZero
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalBuySellDataResponse
import com.pellator.domain.model.signals.GssSignalsData
import com.pellator.domain.model.wallet.transactionHistory.GssAmendableFields
import com.pellator.domain.model.wallet.transactionHistory.GssDisplayValuesForAmend
import com.pellator.domain.utils.GssStockType
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import javax.inject.Inject

/**
 * The activity's fields hold the launch extras only long enough to copy them into the view model
 * and into the fragment's argument Bundle inside onCreate.
 */
@Instrumented
class NewGlobalStockBuySellActivity : BaseActivity<NewGlobalStockBuySellViewModel>() {

    /**
     * This is filled by the component injection at the start of onCreate, and it must be set
     * before the ViewModelProvider lookup that follows it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: NewGlobalStockBuySellViewModel

    private lateinit var binding: ActivityGlobalStockProBinding
    /**
     * This stays null until onCreate creates the fragment, so onBackPressed reaches the fragment
     * only through safe calls.
     */
    private var inputFragment: GlobalStockInputFragment? = null

    /**
     * This holds the decoded "response" extra. When it is null, the contract code and display name
     * fall back to the plain symbol and name extras.
     */
    private var descriptionResponse: GlobalStockDescriptionResponse? = null
    private var globalIndexName: String? = null

    private var walletFlow: Boolean = false
    private var lockedAmount = 0.0
    private var transactionId: String? = null
    private var initialQuantity = 0.0

    /**
     * Comparisons with "buy" ignore case, and a null mode counts as not buy in every when branch
     * below.
     */
    private var mode: String? = null
    private var contractCode: String? = null
    private var stockType: GssStockType? = null
    /**
     * This is read from the "leverage" extra but is used only for CFD_LEVERAGE orders in the amend
     * flow.
     */
    private var leverage: Double = 0.0

    private var isAmendFlow = false
    private var isIntraday=false

    private var displayValuesAmend: GssDisplayValuesForAmend? = null
    private var amendableFields: GssAmendableFields? = null

    private var previousQuantity = 0.0
    private var previousOrderType: String? = null

    companion object {
        /**
         * This puts the description response in as a JSON string because onCreate reads it back
         * with Gson.fromJson. The stock type is read back with getSerializableExtra, and the three
         * balance flags feed isBuyEnabled, isSellEnabled and isPriceLocked.
         */
        @JvmStatic
        fun createIntent(
            activity: Activity?,
            mode: String,
            descriptionResponse: GlobalStockDescriptionResponse,
            globalIndexSymbol: String?,
            globalIndexName: String?,
            stockId: Long,
            fromLeverageSelector: Boolean,
            hasLeverageBalance: Boolean,
            hasNonLeverageBalance: Boolean,
            hasIntradayBalance: Boolean,
            type: GssStockType?,
            isIntraday: Boolean,
            influencerCode: String?
        ): Intent {
            return Intent(activity, NewGlobalStockBuySellActivity::class.java).apply {
                putExtra("mode", mode)
                putExtra("response", Gson().toJson(descriptionResponse))
                putExtra("stockId", stockId)
                putExtra("globalIndexSymbol", globalIndexSymbol)
                putExtra("globalIndexName", globalIndexName)
                putExtra("from_leverage_selector", fromLeverageSelector)
                putExtra("has_leverage_balance", hasLeverageBalance)
                putExtra("has_non_leverage_balance", hasNonLeverageBalance)
                putExtra("has_intraday_balance", hasIntradayBalance)
                putExtra("default_stock_type", type)
                putExtra("default_stock_type", type)
                putExtra("is_intraday", isIntraday)
                putExtra("influencer_code", influencerCode)
            }
        }

        /**
         * Mode is fixed to BUY here and the signal is sent as JSON. Extras this builder leaves out
         * fall back to onCreate's defaults: the balance flags become true, the stock type becomes
         * PALN in the view model, and leverage and leverage options become null.
         */
        @JvmStatic
        fun createBuySignalIntent(
            activity: FragmentActivity?,
            descriptionResponse: GlobalStockDescriptionResponse,
            globalIndexSymbol: String?,
            globalIndexName: String?,
            stockId: Long,
            signalAsset: GssSignalsData,
            isSignalListingFlow: Boolean,
            influencerCode: String?
        ): Intent {
            return Intent(activity, NewGlobalStockBuySellActivity::class.java).apply {
                putExtra("mode", "BUY")
                putExtra("response", Gson().toJson(descriptionResponse))
                putExtra("stockId", stockId)
                putExtra("globalIndexSymbol", globalIndexSymbol)
                putExtra("globalIndexName", globalIndexName)
                putExtra("signal_asset", Gson().toJson(signalAsset))
                putExtra("is_signal_listing_flow", isSignalListingFlow)
                putExtra("influencer_code", influencerCode)
            }
        }
    }

    // An open number keyboard is closed first instead of leaving the screen
    override fun onBackPressed() {
        // The takeIf isAdded guard keeps the check away from a detached fragment's binding.
        // Because of the comparison with true, any null along the chain counts as the keyboard
        // being hidden.
        val keyboardShown = inputFragment?.takeIf { it.isAdded }?.binding?.keyboardLayout?.keyboardShown == true
        if (keyboardShown) {
            inputFragment?.takeIf { it.isAdded }?.apply {
                clearAllFocus()
                // Once focus is cleared, the buying power views are refreshed so they match the
                // closed keyboard.
                updateBuyingPowerViews()
            }
        } else {
            finish()
        }
    }

    // The beta feedback banner stays hidden until onCreate has checked for a beta version
    private fun setupViews() {
        binding.layoutFeedback.root.hideView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        viewModel =
            ViewModelProvider(this, viewModelFactory)[NewGlobalStockBuySellViewModel::class.java]
        binding = ActivityGlobalStockProBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mode = intent.getStringExtra("mode")

        // The extra is decoded only when present, so descriptionResponse keeps its null default
        // otherwise.
        if (intent.getStringExtra("response") != null) descriptionResponse =
            Gson().fromJson(
                intent.getStringExtra("response"),
                GlobalStockDescriptionResponse::class.java
            )
        contractCode = descriptionResponse?.contractCode ?: intent.getStringExtra("globalIndexSymbol")
        globalIndexName = descriptionResponse?.displayName
            ?: intent.getStringExtra("globalIndexName")
        // When the launching Intent omits the amend, wallet and quantity extras, they fall back to
        // 0.0, false or null, as they do for both builders in the companion object.
        initialQuantity = intent.getDoubleExtra("initialQuantity", 0.0)
        viewModel.influencerCode = intent.getStringExtra("influencer_code")
        isAmendFlow = intent.getBooleanExtra("is_amend_flow", false)
        previousQuantity = intent.getDoubleExtra("previousQuantity", 0.0)
        previousOrderType = intent.getStringExtra("previous_order_type")
        lockedAmount = intent.getDoubleExtra("lockedAmount", 0.0)
        intent.getDoubleExtra("transaction_fee", 0.0)
        transactionId = intent.getStringExtra("transactionId")
        leverage = intent.getDoubleExtra("leverage", 0.0)
        isIntraday=intent.getBooleanExtra("is_intraday", false)
        if (intent.getStringExtra("display_values_amend") != null) displayValuesAmend =
            Gson().fromJson(
                intent.getStringExtra("display_values_amend"),
                GssDisplayValuesForAmend::class.java
            )
        if (intent.getStringExtra("amendable_fields") != null) amendableFields = Gson().fromJson(
            intent.getStringExtra("amendable_fields"),
            GssAmendableFields::class.java
        )
        walletFlow = intent.getBooleanExtra("walletFlow", false)

        viewModel.isCalculating = intent.getBooleanExtra("from_leverage_selector", false)

        viewModel.isBuyEnabled = intent.getBooleanExtra("has_leverage_balance", true)

        viewModel.isSellEnabled = intent.getBooleanExtra("has_non_leverage_balance", true)

        viewModel.isPriceLocked = intent.getBooleanExtra("has_intraday_balance", true)

        // The safe cast gives null both for a missing extra and for a value of some other type.
        stockType = intent.getSerializableExtra("default_stock_type") as? GssStockType

        // The view model's decimal places are replaced only when the int array extra is present.
        intent.getIntArrayExtra("transaction_stock_ids")?.let {
            viewModel.decimalPlaces = it
        }

        viewModel.isLoadingShown=intent.getBooleanExtra("is_from_asset",false)

        // Only the view model gets the PALN fallback. The local stockType stays null, so the
        // CFD_LEVERAGE branches below are skipped for it.
        viewModel.stockType = stockType ?: GssStockType.PALN
        // Each key is taken from the transaction screen socket channel of the matching description
        // section, and it is null when that section or channel is missing.
        viewModel.pricingQuoteKey = descriptionResponse?.paln?.socketChannels?.transactionScreen
        viewModel.buyQuoteKey = descriptionResponse?.cfd?.socketChannels?.transactionScreen
        viewModel.sellQuoteKey = descriptionResponse?.cfdLeverage?.socketChannels?.transactionScreen
        // A missing frequency becomes 0 through toLongOrZero.
        viewModel.requestCounter = descriptionResponse?.usStockPriceUpdateFrequency.toLongOrZero()

        viewModel.stockId = intent.getLongExtra("stockId", 0L)


        if (intent.getStringExtra("signal_asset") != null) viewModel.signalsData =
            Gson().fromJson(
                intent.getStringExtra("signal_asset"),
                GssSignalsData::class.java
            )

        viewModel.isAmendMode = intent.getBooleanExtra("is_signal_listing_flow", false)

        // This picks the first leverage option that is both the default and intraday. Only the
        // CFD_LEVERAGE buy case of isFractionalLot uses it.
        val leverageCfdOptions =
            descriptionResponse?.cfdLeverage?.leverageOptions?.firstOrNull { it.isDefault && it.isIntraday }

        // In the amend flow the is_intraday extra decides. A CFD_LEVERAGE sell also uses that
        // extra, while a CFD_LEVERAGE buy is fractional only if a default intraday option exists.
        // Every other case is false.
        viewModel.isFractionalLot = when {
            isAmendFlow -> isIntraday
            stockType == GssStockType.CFD_LEVERAGE -> {
                if (!mode.equals("buy", ignoreCase = true)) intent.getBooleanExtra("is_intraday", false)
                else leverageCfdOptions != null
            }

            else -> false
        }

        // This must follow isFractionalLot, because the non-buy branch reads it. For example, a
        // CFD_LEVERAGE buy whose default option has leverage 5.0 gets 5.0, and one with no default
        // gets 1.0. A fractional sell gets 4.0 and a non-fractional sell gets 2.0. In the amend
        // flow a CFD_LEVERAGE order takes the "leverage" extra and any other type gets null.
        viewModel.leverage = when {
            isAmendFlow -> {
                if (stockType == GssStockType.CFD_LEVERAGE) {
                    leverage
                } else null
            }

            stockType == GssStockType.CFD_LEVERAGE -> {
                if (mode.equals("buy", ignoreCase = true))
                    descriptionResponse?.cfdLeverage?.leverageOptions?.firstOrNull { it.isDefault }?.leverage
                        ?: 1.0
                else if (viewModel.isFractionalLot) 4.0 else 2.0
            }

            else -> null
        }

        // This relies on viewModel.leverage set just above. An amend buy and any non-buy match an
        // option by that leverage, for example 4.0 or 2.0, while a plain buy takes the default
        // option. The result is null when no option matches.
        viewModel.leverageOptions =
            if (stockType == GssStockType.CFD_LEVERAGE) {
                if (mode.equals("buy", true)) {
                    descriptionResponse?.cfdLeverage?.leverageOptions?.firstOrNull {
                        if (isAmendFlow) it.leverage == viewModel.leverage
                        else it.isDefault
                    }
                } else descriptionResponse?.cfdLeverage?.leverageOptions?.firstOrNull {
                    it.leverage == viewModel.leverage
                }
            } else null

        setupViews()


        // The buy/sell payload is serialized from the new fragment's own buySellData with its own
        // gson, before the fragment is attached.
        val fragment = GlobalStockInputFragment()
        fragment.arguments = Bundle().apply {
            putString("mode", mode)
            putString(
                "buy_sell_response",
                fragment.gson.toJson(fragment.buySellData, GlobalBuySellDataResponse::class.java)
            )
            putString(
                "response",
                fragment.gson.toJson(descriptionResponse, GlobalStockDescriptionResponse::class.java)
            )
            putString("globalIndexSymbol", contractCode)
            putString("globalIndexName", globalIndexName)
            putDouble("previousQuantity", previousQuantity)
            putString("transactionId", transactionId)
            putDouble("lockedAmount", lockedAmount)
            putBoolean("walletFlow", walletFlow)
            putDouble("initialQuantity", initialQuantity)
            putBoolean("isAmendFLow", isAmendFlow)
            putString(
                "displayValueForamend",
                fragment.gson.toJson(displayValuesAmend, GssDisplayValuesForAmend::class.java)
            )
            putString(
                "amendableFields",
                fragment.gson.toJson(amendableFields, GssAmendableFields::class.java)
            )
            putString("previousOrderType", previousOrderType)
        }
        // The reference is stored before the transaction, so a back press during the animation can
        // already reach the fragment.
        inputFragment = fragment

        replaceFragmentWithAnimation(
            this,
            R.id.fragment_container,
            fragment,
            "GlobalStockInputFragment",
            false,
            true
        )

        binding.apply {
            val isBeta = sharedPreferenceHelper.samplePreference.userSettings?.isGssProModeEnabled == true
            // On beta builds the status bar is tinted and the feedback banner is shown. Tapping
            // the banner opens the remote config feedback URL in WebViewActivity, and other builds
            // keep the banner hidden.
            if (AndroidSettingsUtils.isBetaVersion(remoteConfigHelper)) {
                window.apply {
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    statusBarColor = ContextCompat.getColor(this@NewGlobalStockBuySellActivity, R.color.blueEEF)
                }
                layoutFeedback.root.showView()
                layoutFeedback.feedbackText.setOnClickListener{
                    startActivity(WebViewActivity.createAuthIntent(this@NewGlobalStockBuySellActivity, remoteConfigHelper.betaFeedbackUrl, "", true))
                }
            } else layoutFeedback.root.hideView()
        }
    }
}
