/*
 * Runs the screen where a user sets up a recurring purchase of one asset, with an amount, maximum
 * price, frequency, start date and duration. onCreate injects dependencies, builds the view model
 * and view binding, and reads the intent extras. It then wires the text watcher, LiveData
 * observers and click or item listeners, and finally calls loadData, which requests balances and
 * then either amend data or new-asset data. Observers and listeners are helper objects built from
 * this activity plus an integer index, one index per source or view. A six-step coach-mark
 * walkthrough advances through onDismiss until onGuideFinished sets guideCompleted.
 */
package com.pellator.Pluang.ui.recurring

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.recurring.RecurringBuyClickListener
import app.recurring.RecurringBuyDateSetListener
import app.recurring.RecurringBuyObserver
import app.recurring.RecurringBuySpinnerListener
import app.recurring.RecurringObserver
import com.PellaTor.R
import com.PellaTor.databinding.ActivityRecurringBuyBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.recurring.adapter.RecurringSpinnerAdapter
import com.pellator.Pluang.ui.recurring.viewmodel.RecurringBuyViewModel
import com.pellator.Pluang.utils.dalmedex.DismissType
import com.pellator.Pluang.utils.dalmedex.Gravity
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.dalmedex.ShowGuide
import com.pellator.Pluang.utils.dpToPxApp
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.uiUtils.AssetDecimalTextWatcher
import com.pellator.domain.model.recurring.RecurringAssetResponse
import com.pellator.domain.model.recurring.RecurringSpinnerModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Implements GuideListener, so the coach-mark guide calls back into onGuideFinished and onDismiss.
 */
class RecurringBuyActivity : BaseActivity<RecurringBuyViewModel>(), GuideListener {

    /**
     * Filled by component.inject in onCreate; it must be set before the ViewModelProvider call
     * that uses it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var recurringBuyViewModel: RecurringBuyViewModel

    lateinit var binding: ActivityRecurringBuyBinding

    /**
     * Stays 0 when the intent has no "assetId" extra; only the non-amend branch of loadData sends
     * it.
     */
    var assetId: Int = 0
    var maxPrice: String? = null
    var frequency: String? = null
    var duration: String? = null
    /**
     * setupDurationSpinner writes the same option key to both duration and durationKey.
     */
    var durationKey: String? = null
    /**
     * While this is null, getDurationOptions returns an empty list. The analytics map also records
     * the symbol as the text "null" through toString, while the Bundle gets a null string.
     */
    var recurringAssetResponse: RecurringAssetResponse? = null

    var assetPrice = 0.0
    var isAmendFlow = false
    var orderId: String? = null
    var startDate: String? = null
    /**
     * onCreate overwrites this default with the "assetCategory" extra, which getStringExtra
     * returns as null when absent. Any value other than "stock-index" is logged as type "gss".
     */
    var assetCategory: String? = "global-stock"


    var maxPriceValue: Double = 0.0
    var amountValue: Double = 0.0
    val calendar: Calendar = Calendar.getInstance()

    var amountTextWatcher: AssetDecimalTextWatcher? = null


    var dotsLayout: LinearLayout? = null
    /**
     * Set only by onGuideFinished; once true, every onDismiss branch returns before showing
     * another step.
     */
    var guideCompleted = false
    /**
     * lateinit, so reading minDate or maxDate before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var minDate: Date
    lateinit var maxDate: Date
    /**
     * Starts true and is replaced in onCreate by the stored "recurring_onboarding_shown"
     * preference.
     */
    var onboardingShown = true
    var fromAssetPage = false
    var stockName: String? = null
    var minimumInvestment = 0.0


    var frequencyOptions: List<RecurringSpinnerModel> = emptyList()
    @JvmField var durationOptions: List<RecurringSpinnerModel?> = emptyList()
    var recurringTypeOptions: List<RecurringSpinnerModel> = emptyList()

    /**
     * Created during construction with this activity, before onCreate has run.
     */
    val dateSetListener = RecurringBuyDateSetListener(this)


    override fun onGuideFinished() {
        guideCompleted = true
    }

    /**
     * Balance requests are issued first, then exactly one asset request: getAssetDataForAmend with
     * orderId when isAmendFlow is set, otherwise getRecurringAssetData with assetId.
     */
    override fun loadData() {
        super.loadData()

        recurringBuyViewModel.getAccountBalance()
        recurringBuyViewModel.getWalletBalanceData()

        if (isAmendFlow) {
            recurringBuyViewModel.getAssetDataForAmend(assetCategory, orderId)
        } else recurringBuyViewModel.getRecurringAssetData(assetId, assetCategory)

    }


