/*
 * Draws three LiveData streams of the tax report screen into the fragment's views, with the caseId
 * fixed at construction choosing which stream an instance handles. Each branch casts the value to
 * UIState, so any other type throws ClassCastException, and then switches on Loading, Success and
 * Error. The filters branch saves the default year and asset class on the fragment and then calls
 * loadTaxReportSummary, so summary results normally follow a filters Success. The send-to-email
 * branch shows a confirmation sheet or an error. Both view branches dereference fragment.binding
 * with !!, so they throw if the binding is null when a value arrives.
 */
package taxreport

import com.pellator.Pluang.utils.CommonHelpers
import app.crypto.overview.ViewUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.PellaTor.databinding.DialogYieldSuccessPopUpBinding
import com.PellaTor.databinding.ItemTaxReportSummaryBinding
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.pockets.showFragmentError
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.reports.tax.TaxReportSummaryFragment
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.parseHexColor
import com.pellator.Pluang.utils.removeLinksUnderline
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.domain.model.BooleanDataResponse
import com.pellator.domain.model.report.TaxReportResponse
import com.pellator.domain.model.report.TaxReportSummaryResponse
import app.draverel.DismissDialogClickListener

/**
 * Observes the tax report LiveData streams of [TaxReportSummaryFragment];
 * [caseId] selects the stream: 0 = filters, 1 = summary, otherwise = send to e-mail.
 */
