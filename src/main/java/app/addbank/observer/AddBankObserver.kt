/*
 * Applies results from the add or edit bank account flow to an AddBankFragment. One observer class
 * serves several streams, and the integer branch fixed at construction decides how the untyped
 * value is cast and which views and fragment fields it updates. Every branch first checks that the
 * fragment is still added and dismisses its progress dialog before touching the binding. Branch 4
 * fills the fragment's bank list and, in edit mode, sets bankLogo and selectedBankCode; branch 1
 * reuses that logo and branch 5 passes selectedBankCode to createOrUpdateBankAccount. Save results
 * lead into handleKycState, and branch 7 picks a submitted dialog from KycPersistence.flowType.
 */
package app.addbank.observer

import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.profile.identityVerification.KycPersistence
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.profile.identityVerification.verification.bank.AddBankFragment
import com.pellator.Pluang.utils.removeLinksUnderline
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.toLongOrZero
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.userBankAccount.AccountName
import com.pellator.domain.model.userBankAccount.AccountNameValidationResponse
import com.pellator.domain.model.userBankAccount.Bank
import com.pellator.domain.model.userBankAccount.CreateUserBankAccountResponse
import com.pellator.domain.model.userBankAccount.UserCreatedTicketResponse
import draverel.BottomSheetDismissListener
import app.kyc.dialogs.KycMultiClickListener

/**
 * The branch value selects the handler: 0 error, 1 resolved account name, 2 and 3 support ticket,
 * 4 bank list, 5 name validation, 6 account created, 7 after submission, and any other value
 * account edited. The casts in branches 0, 1, 4 and 6 are to non-null types, so a null or wrongly
 * typed value there throws; the other branches cast to nullable types and accept null.
 */