    companion object {
        /**
         * Sets only four extras, so onCreate sees isAmendFlow as false and orderId as null, which
         * selects the new-purchase branch of loadData.
         */
        fun createIntent(
            activity: Activity,
            assetId: Int,
            assetCategory: String?,
            fromAssetPage: Boolean,
            stockName: String?
        ): Intent {
            return Intent(activity, RecurringBuyActivity::class.java).apply {
                putExtra("assetId", assetId)
                putExtra("assetCategory", assetCategory)
                putExtra("fromAssetPage", fromAssetPage)
                putExtra("stockName", stockName)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (applicationContext as MainApplication).component.inject(this)


        recurringBuyViewModel = ViewModelProvider(this, viewModelFactory)[RecurringBuyViewModel::class.java]
        binding = ActivityRecurringBuyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each extra falls back to its default (0, false or null) when missing.
        intent?.let {
            assetId = it.getIntExtra("assetId", 0)  // Use 0 if assetId is not provided
            isAmendFlow = it.getBooleanExtra("isAmendFlow", false)
            orderId = it.getStringExtra("orderId")
            assetCategory = it.getStringExtra("assetCategory")
            fromAssetPage = it.getBooleanExtra("fromAssetPage", false)
            stockName = it.getStringExtra("stockName")

        }

        onboardingShown = sharedPreferenceHelper.appPreference.getBooleanPreference("recurring_onboarding_shown")

        // Caps the raw text at 9 characters, counting separators.
        binding.etInvestmentAmount.filters = arrayOf(InputFilter.LengthFilter(9))

        // Initialize amount filter and watcher
        amountTextWatcher =
            AssetDecimalTextWatcher(binding.etInvestmentAmount, 2)

        binding.etInvestmentAmount.addTextChangedListener(amountTextWatcher)

        // The watcher exposes the edited value as LiveData. Observing it with this activity as
        // owner stops updates once the activity is destroyed.
        amountTextWatcher?.editableValue?.observe(
            this,
            RecurringObserver(binding, 0)
        )

        setupBackNavigation()

        // Observe state changes
        recurringBuyViewModel.calculateState.observe(
            this,
            RecurringBuyObserver(this, 0)
        )

        recurringBuyViewModel.assetState.observe(
            this,
            RecurringBuyObserver(this, 1)
        )

        recurringBuyViewModel.accountBalanceState.observe(
            this,
            RecurringBuyObserver(this, 2)
        )

        recurringBuyViewModel.walletBalanceState.observe(
            this,
            RecurringBuyObserver(this, 3)
        )

        // Back button, continue button and start-date field share one click-listener class,
        // distinguished by index 0 to 2.
        binding.headerLayout.backButton.setOnClickListener(
            RecurringBuyClickListener(this, 0)
        )

        binding.btnContinue.setOnClickListener(
            RecurringBuyClickListener(this, 1)
        )


        binding.startDateTv.setOnClickListener(
            RecurringBuyClickListener(this, 2)
        )


        // The three dropdowns share one item-click listener class, with indices 0 to 2 in the same
        // order as the fields.
        binding.maxPriceTv.setOnItemClickListener(
            RecurringBuySpinnerListener(this, 0)
        )

        binding.frequencyTv.setOnItemClickListener(
            RecurringBuySpinnerListener(this, 1)
        )

        binding.durationTv.setOnItemClickListener(
            RecurringBuySpinnerListener(this, 2)
        )



        // Called after all observers are attached, so results posted by these requests reach a
        // registered observer.
        loadData()
    }

    /**
     * The callback is enabled from creation, so a system back press always finishes the activity,
     * the same way the header back button can.
     */
    fun setupBackNavigation() = onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = finish()
    })

    /**
     * Drops only entries whose key is "ONE_MONTH"; for example, keys [ONE_MONTH, THREE_MONTHS]
     * become [THREE_MONTHS]. Null entries survive, because null?.key is never equal to
     * "ONE_MONTH".
     */
    fun getDurationOptions(): List<RecurringSpinnerModel?> {
        return recurringAssetResponse?.durationRange?.filterNot { it?.key == "ONE_MONTH" }
            ?: emptyList()
    }

