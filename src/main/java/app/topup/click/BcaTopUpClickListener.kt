/*
 * Handles every click on the BCA top-up payment confirmation screen with one listener class, where
 * the index given at construction selects the action. The actions are closing the screen, opening
 * the date picker, validating and submitting the manual transfer confirmation, loading the master
 * bank list, showing the user-agreement sheet, opening help chat, or showing the upload-proof
 * dialog. Each branch reads form state held on the activity and its binding at click time. Network
 * work goes through use cases on walletViewModel, whose results are handed to observer objects
 * built around that view model.
 */
package app.topup.click

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import app.draverel.DismissDialogClickListener
import app.wallet.click.BcaTopUpPaymentClickHandler
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.chatScreen.ChatHomeActivity
import com.pellator.Pluang.ui.wallet.GetBankMasterListObserver
import com.pellator.Pluang.ui.wallet.GetBcaTopUpPaymentConfirmationObserver
import com.pellator.Pluang.ui.wallet.topUp.BcaTopUpPaymentConfirmationActivity
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.domain.model.wallet.topUp.virtualAccount.BcaUploadPaymentReceiptRequest
import com.pellator.domain.usecases.bank.GetMasterBanksUseCase
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.HashMap

/**
 * Indexes 1 and 3 both open the date picker, and any index other than 0 to 6 falls through to the
 * upload-proof dialog branch.
 */
class BcaTopUpClickListener(val activity: BcaTopUpPaymentConfirmationActivity, val index: Int) :
    View.OnClickListener {
    /**
     * The clicked view is ignored, so the outcome depends only on index and the activity's state
     * at that moment.
     */
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                activity.finish()
            }
            1 -> {
                activity.showDatePicker()
            }
            2 -> {
                val accountName = activity.binding.etSenderBankAccountName.text.toString()
                val transferAmount = activity.binding.tvTransferAmountValue.text.toString()
                val accountNumber = activity.binding.etAccountNumber.text.toString()
                // Only empty text fails this check, so a field holding only spaces passes.
                if (accountName.length == 0 || transferAmount.length == 0 || accountNumber.length == 0) {
                    showCustomToast(100, activity, "Please fill All the data")
                } else if (activity.savedTransferNote == null
                    || activity.savedTransferNote!!.isEmpty()
                    || activity.receiptFile == null) {
                    // Every failed check shows the same message, so the toast does not say which
                    // input is missing.
                    showCustomToast(100, activity, "Please fill All the data")
                } else if (!activity.unusedFlag) {
                    showCustomToast(100, activity, "Please fill All the data")
                } else if (activity.selectedBank == null) {
                    showCustomToast(100, activity, "Please fill All the data")
                } else {
                    // The non-null assertions here rely on the checks above, which already ruled
                    // out null for savedTransferNote, receiptFile and selectedBank.
                    val request = BcaUploadPaymentReceiptRequest(
                        activity.topUpId.toString(),
                        accountName,
                        accountNumber,
                        activity.selectedBank!!.bankId,
                        transferAmount,
                        activity.savedTransferNote!!, activity.receiptFile!!
                    )
                    // The same savedTransferNote value is sent as the request's note field and
                    // recorded as transfer_date in analytics.
                    val dateTime = activity.savedTransferNote!!
                    val eventData = HashMap<String, Any>()
                    eventData["account_name"] = accountName
                    eventData["account_number"] = accountNumber
                    eventData["transfer_date"] = dateTime
                    val eventBundle = Bundle()
                    eventBundle.putString("account_name", accountName)
                    eventBundle.putString("account_number", accountNumber)
                    eventBundle.putString("transfer_date", dateTime)
                    // The same three values go to trackEvent twice, once as a map and once as a
                    // Bundle.
                    activity.analyticsHelper.trackEvent(
                        "topup_manual_confirm",
                        eventData,
                        eventBundle
                    )
                    val model = activity.walletViewModel
                    // bcaTopUpCreateState is put into its loading state before the request is
                    // built and started.
                    com.pellator.Pluang.utils.CommonHelpers.setLoading(model.bcaTopUpCreateState)
                    val useCase = model.bcaTopUpUseCase
                    // The repository call is wrapped into a Single, which executeSingle runs with
                    // an observer built around the view model.
                    val single = useCase.buildSingle(useCase.walletRepository.confirmBcaTopUpPayment(request))
                    useCase.executeSingle(single, GetBcaTopUpPaymentConfirmationObserver(model))
                }
            }
            3 -> {
                activity.showDatePicker()
            }
            4 -> {
                val model = activity.walletViewModel
                // The bank list state is set to Loading before the fetch starts.
                model.bankListState.value = UIState.Loading()
                val observer = GetBankMasterListObserver(model)
                val params = GetMasterBanksUseCase.Params.create()
                model.getMasterBanksUseCase.execute(observer, params)
            }
            5 -> {
                val bankText = activity.binding.tvBankName.text
                // The agreement sheet opens only after a bank name is shown; a null or empty name
                // shows a toast instead.
                if (bankText == null
                    || bankText.length == 0
                ) {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.please_select_bank_account_to_continue),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val agreementBottomSheet = BaseTwoButtonBottomSheetDialog(
                        activity,
                        activity.getString(R.string.user_aggrement_text),
                        activity.getString(R.string.user_aggrement_desc),
                        activity.getString(R.string.cancel_text),
                        activity.getString(R.string.agree_text)
                    )
                    // Both buttons are expected in the two-button sheet layout, because the
                    // non-null assertions throw if either is missing.
                    val cancelBtn = agreementBottomSheet.findViewById<View>(R.id.first_btn)
                    cancelBtn!!.setOnClickListener(app.draverel.DismissDialogClickListener(agreementBottomSheet, 27))
                    val agreeBtn = agreementBottomSheet.findViewById<View>(R.id.second_btn)
                    // Agreeing hands control to BcaTopUpPaymentClickHandler together with the
                    // activity and the sheet, so that handler decides what follows.
                    agreeBtn!!.setOnClickListener(
                        BcaTopUpPaymentClickHandler(
                            16,
                            activity,
                            agreementBottomSheet
                        )
                    )
                    agreementBottomSheet.show()
                }
            }
            6 -> {
                activity.startActivity(
                    ChatHomeActivity.newIntent(
                        activity,
                        "HELP"
                    )
                )
            }
            else -> {
                val dialog = BaseBottomSheetDialog(
                    activity,
                    R.layout.bottom_dialog_for_bca_upload_payment_proof
                )
                // The sheet's frame is forced to its expanded state so the whole dialog shows at
                // once; if the frame is not found, the default state is kept.
                val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                }
                val closeIV = dialog.findViewById<AppCompatImageView>(R.id.iv_cancel)
                val dontShow = dialog.findViewById<CheckBox>(R.id.check_box)
                val submitBtnCTV = dialog.findViewById<AppCompatButton>(R.id.btn_understood)
                // Safe calls mean that a view missing from the layout leaves the dialog without
                // that action rather than throwing.
                closeIV?.setOnClickListener(DismissDialogClickListener(dialog, 22))

                submitBtnCTV?.setOnClickListener(
                    BcaTopUpPaymentClickHandler(
                        17,
                        dialog,
                        activity
                    )
                )
                dialog.show()
            }
        }
    }
}
