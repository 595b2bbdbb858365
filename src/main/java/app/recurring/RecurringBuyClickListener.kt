/*
 * Routes a click on the recurring buy screen to one of three actions fixed by kind: leave the
 * screen, validate and submit the order, or pick a date. Submission reads its inputs straight from
 * the activity, where RecurringBuySpinnerListener stores the dropdown choices. It stops at the
 * first failed check and shows a toast. In the amend flow only changed values go to
 * validateDataForAmend, while a new order sends the full set to getCalculateData.
 */
package app.recurring

import android.app.DatePickerDialog
import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.ui.recurring.RecurringBuyActivity
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.showToast
import com.pellator.Pluang.utils.toDoubleOrZero
import java.util.Calendar

/**
 * Handles one click action chosen by kind: 0 goes back, 1 validates and submits the recurring
 * buy, and any other value opens the date picker.
 */
class RecurringBuyClickListener(
    private val activity: RecurringBuyActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Kind values other than 0 and 1, including negatives, all fall through to the date
        // picker.
        when (kind) {
            0 -> activity.onBackPressed()
            // run makes the activity the receiver, so bare names below such as getAmount,
            // assetPrice and showToast resolve against the activity.
            1 -> activity.run {

                // In the amend flow the setup event is logged before validation, so it is recorded
                // even when a check below fails; the new-order branch logs only after every check
                // passes.
                if (isAmendFlow) {
                    logRecurringSetupEvent()
                    var isValidCritera = false
                    // Branches are tested top to bottom and only the first match fires, so each
                    // check assumes the earlier ones passed, and at most one toast is shown per
                    // click.
                    when {
                        // Checked first, so assetPrice is nonzero by the time the global-stock
                        // branch divides by it.
                        assetPrice == 0.0 -> showToast(0,
                            message = getString(R.string.error_msg_account_balance)
                        )

                        // Rejects an amend where both duration and amount equal durationKey and
                        // minimumInvestment, the same values the submit step treats as unchanged.
                        durationKey == duration && (getAmount() == minimumInvestment) -> showToast(0,
                            message = getString(R.string.error_msg_input_values)
                        )

                        // The minimum check right after this one skips amounts equal to
                        // minimumInvestment, so an unchanged amount below the range minimum still
                        // passes.
                        getAmount() == 0.0 -> showToast(0,
                            message = getString(R.string.error_msg_investment_amount)
                        )

                        (minimumInvestment != getAmount()) && getAmount() < recurringAssetResponse?.amountRange?.minimum.toDoubleOrZero() -> showToast(0,
                            message = getString(
                                R.string.error_msg_minimum_amount,
                                "\$",
                                NumberFormatHelper.formatAmountForLocale(
                                    recurringAssetResponse?.amountRange?.minimum.toDoubleOrZero()
                                        .toString()
                                )
                            )
                        )

                        // Unlike the minimum check, the maximum applies even when the amount is
                        // unchanged.
                        getAmount() > recurringAssetResponse?.amountRange?.maximum.toDoubleOrZero() -> showToast(0,
                            message = getString(
                                R.string.error_msg_max_amount,
                                "\$",
                                NumberFormatHelper.formatAmountForLocale(
                                    recurringAssetResponse?.amountRange?.maximum.toDoubleOrZero()
                                        .toString()
                                )
                            )
                        )

                        getAmount() > maxPriceValue && assetCategory == "stock-index" -> showToast(0,
                            message = getString(R.string.error_msg_insufficient_balance)
                        )

                        // For global-stock the limit is maxPriceValue plus amountValue/assetPrice:
                        // with maxPriceValue 100, amountValue 50 and assetPrice 25 the limit is
                        // 102, so 101 passes and 103 fails. Categories other than stock-index and
                        // global-stock skip both balance checks.
                        getAmount() > maxPriceValue.plus((amountValue.div(assetPrice))) && assetCategory == "global-stock" -> showToast(0,
                            message = getString(R.string.error_msg_insufficient_balance)
                        )

                        // Only duration is required here; maxPrice and frequency are not checked
                        // in the amend flow.
                        duration == null -> showToast(0,
                            message = getString(R.string.error_msg_duration)
                        )

                        else -> isValidCritera = true
                    }

                    if (isValidCritera) {
                        // Unchanged amount and duration are sent as null
                        recurringBuyViewModel.validateDataForAmend(
                            assetCategory = assetCategory,
                            investmentPerCycle = if (minimumInvestment == getAmount()) null else getAmount(),
                            durationKey = if (durationKey == duration) null else duration,
                            assetId = orderId,
                            userInvestmentId = assetId,
                            isNew = binding.monthlyRadio.isChecked
                        )
                    }
                } else {
                    // Same ordered checks as the amend flow, but the minimum applies to every
                    // amount and there is no unchanged-values check.
                    var isValidCritera = false
                    when {
                        assetPrice == 0.0 -> showToast(0,
                            message = getString(R.string.error_msg_account_balance)
                        )

                        getAmount() == 0.0 -> showToast(0,
                            message = getString(R.string.error_msg_investment_amount)
                        )

                        getAmount() < recurringAssetResponse?.amountRange?.minimum.toDoubleOrZero() -> showToast(0,
                            message = getString(
                                R.string.error_msg_minimum_amount,
                                "\$",
                                NumberFormatHelper.formatAmountForLocale(
                                    recurringAssetResponse?.amountRange?.minimum.toDoubleOrZero()
                                        .toString()
                                )
                            )
                        )

                        getAmount() > recurringAssetResponse?.amountRange?.maximum.toDoubleOrZero() -> showToast(0,
                            message = getString(
                                R.string.error_msg_max_amount,
                                "\$",
                                NumberFormatHelper.formatAmountForLocale(
                                    recurringAssetResponse?.amountRange?.maximum.toDoubleOrZero()
                                        .toString()
                                )
                            )
                        )

                        getAmount() > maxPriceValue && assetCategory == "stock-index" -> showToast(0,
                            message = getString(R.string.error_msg_insufficient_balance)
                        )

                        getAmount() > maxPriceValue.plus((amountValue.div(assetPrice))) && assetCategory == "global-stock" -> showToast(0,
                            message = getString(R.string.error_msg_insufficient_balance)
                        )

                        // All three dropdown choices are required, and each is set only when the
                        // user picks from its dropdown.
                        maxPrice == null || duration == null || frequency == null -> showToast(0,
                            message = getString(R.string.error_msg_details)
                        )

                        else -> isValidCritera = true
                    }

                    if (isValidCritera) {

                        logRecurringSetupEvent()

                        // Arguments are positional, so their order must match getCalculateData's
                        // parameters; the price sent is the response's currentPrice, not
                        // assetPrice, which only feeds the checks above.
                        recurringBuyViewModel.getCalculateData(
                            assetCategory,
                            getAmount(),
                            recurringAssetResponse?.currentPrice.toDoubleOrZero(),
                            frequency,
                            assetId,
                            binding.monthlyRadio.isChecked,
                            maxPrice,
                            startDate,
                            duration
                        )
                    }
                }


            }
            else -> {
                // The dialog is built fresh on each click, so it starts from whatever calendar
                // holds at that moment.
                activity.run {
                    // Opens on the date held in calendar and passes the picked date to
                    // dateSetListener.
                    val datePickerDialog = DatePickerDialog(activity, dateSetListener,

                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),

                        calendar.get(Calendar.DAY_OF_MONTH))

                    maxDate?.let { datePickerDialog.datePicker.minDate = it.time }
                    minDate?.let { datePickerDialog.datePicker.maxDate = it.time }
                    datePickerDialog.show()
                }
            }
        }
    }
}
