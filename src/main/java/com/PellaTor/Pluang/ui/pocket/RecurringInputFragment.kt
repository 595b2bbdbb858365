/*
 * Shows a form for setting up a recurring purchase of one asset, or for amending an existing
 * order, and checks the typed amount against the server's limits. onCreate reads the arguments and
 * fixes the currency-dependent settings, which are the symbol, decimal places and input length.
 * onCreateView builds the binding by hand, and onViewCreated wires the text watcher, listeners and
 * the state observer before onDataRefresh asks the use case for the input data. A chain of
 * coach-mark steps runs through onDismiss, createCoachMarkView and updateDots. These share the
 * dotsLayout and focusRequested fields.
 */
package com.pellator.Pluang.ui.pocket

import android.app.DatePickerDialog
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings

import app.pocket.RecurringInputRadioCheckedListener
import app.pocket.RecurringInputAmountObserver
import app.pocket.RecurringInputClickListener
import app.pocket.RecurringInputItemClickListener
import app.ui.editor.CallbackEditorActionListener
import app.ui.observers.UiStateObserver

import com.PellaTor.R
import com.PellaTor.databinding.FragmentRecurringInputBinding
import com.PellaTor.databinding.HeaderLayoutBackButtonTextCenterBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.recurring.adapter.RecurringSpinnerAdapter
import com.pellator.Pluang.utils.dalmedex.DismissType
import com.pellator.Pluang.utils.dalmedex.Gravity
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.dalmedex.ShowGuide
import com.pellator.Pluang.utils.dpToPxApp
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showInputLayout
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.Pluang.utils.uiUtils.AssetDecimalTextWatcher
import com.pellator.domain.model.pocket.PocketInputRequest
import com.pellator.domain.model.pocket.PocketRecurringAmendRequest
import com.pellator.domain.model.pocket.PocketRecurringAmendReviewRequest
import com.pellator.domain.model.recurring.RecurringAssetResponse
import com.pellator.domain.model.recurring.RecurringSpinnerModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Implements GuideListener so that the coach-mark library calls onDismiss on this fragment after
 * each step is dismissed, and that call opens the next step.
 */
class RecurringInputFragment : BaseAndroidFragment(), GuideListener {

    companion object {
        private val gson: Gson = Gson()
    }

    /**
     * Built once, when the fragment object is created, and only read as the date picker's initial
     * date.
     */
    val calendar = Calendar.getInstance()
    /**
     * Holds a value only between onCreateView and onDestroyView. The methods below dereference it
     * with !! after checking isAdded, so they must only be reached while the view exists.
     */
    var binding: FragmentRecurringInputBinding? = null
    /**
     * Assigned in onViewCreated from the activity's ViewModelProvider. onDataRefresh reads it, so
     * calling onDataRefresh before onViewCreated throws an UninitializedPropertyAccessException.
     */
    lateinit var pocketViewModel: PocketViewModel
    /**
     * setDurationItems writes the same key here as in durationKey.
     */
    var selectedKey: String? = null
    var spinnerItems = emptyList<RecurringSpinnerModel>()
    @JvmField var durationItems = emptyList<RecurringSpinnerModel>()
    var frequencyItems = emptyList<RecurringSpinnerModel>()
    var assetResponse: RecurringAssetResponse? = null
    /**
     * minDate and maxDate bound the date picker only when they are non-null.
     */
    var minDate: Date? = null
    var maxDate: Date? = null
    var buyType: String? = null
    /**
     * Read from the arguments. GOLD relabels the radio buttons in onViewCreated and, together with
     * fillMode, selects the quantity checks in validateAmount.
     */
    var assetType: AssetEnumType? = null
    /**
     * When this is "FILL_BY_QUANTITY" and the asset is GOLD, validateAmount uses quantityRange and
     * the gram sign instead of amountRange and the currency symbol.
     */
    var fillMode: String? = null
    var durationKey: String? = null
    /**
     * Stored as yyyy-MM-dd by setStartDate, apart from the text that is shown in the field.
     */
    var formattedStartDate: String? = null
    var pocketInputRequest: PocketInputRequest? = null
    var pocketName: String? = null
    var pocketIcon: String? = null
    var currencySymbol: String? = null
    var currency: String? = null
    /**
     * Set in onCreate to 9 for USD and 15 otherwise, then applied as a LengthFilter in
     * onViewCreated. onCreate must therefore run first.
     */
    private var maxInputLength: Int = 0
    /**
     * The dot row of the most recently built coach-mark view. Each call to createCoachMarkView
     * replaces it, and updateDots only changes the row that is current.
     */
    private var dotsLayout: LinearLayout? = null
    /**
     * Once this is true, every onDismiss branch returns early, so no further coach-mark step
     * opens.
     */
    private var focusRequested: Boolean = false
    /**
     * Created in onViewCreated. Its textValue is what getInvestmentAmount parses.
     */
    var amountTextWatcher: AssetDecimalTextWatcher? = null
    /**
     * The prefilled amount stored by setInvestmentAmountText. validateAmount compares the typed
     * amount with it to decide whether the minimum applies.
     */
    @JvmField var investmentAmount: Double = 0.0
    /**
     * 2 for USD and 0 for any other currency. It is passed to the text watcher and to
     * formatWithPrecision.
     */
    var decimalPlaces: Int = 0
    var frequencyKey: String? = null
    var maxPriceKey: String? = null
    /**
     * Chooses, in onDataRefresh, between the amend request built from orderId and the buy request
     * built from pocketInputRequest.
     */
    var isAmendFlow: Boolean = false
    var orderId: String? = null
    var assetId: Long? = null
    var amendReviewRequest: PocketRecurringAmendReviewRequest? = null
    /**
     * Replaced in onViewCreated by the stored preference. It is true until then.
     */
    private var onboardingShown: Boolean = true