class AddBankObserver(val fragment: AddBankFragment, val branch:Int): Observer<Any?> {
    override fun onChanged(it: Any?) {
        when(branch)
        {
            0 ->{
                    val model = it as ErrorModel
                    if (fragment.isAdded) {
                        fragment.dismissActivityDialog()
                        // Only the error codes "10011" and "500" get an inline red message in
                        // errorTextTv. Any other code falls through to a toast, and only when
                        // statusCode is non-zero. So an ErrorModel with statusCode 0 and another
                        // code changes nothing on screen beyond dismissing the dialog.
                        if (model.errorCode.equals("10011")) {
                            fragment.binding!!.errorTextTv.setVisibility(View.VISIBLE)
                            fragment.binding!!.errorTextTv.setText(fragment.getString(R.string.invalid_bank_account_number))
                            fragment.binding!!.errorTextTv.setTextColor(fragment.resources.getColor(R.color.redf55))
                        } else if (model.errorCode.equals("500")) {
                            fragment.binding!!.errorTextTv.setVisibility(View.VISIBLE)
                            fragment.binding!!.errorTextTv.setText(fragment.getString(R.string.an_error_occured))
                            fragment.binding!!.errorTextTv.setTextColor(fragment.resources.getColor(R.color.redf55))
                        } else if (model.statusCode != 0) {
                            Toast.makeText(fragment.context, model.message, Toast.LENGTH_LONG).show()
                        }
                    }
            }
            1 ->{
                val accountData = it as AccountName
                if (fragment.isAdded) {
                    fragment.dismissActivityDialog()
                    // Shows the account-holder card and draws it with the bankLogo that branch 4
                    // stored for the selected bank.
                    fragment.binding!!.container1.setVisibility(View.VISIBLE)
                    fragment.binding!!.textView13.setVisibility(View.VISIBLE)
                    ImageHelper.loadImage(fragment.context, fragment.bankLogo, fragment.binding!!.imageView2, R.drawable.ic_bank_default)
                    fragment.binding!!.textView9.setText(accountData.accountName)
                    fragment.binding!!.errorTextTv.setVisibility(View.VISIBLE)
                    // The label is red when beneficiaryNameInfo reports a name mismatch and green
                    // otherwise, including when beneficiaryNameInfo is null. The colour is skipped
                    // if the fragment has no context.
                    if (accountData.beneficiaryNameInfo!=null && accountData.beneficiaryNameInfo!!.nameMisMatching){
                        if (fragment.context!=null)
                        fragment.binding!!.errorTextTv.setTextColor(ContextCompat.getColor(fragment.context!!,R.color.redFF5))
                    }
                    else {
                        if (fragment.context!=null)
                        fragment.binding!!.errorTextTv.setTextColor(ContextCompat.getColor(fragment.context!!,R.color.green1FC))
                    }
                    // The text is replaced only when a message exists, so with a null msg the
                    // label is visible but keeps its previous text.
                    if (accountData.beneficiaryNameInfo!=null && accountData.beneficiaryNameInfo!!.msg != null) {
                        fragment.binding!!.errorTextTv.showView()
                        fragment.binding!!.errorTextTv.setText(accountData.beneficiaryNameInfo?.msg)
                    }
                    // isNameMatched is set to true whether or not a mismatch was reported, so the
                    // state that updateSubmitButton recomputes reflects that a name was resolved.
                    fragment.isNameMatched = true
                    fragment.updateSubmitButton()
                }
            }
            2 ->{
                // Both ticket branches only dismiss the progress dialog and open the customer
                // support dialog.
                val model = it as UserCreatedTicketResponse?
                if (fragment.isAdded) {
                    fragment.dismissActivityDialog()
                    fragment.showCsSupportDialog()
                }
            }

            3 ->{
                val model = it as UserCreatedTicketResponse?
                if (fragment.isAdded) {
                    fragment.dismissActivityDialog()
                    fragment.showCsSupportDialog()
                }
            }
            4 ->{
                // At runtime the cast checks only that the value is a List; the element type is
                // not checked.
                val bankResponseList = it as List<Bank>
                if (fragment.isAdded) {
                    fragment.dismissActivityDialog()
                    // Clears the fragment's bank list before adding, so a repeated emission does
                    // not duplicate entries.
                    fragment.banks.clear()
                    fragment.banks.addAll(bankResponseList)
                    // Edit mode restores the saved account from the fragment arguments, and the
                    // else branch shows the empty entry form for add mode. In edit mode with no
                    // arguments bundle, nothing beyond the bank list changes.
                    if (!fragment.isAddMode()) {
                        val bundle = fragment.arguments
                        if (bundle != null) {
                            // Missing keys give 0 for getLong and false for getBoolean, and the
                            // empty string where a default is passed. status and rejectionReason
                            // may be null.
                            fragment.userBankId = bundle.getLong("userBankId")
                            fragment.ojkStatus = bundle.getString("accountName", "")
                            fragment.accountNumber = bundle.getString("accountNumber", "")
                            val bankId = bundle.getLong("bankId")
                            val isDefaultBank = bundle.getBoolean("isDefaultBank")
                            val status = bundle.getString("status")
                            val rejectionCode = bundle.getString("rejectionReason")
                            val kseiStatus = bundle.getString("kseiStatus", "")
                            fragment.binding!!.editText1.setText(fragment.accountNumber)
                            fragment.binding!!.textView3.setText(fragment.accountNumber)
                            fragment.binding!!.textView1.setText(fragment.userName)
                            fragment.binding!!.textView9.setText(fragment.ojkStatus)

                            // Find and load the respective image and bank name
                            for (i in bankResponseList.indices) {
                                // The loop does not stop at the first match, so if several banks
                                // share bankId the last one sets every field. Example: bankId 7
                                // matching entries at index 2 and 5 leaves the name, code and logo
                                // of index 5.
                                if (bankResponseList[i].id == bankId) {
                                    fragment.binding!!.imageView3.setVisibility(View.VISIBLE)
                                    // The logo views are loaded only for a non-empty URL. bankLogo
                                    // is still stored, as the empty string when null, for branch 1
                                    // to use.
                                    if (bankResponseList[i].bankLogo != null && bankResponseList[i].bankLogo!!.length > 0) {
                                        ImageHelper.loadImage(fragment.requireContext(), bankResponseList[i].bankLogo, fragment.binding!!.imageView3, R.drawable.ic_bank_default)
                                        ImageHelper.loadImage(fragment.requireContext(), bankResponseList[i].bankLogo, fragment.binding!!.imageView2, R.drawable.ic_bank_default)
                                        ImageHelper.loadImage(fragment.requireContext(), bankResponseList[i].bankLogo, fragment.binding!!.imageView4, R.drawable.ic_bank_default)
                                    }
                                    fragment.bankLogo = bankResponseList[i].bankLogo ?: ""
                                    fragment.binding!!.textView5.setText(bankResponseList[i].name)
                                    fragment.binding!!.textView6.setText(bankResponseList[i].name)
                                    // accountName takes the bank name just written to textView5.
                                    fragment.accountName = fragment.binding!!.textView5.text.toString()
                                    fragment.binding!!.textView4.setText(bankResponseList[i].code)
                                    fragment.selectedBankCode = bankResponseList[i].code ?: ""
                                }
                            }

                            // Display the rejected status and UI elements based on the status
                            fragment.binding!!.container5.setVisibility(View.VISIBLE)
                            fragment.binding!!.container2.setVisibility(View.VISIBLE)
                            // The comparison ignores case, so "Rejected" and "rejected" both
                            // switch to the red rejected style, show button2 and textView7, hide
                            // button1 and attach text watchers. Any other status, including null,
                            // leaves container5 visible with its default styling.
                            if (status != null && "REJECTED".equals(status, ignoreCase = true)) {
                                fragment.binding!!.textView12.setText(fragment.getString(R.string.rejected_text))
                                fragment.binding!!.textView12.setTextColor(fragment.resources.getColor(R.color.redFF4))
                                fragment.binding!!.container5.setBackground(fragment.resources.getDrawable(R.drawable.round_red1eff4_radius16_solid_body))
                                fragment.binding!!.textView11.setText(rejectionCode)
                                fragment.binding!!.textView11.setTextColor(fragment.resources.getColor(R.color.redF5))
                                fragment.binding!!.button2.setVisibility(View.VISIBLE)
                                fragment.binding!!.textView7.setVisibility(View.VISIBLE)
                                fragment.binding!!.button1.setVisibility(View.GONE)
                                fragment.initTextWatchers()
                            }


                            // Update UI based on group visibility and bank details
                            fragment.binding!!.group2.setVisibility(View.VISIBLE)
                            fragment.binding!!.group1.setVisibility(View.GONE)
                            fragment.showBankDetails()

                            // Check if any pending or verified bank is present and update UI accordingly
                            if (fragment.isPendingOrVerifiedBankPresent) {
                                fragment.binding!!.useExistingBankTv.setVisibility(View.VISIBLE)
                            } else {
                                fragment.binding!!.useExistingBankTv.setVisibility(View.GONE)
                                fragment.binding!!.useExistingBankTv.removeLinksUnderline()
                            }
                        }
                    } else {
                        // Add mode shows the input group and hides the name card, the status
                        // container and the edit-mode group, then attaches text watchers so the
                        // form reacts to typing.
                        fragment.binding!!.container2.setVisibility(View.VISIBLE)
                        fragment.binding!!.group2.setVisibility(View.GONE)
                        fragment.binding!!.group1.setVisibility(View.VISIBLE)
                        fragment.binding!!.container1.setVisibility(View.GONE)
                        fragment.binding!!.textView13.setVisibility(View.GONE)
                        fragment.binding!!.container5.setVisibility(View.GONE)
                        fragment.initTextWatchers()
                    }
                }
            }
            5 ->
            {
                val response = it as AccountNameValidationResponse?
                if (fragment.isAdded) {
                    fragment.dismissActivityDialog()
                    if (response != null) {
                                // The e-wallet dialog needs all three conditions. If
                                // virtualAccountStatus is true but irisResult is null, neither a
                                // dialog nor a save happens, because every later path also
                                // requires irisResult.
                                if (response.virtualAccountStatus && response.irisResult != null && response.virtualAccountName != null) {
                                    // virtual account dialog
                                    val ewalletDialog = BaseTwoButtonBottomSheetDialog(fragment.context, fragment.getString(R.string.unable_to_accept_e_wallet),
                                        String.format(fragment.getString(R.string.we_dectected_that_this_is_gopay_account), response.virtualAccountName),
                                        fragment.getString(R.string.read_faq), fragment.getString(R.string.change_data_text))
                                    // BankActionClickListener gets 0 for this dialog, and the
                                    // rejection dialogs below pass 1 and 2. Each second button
                                    // gets its own number for BottomSheetDismissListener.
                                    ewalletDialog.findViewById<View?>(R.id.first_btn)?.setOnClickListener(BankActionClickListener(ewalletDialog, fragment, 0))
                                    ewalletDialog.findViewById<View?>(R.id.second_btn)?.setOnClickListener(BottomSheetDismissListener(ewalletDialog, 12))
                                    ewalletDialog.show()
                                } else if(response.rejectionCode!=null && response.irisResult != null) {
                                    // Rejection codes are matched as strings, ignoring case.
                                    // "1163" shows a dialog whose second button only dismisses it.
                                    // "1164" lets the user proceed through KycMultiClickListener,
                                    // which receives the full response. Any other code saves at
                                    // once using the name and number from irisResult.
                                    if ("1163".equals(response.rejectionCode, ignoreCase = true))
                                    {
                                        val dialog = BaseTwoButtonBottomSheetDialog(fragment.context, fragment.getString(R.string.bank_account_name_mismatch_text),
                                            fragment.getString(R.string.account_name_is_different), fragment.getString(R.string.read_faq), fragment.getString(R.string.change_data_text))

                                        dialog.findViewById<View>(R.id.first_btn)?.setOnClickListener(BankActionClickListener(dialog, fragment, 1))
                                        dialog.findViewById<View>(R.id.second_btn)?.setOnClickListener(
                                            BottomSheetDismissListener(dialog, 13))
                                        dialog.show()
                                    } else if ("1164".equals(response.rejectionCode, ignoreCase = true)) {
                                        val dialog = BaseTwoButtonBottomSheetDialog(
                                            fragment.context,
                                            fragment.getString(R.string.different_names_detected), fragment.getString(R.string.your_bank_name_is_slightly_different),
                                            fragment.getString(R.string.read_faq), fragment.getString(R.string.proceed_text))
                                        val finalResponse = response
                                        dialog.findViewById<View>(R.id.first_btn)?.setOnClickListener(BankActionClickListener(dialog, fragment, 2))
                                        dialog.findViewById<View>(R.id.second_btn)?.setOnClickListener(KycMultiClickListener(dialog, fragment, finalResponse, 1))
                                        dialog.show()
                                    } else {
                                        // The enclosing condition already checked that irisResult
                                        // is non-null, so both values come from it here.
                                        val accountName = if (response.irisResult != null) response.irisResult!!.accountName else null
                                        val accountNumber = if (response.irisResult != null) response.irisResult!!.accountNo else null
                                        fragment.createOrUpdateBankAccount(accountName, accountNumber, fragment.selectedBankCode)
                                    }
                                } else {
                                    // With no rejection code, the account is saved straight away,
                                    // provided irisResult is present.
                                    if (response.irisResult != null) {
                                        fragment.createOrUpdateBankAccount(response.irisResult!!.accountName, response.irisResult!!.accountNo, fragment.selectedBankCode)
                                    }
                                }
                            }
                }
            }
            6 ->
            {
                val model = it as CreateUserBankAccountResponse
                if (fragment.isAdded) {
                    fragment.dismissActivityDialog()
                    // Makes button1 clickable again and stores the id converted by toLongOrZero
                    // before handleKycState is called.
                    fragment.eventTracker.trackEvent("add_bank_account_success")
                    fragment.binding!!.button1.isClickable = true
                    fragment.userBankId = model.userBank?.id.toLongOrZero()
                    fragment.handleKycState()
                }
            }
            7 ->
            {
                    val bankResponseList = it as List<Bank>?
                    if (fragment.isAdded) {
                        fragment.dismissActivityDialog()
                        // Branches follow the declaration order of the flow type
                        when (KycPersistence.flowType.ordinal) {
                            // Ordinal 1 and every ordinal not listed disable button1 with the
                            // mutual-fund label and show the KYC-submitted dialog. Ordinal 4 shows
                            // the country dialog only for non-Indonesian users. Ordinals 2, 3, 5
                            // and 6 do nothing beyond dismissing the progress dialog.
                            1 -> {
                                fragment.binding!!.button1.setText(fragment.getString(R.string.registering_for_mutual_funds))
                                fragment.binding!!.button1.isActivated = false
                                fragment.binding!!.button1.isClickable = false
                                val parentActivity = fragment.activity
                                // The dialog appears only when the host is a KycLevelOneActivity.
                                // In any other host the button is still disabled but no dialog is
                                // shown.
                                if (parentActivity is KycLevelOneActivity) {
                                    parentActivity.let {
                                        it.showKycSubmittedDialog(
                                            it.getString(R.string.mutual_fund_kyc_submission_text),
                                            fragment.isErrorMode
                                        )
                                    }
                                }
                            }

                            4 -> if (!fragment.isIndonesian) {
                                val parentActivity = fragment.activity
                                if (parentActivity is KycLevelOneActivity) {
                                    // The host activity's nationality and the fragment's
                                    // isErrorMode choose the country-specific submitted dialog.
                                    parentActivity.let { it.showSubmittedDialogForCountry(it.nationality, fragment.isErrorMode) }
                                }
                            }

                            2, 3, 5, 6 -> {}
                            else -> {
                                fragment.binding!!.button1.setText(fragment.getString(R.string.registering_for_mutual_funds))
                                fragment.binding!!.button1.isActivated = false
                                fragment.binding!!.button1.isClickable = false
                                val parentActivity = fragment.activity
                                if (parentActivity is KycLevelOneActivity) {
                                    parentActivity.let {
                                        it.showKycSubmittedDialog(
                                            it.getString(R.string.mutual_fund_kyc_submission_text),
                                            fragment.isErrorMode
                                        )
                                    }
                                }
                            }
                        }
                    }
            }
            else ->
            {
                // Handles every branch value not matched above, including negatives, as an edit
                // result. It tracks the edit event and calls handleKycState, but unlike branch 6
                // it leaves button1 and userBankId unchanged.
                val model = it as CreateUserBankAccountResponse?
                if (fragment.isAdded) {
                    fragment.dismissActivityDialog()
                    fragment.eventTracker.trackEvent("edit_bank_account_success")
                    fragment.handleKycState()
                }
            }
        }

    }
}