    /**
     * Inflates a fresh coach-mark view with no parent and fills its title, description and
     * next-button text. It also repoints dotsLayout at this view's dot row, so updateDotIndicator
     * afterwards affects only the most recently created card.
     */
    fun createCoachMarkView(title: String, desc: String, nextText: String): View {
        return LayoutInflater.from(this).inflate(
            R.layout.custom_target_view_coachmark,
            null,
            false
        ).apply {
            (this.findViewById<View>(R.id.tv_title) as AppCompatTextView).text = title
            (this.findViewById<View>(R.id.tv_desc) as AppCompatTextView).text = desc
            (this.findViewById<View>(R.id.tv_next) as AppCompatTextView).text = nextText

            dotsLayout = this.findViewById(R.id.ll_dots)
            dotsLayout?.showView()

            // Six dots, one per walkthrough step; all dots share one LayoutParams with a 12dp end
            // margin.
            val dots = Array(6) { ImageView(this@RecurringBuyActivity) }
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { setMargins(0, 0, 12f.dpToPxApp(), 0) }

            for (i in 0 until 6) {
                dots[i].setImageDrawable(
                    ContextCompat.getDrawable(
                        this@RecurringBuyActivity,
                        R.drawable.dot_indicator_6dp_inactive
                    )
                )
                dots[i].layoutParams = params
                dotsLayout?.addView(dots[i])
            }
            // Starts with dot 0 active; onDismiss callers then call updateDotIndicator again with
            // their own step (1 to 5).
            updateDotIndicator(0)
        }
    }

    /**
     * Parses the current field text on every call, using locale-aware number formatting.
     */
    fun getAmount(): Double {
        return NumberFormatHelper.parseLocalizedDouble(binding.etInvestmentAmount.text.toString())
    }


    /**
     * Returns -1 when no option is flagged selected, or when the list is empty.
     */
    fun indexOfSelected(list: List<RecurringSpinnerModel?>) = list.indexOfFirst { it?.isSelected == true }

    /**
     * Builds the same properties twice, once as a map and once as a Bundle, and hands both to
     * analyticsHelper under "recurring_setup". Optional fields are added only when non-null; note
     * that the duration key is spelled "Duration".
     */
    fun logRecurringSetupEvent() {
        val eventProperties = hashMapOf<String, Any>()
        val eventParams = Bundle()

        eventProperties["recurring_type"] = "frequency"
        eventParams.putString("recurring_type", "frequency")

        // getAmount reparses the field each time, so both copies reflect the text at the moment of
        // logging.
        eventProperties["amount"] = getAmount().toString()
        eventParams.putString("amount", getAmount().toString())

        eventProperties["product_symbol"] =
            recurringAssetResponse?.symbol.toString()
        eventParams.putString("product_symbol", recurringAssetResponse?.symbol)

        if (assetCategory == "stock-index") {
            eventProperties["type"] = "index"
            eventParams.putString("type", "index")
        } else {
            eventProperties["type"] = "gss"
            eventParams.putString("type", "gss")
        }

        maxPrice?.let {
            eventProperties["max_price"] = it
            eventParams.putString("max_price", it)
        }

        startDate?.let {
            eventProperties["start_date"] = it
            eventParams.putString("start_date", it)

        }

        duration?.let {
            eventProperties["Duration"] = it
            eventParams.putString("Duration", it)
        }

        frequency?.let {
            eventProperties["frequency"] = it
            eventParams.putString("frequency", it)
        }

        analyticsHelper.logEvent(
            "recurring_setup",
            eventProperties,
            eventParams
        )
    }

    fun setupDurationSpinner(list: List<RecurringSpinnerModel?>) {
        durationOptions = list
        // The list is stored even when empty, but the spinner, its text and duration are then left
        // as they were.
        if (list.isEmpty()) return

        val adapter = RecurringSpinnerAdapter(this, durationOptions.filterNotNull())
        binding.durationTv.setAdapter(adapter)

        // Preselect the flagged option, falling back to the first one
        val selectedIndex = indexOfSelected(durationOptions)
        // Falls back to the first option when none is flagged; for example, a flag on the third
        // entry gives index 2, and no flag gives 0.
        val index = if (selectedIndex != -1) selectedIndex else 0
        binding.durationTv.setText(durationOptions[index]?.value, false)
        duration = durationOptions[index]?.key
        durationKey = durationOptions[index]?.key

        binding.durationTv.setDropDownBackgroundResource(R.drawable.background_rect_bottom_round_white_corner_16_solid_body)
    }


