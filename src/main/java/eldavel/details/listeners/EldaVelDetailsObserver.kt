/*
 * Renders the loan details screen from LiveData updates, with one observer class serving three
 * streams picked by the branch value given at construction. Each update is cast to UIState and its
 * Loading, Success or Error case drives views reached through the activity's binding. Branch 0
 * draws the loan details, including the banner, status styling, installment progress and the
 * available balance. It also writes eldaVelDetailResponse and availableBalance back onto the
 * activity as shared state. Branch 1 turns a cancellation fee quote into a confirmation bottom
 * sheet, and any other branch handles the cancellation result by asking the view model to load the
 * details again.
 */
package eldavel.details.listeners

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.PellaTor.databinding.BottomDialogTwoButtonBinding
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.gold.eldaVel.eldaVelDetails.EldaVelDetailsActivity
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.transactionHistory.orderDetail.LocalProductTransactionDescriptionFragment
import com.pellator.Pluang.ui.transactionHistory.orderDetail.bindInvoiceDetails
import com.pellator.Pluang.utils.addFragment
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.parseHexColor
import com.pellator.Pluang.utils.toIntOrZero
import com.pellator.Pluang.utils.toLongOrZero
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.assets.gold.eldaVel.EldaVelCancelFeeResponse
import com.pellator.domain.model.assets.gold.eldaVel.EldaVelDetailActivityResponse
import app.dialogs.DialogDismissClickListener
import app.crypto.overview.ViewUtils.checkAndStopShimmer
import java.util.Locale

/**
 * Observer used by [EldaVelDetailsActivity]. [branch] selects the LiveData it handles:
 * 0 for the loan details, 1 for the cancellation fee, anything else for the cancellation result.
 */
