/*
 * Lets the user create or edit a price alert for one asset. It decodes a PriceAlertData from the
 * launching Intent, works out the currency and its symbol, and asks the view model for the price
 * data that suits the asset category. It then wires the chips, the type and frequency pickers and
 * the submit button. The mutable alertData is the shared state: the pickers and chips rewrite its
 * priceAlertType and priceAlertFrequency, and updatePercentageInput, validateTargetValue and
 * getAmountValue branch on that type. A three-step coachmark runs through showGuide and onDismiss,
 * advancing guideStep, until a preference flag marks it as shown.
 */
package com.pellator.Pluang.ui.priceAlert

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.ActivityPriceAlertsAddBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.ui.home.DifferenceModel
import com.pellator.Pluang.ui.priceAlert.helpers.PriceAlertData
import com.pellator.Pluang.ui.priceAlert.helpers.PriceAlertHelper
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.dalmedex.DismissType
import com.pellator.Pluang.utils.dalmedex.Gravity
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.dalmedex.ShowGuide
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.showKeyboardDelayed
import com.pellator.Pluang.utils.helpers.LanguageHelper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hide
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.setBackgroundOnViews
import com.pellator.Pluang.utils.setRadioButtonDrawables
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.show
import com.pellator.Pluang.utils.showToast
import com.pellator.Pluang.utils.uiUtils.AssetDecimalTextWatcher
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockCurrentPriceResponse
import com.pellator.domain.model.priceAlert.CreatePriceAlertRequest
import com.pellator.domain.model.priceAlert.PriceAlertLearnMoreResponse
import com.github.mikephil.charting.data.Entry
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import java.util.Locale
import javax.inject.Inject
import app.priceAlert.listeners.PriceAlertAddClickListener

/**
 * Implements GuideListener so the coachmark calls onDismiss after each step and onGuideFinished at
 * the end; both use the same preference flag that showGuide checks.
 */
class CreatePriceAlertsActivity : BaseActivity<PriceAlertViewModel>(), GuideListener {

    /**
     * Filled by the application component in onCreate, which must happen before the
     * ViewModelProvider call that uses it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: PriceAlertViewModel
    /**
     * Decoded from the Intent in onCreate and then changed in place: onCreate may rewrite its
     * category and source and fills in a default type and frequency, and the pickers and chips
     * change the type later. It can stay null, and then every alertData?. access below does
     * nothing.
     */
    var alertData: PriceAlertData? = null
    var globalStockCurrentPrice: GlobalStockCurrentPriceResponse? = null
    var learnMoreResponse: PriceAlertLearnMoreResponse? = null
    lateinit var binding: ActivityPriceAlertsAddBinding
    /**
     * Reference price for the price types. validateTargetValue rejects amounts equal to it and
     * bounds the amount relative to it, and selectChip scales it by a percentage; while it is null
     * those comparisons are skipped.
     */
    var targetValue: Double? = null
    /**
     * Either IDR or USD, chosen in onCreate and sent as the currency when showError resubmits a
     * request.
     */
    var currencyType: String? = null
    /**
     * Index of the next coachmark step; showGuide increments it after showing a step and onDismiss
     * branches on it.
     */
    var guideStep = 0
    var currencySymbol: String? = null
    /**
     * Input watcher for the RISES_TO and DROPS_TO types; updatePercentageInput swaps it with
     * percentageTextWatcher on etAmountValue, and does so only when it is non-null.
     */
    var decimalTextWatcher: AssetDecimalTextWatcher? = null
    val priceEntries = ArrayList<Entry>()

    /**
     * Created lazily by updatePercentageInput the first time a percentage type is active, then
     * reused.
     */
    var percentageTextWatcher: TextWatcher? = null

    /**
     * Number of fraction digits passed to formatDouble when setTargetValueText and selectChip
     * write a price with decimals into etAmountValue; it is computed once, when the instance is
     * built.
     */
    val decimalPlaces = if (!LanguageHelper.useEnglish) 2 else if (alertData?.assetCategory.equals(
            "CRYPTOCURRENCY",
            true
        )
    ) 0 else 2