    /**
     * Forwards the picked date. DatePicker reports months from zero, which is what Calendar.set
     * expects, so no conversion is needed.
     */
    private val dateSetListener: DatePickerDialog.OnDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, month, day ->
            setStartDate(year, month, day)
        }

    /**
     * Formats one picked date twice: once for the server, kept in formattedStartDate, and once for
     * display in the start date field. For the same day, "yyyy-MM-dd" zero-pads the month and day,
     * while "d MMM yyyy" leaves the day unpadded and uses the locale's short month name.
     */
    fun setStartDate(year: Int, month: Int, day: Int) {
        // The guard comes first because the last step dereferences binding.
        if (!isAdded) return

        // calendar.set changes only the year, month and day and keeps the current time of day.
        // Neither format prints the time, so it has no effect on the output.
        val calendar = Calendar.getInstance()
        calendar.set(year, month, day)

        val sdfServer = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        formattedStartDate = sdfServer.format(calendar.time)

        val sdfUI = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
        val displayDate = sdfUI.format(calendar.time)

        binding!!.startDateTv.setText(displayDate)
    }

    /**
     * Returns false at the first failing check, after showing its message, and otherwise returns
     * true. The minimum is checked before the maximum. The maximum is always checked, but with
     * isCheck false the minimum is also always checked. Example: with isCheck true, a prefilled
     * amount of 100 and 100 typed, only the maximum is tested, even if the minimum is 500.
     */
    fun validateAmount(isCheck: Boolean): Boolean {
        // The minimum is only enforced once the amount differs from the prefilled one
        val shouldCheckMinimum = !isCheck || investmentAmount != getInvestmentAmount()
        // Quantity branch: the limits are grams, taken from quantityRange.
        if (assetType == AssetEnumType.GOLD && fillMode == "FILL_BY_QUANTITY") {
            if (shouldCheckMinimum) {
                if (getInvestmentAmount() < toDoubleOrZero(assetResponse?.quantityRange?.minimum)) {
                    // BigDecimal.valueOf(...).toPlainString() keeps large limits out of scientific
                    // notation before localizing. For example, 1.0E7 becomes "10000000" and 0.5
                    // stays "0.5".
                    val formattedAmount = NumberFormatHelper.formatAmountForLocale(
                        BigDecimal.valueOf(
                            toDoubleOrZero(
                                assetResponse?.quantityRange?.minimum
                            )
                        ).toPlainString()
                    )
                    val gramSign = getString(R.string.gram_sign)
                    // The message receives the amount and then the gram sign. showAmountError also
                    // hides the hint and disables the continue button.
                    showAmountError(
                        getString(
                            R.string.error_msg_minimum_quantity,
                            formattedAmount,
                            gramSign
                        )
                    )
                    return false
                }
            }
            // The upper limit is enforced whether or not the amount still equals the prefilled
            // one.
            if (getInvestmentAmount() > toDoubleOrZero(assetResponse?.quantityRange?.maximum)) {
                val formattedAmount = NumberFormatHelper.formatAmountForLocale(
                    BigDecimal.valueOf(
                        toDoubleOrZero(
                            assetResponse?.quantityRange?.maximum
                        )
                    ).toPlainString()
                )
                val gramSign = getString(R.string.gram_sign)
                showAmountError(
                    getString(
                        R.string.error_msg_max_quantity,
                        formattedAmount,
                        gramSign
                    )
                )
                return false
            }
        } else {
            // Amount branch: the limits come from amountRange and are shown in the currency of
            // this screen.
            if (shouldCheckMinimum) {
                if (getInvestmentAmount() < toDoubleOrZero(assetResponse?.amountRange?.minimum)) {
                    val formattedAmount = NumberFormatHelper.formatAmountForLocale(
                        BigDecimal.valueOf(
                            toDoubleOrZero(
                                assetResponse?.amountRange?.minimum
                            )
                        ).toPlainString()
                    )
                    // Unlike the gram messages, the currency symbol comes before the formatted
                    // amount in these format arguments.
                    showAmountError(
                        getString(
                            R.string.error_msg_minimum_amount,
                            currencySymbol,
                            formattedAmount
                        )
                    )
                    return false
                }
            }
            if (getInvestmentAmount() > toDoubleOrZero(assetResponse?.amountRange?.maximum)) {
                val formattedAmount = NumberFormatHelper.formatAmountForLocale(
                    BigDecimal.valueOf(
                        toDoubleOrZero(
                            assetResponse?.amountRange?.maximum
                        )
                    ).toPlainString()
                )
                showAmountError(
                    getString(
                        R.string.error_msg_max_amount,
                        currencySymbol,
                        formattedAmount
                    )
                )
                return false
            }
        }

        return true
    }

    /**
     * Sets the flag before focusing, so any onDismiss callbacks that arrive afterwards return
     * without opening another step.
     */
    fun onGuideCompleted() {
        if (!isAdded) return

        focusRequested = true
        binding!!.etInvestmentAmount.requestFocus()
    }

    /**
     * Chooses the amend or buy request, marks recurringAssetState as loading, then builds and runs
     * a single through the view model's use case, with an observer that receives the view model.
     * If orderId or pocketInputRequest is null, nothing is requested and the state is left
     * unchanged.
     */
    override fun onDataRefresh() {
        val viewModel = pocketViewModel
        val isAmendFlow = isAmendFlow
        // This is the same LiveData that onViewCreated observes with UiStateObserver.
        val uiState = viewModel.recurringAssetState
        val useCase = viewModel.pocketUseCase

        if (isAmendFlow) {
            val localOrderId = orderId
            if (localOrderId != null) {
                val request = PocketRecurringAmendRequest(localOrderId)
                // The amend branch sets loading through CommonHelpers, while the buy branch
                // assigns UIState.Loading() directly.
                com.pellator.Pluang.utils.CommonHelpers.setLoading(uiState)

                if (useCase != null) {
                    // The repository call only provides the source. buildSingle wraps it and
                    // executeSingle subscribes it with the observer.
                    val scheduled = useCase.buildSingle(useCase.pocketRepository.getRecurringAmendInput(request))
                    useCase.executeSingle(scheduled, RecurringAmendInputObserver(viewModel))
                }
            }
        } else {
            val localRequest = pocketInputRequest
            if (localRequest != null) {
                uiState.value = UIState.Loading()

                if (useCase != null) {
                    val scheduled = useCase.buildSingle(useCase.pocketRepository.getRecurringBuyInputData(localRequest))
                    useCase.executeSingle(scheduled, RecurringBuyInputObserver(viewModel))
                }
            }
        }
    }

    /**
     * Each dismissed target opens the step for the next field, in this order: asset, investment
     * amount, maximum price, frequency, start date, duration. The cases below are not written in
     * that order. updateDots must come after showGuide, because createCoachMarkView replaces
     * dotsLayout and resets it to dot 0. Dismissing the duration step matches no case, so the
     * chain ends there.
     */
    override fun onDismiss(target: View) {
        // requireActivity below would throw if the fragment were detached.
        if (!isAdded || activity == null) return

        val currentBinding = binding!!
        val viewId = target.id
        val targetType = DismissType.targetView
        val placement = Gravity.auto

        when (viewId) {
            // Step 0 dismissed: open step 1 on the investment amount.
            R.id.asset_layout -> {
                if (focusRequested) return
                ShowGuide.showGuide(
                    requireActivity(),
                    currentBinding.investmentAmountLayout,
                    this,
                    placement,
                    true,
                    currentBinding.scrollView,
                    targetType,
                    16.0f,
                    createCoachMarkView(
                        getString(R.string.investment_amount),
                        getString(R.string.recurring_onboarding_two_description),
                        getString(R.string.coachmark_next)
                    ),
                    null
                )
                updateDots(1)
            }
            // Step 3 dismissed: open step 4 on the start date.
            R.id.frequency_til -> {
                if (focusRequested) return
                ShowGuide.showGuide(
                    requireActivity(),
                    currentBinding.startDateTil,
                    this,
                    placement,
                    true,
                    currentBinding.scrollView,
                    targetType,
                    16.0f,
                    createCoachMarkView(
                        getString(R.string.start_date),
                        getString(R.string.recurring_onboarding_five_description),
                        getString(R.string.coachmark_next)
                    ),
                    null
                )
                updateDots(4)
            }
            // Step 1 dismissed: open step 2 on the maximum price.
            R.id.investment_amount_layout -> {
                if (focusRequested) return
                ShowGuide.showGuide(
                    requireActivity(),
                    currentBinding.maxPriceTil,
                    this,
                    placement,
                    true,
                    currentBinding.scrollView,
                    targetType,
                    16.0f,
                    createCoachMarkView(
                        getString(R.string.maximum_price),
                        getString(R.string.recurring_onboarding_three_description),
                        getString(R.string.coachmark_next)
                    ),
                    null
                )
                updateDots(2)
            }
            // Step 2 dismissed: open step 3 on the frequency.
            R.id.max_price_til -> {
                if (focusRequested) return
                ShowGuide.showGuide(
                    requireActivity(),
                    currentBinding.frequencyTil,
                    this,
                    placement,
                    true,
                    currentBinding.scrollView,
                    targetType,
                    16.0f,
                    createCoachMarkView(
                        getString(R.string.frequency),
                        getString(R.string.recurring_onboarding_four_description),
                        getString(R.string.coachmark_next)
                    ),
                    null
                )
                updateDots(3)
            }
            // Last step: it opens on the duration with the done label and moves focus to the
            // amount field while it is showing.
            R.id.start_date_til -> {
                if (focusRequested) return
                ShowGuide.showGuide(
                    requireActivity(),
                    currentBinding.durationTil,
                    this,
                    placement,
                    true,
                    currentBinding.scrollView,
                    targetType,
                    16.0f,
                    createCoachMarkView(
                        getString(R.string.duration),
                        getString(R.string.recurring_onboarding_six_description),
                        getString(R.string.done_text)
                    ),
                    null
                )
                updateDots(5)
                currentBinding.etInvestmentAmount.requestFocus()
            }
        }
    }

    /**
     * Reads every argument once. Any currency other than "USD", including a missing one, falls
     * back to the rupiah sign, 0 decimals and a length of 15.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = arguments
        if (arguments != null) {
            buyType = arguments.getString("buyType")
            assetType = when {
                // From API 33 the typed getSerializable overload is used. The older untyped call
                // is cast with as?, so a value of another type gives null.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arguments.getSerializable(
                    "assetEnumValue",
                    AssetEnumType::class.java
                )
                else -> arguments.getSerializable("assetEnumValue") as? AssetEnumType
            }

            // Gson returns null for a missing JSON argument, and in that case the currency comes
            // straight from the "currency" argument.
            pocketInputRequest = PocketOneTimeInputFragment.gson.fromJson(
                arguments.getString("pocketInputRequest"),
                PocketInputRequest::class.java
            )

            if (pocketInputRequest != null) {
                pocketName = arguments.getString("pocketName")
                pocketIcon = arguments.getString("pocketIcon")
                currency = pocketInputRequest?.currency
            } else {
                currency = arguments.getString("currency")
            }

            // Bundle.getLong gives 0 when the key is absent, so assetId is never null after this
            // line.
            assetId = arguments.getLong("assetId")
            currencySymbol = if (currency == "USD") {
                getString(R.string.dollar_sign)
            } else {
                getString(R.string.rupiah_sign)
            }

            decimalPlaces = if (currency == "USD") 2 else 0
            maxInputLength = if (currency == "USD") 9 else 15
            // getBoolean gives false when the key is absent, so the buy flow is the default.
            isAmendFlow = arguments.getBoolean("IS_AMEND_FLOW")
            orderId = arguments.getString("orderId")
        }
    }

    /**
     * Builds FragmentRecurringInputBinding by hand from the inflated layout. Each required view is
     * looked up in turn inside nested checks, and the first one that is missing skips the binding
     * and reaches the exception at the end. Some views are only checked for presence and are not
     * passed to the binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflatedView = layoutInflater.inflate(R.layout.fragment_recurring_input, null, false)

        // Remembers the last id looked up so a missing view can be reported by name
        var missingId = 0
        fun <T : View> findChild(id: Int): T? {
            missingId = id
            return ViewBindings.findChildViewById(inflatedView, id)
        }

        val assetLayout = findChild<ConstraintLayout>(R.id.asset_layout)
        if (assetLayout != null) {
            val bottomLayout = findChild<ConstraintLayout>(R.id.bottom_layout)
            if (bottomLayout != null) {
                val btnContinue = findChild<AppCompatButton>(R.id.btn_continue)
                if (btnContinue != null) {
                    val durationTil =
                        findChild<TextInputLayout>(R.id.duration_til)
                    if (durationTil != null) {
                        val durationTv =
                            findChild<MaterialAutoCompleteTextView>(R.id.duration_tv)
                        if (durationTv != null) {
                            val etInvestmentAmount = findChild<AppCompatEditText>(R.id.et_investment_amount)
                            if (etInvestmentAmount != null) {
                                val frequencyTil = findChild<TextInputLayout>(R.id.frequency_til)
                                if (frequencyTil != null) {
                                    val headerLayout = findChild<View>(R.id.header_layout)
                                    if (headerLayout != null) {
                                        val headerBinding = HeaderLayoutBackButtonTextCenterBinding.bind(headerLayout)
                                        val investmentAmountLayout = findChild<ConstraintLayout>(R.id.investment_amount_layout)
                                        // iv_asset_shimmer is only required to exist; the binding
                                        // does not keep it.
                                        if (investmentAmountLayout != null && findChild<View>(R.id.iv_asset_shimmer) != null) {
                                            val ivLogo = findChild<AppCompatImageView>(R.id.iv_logo)
                                            if (ivLogo != null) {
                                                val maxPriceTil = findChild<TextInputLayout>(R.id.max_price_til)
                                                if (maxPriceTil != null) {
                                                    val rbBuyDips = findChild<MaterialRadioButton>(R.id.rb_buy_dips)
                                                    if (rbBuyDips != null) {
                                                        val rbFrequency = findChild<MaterialRadioButton>(R.id.rb_frequency)
                                                        if (rbFrequency != null) {
                                                            val rgRecurringType = findChild<RadioGroup>(R.id.rg_recurring_type)
                                                            if (rgRecurringType != null) {
                                                                val scrollView = findChild<NestedScrollView>(R.id.scroll_view)
                                                                if (scrollView != null) {
                                                                    val shimmerLayout = findChild<ShimmerFrameLayout>(R.id.shimmer_layout)
                                                                    if (shimmerLayout != null) {
                                                                        val startDateTil = findChild<TextInputLayout>(R.id.start_date_til)
                                                                        if (startDateTil != null) {
                                                                            val startDateTv = findChild<MaterialAutoCompleteTextView>(R.id.start_date_tv)
                                                                            if (startDateTv != null) {
                                                                                val tilInvestmentAmount = findChild<TextInputLayout>(R.id.til_investment_amount)
                                                                                if (tilInvestmentAmount != null) {
                                                                                    val tvCurrentPrice = findChild<AppCompatTextView>(R.id.tv_current_price)
                                                                                    if (tvCurrentPrice != null) {
                                                                                        val tvFrequency = findChild<MaterialAutoCompleteTextView>(R.id.tv_frequency)
                                                                                        if (tvFrequency != null) {
                                                                                            val tvInvestmentAmountHint = findChild<AppCompatTextView>(R.id.tv_investment_amount_hint)
                                                                                            if (tvInvestmentAmountHint != null) {
                                                                                                val tvMaxPrice = findChild<MaterialAutoCompleteTextView>(R.id.tv_max_price)
                                                                                                // tv_plan is checked for presence only.
                                                                                                if (tvMaxPrice != null && findChild<AppCompatTextView>(R.id.tv_plan) != null) {
                                                                                                    val tvRecurringType = findChild<MaterialTextView>(R.id.tv_recurring_type)
                                                                                                    if (tvRecurringType != null) {
                                                                                                        val tvSymbol = findChild<AppCompatTextView>(R.id.tv_symbol)
                                                                                                        // The seven view_* separators are only checked for
                                                                                                        // presence. Because && stops at the first null,
                                                                                                        // missingId is left holding the first one that is
                                                                                                        // absent.
                                                                                                        if (tvSymbol != null && findChild<View>(R.id.view_fifth) != null && findChild<View>(R.id.view_first) != null && findChild<View>(R.id.view_fourth) != null && findChild<View>(R.id.view_second) != null && findChild<View>(R.id.view_seventh) != null && findChild<View>(R.id.view_sixth) != null && findChild<View>(R.id.view_third) != null) {
                                                                                                            // The cast assumes the layout's root is a
                                                                                                            // ConstraintLayout; any other root throws a
                                                                                                            // ClassCastException.
                                                                                                            val root = inflatedView as ConstraintLayout
                                                                                                            binding = FragmentRecurringInputBinding(root, assetLayout, btnContinue, durationTil, durationTv, etInvestmentAmount, frequencyTil, headerBinding, investmentAmountLayout, ivLogo, maxPriceTil, rbBuyDips, rbFrequency, rgRecurringType, scrollView, shimmerLayout, startDateTil, startDateTv, tilInvestmentAmount, tvCurrentPrice, tvFrequency, tvInvestmentAmountHint, tvMaxPrice, tvRecurringType, tvSymbol)
                                                                                                            return root
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // findChild stores each id before returning, so the failing lookup's id names the missing
        // view in the message.
        val missingName = inflatedView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $missingName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, every !! on binding throws until onCreateView runs again.
        binding = null
    }

    /**
     * The order matters. The watcher and the state observer are registered before onDataRefresh
     * starts the request, and the length filter relies on maxInputLength from onCreate. The whole
     * setup is skipped if the fragment is detached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isAdded && activity != null) {
            // The ViewModel is scoped to the activity, so any fragment that uses the same activity
            // as owner gets the same instance.
            pocketViewModel = requireActivity().run {
                ViewModelProvider(this).get(PocketViewModel::class.java)
            }

            if (isAdded) {
                onboardingShown = sharedPreferenceHelper.appPreference.getBooleanPreference("asset_recurring_onboarding_shown")
                // The continue button starts disabled, and showAmountError disables it again on
                // every error.
                disableContinueButton()

                if (isAdded) {
                    val currentBinding = binding!!

                    if (isAdded) {
                        // LengthFilter counts every character the field holds, not only digits.
                        binding!!.etInvestmentAmount.filters = arrayOf(
                            InputFilter.LengthFilter(maxInputLength)
                        )
                    }

                    // Stretches the currency prefix to the field's full height and centres it, so
                    // it lines up vertically with the typed amount.
                    val paddingLayoutParams = currentBinding.tilInvestmentAmount.prefixTextView.layoutParams
                    // The prefix view takes the full height of the field and
                    // centres its text, so the currency prefix lines up with the input.
                    paddingLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    currentBinding.tilInvestmentAmount.prefixTextView.layoutParams = paddingLayoutParams
                    currentBinding.tilInvestmentAmount.prefixTextView.gravity = android.view.Gravity.CENTER

                    // The watcher receives decimalPlaces, and its textValue LiveData feeds both
                    // getInvestmentAmount and RecurringInputAmountObserver.
                    val watcher = AssetDecimalTextWatcher(
                        currentBinding.etInvestmentAmount,
                        decimalPlaces,
                        null
                    )
                    amountTextWatcher = watcher

                    currentBinding.etInvestmentAmount.setOnEditorActionListener(
                        CallbackEditorActionListener(
                            { currentBinding.etInvestmentAmount.clearFocus() },
                            true
                        )
                    )
                    currentBinding.etInvestmentAmount.addTextChangedListener(watcher)
                    // Observing with viewLifecycleOwner stops the updates at onDestroyView, which
                    // matches the lifetime of binding.
                    watcher.textValue?.observe(
                        viewLifecycleOwner,
                        RecurringInputAmountObserver(this, currentBinding)
                    )
                }

                // For GOLD, the two radio buttons are relabelled and the group and its title are
                // made visible. For other asset types, the visibility set in the layout stays.
                if (assetType == AssetEnumType.GOLD) {
                    val currentBinding = binding!!
                    currentBinding.rbFrequency.text = context?.getString(
                        R.string.buy_in_rupiah_text
                    )
                    currentBinding.rbBuyDips.text = context?.getString(
                        R.string.buy_in_grams_text
                    )
                    setVisibilityOnViews(
                        View.VISIBLE,
                        currentBinding.rgRecurringType,
                        currentBinding.tvRecurringType
                    )
                }
            }

            if (isAdded) {
                pocketViewModel.recurringAssetState.observe(
                    viewLifecycleOwner,
                    UiStateObserver(this, 8)
                )
            }

            if (isAdded && activity != null) {
                val currentBinding = binding!!
                // Each click source gets its own listener instance, built with this fragment and a
                // distinct integer.
                currentBinding.headerLayout.backButton.setOnClickListener(
                    RecurringInputClickListener(this, 0)
                )
                currentBinding.btnContinue.setOnClickListener(
                    RecurringInputClickListener(this, 1)
                )
                currentBinding.startDateTv.setOnClickListener(
                    RecurringInputClickListener(this, 2)
                )
                currentBinding.startDateTil.setEndIconOnClickListener(
                    RecurringInputClickListener(this, 3)
                )
                currentBinding.tvMaxPrice.setOnItemClickListener(
                    RecurringInputItemClickListener(this, 0)
                )
                currentBinding.tvFrequency.setOnItemClickListener(
                    RecurringInputItemClickListener(this, 1)
                )
                currentBinding.durationTv.setOnItemClickListener(
                    RecurringInputItemClickListener(this, 2)
                )
                // The radio listener receives the binding as well as the fragment.
                currentBinding.rgRecurringType.setOnCheckedChangeListener(
                    RecurringInputRadioCheckedListener(currentBinding, this)
                )
            }

            // Runs last, so the recurringAssetState observer is already registered when the
            // loading state and the result arrive.
            onDataRefresh()
        }
    }

    /**
     * Clears all three flags, so the button neither responds to touches nor draws as active.
     */
    fun disableContinueButton() {
        if (!isAdded) return

        binding!!.btnContinue.apply {
            isClickable = false
            isActivated = false
            isEnabled = false
        }
    }

    /**
     * Drops the "ONE_MONTH" entry from the response's durations. Null entries pass the filter,
     * because a null key is not equal to "ONE_MONTH". A missing response or range gives an empty
     * list.
     */
    fun getDurationOptions(): List<RecurringSpinnerModel> {
        return assetResponse?.durationRange?.filter { option ->
            option?.key != "ONE_MONTH"
        } ?: emptyList()
    }

    /**
     * Inflates a new coach-mark card with the given texts and a row of six inactive dots, one per
     * step in onDismiss, with dot 0 active. The new row replaces dotsLayout, so the caller must
     * set the real step afterwards through updateDots.
     */
    fun createCoachMarkView(
        title: String,
        description: String,
        buttonText: String
    ): View {
        val view = LayoutInflater.from(requireActivity())
            .inflate(R.layout.custom_target_view_coachmark, null, false)

        view.findViewById<AppCompatTextView>(R.id.tv_title).text = title
        view.findViewById<AppCompatTextView>(R.id.tv_desc).text = description
        view.findViewById<AppCompatTextView>(R.id.tv_next).text = buttonText

        dotsLayout = view.findViewById(R.id.ll_dots)
        dotsLayout?.showView()

        if (isAdded && activity != null) {
            // Six dots cover steps 0 to 5 in onDismiss.
            val dots = arrayOfNulls<ImageView>(6)
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // All the dots share this one params object, with a 12 dp right margin that spaces
            // them apart.
            params.setMargins(0, 0, dpToPxApp(12f), 0)

            for (index in dots.indices) {
                dots[index] = ImageView(requireActivity()).apply {
                    setImageDrawable(
                        ContextCompat.getDrawable(requireActivity(), R.drawable.dot_indicator_6dp_inactive)
                    )
                    layoutParams = params
                }
                dotsLayout?.addView(dots[index])
            }

            updateDots(0)
        }

        return view
    }

    /**
     * A null watcher or value is turned by toString into the text "null" before parsing. If the
     * parser throws a NumberFormatException, the result is 0.0. Other exceptions propagate.
     */
    fun getInvestmentAmount(): Double {
        return try {
            NumberFormatHelper.parseLocalizedDouble(
                amountTextWatcher?.textValue?.value.toString()
            )
        } catch (_: NumberFormatException) {
            0.0
        }
    }

    /**
     * Returns the position of the first selected item, skipping null items, or -1 if none is
     * selected. For example, with the flags [false, true, true] it returns 1.
     */
    fun indexOfSelected(items: List<RecurringSpinnerModel>): Int {
        for ((index, item) in items.withIndex()) {
            if (item?.isSelected == true) {
                return index
            }
        }

        return -1
    }

    /**
     * The year, month and day are read from the field
     * calendar, which setStartDate never changes. The picker therefore opens on the day the
     * fragment was created, not on the last date picked.
     */
    fun showDatePicker() {
        // The picker is only built while the fragment is attached to an activity.
        if (isAdded && activity != null) {
            val dialog = DatePickerDialog(
                requireActivity(),
                dateSetListener,
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )

            // Without minDate or maxDate, the picker stays unbounded on that side.
            minDate?.let { dialog.datePicker.minDate = it.time }
            maxDate?.let { dialog.datePicker.maxDate = it.time }

            dialog.show()
        }
    }

    /**
     * Stores the list even when it is empty, but then leaves the field untouched. A single option
     * disables and greys out the field without an adapter, while several options get a dropdown.
     * The field then shows the selected option, or the first one. For example, with [A unselected,
     * B selected], the field shows B's value and both keys become B's key.
     */
    fun setDurationItems(items: List<RecurringSpinnerModel>) {
        if (isAdded && activity != null) {
            val currentBinding = binding!!
            durationItems = items

            // Returning here keeps the durationItems[0] lookups below from running on an empty
            // list.
            if (items.isEmpty()) return

            val adapter = RecurringSpinnerAdapter(requireActivity(), durationItems)

            // A single option cannot be changed, so only its text is shown.
            if (items.size == 1) {
                currentBinding.durationTv.apply {
                    isEnabled = false
                    setTextColor(ContextCompat.getColor(requireActivity(), R.color.gray9BA))
                    background = ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.background_graye8_4_corner_graye8_body
                    )
                }
            } else {
                currentBinding.durationTv.apply {
                    setAdapter(adapter)
                    setDropDownBackgroundResource(
                        R.drawable.background_rect_bottom_round_white_corner_16_solid_body
                    )
                }
            }

            val selectedIndex = indexOfSelected(durationItems)
            // With no item flagged as selected, the first item is used as the default.
            if (selectedIndex != -1) {
                currentBinding.durationTv.setText(durationItems[selectedIndex]?.value, false)
                durationKey = durationItems[selectedIndex]?.key
                selectedKey = durationItems[selectedIndex]?.key
            } else {
                currentBinding.durationTv.setText(durationItems[0]?.value, false)
                durationKey = durationItems[0]?.key
                selectedKey = durationItems[0]?.key
            }
        }
    }

    /**
     * Enables the error on the amount layout, hides the hint below it and disables the continue
     * button, so an invalid amount cannot be submitted.
     */
    fun showAmountError(message: String) {
        if (!isAdded) return

        val currentBinding = binding!!
        currentBinding.tilInvestmentAmount.apply {
            isErrorEnabled = true
            error = message
        }.showInputLayout()

        currentBinding.tvInvestmentAmountHint.hideView()
        disableContinueButton()
    }

    /**
     * Prefills the amount field and records the value as the baseline that validateAmount compares
     * against. setText also runs the attached text watcher.
     */
    fun setInvestmentAmountText() {
        if (!isAdded) return

        val currentBinding = binding!!
        // Stored before setText, so the baseline is already in place when the watcher reacts to
        // the new text.
        investmentAmount = toDoubleOrZero(assetResponse?.investmentAmount)

        currentBinding.etInvestmentAmount.apply {
            setText(
                NumberFormatHelper.formatAmountForLocale(
                    NumberFormatHelper.formatWithPrecision(
                        investmentAmount,
                        decimalPlaces
                    )
                )
            )
            // Moves the cursor to the end of the prefilled text.
            text?.let { setSelection(it.length) }
        }
    }

    /**
     * Marks only activeIndex as active in the current dot row. An index outside 0 to 5 leaves
     * every dot inactive. The cast assumes the row holds only the ImageViews added by
     * createCoachMarkView.
     */
    fun updateDots(activeIndex: Int) {
        if (isAdded && activity != null) {
            dotsLayout?.let { layout ->
                for (index in 0 until layout.childCount) {
                    val imageView = layout.getChildAt(index) as ImageView
                    if (index == activeIndex) {
                        imageView.setImageDrawable(
                            ContextCompat.getDrawable(requireActivity(), R.drawable.dot_indicator_6dp_active)
                        )
                    } else {
                        imageView.setImageDrawable(
                            ContextCompat.getDrawable(requireActivity(), R.drawable.dot_indicator_6dp_inactive)
                        )
                    }
                }
            }
        }
    }

    /**
     * Does nothing while the fragment has no activity.
     */
    fun showToast(message: String) {
        activity?.let {
            showCustomToast(250, it, message)
        }
    }
}
