/*
 * Routes the LiveData updates of RecurringBuyActivity through one Observer class, reading and
 * writing the activity's fields directly instead of keeping state of its own. The asset branch
 * (type 1) fills the screen and stores the response, frequency, max price and start-date bounds on
 * the activity; the calculate branch (type 0) later reads those same fields to build the
 * confirmation intent. So a calculate result only carries full data after an asset load has
 * succeeded. The two balance branches only copy numbers from a successful response into activity
 * fields and ignore loading and error states.
 */
package app.recurring

import com.pellator.Pluang.utils.CommonHelpers
import app.crypto.overview.ViewUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.recurring.RecurringBuyActivity
import com.pellator.Pluang.ui.recurring.RecurringConfirmationActivity
import com.pellator.Pluang.ui.recurring.adapter.RecurringSpinnerAdapter
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.dalmedex.DismissType
import com.pellator.Pluang.utils.dalmedex.Gravity
import com.pellator.Pluang.utils.dalmedex.ShowGuide
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.domain.model.accountBalance.AccountBalanceResponse
import com.pellator.domain.model.accountBalance.WalletBalance
import com.pellator.domain.model.recurring.RecurringAssetResponse
import com.pellator.domain.model.recurring.RecurringCalculateResponse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// Handles the LiveData updates of RecurringBuyActivity; `type` selects which one.
class RecurringBuyObserver(
    private val activity: RecurringBuyActivity,
    private val type: Int
    ) : Observer<Any?> {

    /**
     * Casts the value to UIState before branching; a null value matches none of the `is` checks
     * and does nothing, while a non-null value of another type fails at the cast.
     */
    override fun onChanged(value: Any?) {
        // Only 0, 1 and 2 have their own branch; any other type value, whether 3 or 7, is handled
        // as a wallet balance update.
        when (type) {

            0 -> { // calculateResponse
                val state = value as UIState<*>?
                when {
                    state is UIState.Success<*> -> {
                        activity.hideLoading()
                        // A success carrying no calculation result returns here after the loading
                        // indicator is hidden, so no navigation happens.
                        val calc = state.value as RecurringCalculateResponse? ?: return

                        val nearestAmount = activity.recurringAssetResponse?.currentPrice.toDoubleOrZero()
                        // Despite its name this holds a Boolean: whether the monthly radio is
                        // checked.
                        val endDate = activity.binding.monthlyRadio.isChecked
                        val amend = activity.isAmendFlow
                        // The asset id is what gets passed in the typeIndex position.
                        val typeIndex = activity.assetId
                        val symbol = activity.recurringAssetResponse?.symbol
                        val icon = activity.recurringAssetResponse?.icon
                        val orderId = activity.orderId

                        // Amend and new-order calls differ in three places: duration, amount, and
                        // the last two arguments.
                        if (amend) {
                            // Duration and amount are only sent when they differ from the existing order.
                            val durationValue: String? =
                                if (activity.durationKey == activity.duration) null else activity.duration

                            // In the amend flow the asset branch set minimumInvestment to the
                            // existing order's amount, so this equality means "unchanged".
                            // Example: existing 50.0 and entered 50.0 sends null; entered 75.0
                            // sends the new amount as text.
                            val amendedAmount: String? =
                                if (activity.getAmount() == activity.minimumInvestment) {
                                    null
                                } else activity.getAmount().toString()

                            // The arguments go by position, in createIntent's order; for example,
                            // the monthly flag goes to isFrequencyBuy.
                            val intent = RecurringConfirmationActivity.createIntent(
                                activity,
                                activity.maxPrice,
                                nearestAmount,
                                activity.startDate,
                                endDate,
                                typeIndex,
                                activity.frequency,
                                durationValue,
                                amendedAmount,
                                calc,
                                symbol,
                                icon,
                                activity.duration,
                                activity.assetCategory,
                                amend,
                                orderId,
                                false,
                                null
                            )

                            // Loading was already hidden above, so the activity is left without a
                            // spinner when returning from confirmation.
                            activity.startActivity(intent)
                        } else {
                            // A new order always sends the entered amount, with no comparison
                            // against the minimum.
                            val amendedAmount: String = activity.getAmount().toString()

                            // Unlike the amend call, the duration is always passed, and the last
                            // two arguments carry fromAssetPage and stockName instead of false and
                            // null.
                            val intent = RecurringConfirmationActivity.createIntent(
                                activity,
                                activity.maxPrice,
                                nearestAmount,
                                activity.startDate,
                                endDate,
                                typeIndex,
                                activity.frequency,
                                activity.duration,
                                amendedAmount,
                                calc,
                                symbol,
                                icon,
                                activity.duration,
                                activity.assetCategory,
                                amend,
                                orderId,
                                activity.fromAssetPage,
                                activity.stockName
                            )

                            activity.startActivity(intent)
                        }
                    }

                    // Errors only hide the loading indicator; nothing is retried.
                    state is UIState.Error<*> -> {
                        activity.hideLoading()
                        val errorModel = ErrorHelper.fromThrowable(state.error)
                        // An error whose status code is 0 shows no toast, so the user gets no
                        // message for it.
                        if (errorModel.statusCode != 0) {
                            showCustomToast(100, activity, errorModel.errorMessage)
                        }
                    }

                    // Loading is the only state that shows the indicator; Success and Error both
                    // hide it.
                    state is UIState.Loading<*> -> activity.showLoading()
                }
            }

            1 -> { // assetResponse
                val state = value as UIState<*>?
                when {
                    // The shimmer is stopped and the content shown before the null check, so even
                    // an empty success reveals the scroll view.
                    state is UIState.Success<*> -> {
                        val binding = activity.binding
                        CommonHelpers.stopShimmerAndHide(
                            binding.shimmerLayout,
                            binding.shimmerLayout,
                            "shimmerLayout",
                            binding.shimmerLayout
                        )
                        binding.scrollView.showView()

                        val response = state.value as RecurringAssetResponse?
                            ?: return

                        activity.recurringAssetResponse = response
                        // Every successful asset load asks the view model for wallet balance data.
                        activity.recurringBuyViewModel.getWalletBalanceData()
                        val data = activity.recurringAssetResponse
                        val calendar = activity.calendar

                        // Parse the bounds of the allowed start date range
                        try {
                            // Both bounds use the yyyy-MM-dd pattern; text in another form makes
                            // parse throw, which skips every later step in this try, including the
                            // calendar update.
                            val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                            val endRaw = data?.startDateRange?.end
                            if (!endRaw.isNullOrEmpty()) activity.minDate = fmt.parse(endRaw)
                            val beginRaw = data?.startDateRange?.begin
                            if (!beginRaw.isNullOrEmpty()) activity.maxDate = fmt.parse(beginRaw)
                            // The calendar starts at activity.maxDate, which here comes from the
                            // range's begin value, or at the current time when maxDate is null.
                            // After a parse failure the calendar keeps whatever time it had
                            // before.
                            calendar.time = activity.maxDate
                                ?: Calendar.getInstance().time
                        } catch (e: Exception) {
                            ErrorLogger.Companion.getInstance().logException(e)
                            e.localizedMessage
                        }

                        // The amount field and frequency dropdown are kept in locals because
                        // several blocks below reuse them.
                        val amountInput = binding.etInvestmentAmount
                        val dropdown   = binding.frequencyTv
                        // Focus goes to the amount field only when onboardingShown is already
                        // true; on a first open of a new order, the coachmark below runs instead.
                        if (activity.onboardingShown) amountInput.requestFocus()

                        binding.subtitleText.text  = data?.symbol
                        ImageHelper.loadImageWithFade(activity,data?.icon, binding.infoImage, R.color.graycc)
                        // The current price is passed through roundToDecimals with 1 as its second
                        // argument, then formatted as a BigDecimal for the price label.
                        binding.tvDollarSign.text =
                            NumberFormatHelper.formatBigDecimalAmount(
                                NumberFormatHelper.roundToDecimals(data?.currentPrice.toDoubleOrZero(), 1).toBigDecimal()
                            )

                        if (activity.isAmendFlow) {
                            binding.headerLayout.headerText.text = activity.getString(R.string.amend_recurring_buy)
                            // In the amend flow, minimumInvestment holds the existing order's
                            // amount, not the range minimum; the calculate branch relies on this
                            // to detect an unchanged amount.
                            activity.minimumInvestment = data?.investmentAmount.toDoubleOrZero()
                            // The field is prefilled with that amount at 2-digit precision,
                            // formatted for the locale.
                            amountInput.setText(
                                NumberFormatHelper.formatAmountForLocale(
                                    NumberFormatHelper.formatWithPrecision(
                                        activity.minimumInvestment,
                                        2
                                    )
                                )
                            )
                            // Moves the cursor to the end of the prefilled text.
                            amountInput.text?.let { amountInput.setSelection(it.length) }
                            // Both radios are locked, so the monthly flag sent to confirmation
                            // cannot change while amending.
                            binding.monthlyRadio.isEnabled = false
                            binding.dailyRadio.isEnabled   = false
                        } else {
                            binding.headerLayout.headerText.text = activity.getString(R.string.add_recurring_buy)
                            // New orders get an empty field whose hint joins the min_hint string,
                            // formatted with "$", and the range minimum.
                            amountInput.hint =
                                activity.getString(R.string.min_hint, "$") +
                                        NumberFormatHelper.formatAmountForLocale(data?.amountRange?.minimum.toString())
                        }

                        // A missing frequency range becomes an empty list. The whole block is then
                        // skipped, so frequency keeps its previous value and the duration spinner
                        // is not set up here.
                        activity.frequencyOptions = data?.frequencyRange ?: emptyList()
                        if (activity.frequencyOptions.isNotEmpty()) {
                            // The adapter is built in both flows but attached only for new orders;
                            // amending just disables and greys out the field.
                            val freqAdapter = RecurringSpinnerAdapter(activity, activity.frequencyOptions)
                            if (activity.isAmendFlow) {
                                binding.frequencyTil.isEnabled = false
                                binding.frequencyTv.apply {
                                    setTextColor(ContextCompat.getColor(activity, R.color.gray9BA))
                                    background = ContextCompat.getDrawable(
                                        activity,
                                        R.drawable.background_graye8_4_corner_graye8_body
                                    )
                                }
                            } else {
                                dropdown.setAdapter(freqAdapter)
                                dropdown.setDropDownBackgroundResource(R.drawable.background_rect_bottom_round_white_corner_16_solid_body)
                            }
                            // indexOfSelected picks the option to preselect. For example, 2
                            // selects options[2], while -1 falls back to the first option. Passing
                            // false to setText keeps the dropdown from filtering its list.
                            val idx = activity.indexOfSelected(activity.frequencyOptions)
                            if (idx != -1) {
                                dropdown.setText(activity.frequencyOptions[idx]?.value, false)
                                activity.frequency = activity.frequencyOptions[idx]?.key
                            } else {
                                dropdown.setText(activity.frequencyOptions[0]?.value, false)
                                activity.frequency = activity.frequencyOptions[0]?.key
                            }

                            // Monthly frequency takes the activity's own duration options; any
                            // other key uses the durationRange from the response, or an empty
                            // list.
                            if (activity.frequency == "MONTHLY")
                                activity.setupDurationSpinner(activity.getDurationOptions())
                            else
                                activity.setupDurationSpinner(data?.durationRange ?: emptyList())
                        }

                        // The price range fills the max-price dropdown; its chosen key becomes
                        // maxPrice, which the calculate branch passes right after the activity.
                        activity.recurringTypeOptions = data?.priceRange ?: emptyList()
                        if (activity.recurringTypeOptions.isNotEmpty()) {
                            val typeAdapter =
                                RecurringSpinnerAdapter(activity, activity.recurringTypeOptions)
                            if (activity.isAmendFlow) {
                                binding.maxPriceTil.isEnabled = false
                                activity.binding.maxPriceTv.apply {
                                    setTextColor(ContextCompat.getColor(activity, R.color.gray9BA))
                                    background = ContextCompat.getDrawable(
                                        activity,
                                        R.drawable.background_graye8_4_corner_graye8_body
                                    )
                                }
                            } else {
                                activity.binding.maxPriceTv.setAdapter(typeAdapter)
                                activity.binding.maxPriceTv.setDropDownBackgroundResource(R.drawable.background_rect_bottom_round_white_corner_16_solid_body)
                            }
                            // Uses the same fallback as the frequency dropdown: a -1 index selects
                            // the first option.
                            val idx2 = activity.indexOfSelected(activity.recurringTypeOptions)
                            if (idx2 != -1) {
                                activity.binding.maxPriceTv.setText(
                                    activity.recurringTypeOptions[idx2]?.value,
                                    false
                                )
                                activity.maxPrice = activity.recurringTypeOptions[idx2]?.key
                            } else {
                                activity.binding.maxPriceTv.setText(
                                    activity.recurringTypeOptions[0]?.value,
                                    false
                                )
                                activity.maxPrice = activity.recurringTypeOptions[0]?.key
                            }
                        }

                        // Amending locks the start date and shows the order's existing start date
                        // text. New orders take year, month and day from the calendar set above;
                        // Calendar.MONTH is zero-based.
                        if (activity.isAmendFlow) {
                            binding.startDateTil.isEnabled = false
                            binding.startDateTv.apply {
                                setTextColor(ContextCompat.getColor(activity, R.color.gray9BA))
                                background = ContextCompat.getDrawable(
                                    activity,
                                    R.drawable.background_graye8_4_corner_graye8_body
                                )
                                setText(data?.startDate)
                            }
                        } else {
                            activity.updateStartDate(
                                calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DATE)
                            )
                        }


                        // Onboarding coachmark — shown once, only on the fresh-open flow.
                        if (!activity.onboardingShown && !activity.isAmendFlow) {
                            // The preference flag is written before the guide is shown;
                            // activity.onboardingShown itself is not changed here.
                            activity.sharedPreferenceHelper.appPreference.setBooleanTrue("recurring_onboarding_shown")
                            // The guide targets the asset layout, scrolls the scroll view to it,
                            // and reports to the activity as its listener; its secondary view is a
                            // coachmark built with the asset title, description and next label.
                            ShowGuide.showGuide(
                                context       = activity,
                                view    = activity.binding.assetLayout,
                                listener = activity,
                                gravity       = Gravity.auto,
                                scrollTo  = true,
                                scrollView    = activity.binding.scrollView,
                                dismissType   = DismissType.targetView,
                                padding   = 16f,
                                secondaryView  = activity.createCoachMarkView(
                                    title         = activity.getString(R.string.asset_text),
                                    desc   = activity.getString(R.string.recurring_onboarding_one_description),
                                    nextText = activity.getString(R.string.coachmark_next)
                                )
                            )
                        }
                    }

                    state is UIState.Error<*> -> {
                        // On error only the shimmer is stopped. The scroll view stays hidden from
                        // the Loading branch, and the toast rule matches the calculate branch.
                        activity.binding.shimmerLayout.stopShimmer()
                        val errorModel = ErrorHelper.fromThrowable(state.error)
                        if (errorModel.statusCode != 0) {
                            showCustomToast(100, activity, errorModel.errorMessage)
                        }
                    }

                    state is UIState.Loading<*> -> {
                        val shimmer = activity.binding.shimmerLayout
                        // Loading hides the scroll view until a success shows it again.
                        ViewUtils.stopShimmer(shimmer, "shimmerLayout", shimmer)
                        activity.binding.scrollView.hideView()
                    }
                }
            }

            // Only Success is handled for the account balance; Loading and Error leave the stored
            // values as they were.
            2 -> { // accountBalanceResponse
                val state = value as UIState<*>?
                if (state is UIState.Success) {
                    val bal = state.value as AccountBalanceResponse?
                    bal?.let {
                        // The USD account balance becomes maxPriceValue, or 0.0 when the account
                        // or its balance is missing.
                        activity.maxPriceValue = it.usdAccount?.balance ?: 0.0
                        // Adds the free, cash and voucher balances, each missing part counting as
                        // 0. Example: free 100, cash 50 and no voucher give 150.0.
                        activity.amountValue   =
                            ((it.cashAccount?.freeBalance?.toDouble() ?: 0.0) + (it.cashAccount?.cashBalance?.toDouble() ?: 0.0)) +
                                    (it.cashAccount?.voucherBalance?.toDouble() ?: 0.0)
                    }
                }
            }

            else -> { // walletBalanceResponse: stores the forex sell price
                // Only Success is handled. A null wallet leaves assetPrice unchanged, while a
                // wallet lacking forexPrice or sellPrice sets it to 0.0.
                val state = value as UIState<*>?
                if (state is UIState.Success) {
                    val wb = state.value as WalletBalance?
                    if (wb != null) {
                        activity.assetPrice = wb.forexPrice?.sellPrice?.toDouble() ?: 0.0
                    }
                }
            }
        }
    }
}