    /**
     * Order matters here: the binding is inflated and set before any view is touched, injection
     * comes before the ViewModelProvider call, and alertData is decoded before any branch reads
     * it. The observers are attached at the end, after the data requests are issued.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPriceAlertsAddBinding.inflate(layoutInflater)
        val view1 = binding.root
        setContentView(view1)
        (this.applicationContext as MainApplication).component.inject(this)
        viewModel =
            ViewModelProvider(this, viewModelFactory)[PriceAlertViewModel::class.java]
        // Requested for every asset; the result comes through priceAlertLearnMoreState, observed
        // below with index 1.
        viewModel.getPriceAlertLearnMore()
        if (intent != null) {
            // The extra key must match the one createIntent writes.
            alertData = GsonInstrumentation.fromJson(
                Gson(),
                intent.getStringExtra("CreatePriceAlertData"),
                PriceAlertData::class.java
            )
        }
        // All three branches put assetName into the title; only the cfd_leverage branch also
        // rewrites the data.
        if (isFundAlert()) {
            alertData?.assetName?.let { binding.tvAssetName.text = it }
        } else if (alertData?.assetCategory.equals(
                "cfd_leverage",
                true
            )
        ) {
            alertData?.assetName?.let { binding.tvAssetName.text = it }
            // From here on a leverage asset counts as GLOBAL_STOCK, so isGlobal is true and it
            // gets the global stock price request. Its original kind survives in source, which
            // showError checks before it sends the leverage value.
            alertData?.assetCategory = "GLOBAL_STOCK"
            alertData?.source = "cfd_leverage"
        } else {
            alertData?.assetName?.let { binding.tvAssetName.text = it }
        }
        // True for STOCK_INDEX and GLOBAL_STOCK, including former cfd_leverage items. Global
        // assets always use USD; the others use IDR unless a FUND alert has currency USD.
        val isGlobal =
            alertData?.assetCategory.equals("STOCK_INDEX", true)
                .or(alertData?.assetCategory.equals("GLOBAL_STOCK", true))
        if (!isGlobal) {
            currencyType = "IDR"
            if (isFundAlert()) {
                if (alertData?.currency.equals("USD", true)) {
                    currencyType = "USD"
                }
            }
        } else {
            currencyType = "USD"
        }
        // Dollar sign for USD, rupiah sign otherwise. Example: a FUND alert with currency "usd"
        // gets currencyType USD in the step above, and so the dollar sign here.
        currencySymbol =
            when (currencyType) {
                "USD" -> this.resources.getString(R.string.dollar_sign)
                else -> if (isFundAlert()) if (alertData?.currency.equals(
                        "USD",
                        true
                    )
                ) this.resources.getString(R.string.dollar_sign) else this.resources.getString(R.string.rupiah_sign) else this.resources.getString(
                    R.string.rupiah_sign
                )
            }
        // At most one price request is made, chosen by category: fund history over "1Y",
        // getGoldPrice(365) for gold, crypto and stock index history over "24H", and the current
        // global stock price by numeric id. If the needed identifier is missing, the loading
        // shimmer is hidden instead. A category that matches none of these branches makes no
        // request.
        if (isFundAlert()) {
            val assetId = alertData?.assetSymbol
            if (assetId != null) {
                viewModel.getFundPriceHistory(assetId, "1Y")
            } else {
                hideLoading()
            }
        } else if (alertData?.assetCategory.equals("GOLD", true)) {
            if (alertData?.assetSymbol != null) {
                viewModel.getGoldPrice(365)
            } else {
                hideLoading()
            }
        } else if (alertData?.assetCategory.equals("CRYPTOCURRENCY", true)) {
            val assetId = alertData?.assetSymbol
            if (assetId != null) {
                viewModel.getCryptoPriceHistory(assetId, "24H")
            } else {
                hideLoading()
            }
        } else if (alertData?.assetCategory.equals("GLOBAL_STOCK", true) || alertData?.assetCategory.equals(
                "cfd_leverage",
                true
            )
        ) {
            if (alertData?.stockId?.isNotEmpty() == true) {
                try {
                    // stockId must be an integer string; a value such as "abc" makes toInt throw
                    // NumberFormatException, which is logged and ends the loading state.
                    val isinId = alertData?.stockId?.toInt()
                    if (isinId != null) {
                        viewModel.getGlobalStockCurrentPrice(isinId)
                    } else {
                        hideLoading()
                    }
                } catch (e: Exception) {
                    ErrorLogger.getInstance().logException(e)
                    e.printStackTrace()
                    hideLoading()
                }
            } else {
                hideLoading()
            }
        } else if (alertData?.assetCategory.equals("STOCK_INDEX", true)) {
            val assetId = alertData?.assetSymbol
            if (assetId != null) {
                viewModel.getIndexPriceHistory(assetId, "24H")
            } else {
                hideLoading()
            }
        }
        // When editing an existing alert, the submit button reads "update"; validateTargetValue
        // also blocks an unchanged targetPrice in this mode.
        val isUpdate: Boolean = alertData?.isUpdatePrice == true
        if (isUpdate) {
            binding.btnCreateAlert.text = this.resources.getString(R.string.update)
        }
        // A new alert starts as RISES_TO with frequency ONLY_ONCE. The type sets the prefix of
        // etTargetValue: a sign with "%" as hint for the two 24-hour percentage types, and the
        // currency symbol for the price types.
        if (alertData?.priceAlertType == null) {
            alertData?.priceAlertType = "RISES_TO"
        }
        val type = when (alertData?.priceAlertType) {
            "TWENTY_FOUR_HOUR_PERCENTAGE_CHANGE_BELOW" -> {
                binding.etTargetValue.prefixText = "-"
                binding.etAmountValue.hint = "%"
                this.resources.getString(R.string.twenty_four_hour_is_below)
            }
            "TWENTY_FOUR_HOUR_PERCENTAGE_CHANGE_OVER" -> {
                binding.etTargetValue.prefixText = "+"
                binding.etAmountValue.hint = "%"
                this.resources.getString(R.string.twenty_four_hour_is_over)
            }
            "DROPS_TO" -> {
                binding.etTargetValue.prefixText = currencySymbol
                this.resources.getString(R.string.price_drops_to)
            }
            "RISES_TO" -> {
                binding.etTargetValue.prefixText = currencySymbol
                this.resources.getString(R.string.price_rises_to)
            }
            else -> null
        }
        if (type != null) {
            binding.tvPriceAlertType.text = type
        }
        if (alertData?.priceAlertFrequency == null) {
            alertData?.priceAlertFrequency = "ONLY_ONCE"
        }
        // An unknown frequency leaves the label as it is in the layout.
        when (alertData?.priceAlertFrequency) {
            "ONLY_ONCE" -> {
                this.resources.getString(R.string.only_once_text)
            }
            "ONCE_A_DAY" -> {
                this.resources.getString(R.string.once_a_day)
            }
            "ALWAYS" -> {
                this.resources.getString(R.string.always)
            }
            else -> null
        }?.let {
            binding.tvPriceAlertFrequency.text = it
        }

        // If the coachmark has been seen, the keyboard opens on the amount field at once;
        // otherwise onDismiss opens it after the last step.
        val isCreatPriceAlertCoachmark = sharedPreferenceHelper.appPreference.getBooleanPreference("is_create_price_alert_caochmark_shown")
        if (isCreatPriceAlertCoachmark)
            showKeyboardDelayed(this, binding.etAmountValue)

        // CreatePriceAlertsClickListener gets this activity with indices 0 to 5 for the submit
        // button, asset name, back, learn-more, type and frequency views.
        // PriceAlertAddClickListener gets only the binding, with indices 0 to 2 for the drop-down
        // and the two end icons.
        binding.btnCreateAlert.setOnClickListener(
            CreatePriceAlertsClickListener(
                this,
                0
            )
        )
        binding.tvAssetName.setOnClickListener(
            CreatePriceAlertsClickListener(
                this,
                1
            )
        )
        binding.ivDropDown.setOnClickListener(
            PriceAlertAddClickListener(
                binding,
                0
            )
        )
        binding.ivBack.setOnClickListener(
            CreatePriceAlertsClickListener(
                this,
                2
            )
        )
        binding.ivLearnMore.setOnClickListener(
            CreatePriceAlertsClickListener(
                this,
                3
            )
        )
        binding.etNotify.setEndIconOnClickListener(
            PriceAlertAddClickListener(
                binding,
                1
            )
        )
        binding.tvPriceAlertType.setOnClickListener(
            CreatePriceAlertsClickListener(
                this,
                4
            )
        )
        binding.etFrequency.setEndIconOnClickListener(
            PriceAlertAddClickListener(
                binding,
                2
            )
        )
        binding.tvPriceAlertFrequency.setOnClickListener(
            CreatePriceAlertsClickListener(
                this,
                5
            )
        )
        binding.etAmountValue.performClick()
        alertData?.icon?.let {
            ImageHelper.loadImage(
                this,
                it,
                binding.ivAsset,
                R.drawable.ic_gold
            )
        }
        binding.priceAlertShimmerLayout.show()
        // First coachmark step, anchored on the top item. It shows only while the preference flag
        // is unset, and then moves guideStep from 0 to 1 so that onDismiss shows the target value
        // step next.
        showGuide(
            binding.clTopItem,
            guideStep,
            this.resources.getString(R.string.select_asset),
            this.resources.getString(R.string.you_can_select_asset),
            this.resources.getString(R.string.next_text)
        )
        // The ten chips use indices 6 to 15 in order, from minus twenty to plus twenty.
        binding.tvMinusTwenty.setOnClickListener(
            CreatePriceAlertsClickListener(
                this,
                6
            )
        )
        val binding3 = binding
        binding3.tvMinusFifteen.setOnClickListener(
            CreatePriceAlertsClickListener(
                this,
                7
            )
        )
        binding3.tvMinusTen.setOnClickListener(
            CreatePriceAlertsClickListener(
                this,
                8
            )
        )
        binding3.tvMinusFive.setOnClickListener(
            CreatePriceAlertsClickListener(
                this,
                9
            )
        )
        binding3.tvMinusTwo.setOnClickListener(
            CreatePriceAlertsClickListener(
                this,
                10
            )
        )
        binding3.tvPlusTwo.setOnClickListener(
            CreatePriceAlertsClickListener(
                this,
                11
            )
        )
        binding3.tvPlusFive.setOnClickListener(
            CreatePriceAlertsClickListener(
                this,
                12
            )
        )
        binding3.tvPlusTen.setOnClickListener(
            CreatePriceAlertsClickListener(
                this,
                13
            )
        )
        binding3.tvPlusFifteen.setOnClickListener(
            CreatePriceAlertsClickListener(
                this,
                14
            )
        )
        binding3.tvPlusTwenty.setOnClickListener(
            CreatePriceAlertsClickListener(
                this,
                15
            )
        )
        val isUpdateAccumulate: Boolean = alertData?.isUpdateAccumulate == true
        // For an accumulated alert being updated, the type view is clicked in code, just as a user
        // tap would do.
        if (isUpdateAccumulate) {
            binding.tvPriceAlertType.performClick()
        }
        // Each state gets its own CreatePriceAlertsObserver index, and the indices do not follow
        // the order of registration; for example crypto history uses 7 and global stock price
        // history uses 4.
        viewModel.priceAlertLearnMoreState.observe(this, CreatePriceAlertsObserver(this, 1))
        viewModel.fundPriceHistoryState.observe(this, CreatePriceAlertsObserver(this, 2))
        viewModel.goldPriceState.observe(this, CreatePriceAlertsObserver(this, 3))
        viewModel.cryptoPriceHistoryState.observe(this, CreatePriceAlertsObserver(this, 7))
        viewModel.globalStockCurrentPriceState.observe(this, CreatePriceAlertsObserver(this, 5))
        viewModel.stockIndexPriceState.observe(this, CreatePriceAlertsObserver(this, 6))
        viewModel.priceAlertItemState.observe(this, CreatePriceAlertsObserver(this, 0))
        viewModel.globalStockPriceHistoryState.observe(this, CreatePriceAlertsObserver(this, 4))

    }


    /**
     * Closes the soft keyboard whenever the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        BaseAppCompatActivity.hideKeyboard(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Records a time_spent action when the activity is destroyed.
        trackEvent("time_spent")
    }

    fun isFundAlert(): Boolean {
        // Case-insensitive, so "fund" matches; a null alertData or category gives false.
        return alertData?.assetCategory.equals("FUND", true)
    }

    /**
     * Switches etAmountValue between price entry and percentage entry by the current
     * priceAlertType, so callers must set the type first. For price types it detaches the
     * percentage watcher, removes and re-adds the decimal watcher so it stays registered once, and
     * limits input to digits, at most 14 characters. For percentage types it detaches the decimal
     * watcher and attaches the percentage watcher.
     */
    fun updatePercentageInput() {
        val isRisesOrDrops = alertData?.priceAlertType == "RISES_TO" || alertData?.priceAlertType == "DROPS_TO"
        if (isRisesOrDrops) {
            percentageTextWatcher?.let {
                binding.etAmountValue.removeTextChangedListener(it)
            }
            decimalTextWatcher?.let {
                binding.etAmountValue.removeTextChangedListener(it)
                binding.etAmountValue.addTextChangedListener(it)
                decimalTextWatcher?.textValue?.observe(this, CreatePriceAlertsObserver(this, 8))
                val inputFilters = arrayOf<InputFilter>(InputFilter.LengthFilter(14))
                binding.etAmountValue.inputType = InputType.TYPE_CLASS_NUMBER
                binding.etAmountValue.filters = inputFilters
            }
            binding.etTargetValue.prefixText = currencySymbol
            binding.etAmountValue.suffix = ""
            binding.etAmountValue.hint = ""
        } else {
            decimalTextWatcher?.let {
                binding.etAmountValue.removeTextChangedListener(it)
            }
            if (percentageTextWatcher == null){
                percentageTextWatcher = initPercentageTextWatcher()
            }
            binding.etAmountValue.addTextChangedListener(percentageTextWatcher)
            // With text present, the sign sits in the prefix and "%" in the suffix, giving for
            // example "+", 5 and "%". With an empty field the prefix is blank and "%" shows as the
            // hint instead.
            val text = binding.etAmountValue.text
            if (alertData?.priceAlertType == "TWENTY_FOUR_HOUR_PERCENTAGE_CHANGE_OVER") {
                val isTextEmpty = text?.isEmpty() == true
                if (!isTextEmpty) {
                    binding.etTargetValue.prefixText = "+"
                    binding.etAmountValue.suffix = "%"
                    binding.etAmountValue.hint = ""
                } else {
                    binding.etTargetValue.prefixText = ""
                    binding.etAmountValue.hint = "%"
                }
            } else {
                val isTextEmpty = text?.isEmpty() == true
                if (!isTextEmpty) {
                    binding.etTargetValue.prefixText = "-"
                    binding.etAmountValue.suffix = "%"
                    binding.etAmountValue.hint = ""
                } else {
                    binding.etTargetValue.prefixText = ""
                    binding.etAmountValue.hint = "%"
                }
            }
        }
    }