class EldaVelDetailsObserver(
    private val activity: EldaVelDetailsActivity,
    private val branch: Int
) : Observer<Any?> {

    /**
     * The observer is typed as Observer<Any?>, so every branch casts the value to UIState<*>
     * itself, and a null or a value of another type makes that cast throw.
     */
    override fun onChanged(value: Any?) {
        when (branch) {
            0 -> {
                val state = value as UIState<*>
                // Inside with(activity), binding, getString, resources and the activity's own
                // methods resolve against the activity.
                with(activity) {
                    when (state) {
                        is UIState.Loading<*> -> {
                            val shimmer = binding.shimmer
                            // The same shimmer view is passed in each view position, along with a
                            // tag string.
                            checkAndStopShimmer(shimmer, shimmer, "shimmer", shimmer)
                            // While loading, the main layout and the cancel group are hidden, so
                            // content from an earlier response does not show under the shimmer.
                            binding.clMainLayout.hideView()
                            binding.groupBtnCancel.hideView()
                        }

                        is UIState.Success<*> -> {
                            // The payload is cast to a nullable type, and a null Success payload
                            // is sent to the error state in the else branch below.
                            val response = state.value as EldaVelDetailActivityResponse?

                            if (response != null) {

                                val shimmer = binding.shimmer
                                com.pellator.Pluang.utils.CommonHelpers.stopShimmerAndHide(shimmer, shimmer, "shimmer", shimmer)
                                binding.clMainLayout.showView()
                                // The inner detail object is stored on the activity, so it
                                // outlives this render.
                                eldaVelDetailResponse = response.eldaVelDetailResponse
                                binding.headerLayout.headerText.text = response.eldaVelDetailResponse?.title
                                // The description container is emptied before the description
                                // fragment is added into it again, so a repeated Success does not
                                // leave earlier views in the container.
                                binding.llDescription.removeAllViews()
                                addFragment(
                                    R.id.ll_description,
                                    LocalProductTransactionDescriptionFragment.newInstanceWithoutPopup(
                                        response.eldaVelDetailResponse?.heading1,
                                        response.eldaVelDetailResponse?.heading2, null
                                    ),
                                    LocalProductTransactionDescriptionFragment::class.java.name,
                                    false
                                )
                                // bind invoice details
                                response.eldaVelDetailResponse?.let {
                                    // Invoice rows are bound only when both the detail and its
                                    // invoiceDetails exist. Otherwise llInvoiceDetail is left as
                                    // it is.
                                    it.invoiceDetails?.let { invoiceDetails ->
                                        binding.llInvoiceDetail.bindInvoiceDetails(invoiceDetails, false)
                                    }
                                }

                                // Bind Banner
                                val banner = response.eldaVelDetailResponse?.banner
                                banner?.let {
                                    // The banner background is built in code from the response's
                                    // hex colours. It gets the fill colour, a corner radius of 20
                                    // pixels and a 2-pixel border in borderColor.
                                    val drawable = GradientDrawable().apply {
                                        setColor(it.fillColor.parseHexColor())
                                        cornerRadius = 20f
                                        setStroke(2, it.borderColor.parseHexColor())
                                    }
                                    binding.clBanner.background = drawable
                                    binding.tvBannerTitle.text = it.title
                                    binding.tvBannerDesc.text = it.description
                                    // The link text is null when the banner has no hyperlink, and
                                    // in that case the link view is hidden just below.
                                    val buttonText = it.hyperlink?.text
                                    binding.tvBannerClick.text = buttonText
                                    ImageHelper.loadImage(
                                        this,
                                        it.icon,
                                        binding.ivBanner,
                                        R.drawable.ic_pluang_logo_circle
                                    )
                                    binding.tvBannerClick.apply {
                                        if (it.hyperlink != null) {
                                            showView()
                                        } else {
                                            hideView()
                                        }
                                    }
                                    // The banner is shown only when the response carries one; a
                                    // null banner falls to the elvis branch and hides clBanner.
                                    binding.clBanner.showView()
                                } ?: binding.clBanner.hideView()

                                // show hide cancel button
                                if (response.eldaVelDetailResponse?.allowCancel == true) binding.groupBtnCancel.showView()
                                else binding.groupBtnCancel.hideView()

                                // This block runs only for a non-null, non-empty status. For a
                                // null or empty status, the month labels, progress bar and status
                                // text keep whatever they showed before.
                                response.eldaVelDetailResponse?.status?.let {
                                    if (it.isNotEmpty()) {
                                        val installmentIndex =
                                            response.eldaVelDetailResponse?.installmentIndex

                                        // installmentIndex is a Long, so it is compared with 1L.
                                        // For example, index 1 shows the lowercased one_month
                                        // string, while index 3 fills months_format with 3.
                                        val formattedMonth = if (installmentIndex == 1L) {
                                            getString(R.string.one_month).lowercase(Locale.getDefault())
                                        } else {
                                            String.format(
                                                getString(R.string.months_format),
                                                installmentIndex
                                            )
                                        }
                                        binding.tvInstallmentNumber.text = formattedMonth

                                        val totalMonths = String.format(
                                            getString(R.string.total_months_to_pay_emi),
                                            response.eldaVelDetailResponse?.tenure
                                        )
                                        binding.tvTotalMonths.text = totalMonths
                                        // The progress bar counts paid months against tenure. For
                                        // example, tenure 12 and installmentIndex 3 give a bar at
                                        // 3 of 12.
                                        binding.progressBarLoan.max =
                                            response.eldaVelDetailResponse?.tenure.toIntOrZero()
                                        binding.progressBarLoan.progress =
                                            response.eldaVelDetailResponse?.installmentIndex?.toInt()
                                                .toIntOrZero()

                                        // Status values are matched ignoring case, and a null
                                        // status matches none of them. A status outside these four
                                        // cases leaves the status text, colour and bar drawable
                                        // unchanged.
                                        when {
                                            response.eldaVelDetailResponse?.status.equals(
                                                "PAID_OFF",
                                                ignoreCase = true
                                            ) -> {
                                                // A paid-off loan has no next payment, so that
                                                // amount is hidden, and the status is drawn in green
                                                // with a green bar.
                                                binding.tvNextPaymentAmount.hideView()
                                                binding.tvStatus.text =
                                                    getString(R.string.completed_text_caps)
                                                binding.tvStatus.setTextColor(
                                                    ResourcesCompat.getColor(
                                                        resources,
                                                        R.color.green1FC,
                                                        null
                                                    )
                                                )
                                                binding.progressBarLoan.progressDrawable =
                                                    ResourcesCompat.getDrawable(
                                                        resources,
                                                        R.drawable.custom_progress_green,
                                                        null
                                                    )
                                            }

                                            // Both active statuses share the blue bar and the
                                            // visible next payment amount and differ only in the
                                            // status label. The status text colour is not set in
                                            // this case.
                                            response.eldaVelDetailResponse?.status.equals(
                                                "ACCEPTED",
                                                ignoreCase = true
                                            ) || response.eldaVelDetailResponse?.status.equals(
                                                "WAITING_FOR_CANCEL",
                                                ignoreCase = true
                                            ) -> {
                                                if (response.eldaVelDetailResponse?.status.equals(
                                                        "WAITING_FOR_CANCEL",
                                                        ignoreCase = true
                                                    )
                                                ) binding.tvStatus.text =
                                                    getString(R.string.cancellation_in_progress)
                                                else binding.tvStatus.text = getString(R.string.on_going)

                                                binding.tvNextPaymentAmount.showView()
                                                // The whole response is passed to the activity's
                                                // updateMonthlyInstallment so it can fill the
                                                // installment views.
                                                updateMonthlyInstallment(response)

                                                binding.progressBarLoan.progressDrawable =
                                                    ResourcesCompat.getDrawable(
                                                        resources,
                                                        R.drawable.custom_progress_blue,
                                                        null
                                                    )
                                            }

                                            response.eldaVelDetailResponse?.status.equals(
                                                "CANCELLED",
                                                ignoreCase = true
                                            ) -> {
                                                // For a cancelled loan the monthly installment is
                                                // still updated, but tvNextPaymentAmount visibility
                                                // is not touched here. The status and bar turn red.
                                                updateMonthlyInstallment(response)
                                                binding.tvStatus.text = getString(R.string.canceled_status)
                                                binding.tvStatus.setTextColor(
                                                    ResourcesCompat.getColor(
                                                        resources,
                                                        R.color.redf55,
                                                        null
                                                    )
                                                )
                                                binding.progressBarLoan.progressDrawable =
                                                    ResourcesCompat.getDrawable(
                                                        resources,
                                                        R.drawable.custom_progress_red,
                                                        null
                                                    )
                                            }

                                            response.eldaVelDetailResponse?.status.equals(
                                                "REJECTED",
                                                ignoreCase = true
                                            ) -> {
                                                // For a rejected loan only the status label changes,
                                                // so the text colour and bar drawable keep their
                                                // previous values.
                                                binding.tvStatus.text = getString(R.string.rejected_status)
                                            }
                                        }
                                    }
                                }

                                // available balance, once an unpaid installment exists
                                if (response.eldaVelDetailResponse?.status.equals(
                                        "ACCEPTED",
                                        ignoreCase = true
                                    )
                                ) {
                                    // Only for an ACCEPTED loan, the first installment whose
                                    // status equals "UNPAID" exactly is picked. This check is
                                    // case-sensitive, unlike the status checks above, and null
                                    // entries are skipped. With no such installment,
                                    // availableBalance is not updated.
                                    response.eldaVelDetailResponse?.installmentData?.firstOrNull {
                                        it?.status == "UNPAID"
                                    }?.let {
                                        val installmentAmount = it.installmentAmount
                                        val cashAccount = response.accountBalanceResponse?.cashAccount
                                        val totalCash = cashAccount?.cashBalance.toLongOrZero()
                                        val totalVoucher =
                                            cashAccount?.voucherBalance.toLongOrZero()
                                        // The available balance is the sum of the cash, voucher
                                        // and free balances, each passed through toLongOrZero. For
                                        // example, 50,000 + 10,000 + 5,000 gives 65,000.
                                        availableBalance =
                                            totalCash + totalVoucher + cashAccount?.freeBalance.toLongOrZero()
                                    }
                                }
                            } else {
                                // A Success state with no payload is treated the same as an Error
                                // state.
                                showErrorState()
                            }
                        }

                        is UIState.Error<*> -> {
                            showErrorState()
                        }
                    }
                }
            }

            // This branch handles the cancellation fee quote, which is shown before the user
            // confirms a cancellation.
            1 -> {
                val state = value as UIState<*>
                with(activity) {
                    when (state) {
                        is UIState.Loading<*> -> {
                            showLoading()
                        }

                        is UIState.Success<*> -> {
                            val response = state.value as EldaVelCancelFeeResponse?

                            if (response != null) {
                                // The dialog is built only while the activity is not finishing,
                                // because showing a dialog on a finishing activity can fail. In
                                // that case the loading indicator is also left as it is.
                                if (!activity.isFinishing) {
                                    hideLoading()
                                    // cancel bottom sheet popup
                                    val dialogBinding = BottomDialogTwoButtonBinding.inflate(
                                        LayoutInflater.from(this)
                                    )
                                    // The five amounts fill the placeholders of
                                    // cancel_loan_dialog_desc in the order totalFine, downPayment,
                                    // adminFee, fine and latePaymentFine, so this order has to
                                    // match the string resource. Each amount is formatted with
                                    // formatLongForLocale.
                                    val dialog = BaseTwoButtonBottomSheetDialog(
                                        this,
                                        resources.getString(R.string.cancel_loan),
                                        String.format(
                                            getString(R.string.cancel_loan_dialog_desc),
                                            NumberFormatHelper.formatLongForLocale(
                                                response.totalFine
                                            ),
                                            NumberFormatHelper.formatLongForLocale(
                                                response.downPayment
                                            ),
                                            NumberFormatHelper.formatLongForLocale(
                                                response.adminFee
                                            ),
                                            NumberFormatHelper.formatLongForLocale(
                                                response.fine
                                            ),
                                            NumberFormatHelper.formatLongForLocale(
                                                response.latePaymentFine
                                            )
                                        ),
                                        resources.getString(R.string.yes_text),
                                        resources.getString(R.string.no_text),
                                        dialogBinding
                                    )
                                    // The yes button hands the activity and the dialog to
                                    // EldaVelCancelClickListener, which goes on with the
                                    // cancellation. The no button closes the dialog through
                                    // DialogDismissClickListener.
                                    dialogBinding.firstButton.setOnClickListener(
                                        EldaVelCancelClickListener(this, dialog)
                                    )
                                    dialogBinding.secondButton.setOnClickListener(
                                        DialogDismissClickListener(dialog, 15)
                                    )
                                    dialog.show()
                                }
                            } else {
                                // A null fee payload only hides the loading indicator, with no
                                // dialog and no error message shown.
                                hideLoading()
                            }
                        }

                        is UIState.Error<*> -> {
                            hideLoading()
                        }
                    }
                }
            }

            else -> { // loan cancellation result
                // This branch handles the result of the cancellation request itself.
                val state = value as UIState<*>
                with(activity) {
                    when (state) {
                        is UIState.Loading<*> -> {
                            showLoading()
                        }

                        is UIState.Success<*> -> {
                            hideLoading()
                            // After a successful cancellation, the details are requested again
                            // only when eldaVelId is set. The analytics event is tracked either
                            // way.
                            eldaVelId?.let { eldaVelDetailVieModel.loadEldaVelDetails(it) }
                            eventHelper.trackEvent("gold_loan_cancelled")
                        }

                        is UIState.Error<*> -> {
                            // A failed cancellation only hides the loading indicator, and no error
                            // is shown from here.
                            hideLoading()
                        }
                    }
                }
            }
        }
    }
}