class TaxReportStateObserver(
    val fragment: TaxReportSummaryFragment,
    val caseId: Int
) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (caseId) {
            // Filters stream: loads the available years and categories and sets up the two
            // pickers.
            0 -> {
                val result = data as UIState<*>?

                fun handleUi(uiResult: UIState<*>?) {
                    with(
                        fragment.binding!!
                    ) {
                        when (uiResult) {
                            is UIState.Loading -> {
                                ViewUtils.checkAndStopShimmer(
                                    shimmerFilters,
                                    shimmerFilters,
                                    "shimmerFilters",
                                    shimmerFilters
                                )
                                // While loading, the description and both filter fields stay
                                // hidden until a Success or Error decides what to show.
                                setVisibilityOnViews(
                                    View.GONE,
                                    tvDescription,
                                    actvAsset,
                                    actvYear
                                )

                            }
                            is UIState.Success -> {
                                // Success stops the filters shimmer before the fields are made
                                // visible again.
                                CommonHelpers.stopShimmerAndHide(
                                    shimmerFilters,
                                    shimmerFilters,
                                    "shimmerFilters",
                                    shimmerFilters
                                )
                                setVisibilityOnViews(
                                    View.VISIBLE,
                                    tvDescription,
                                    actvAsset,
                                    actvYear
                                )

                                // A null value skips every update. The return inside let exits
                                // handleUi, so a detached fragment keeps its previous taxReport,
                                // and no summary load starts.
                                val model = uiResult.value as TaxReportResponse?
                                model?.let { response ->
                                    if (!fragment.isAdded) return
                                    // Saved before anything else so later code on the fragment can
                                    // read the full response.
                                    fragment.taxReport = response
                                    tvTitle.text = response.summary?.title
                                    // The disclaimer is rendered as HTML, and its link underlines
                                    // are then removed.
                                    tvDescription.setHtmlText(
                                        response.summary?.disclaimer
                                    )
                                    tvDescription.removeLinksUnderline()
                                    // This is the click action that the disclaimer click opens,
                                    // and it becomes null if the summary has none.
                                    fragment.clickAction = response.summary?.clickAction

                                    // The year picker is only usable with more than one option.
                                    // With 0 or 1 values (a null list counts as 0), the chevron is
                                    // removed and both flags become false; with 3 values, the
                                    // chevron is set and both become true.
                                    if ((response.date?.values?.size ?: 0) <= 1) {
                                        tilDate.endIconDrawable = null
                                        tilDate.isClickable =
                                            (response.date?.values?.size ?: 0) > 1
                                        tilDate.isEnabled =
                                            (response.date?.values?.size ?: 0) > 1
                                    } else {
                                        tilDate.endIconDrawable =
                                            ContextCompat.getDrawable(
                                                fragment.requireContext(),
                                                R.drawable.ic_chevron_black_down
                                            )
                                        tilDate.isClickable =
                                            (response.date?.values?.size ?: 0) > 1
                                        tilDate.isEnabled =
                                            (response.date?.values?.size ?: 0) > 1
                                    }
                                    // The first entry is the default. getOrNull gives null for an
                                    // empty or null list, which leaves both the field text and
                                    // taxYear null.
                                    actvYear.setText(
                                        response.date?.values?.getOrNull(0)?.key
                                    )
                                    fragment.taxYear = response.date?.values?.getOrNull(0)?.value

                                    // Same rule as the year picker, applied to the category list.
                                    if ((response.category?.values?.size ?: 0) <= 1) {
                                        tilCategory.endIconDrawable = null
                                        tilCategory.isClickable =
                                            (response.category?.values?.size ?: 0) > 1
                                        tilCategory.isEnabled =
                                            (response.category?.values?.size ?: 0) > 1
                                    } else {
                                        tilCategory.endIconDrawable =
                                            ContextCompat.getDrawable(
                                                fragment.requireContext(),
                                                R.drawable.ic_chevron_black_down
                                            )
                                        tilCategory.isClickable =
                                            (response.category?.values?.size ?: 0) > 1
                                        tilCategory.isEnabled =
                                            (response.category?.values?.size ?: 0) > 1
                                    }
                                    actvAsset.setText(
                                        response.category?.values?.getOrNull(0)?.key
                                    )
                                    // Like taxYear, this is the value the email request in the
                                    // click listener sends.
                                    fragment.assetClass =
                                        response.category?.values?.getOrNull(0)?.value
                                    // Called last, so the year and asset class written above are
                                    // already set when the summary is requested.
                                    fragment.loadTaxReportSummary()
                                }
                            }
                            is UIState.Error -> {
                                com.pellator.Pluang.utils.CommonHelpers.stopShimmerAndHide(
                                    shimmerFilters,
                                    shimmerFilters,
                                    "shimmerFilters",
                                    shimmerFilters
                                )
                                // On error the fields are hidden again and no summary load starts,
                                // so the summary area keeps what it showed before.
                                fragment.showFragmentError(uiResult.error)
                                setVisibilityOnViews(
                                    View.GONE,
                                    tvDescription,
                                    actvAsset,
                                    actvYear
                                )
                            }
                            else -> Unit
                        }
                    }
                }
                handleUi(result)
            }

            // Summary stream: fills the key/value rows or shows the empty state.
            1 -> {
                val result: UIState<*>? = data as UIState<*>?

                fun handleUi(uiResult: UIState<*>?) {
                    with(
                        fragment.binding!!
                    ) {
                        when (uiResult) {
                            is UIState.Loading -> {
                                ViewUtils.checkAndStopShimmer(
                                    shimmerSummary,
                                    shimmerSummary,
                                    "shimmerSummary",
                                    shimmerSummary
                                )
                            }
                            is UIState.Success -> {
                                // Success stops the summary shimmer whether or not the value is
                                // null.
                                CommonHelpers.stopShimmerAndHide(
                                    shimmerSummary,
                                    shimmerSummary,
                                    "shimmerSummary",
                                    shimmerSummary
                                )
                                val response = uiResult.value as TaxReportSummaryResponse?
                                response?.let {
                                    // As in the filters branch, this return leaves handleUi and
                                    // skips all view updates when the fragment is detached.
                                    if (!fragment.isAdded) return
                                    tvTaxSummary.text = it.title
                                    tvSummaryDisclaimer.text = it.disclaimer
                                    // Rows show only when taxSummary has items and
                                    // isReportAvailable is true. A null list, an empty list or an
                                    // unavailable report all lead to the empty state.
                                    val snapshotVisibility =
                                        if (it.taxSummary.isNullOrEmpty() || !it.isReportAvailable) View.GONE else View.VISIBLE
                                    if (snapshotVisibility == View.VISIBLE) {
                                        // Clearing first stops repeated Success values from
                                        // stacking duplicate rows.
                                        llItems.removeAllViews()
                                        it.taxSummary?.forEach { summaryItem ->
                                            val summaryItemBinding =
                                                ItemTaxReportSummaryBinding.inflate(
                                                    LayoutInflater.from(fragment.context)
                                                )
                                            summaryItemBinding.tvKey.text = summaryItem.key
                                            summaryItemBinding.tvValue.text = summaryItem.value
                                            // A non-empty colour string is parsed as hex. A null
                                            // or empty one falls through to the run block, which
                                            // applies R.color.textColor, so rows never keep a
                                            // colour from earlier.
                                            summaryItem.color?.takeIf { color -> color.isNotEmpty() }
                                                ?.let { color ->
                                                    summaryItemBinding.tvValue.setTextColor(
                                                        color.parseHexColor()
                                                    )
                                                } ?: run {
                                                summaryItemBinding.tvValue.setTextColor(
                                                    ContextCompat.getColor(
                                                        summaryItemBinding.tvValue.context,
                                                        R.color.textColor
                                                    )
                                                )
                                            }
                                            llItems.addView(summaryItemBinding.root)
                                        }
                                        // The empty-state texts and the summary views are shown as
                                        // opposites: one pair is visible exactly when the other
                                        // group is gone.
                                        setVisibilityOnViews(
                                            View.GONE,
                                            tvEmptyStateTitle,
                                            tvEmptyStateDescription
                                        )
                                        setVisibilityOnViews(
                                            View.VISIBLE,
                                            viewSummaryDivider,
                                            tvTaxSummary,
                                            llItems,
                                            tvSummaryDisclaimer
                                        )
                                        // The promo card is clickable, activated and enabled only
                                        // while rows are shown, and all three flags are switched
                                        // off in the empty state.
                                        clPromoCard.isClickable = true
                                        clPromoCard.isActivated = true
                                        clPromoCard.isEnabled = true
                                    } else {
                                        setVisibilityOnViews(
                                            View.VISIBLE,
                                            tvEmptyStateTitle,
                                            tvEmptyStateDescription
                                        )
                                        setVisibilityOnViews(
                                            View.GONE,
                                            viewSummaryDivider,
                                            tvTaxSummary,
                                            llItems,
                                            tvSummaryDisclaimer
                                        )
                                        clPromoCard.isClickable = false
                                        clPromoCard.isActivated = false
                                        clPromoCard.isEnabled = false
                                    }
                                }
                            }
                            is UIState.Error -> {
                                com.pellator.Pluang.utils.CommonHelpers.stopShimmerAndHide(
                                    shimmerSummary,
                                    shimmerSummary,
                                    "shimmerSummary",
                                    shimmerSummary
                                )
                                // Summary errors only stop the shimmer and report the error,
                                // leaving rows and empty-state views as they were.
                                fragment.showFragmentError(uiResult.error)
                            }
                            else -> Unit
                        }
                    }
                }
                handleUi(result)
            }

            else -> {
                // Send-to-email stream: turns the request result into a confirmation sheet, a
                // toast or a generic error.
                val result = data as UIState<*>?

                fun handleUi(uiResult: UIState<*>?) {
                    when (uiResult) {
                        is UIState.Loading -> {
                            // Loading calls resetActivityState, and both Success and Error call
                            // dismissActivityDialog before doing anything else.
                            fragment.resetActivityState()
                        }
                        is UIState.Success -> {
                            fragment.dismissActivityDialog()
                            // A null value skips both the sheet and the event log.
                            val model = uiResult.value as BooleanDataResponse?
                            model?.let {
                                // The sheet is built only while the fragment is attached, but the
                                // event below is logged either way, with false marking success.
                                if (fragment.isAdded) {
                                    val dialogBinding =
                                        DialogYieldSuccessPopUpBinding.inflate(
                                            LayoutInflater.from(fragment.requireActivity())
                                        )
                                    val dialog =
                                        BaseBottomSheetDialog(fragment.requireActivity(), dialogBinding)
                                    // Reuses the success pop-up layout with the sent-email icon
                                    // and the tax report texts.
                                    dialogBinding.ivSuccess.setImageResource(R.drawable.ic_sent_email)
                                    dialogBinding.tvTitle.text =
                                        fragment.getString(R.string.tax_report_sent_title)
                                    dialogBinding.tvSubTitle.text =
                                        fragment.getString(R.string.tax_report_sent_desc)
                                    dialogBinding.btnOne.text = fragment.getString(R.string.understood)
                                    // The single button closes the sheet, and the second button is
                                    // hidden.
                                    dialogBinding.btnOne.setOnClickListener(
                                        DismissDialogClickListener(dialog, 19)
                                    )
                                    dialogBinding.btnTwo.hideView()
                                    dialog.show()
                                }
                                fragment.logTaxReportEvent(
                                    "send_to_email_clicked",
                                    false
                                )
                            }
                        }
                        is UIState.Error -> {
                            fragment.dismissActivityDialog()
                            // The throwable is turned into an ErrorModel so its errorCode and
                            // statusCode can pick how the error is shown.
                            val appError: ErrorModel =
                                ErrorHelper.fromThrowable(
                                    uiResult.error
                                )
                            // Error code "5559" with a non-zero statusCode shows the message as a
                            // toast and logs the event with true. With statusCode 0 nothing is
                            // shown or logged. Any other code goes to the fragment's generic error
                            // display.
                            if (appError.errorCode == "5559") {
                                if (appError.statusCode != 0) {
                                    // Both the toast and the log need an attached activity, and
                                    // both are skipped without one.
                                    fragment.activity?.let { safeActivity ->
                                        showCustomToast(
                                            100,
                                            safeActivity,
                                            appError.errorMessage
                                        )
                                        fragment.logTaxReportEvent(
                                            "send_to_email_clicked",
                                            true
                                        )
                                    }
                                }
                            } else {
                                fragment.showFragmentError(uiResult.error)
                            }
                        }
                        else -> Unit
                    }
                }
                handleUi(result)
            }
        }
    }
}
