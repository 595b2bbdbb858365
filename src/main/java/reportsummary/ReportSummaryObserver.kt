/*
 * Reacts to the state of a send-report request on the report summary fragment. Loading resets the
 * activity state. Success closes the activity dialog, shows a confirmation bottom sheet and
 * records an analytics event. An error shows a snackbar for one specific error code and otherwise
 * falls back to the fragment's generic error display.
 */
package reportsummary

import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.PellaTor.databinding.DialogYieldSuccessPopUpBinding
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.pockets.showFragmentError
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.reports.transactioHistory.TransactionHistoryReportSummaryFragment
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarIconState
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarState
import com.pellator.Pluang.utils.uiUtils.UiComponents.getCustomSnackbar
import com.pellator.domain.model.BooleanDataResponse

class ReportSummaryObserver(private val fragment: TransactionHistoryReportSummaryFragment) : Observer<UIState<BooleanDataResponse>?> {
    override fun onChanged(it: UIState<BooleanDataResponse>?) {
        // A null state returns early without touching the fragment.
        when (it ?: return) {
            is UIState.Loading -> fragment.resetActivityState()
            is UIState.Success -> {
                fragment.dismissActivityDialog()
                // Nothing is shown or tracked when the success carries a null value.
                it.value?.let {
                    fragment.dismissActivityDialog()
                    // requireActivity throws on a detached fragment, so the dialog is built only
                    // while the fragment is added; the tracking call below still runs either way.
                    if(fragment.isAdded){
                        val binding = DialogYieldSuccessPopUpBinding.inflate(LayoutInflater.from(fragment.requireActivity()))
                        val dialog = BaseBottomSheetDialog(fragment.requireActivity(), binding)
                        binding.ivSuccess.setImageResource(R.drawable.ic_sent_email)
                        binding.tvTitle.text = fragment.getString(R.string.tax_report_sent_title)
                        binding.tvSubTitle.text = fragment.getString(R.string.tax_report_sent_desc)
                        binding.btnOne.apply {
                            text = fragment.getString(R.string.understood)
                            // Action 6 matches none of the listed actions, so tapping this button
                            // takes the listener's dismiss branch and closes this dialog.
                            setOnClickListener(ReportSummaryClickListener(dialog, 6))
                        }
                        binding.btnTwo.hideView()
                        dialog.show()
                    }
                    // The second argument is false here, and true on the 5559 error path below.
                    fragment.trackSendToEmailClicked("send_to_email_clicked", false)
                }
            }
            is UIState.Error -> {
                fragment.dismissActivityDialog()
                val errorModel = ErrorHelper.fromThrowable(it.error)
                // Code 5559 with a nonzero statusCode shows an info snackbar, with the binding's
                // divider passed as providedView, and tracks with true. Code 5559 with statusCode
                // 0 shows nothing and tracks nothing.
                if (errorModel.errorCode == "5559") {
                    if(errorModel.statusCode != 0){
                        fragment.activity?.let { it.getCustomSnackbar(SnackbarState.POSITIVE, SnackbarIconState.ICON_INFO, errorModel.errorMessage, providedView = fragment.binding!!.divider) }
                        fragment.trackSendToEmailClicked("send_to_email_clicked", true)
                    }
                } else {
                    fragment.showFragmentError(it.error)
                }
            }
        }
    }
}