    /**
     * Chains the walkthrough: each dismissed target opens the guide on the next field, in the
     * order asset, amount, max price, frequency, start date, duration. The dot indicator moves to
     * steps 1 to 5, and the last step uses the done label instead of next.
     */
    override fun onDismiss(view: View) {
        when (view.id) {
            R.id.asset_layout -> {
                // Once the guide has finished, a later dismissal must not restart any step.
                if (guideCompleted) return

                ShowGuide.showGuide(
                    this,
                    binding.investmentAmountLayout,
                    this,
                    Gravity.auto,
                    true,
                    binding.scrollView,
                    DismissType.targetView,
                    16.0f,
                    createCoachMarkView(
                        getString(R.string.investment_amount),
                        getString(R.string.recurring_onboarding_two_description),
                        getString(R.string.coachmark_next),
                    ),
                    null
                )
                updateDotIndicator(1)
            }

            R.id.investment_amount_layout -> {
                if (guideCompleted) return

                ShowGuide.showGuide(
                    this,
                    binding.maxPriceTil,
                    this,
                    Gravity.auto,
                    true,
                    binding.scrollView,
                    DismissType.targetView,
                    16.0f,
                    createCoachMarkView(
                        getString(R.string.maximum_price),
                        getString(R.string.recurring_onboarding_three_description),
                        getString(R.string.coachmark_next),
                    ),
                    null
                )
                updateDotIndicator(2)
            }

            R.id.max_price_til -> {
                if (guideCompleted) return

                ShowGuide.showGuide(
                    this,
                    binding.frequencyTil,
                    this,
                    Gravity.auto,
                    true,
                    binding.scrollView,
                    DismissType.targetView,
                    16.0f,
                    createCoachMarkView(
                        getString(R.string.frequency),
                        getString(R.string.recurring_onboarding_four_description),
                        getString(R.string.coachmark_next),
                    ),
                    null
                )
                updateDotIndicator(3)
            }

            R.id.frequency_til -> {
                if (guideCompleted) return

                ShowGuide.showGuide(
                    this,
                    binding.startDateTil,
                    this,
                    Gravity.auto,
                    true,
                    binding.scrollView,
                    DismissType.targetView,
                    16.0f,
                    createCoachMarkView(
                        getString(R.string.start_date),
                        getString(R.string.recurring_onboarding_five_description),
                        getString(R.string.coachmark_next),
                    ),
                    null
                )
                updateDotIndicator(4)
            }

            R.id.start_date_til -> {
                if (guideCompleted) return

                ShowGuide.showGuide(
                    this,
                    binding.durationTil,
                    this,
                    Gravity.auto,
                    true,
                    binding.scrollView,
                    DismissType.targetView,
                    16.0f,
                    createCoachMarkView(
                        getString(R.string.duration),
                        getString(R.string.recurring_onboarding_six_description),
                        getString(R.string.done_text),
                    ),
                    null
                )
                updateDotIndicator(5)
            }
        }
    }

    /**
     * Marks only the dot at selectedIndex as active and the rest inactive. Nothing happens when
     * dotsLayout is null, and an index outside 0 to 5 leaves every dot inactive.
     */
    fun updateDotIndicator(selectedIndex: Int) {
        dotsLayout?.let { layout ->
            for (i in 0 until layout.childCount) {
                (layout.getChildAt(i) as ImageView).setImageDrawable(
                    if (i == selectedIndex) {
                        ContextCompat.getDrawable(this, R.drawable.dot_indicator_6dp_active)
                    } else {
                        ContextCompat.getDrawable(this, R.drawable.dot_indicator_6dp_inactive)
                    }
                )
            }
        }
    }

    /**
     * month follows Calendar's zero-based numbering. set(year, month, day) keeps the current time
     * of day from getInstance, which does not affect the date-only formats.
     */
    fun updateStartDate(year: Int, month: Int, dayOfMonth: Int) {
        val selectedCalendar = Calendar.getInstance().apply {
            set(year, month, dayOfMonth)
        }

        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Stored as yyyy-MM-dd for analytics, while the field shows the "d MMM yyyy" form; both
        // formats use the device's default locale.
        startDate = inputFormat.format(selectedCalendar.time)

        val outputFormat = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
        val formattedDate = outputFormat.format(selectedCalendar.time)

        binding.startDateTv.setText(formattedDate)
    }
}