    // Revalidates the entered percentage while the user types
    fun initPercentageTextWatcher() = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Runs after every edit, so the submit button state follows each keystroke.
            validateTargetValue()
        }
    }

    /**
     * Shows tvPercentage in the given colour. The text is "+" when isPlus, then the value
     * formatted to two decimals, then "%"; isPlus false adds no sign of its own.
     */
    fun showPercentage(percentage: Double, isPlus: Boolean, color: Int) {
        setVisibilityOnViews(View.VISIBLE, binding.tvPercentage)
        binding.tvPercentage.setTextColor(color)
        binding.tvPercentage.text = StringBuilder().append(if (isPlus) "+" else "")
            .append(NumberFormatHelper.formatTwoDecimalsLocale(percentage)).append("%").toString()
    }

    /**
     * Enables or disables the submit button and sets or clears the error on etTargetValue.
     * Percentage types are always accepted. For price types the checks run in this order: equal to
     * targetValue, not positive, unchanged targetPrice in update mode, then the direction and
     * range rules; the first one that fails decides. errorMsg stays null in the silent cases.
     */
    fun validateTargetValue() {
        var errorMsg: String? = null
        if ((alertData?.priceAlertType == "TWENTY_FOUR_HOUR_PERCENTAGE_CHANGE_BELOW")
                .or(alertData?.priceAlertType == "TWENTY_FOUR_HOUR_PERCENTAGE_CHANGE_OVER")
        ) {
            enableSubmitButton()
        } else {

            // An amount equal to the current price is rejected for RISES_TO and DROPS_TO with
            // target_value_cannot_be_same; other types pass. Empty or unparsable text parses to
            // 0.0 and falls into the next, not-positive case, which disables the button without a
            // message.
            if (targetValue != null && parseAmount(binding.etAmountValue.text.toString()) == targetValue) {
                if ((alertData?.priceAlertType == "RISES_TO").or(alertData?.priceAlertType == "DROPS_TO")) {
                    disableSubmitButton()
                    errorMsg = resources.getString(R.string.target_value_cannot_be_same)
                } else {
                    enableSubmitButton()
                }
            } else if (!(parseAmount(binding.etAmountValue.text.toString()) > 0.0)) disableSubmitButton()
            else {
                // found is set only by the update-mode check below; once it is set, the direction
                // rules are skipped and the button ends disabled.
                var found = false
                try {
                    val amount = parseAmount(binding.etAmountValue.text.toString())
                    // When editing an alert, an amount exactly equal to the stored alert's
                    // targetValue keeps the button disabled, so an update has to change the value.
                    if (alertData?.isUpdatePrice == true)
                        if (alertData?.targetPrice == amount) {
                            disableSubmitButton()
                            found = true
                        }
                } catch (e: Exception) {
                    ErrorLogger.getInstance().logException(e)
                }
                if (found.not()) {
                    // RISES_TO accepts amounts above targetValue up to 100 times it. With
                    // targetValue 1,000: 999 is too low, 100,000 passes and 100,001 is too high;
                    // 1,000 itself was already rejected above.
                    if (alertData?.priceAlertType == "RISES_TO") {
                        val amount = parseAmount(binding.etAmountValue.text.toString())
                        val value = targetValue
                        if ((value != null) && (amount < value)) {
                            disableSubmitButton()
                            errorMsg =
                                resources.getString(R.string.target_value_should_be_greater)
                        } else {
                            val onehundredPercent = targetValue?.times(100)
                            if (onehundredPercent != null && parseAmount(binding.etAmountValue.text.toString()) > onehundredPercent) {
                                disableSubmitButton()
                                errorMsg =
                                    resources.getString(R.string.target_value_shouldnt_be_100x)
                            } else {
                                enableSubmitButton()
                            }
                        }
                    } else if (alertData?.priceAlertType == "DROPS_TO") {
                        val amount = parseAmount(binding.etAmountValue.text.toString())
                        val targetVal = targetValue
                        if ((targetVal != null) && (amount > targetVal)) {
                            disableSubmitButton()
                            errorMsg =
                                resources.getString(R.string.target_value_cannot_be_less)
                        } else {
                            val onehundredPercent = targetValue?.times(0.01)
                            if (onehundredPercent != null && parseAmount(binding.etAmountValue.text.toString()) < onehundredPercent) {
                                disableSubmitButton()
                                errorMsg =
                                    resources.getString(R.string.target_value_should_be_01x)
                            } else {
                                enableSubmitButton()
                            }
                        }
                    } else {
                        // Any other type passes once the amount is positive.
                        enableSubmitButton()
                    }
                } else {
                    disableSubmitButton()
                }
            }
        }
        // Set last, so a null here clears the error left by an earlier keystroke.
        binding.etTargetValue.error = errorMsg
    }

    fun parseAmount(input: String): Double {
        return try {
            val cleanInput = if (LanguageHelper.useEnglish) {
                NumberFormatHelper.removeCommas(input)
            } else {
                NumberFormatHelper.removeDots(input)
                    .let { NumberFormatHelper.toDotDecimal(it) }
            }
            cleanInput.toDouble()
        } catch (e: NumberFormatException) {
            0.0
        }
    }

    fun getAmountValue(): Double {
        return try {
            if (binding.etAmountValue.text.toString().isNotEmpty()) {
                if (alertData?.priceAlertType == "RISES_TO" || alertData?.priceAlertType == "DROPS_TO") {
                    parseAmount(binding.etAmountValue.text.toString())
                } else {
                    binding.etAmountValue.text.toString()
                        .toDouble()
                }
            } else 0.0
        } catch (e: Exception) {
            ErrorLogger.getInstance().logException(e)
            e.printStackTrace()
            this.showToast(0, resources.getString(R.string.invalid_input_text))
            hideLoading()
            return 0.0
        }
    }

    fun disableSubmitButton() {
        // isEnabled and isActivated always change together, here and in enableSubmitButton.
        binding.btnCreateAlert.isEnabled = false
        binding.btnCreateAlert.isActivated = false
    }

    fun enableSubmitButton() {
        binding.btnCreateAlert.isEnabled = true
        binding.btnCreateAlert.isActivated = true
    }

    /**
     * Prefills etAmountValue from alertData.targetPrice. For price types, gold alerts with a
     * non-zero price keep decimalPlaces digits; other assets are cut to a Long and formatted for
     * the locale, so 1500.75 becomes 1500. A zero price leaves the field as it is. Percentage
     * types write the integer part without its sign, so -5.7 becomes "5", because the prefix
     * carries the sign.
     */
    fun setTargetValueText(isGoldAlert: Boolean) {
        try {
            if ((alertData?.priceAlertType == "RISES_TO").or(alertData?.priceAlertType == "DROPS_TO")) {
                if (alertData?.targetPrice != 0.0 && isGoldAlert) {
                    alertData?.targetPrice?.let { price ->
                        binding.etAmountValue.setText(
                            NumberFormatHelper.formatDouble(price, decimalPlaces)
                        )
                    }
                } else {
                    if (alertData?.targetPrice != 0.0) {
                        alertData?.targetPrice?.toLong()?.let { price ->
                            binding.etAmountValue.setText(
                                NumberFormatHelper.formatLongForLocale(
                                    price
                                )
                            )
                        }
                    }
                }
            } else {
                alertData?.targetPrice?.let {
                    binding.etAmountValue.setText(it.toInt().toString().replace("-", "").replace("+", ""))
                }
            }
        } catch (e: Exception) {
            ErrorLogger.getInstance().logException(e)
        }
    }

    override fun onGuideFinished() {
        // Marks the coachmark as seen, so showGuide does nothing from then on.
        sharedPreferenceHelper.appPreference.setBooleanTrue("is_create_price_alert_caochmark_shown")
    }



    override fun onDismiss(viewGroup: View) {
        // guideStep was already increased by the showGuide call that showed the step just
        // dismissed. So 1 shows the target value step, and 2 shows the frequency step and sets the
        // flag. After that guideStep is 3, and the next dismissal opens the keyboard on the amount
        // field.
        when (guideStep) {
            1 -> {
                showGuide(
                    binding.etTargetValue,
                    guideStep,
                    this.resources.getString(R.string.target_value),
                    this.resources.getString(R.string.put_target_value),
                    this.resources.getString(R.string.next_text)
                )
            }
            2 -> {
                showGuide(
                    binding.etFrequency,
                    2,
                    this.resources.getString(R.string.alert_frequency),
                    this.resources.getString(R.string.target_value_get_notified),
                    this.resources.getString(R.string.done_text)
                )
                // Set after showGuide, which checks the flag before showing, so the last step
                // still appears; setting it first would hide that step.
                sharedPreferenceHelper.appPreference.setBooleanTrue("is_create_price_alert_caochmark_shown")
            }
            else -> {
                val isCreatPriceAlertCoachmark = sharedPreferenceHelper.appPreference.getBooleanPreference("is_create_price_alert_caochmark_shown")
                if (isCreatPriceAlertCoachmark)
                    showKeyboardDelayed(this, binding.etAmountValue)
            }

        }

    }

    /**
     * Applies one chip. If the current type is a 24-hour percentage type, the chip only picks OVER
     * or BELOW and writes percentageValue. Otherwise the type becomes RISES_TO or DROPS_TO and the
     * field gets targetValue moved by value percent: with targetValue 2,000 and value 5, plus
     * gives 2,100 and minus gives 1,900. updatePercentageInput then updates the field for the new
     * type.
     */
    fun selectChip(chip: String, type: String, value: Int, percentageValue: String, isPlus: Boolean) {
        if ((alertData?.priceAlertType == "TWENTY_FOUR_HOUR_PERCENTAGE_CHANGE_OVER").or(
                alertData?.priceAlertType == "TWENTY_FOUR_HOUR_PERCENTAGE_CHANGE_BELOW"
            )) {
            alertData?.priceAlertType = if (isPlus) "TWENTY_FOUR_HOUR_PERCENTAGE_CHANGE_OVER"
            else "TWENTY_FOUR_HOUR_PERCENTAGE_CHANGE_BELOW"
            binding.tvPriceAlertType.text = chip
            binding.etAmountValue.text?.clear()
            binding.etAmountValue.setText(percentageValue)
        } else {
            if (isPlus) alertData?.priceAlertType = "RISES_TO"
            else alertData?.priceAlertType = "DROPS_TO"
            binding.tvPriceAlertType.text = type
            // The balance label sets the format. A "." in English, or a "," otherwise, means
            // prices are shown with decimals, so formatDouble is used. Without one the result is
            // cut to a Long, so 2100.6 shows as 2100.
            val isComma = if (LanguageHelper.useEnglish) binding.tvBalanceValue.text.toString()
                .contains(".") else binding.tvBalanceValue.text.toString().contains(",")
            try {
                var number: Double? = null
                // A zero or null targetValue writes nothing: zero fails both branches, and null
                // leaves number null.
                if (targetValue != 0.0 && isComma) {
                    number = targetValue?.times(value)?.div(100)
                    if (isPlus) {
                        if (number != null) {
                            targetValue?.plus(number)?.let { price ->
                                binding.etAmountValue.setText(
                                    NumberFormatHelper.formatDouble(price, decimalPlaces)
                                )
                            }
                        }
                    } else {
                        if (number != null) {
                            targetValue?.minus(number)?.let { price ->
                                binding.etAmountValue.setText(
                                    NumberFormatHelper.formatDouble(price, decimalPlaces)
                                )
                            }
                        }
                    }
                } else if (targetValue != 0.0) {
                    number = targetValue?.times(value)?.div(100)
                    if (isPlus) {
                        if (number != null) targetValue?.plus(number)
                            ?.toLong()?.let { price ->
                                binding.etAmountValue.setText(
                                    NumberFormatHelper.formatLongForLocale(
                                        price
                                    )
                                )
                            }
                    } else {
                        if (number != null) targetValue?.minus(number)
                            ?.toLong()?.let { price ->
                                binding.etAmountValue.setText(
                                    NumberFormatHelper.formatLongForLocale(
                                        price
                                    )
                                )
                            }
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.getInstance().logException(e)
            }
        }
        updatePercentageInput()
        trackEvent("scrollable_chip")
    }

    /**
     * Chooses the sign and colour from the truncated difference and the percentage. If both are
     * non-negative the text is green with "+", and when both are exactly zero it shows 0.0;
     * otherwise it is red with no added plus. For example, a difference of 0.4 truncates to 0, so
     * with percentage 0.1 it shows green +0.1; a difference of -3 with percentage 1.2 goes red. A
     * null model shows green 0.0.
     */
    fun showDifference(differenceModel: DifferenceModel?) {
        if (differenceModel != null) {
            val difference = differenceModel.difference.toLong()
            val percentage = differenceModel.percentage
            if (difference >= 0L && !(percentage < 0.0)) {
                if (difference <= 0L && !(percentage > 0.0)) {
                    showPercentage(0.0, true, resources.getColor(R.color.green1FC))
                } else {
                    showPercentage(percentage, true, resources.getColor(R.color.green1FC))
                }
            } else {
                showPercentage(percentage, false, resources.getColor(R.color.redF5))
            }
        } else {
            showPercentage(0.0, true, resources.getColor(R.color.green1FC))
        }
    }


    /**
     * Highlights the chosen option of four. view gets the purple border and imageView the checked
     * icon; view2, textView and textView2 get the grey border, and the other three radio buttons
     * the unchecked icon. The type is stored in alertData before updatePercentageInput runs,
     * because that method reads it.
     */
    fun selectAlertType(
        view: View,
        view2: View,
        textView: View,
        textView2: View,
        imageView: RadioButton,
        imageView2: RadioButton,
        imageView3: RadioButton,
        imageView4: RadioButton,
        text: String
    ) {
        view.background =
            this.resources.getDrawable(R.drawable.purple_border_corner_12dp_background)
        val greyBorderCorner12dpBackground =
            this.resources.getDrawable(R.drawable.grey_border_corner_12dp_background)
        setBackgroundOnViews(greyBorderCorner12dpBackground, view2, textView, textView2)
        imageView.setButtonDrawable(this.resources.getDrawable(R.drawable.ic_check_blue_circle_filled))
        val icon = this.resources.getDrawable(R.drawable.ic_radio_unchecked)
        setRadioButtonDrawables(icon, imageView2, imageView3, imageView4)
        // Percentage types clear the amount, so updatePercentageInput finds empty text and shows
        // "%" as the hint with a blank prefix; price types clear only the suffix and keep the
        // typed amount.
        val type: String? = when (text) {
            "TWENTY_FOUR_HOUR_PERCENTAGE_CHANGE_OVER" -> {
                alertData?.priceAlertType = "TWENTY_FOUR_HOUR_PERCENTAGE_CHANGE_OVER"
                val title = this.resources.getString(R.string.twenty_four_hour_is_over)
                binding.etAmountValue.text?.clear()
                title
            }
            "TWENTY_FOUR_HOUR_PERCENTAGE_CHANGE_BELOW" -> {
                alertData?.priceAlertType = "TWENTY_FOUR_HOUR_PERCENTAGE_CHANGE_BELOW"
                val title = this.resources.getString(R.string.twenty_four_hour_is_below)
                binding.etAmountValue.text?.clear()
                title
            }
            "RISES_TO" -> {
                alertData?.priceAlertType = "RISES_TO"
                val title = this.resources.getString(R.string.price_rises_to)
                binding.etAmountValue.suffix = ""
                title
            }
            "DROPS_TO" -> {
                binding.etAmountValue.suffix = ""
                alertData?.priceAlertType = "DROPS_TO"
                this.resources.getString(R.string.price_drops_to)
            }
            else -> null
        }
        with(binding) {
            if (type != null) {
                tvPriceAlertType.text = type
            }
            updatePercentageInput()
            etAmountValue.requestFocus()
        }
    }

    /**
     * Same highlighting as selectAlertType, for three frequency options. An unknown text leaves
     * alertData and the label unchanged, but the backgrounds and focus still change.
     */
    fun selectFrequency(
        view: View,
        view2: View,
        textView: View,
        imageView: RadioButton,
        imageView2: RadioButton,
        imageView3: RadioButton,
        text: String
    ) {
        view.background =
            this.resources.getDrawable(R.drawable.purple_border_corner_12dp_background)
        val greyBorderCorner12dpBackground =
            this.resources.getDrawable(R.drawable.grey_border_corner_12dp_background)
        setBackgroundOnViews(greyBorderCorner12dpBackground, view2, textView)
        imageView.setButtonDrawable(this.resources.getDrawable(R.drawable.ic_check_blue_circle_filled))
        val icon = this.resources.getDrawable(R.drawable.ic_radio_unchecked)
        setRadioButtonDrawables(icon, imageView2, imageView3)
        val type: String? = when (text) {
            "ONLY_ONCE" -> {
                alertData?.priceAlertFrequency = "ONLY_ONCE"
                this.resources.getString(R.string.only_once_text)
            }
            "ONCE_A_DAY" -> {
                alertData?.priceAlertFrequency = "ONCE_A_DAY"
                this.resources.getString(R.string.once_a_day)
            }
            "ALWAYS" -> {
                alertData?.priceAlertFrequency = "ALWAYS"
                this.resources.getString(R.string.always)
            }
            else -> null
        }
        if (type != null) {
            binding.tvPriceAlertFrequency.text = type
        }
        binding.etAmountValue.requestFocus()
    }

    fun trackEvent(eventName: String) {
        // Sends the action both as a map entry and as a Bundle string, under the screen name
        // create_alert_page.
        eventTracker.trackEventWithParamsAndBundle(
            "create_alert_page",
            HashMap<String, Any>().apply {
                put("action", eventName)
            },
            Bundle().apply {
                putString("action", eventName)
            }
        )
    }

    fun showError(it: Throwable) {
        // Handles a failed request. A zero statusCode shows nothing. For error code 1182, the
        // dialog callback rebuilds the request from alertData and the current field and resubmits
        // it with the boolean argument set to true. Any other non-zero status shows the server
        // message as a toast.
        val errorModel = ErrorHelper.fromThrowable(it)
        // 1182: an alert with these settings already exists, offer to replace it
        if (errorModel.statusCode != 0 && errorModel.errorCode.equals("1182", true)) {
            PriceAlertHelper.showUpdateAlertDialog(this) {
                // Only alerts whose source is exactly cfd_leverage (case-sensitive here) send a
                // leverage value, or an empty string when it is missing; all others send null.
                val isPendingLeverage = if (alertData?.source.equals("cfd_leverage", false)) {
                    if (alertData?.leverage.isNullOrEmpty()) "" else alertData?.leverage
                } else null
                // Read when the dialog action runs, so it uses whatever the field holds at that
                // moment.
                val amount = getAmountValue()
                val request = CreatePriceAlertRequest(
                    alertData?.assetSymbol,
                    alertData?.assetName,
                    alertData?.assetCategory?.uppercase(Locale.getDefault()),
                    alertData?.source,
                    amount,
                    currencyType,
                    alertData?.icon,
                    alertData?.stockId,
                    alertData?.priceAlertType,
                    alertData?.priceAlertFrequency,
                    true,
                    isPendingLeverage
                )
                viewModel.createPriceAlert(request)
            }
        } else if (errorModel.statusCode != 0) {
            Toast.makeText(application, errorModel.message, Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Shows one coachmark step unless the flag is set. The increment changes the field
     * this.guideStep, not the parameter of the same name, so onDismiss sees the next step; when
     * the flag is set, neither the step nor the increment happens.
     */
    fun showGuide(contentView: ViewGroup, guideStep : Int, title: String, content: String, button: String) {
        val isCreatPriceAlertCoachmark = sharedPreferenceHelper.appPreference.getBooleanPreference("is_create_price_alert_caochmark_shown")
        if (isCreatPriceAlertCoachmark.not()) {
            ShowGuide.showGuide(
                this,
                contentView,
                this,
                Gravity.auto,
                true,
                null,
                DismissType.targetView,
                0.0f,
                ShowGuide.createCoachMarkView(
                    this,
                    title,
                    content,
                    button,
                    true,
                    3,
                    guideStep
                )
            )
            this.guideStep++
        }
    }

    override fun hideLoading() {
        // Ends the loading state by stopping and hiding the shimmer placeholder.
        binding.priceAlertShimmerLayout.stopShimmer()
        binding.priceAlertShimmerLayout.hide()
    }

    companion object {
        /**
         * Builds the launch Intent. The data travels as JSON under the CreatePriceAlertData extra
         * that onCreate decodes, so both sides must use the same key and PriceAlertData must
         * survive a round trip through Gson.
         */
        fun createIntent(
            activity: Activity?,
            createPriceAlertData: PriceAlertData
        ): Intent {
            val intent =
                Intent(activity, CreatePriceAlertsActivity::class.java)
            intent.putExtra(
                "CreatePriceAlertData",
                GsonInstrumentation.toJson(Gson(), createPriceAlertData)
            )
            return intent
        }
    }
}
