/*
 * Routes view clicks on three identity-verification screens by kind: 24 for the verification
 * process steps, 26 for the bank account form and 27 for the KTP details form. Each branch casts
 * target to its screen, reads the screen's view binding and compares the clicked view's id with
 * the binding's views, so one instance can serve many views of the same screen. Depending on the
 * view, a branch opens dialogs whose buttons get other click listeners, swaps fragments, starts
 * the account name validation use case or submits the KYC data. The screen holds all the state
 * these clicks read and write.
 */
package app.kyc.click

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.profile.identityVerification.verification.VerificationProcessFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.bank.AddBankFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.emailverification.EmailVerificationFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.bank.SelectBankFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.bank.ValidateUserAccountNameObserver
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycIndonesianFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.imageChecking.ImageCheckingFragment
import com.pellator.Pluang.utils.showView
import com.pellator.domain.usecases.bank.GetAccountNameValidationUseCase
import app.kyc.dialogs.KycMultiClickListener
import dialogs.SingleButtonDialogClickListener
import app.addbank.observer.BankActionClickListener
import draverel.BottomSheetDismissListener

/**
 * Cases 24, 26 and 27 of the merged app.stock.buysell.ViewClickDispatcher, the ones the KYC screens construct: the
 * clicks of VerificationProcessFragment (24), AddBankFragment (26) and KycIndonesianFragment (27); kind selects the
 * case, target is the screen.
 */
class KycViewClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * The value of kind picks the branch, and target must be the type that branch casts to, or the
     * cast throws ClassCastException.
     */
    override fun onClick(view: View) {
        // A kind other than 24, 26 or 27 does nothing.
        when(kind) {
            24 -> {
                val fragment = target as VerificationProcessFragment
                var viewId = view.id
                // binding!! throws when the fragment holds no binding.
                var binding = fragment.binding!!

                // Each question icon toggles its text. Showing the text turns the arrow up and
                // switches the step layout to the second drawable; hiding it turns the arrow down
                // and restores the first drawable.
                if (viewId == R.id.question_one_iv) {
                    if (binding.titleText.visibility == View.VISIBLE) {
                        binding.questionOneIv.setImageResource(R.drawable.ic_black_arrow_down)
                        binding.titleText.visibility = View.GONE
                        // With no context the lambda is skipped and the background is set to null,
                        // which removes it.
                        binding.stepOneLayout.setBackground(fragment.context?.let { ContextCompat.getDrawable(it, R.drawable.background_rect_white_16_solid_body) })
                    } else {
                        binding.questionOneIv.setImageResource(R.drawable.ic_black_arrow_up)
                        binding.titleText.visibility = View.VISIBLE
                        binding.stepOneLayout.setBackground(fragment.context?.let { ContextCompat.getDrawable(it, R.drawable.background_rect_white_coner_16_top_0_bottom_solid_body) })
                    }
                } else if (viewId == R.id.question_two_iv) {
                    // question_two pairs with labelText and stepThreeLayout, while question_three
                    // pairs with descriptionText and stepTwoLayout.
                    if (binding.labelText.visibility == View.VISIBLE) {
                        binding.questionTwoIv.setImageResource(R.drawable.ic_black_arrow_down)
                        binding.labelText.visibility = View.GONE
                        binding.stepThreeLayout.setBackground(fragment.context?.let { ContextCompat.getDrawable(it, R.drawable.background_rect_white_16_solid_body) })
                    } else {
                        binding.questionTwoIv.setImageResource(R.drawable.ic_black_arrow_up)
                        binding.labelText.visibility = View.VISIBLE
                        binding.stepThreeLayout.setBackground(fragment.context?.let { ContextCompat.getDrawable(it, R.drawable.background_rect_white_coner_16_top_0_bottom_solid_body) })
                    }
                } else if (viewId == R.id.question_three_iv) {
                    if (binding.descriptionText.visibility == View.VISIBLE) {
                        binding.questionThreeIv.setImageResource(R.drawable.ic_black_arrow_down)
                        binding.descriptionText.visibility = View.GONE
                        binding.stepTwoLayout.setBackground(fragment.context?.let { ContextCompat.getDrawable(it, R.drawable.background_rect_white_16_solid_body) })
                    } else {
                        binding.questionThreeIv.setImageResource(R.drawable.ic_black_arrow_up)
                        binding.descriptionText.visibility = View.VISIBLE
                        binding.stepTwoLayout.setBackground(fragment.context?.let { ContextCompat.getDrawable(it, R.drawable.background_rect_white_coner_16_top_0_bottom_solid_body) })
                    }
                } else if (viewId == R.id.proceed_btn) {
                    // Nothing happens unless the fragment is added. If its activity is not a
                    // KycLevelOneActivity, the safe cast gives null and the click is also ignored.
                    if (fragment.isAdded) {
                        // An unverified email sends the user to EmailVerificationFragment first; a
                        // verified one goes straight to the parental letter screen.
                        if (!fragment.emailVerified) {
                            val instance = fragment.activity as? KycLevelOneActivity
                            instance?.commitFragment(EmailVerificationFragment(), true)
                        } else {
                            var activity = fragment.activity as? KycLevelOneActivity
                            activity?.showParentalLetterScreen(false)
                        }
                    }
                } else if (viewId == binding.crossIv.id) {
                    // The close icon finishes the whole activity, not just this fragment.
                    fragment.activity?.finish()
                }
            }
            26 -> {
                val fragment = target as AddBankFragment
                var viewId = view.id
                var binding = fragment.binding!!

                // The bank name text, its arrow and the whole bank row all open the same bank list
                // dialog.
                if (viewId == binding.textView5.id) {
                    fragment.showBankListDialog()
                } else if (viewId == binding.arrowIconDown.id) {
                    fragment.showBankListDialog()
                } else if (viewId == binding.bankDetailCons.id) {
                    fragment.showBankListDialog()
                } else if (viewId == binding.verifyTv.id) {
                    // When the bank name text is empty, a toast asks the user to select a bank
                    // account and no agreement dialog appears.
                    if (binding.textView5.text.isNullOrEmpty()) {
                        Toast.makeText(
                            fragment.context, fragment.getString(R.string.please_select_bank_account_to_continue),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        var agreementDialog = BaseTwoButtonBottomSheetDialog(
                            fragment.context, fragment.getString(R.string.user_aggrement_text),
                            fragment.getString(R.string.user_aggrement_desc),
                            fragment.getString(R.string.cancel_text), fragment.getString(R.string.agree_text)
                        )
                        // The first button gets a BottomSheetDismissListener with code 14 and the
                        // second a BankActionClickListener with mode 3. A button that findViewById
                        // cannot find gets no listener.
                        agreementDialog.findViewById<View>(R.id.first_btn)?.setOnClickListener(
                            BottomSheetDismissListener(
                                agreementDialog,
                                14
                            )
                        )
                        agreementDialog.findViewById<View>(R.id.second_btn)?.setOnClickListener(
                            BankActionClickListener(
                                fragment,
                                agreementDialog,
                                3
                            )
                        )
                        agreementDialog.show()
                    }
                } else if (viewId == binding.button1.id) {
                    // When button1 is activated, the checks run in order and stop at the first
                    // failure: bank code, account name, then the trimmed account number's presence
                    // and length.
                    if (binding.button1.isActivated) {
                        var accountName = binding.textView9.text.toString()
                        var accountNumberInput = binding.editText1.text.toString()

                        // The trim drops characters up to and including the space from both ends.
                        // For example, "  12345 " becomes "12345", whose 5 characters fail the
                        // 7-character minimum below.
                        var text = accountNumberInput.trim { it <= ' ' }
                        if (fragment.selectedBankCode.length == 0) {
                            Toast.makeText(
                                fragment.context,
                                fragment.getString(R.string.select_bank),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (accountName.length == 0) {
                            Toast.makeText(
                                fragment.context,
                                fragment.getString(R.string.please_verify_your_account_no),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (text.length == 0) {
                            // Problems with the account number show as errors on the edit text
                            // itself, not as toasts.
                            binding.editText1.error = fragment.getString(R.string.account_number_required)
                        } else if (text.length < 7) {
                            binding.editText1.error = fragment.getString(R.string.account_number_short)
                        } else {
                            // This runs only when all checks pass. resetActivityState runs first,
                            // then the use case validates the bank code, number and account name,
                            // reporting to a ValidateUserAccountNameObserver built on the view
                            // model.
                            fragment.resetActivityState()
                            var viewModel = fragment.getViewModel()
                            var bankCode = fragment.selectedBankCode

                            var observer = ValidateUserAccountNameObserver(viewModel)
                            var params =
                                GetAccountNameValidationUseCase.Params(bankCode, text, accountName, false)
                            viewModel.accountValidationUseCase.execute(observer, params)
                        }
                    } else if (fragment.isAddMode()) {
                        Toast.makeText(
                            fragment.context,
                            fragment.getString(R.string.please_verify_your_account_no),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if (fragment.isAccountNameValid || fragment.isAccountNumberValid) {
                        Toast.makeText(
                            fragment.context,
                            fragment.getString(R.string.please_verify_your_account_no),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            fragment.context,
                            fragment.getString(R.string.please_update_your_data_to_continue),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else if (viewId == binding.textView7.id) {
                    // The delete confirmation is wired like the agreement dialog: code 15 on the
                    // first button and BankActionClickListener mode 4 on the second.
                    var deleteDialog = BaseTwoButtonBottomSheetDialog(
                        fragment.requireContext(),
                        fragment.getString(R.string.delete_bank_account),
                        fragment.getString(R.string.are_you_sure_you_want_to_delete_this_bank_account),
                        fragment.getString(R.string.cancel_text),
                        fragment.getString(R.string.yes_text)
                    )

                    deleteDialog.findViewById<View>(R.id.first_btn)?.setOnClickListener(BottomSheetDismissListener(deleteDialog, 15))

                    deleteDialog.findViewById<View>(R.id.second_btn)?.setOnClickListener(BankActionClickListener(fragment, deleteDialog, 4))

                    deleteDialog.show()
                } else if (viewId == binding.button2.id) {
                    fragment.showBankDetails()
                } else if (viewId == binding.headerLayout.backIv.id) {
                    fragment.activity?.onBackPressed()
                } else if (viewId == binding.useExistingBankTv.id) {
                    // Nothing happens when the fragment has no activity.
                    fragment.activity?.let { activity ->
                        val selectBankFragment = SelectBankFragment()
                        val bundle = Bundle()
                        // These arguments open SelectBankFragment as step 1 of 1, in error mode,
                        // for the KYC use case.
                        bundle.putInt("step", 1)
                        bundle.putInt("totalSteps", 1)
                        bundle.putBoolean("isErrorMode", true)
                        bundle.putString("USE_CASE", "KYC")
                        selectBankFragment.arguments = bundle  // Set arguments on fragment
                        val transaction = activity.supportFragmentManager.beginTransaction()
                        // Only the enter and pop-exit animations are set; the other two are 0,
                        // meaning none.
                        transaction.setCustomAnimations(
                            R.anim.enter_from_right,
                            0,
                            0,
                            R.anim.exit_to_right
                        )
                        // The new fragment replaces whatever is in activity_kyc_flow_frame.
                        transaction.replace(R.id.activity_kyc_flow_frame, selectBankFragment)
                        // The back stack entry lets Back return to the bank form.
                        // commitAllowingStateLoss also commits after the activity's state has been
                        // saved, in which case the change may not survive a restore.
                        transaction.addToBackStack(null)
                        transaction.commitAllowingStateLoss()
                    }
                }
            }
            27 -> {
                val fragment = target as KycIndonesianFragment
                val viewId = view.id
                val binding = fragment.binding
                if (viewId == binding.continueBtn.id) {
                    // The user's KYC status is copied onto the fragment before any check, so it is
                    // updated even when validation fails below.
                    fragment.verificationStatus = fragment.user?.bappebtiKycStatus

                    binding.run {
                        // Focus is cleared from both input layouts before their text is read.
                        this.nameOnKtpLayout.clearFocus().also {
                            binding.ktpLayout.clearFocus()
                        }
                    }
                    val ktpName = binding.nameEt.text?.toString()?.trim()
                    val ktpNumber = binding.ktpEt.text?.toString()?.trim()
                    val dateOfBirth = binding.dobEt.text?.toString()?.trim()

                    // Birth place and address prefer the values already held on
                    // ImageCheckingFragment. They fall back to the typed fields only when those
                    // values are null or empty.
                    val birthPlace = if (ImageCheckingFragment.birthPlace.isNullOrEmpty()) {
                        binding.etPlaceOfBirth.text?.toString()?.trim()
                    } else {
                        ImageCheckingFragment.birthPlace
                    }

                    val address = if (ImageCheckingFragment.address.isNullOrEmpty()) {
                        binding.etResidentialAddress.text?.toString()?.trim()
                    } else {
                        ImageCheckingFragment.address
                    }

                    if (ktpName.isNullOrEmpty() || ktpNumber.isNullOrEmpty()
                        || dateOfBirth.isNullOrEmpty() || birthPlace.isNullOrEmpty() || address.isNullOrEmpty()
                    ) {
                        // Any missing value shows one generic dialog with an empty button label,
                        // and no field is marked.
                        BaseSingleButtonBottomSheetDialog(
                            fragment.getContext(),
                            fragment.getString(R.string.uhoh),
                            fragment.getString(R.string.please_complete_all_relevant_field),
                            ""
                        ).show()
                    } else {
                        // If ktpNumber is shorter than 16 characters, ktpLayout is flagged with an
                        // error and the check stops there.
                        if (ktpNumber.length < 16) {
                            binding.ktpLayout.setErrorEnabled(true)
                            binding.ktpLayout.error = fragment.getString(R.string.ktp_must_be_16_digit)

                            fragment.showFieldError(binding.ktpLayout)
                        } else {
                            // The KTP name is compared with the registered name ignoring case, so
                            // "abc" matches "ABC". If the user or the name is null, the comparison
                            // fails and the mismatch dialog is shown.
                            if (!ktpName.equals(fragment.user?.name, ignoreCase = true)) {
                                if (fragment.isAdded) {
                                    var context = fragment.getContext()
                                    // The dialog is built only while the fragment is added and has
                                    // a context; otherwise the click does nothing.
                                    if (context != null) {
                                        val nameDialog =
                                            BaseSingleButtonBottomSheetDialog(
                                                context,
                                                fragment.getString(R.string.registered_name_must_match_text),
                                                fragment.getString(R.string.do_you_want_to_change_registerd_name_text),
                                                fragment.getString(R.string.proceed_text)
                                            )
                                        var okButton = nameDialog.findViewById<View?>(R.id.ok_btn)
                                        if (okButton != null) {
                                            // Proceeding hands the dialog, the fragment and the
                                            // typed KTP name to KycMultiClickListener with mode 6.
                                            // The cross icon gets SingleButtonDialogClickListener
                                            // with code 17.
                                            okButton.setOnClickListener(
                                                KycMultiClickListener(
                                                    nameDialog,
                                                    fragment,
                                                    ktpName,
                                                    6
                                                )
                                            )
                                        }
                                        nameDialog.findViewById<View?>(R.id.cross_iv)
                                            ?.setOnClickListener(
                                                SingleButtonDialogClickListener(
                                                    nameDialog,
                                                    17
                                                )
                                            )

                                        nameDialog.show()
                                    }
                                }
                            } else {
                                // The list of invalid fields is tracked twice under
                                // "edited_fields", once in the map and once in the bundle, before
                                // submitKyc runs.
                                fragment.eventTracker.apply {
                                    val hashMap: HashMap<String, Any> = hashMapOf<String, Any>()
                                    val name: String = "edited_fields"
                                    hashMap.put(name, fragment.invalidFields)
                                    val bundle = Bundle().apply {
                                        putStringArrayList(name, fragment.invalidFields)
                                    }
                                    this.trackEventWithParamsAndBundle("ocr_check_submitted", hashMap, bundle)
                                }

                                fragment.submitKyc()
                            }
                        }
                    }
                } else if (viewId == binding.dobEt.id) {
                    // Focus leaves both text layouts before the date of birth dialog opens; if no
                    // dialog is set, nothing opens.
                    binding.nameOnKtpLayout.clearFocus()
                    binding.ktpLayout.clearFocus()
                    fragment.dobDialog?.show()
                } else if (viewId == binding.headerLayout.backIv.id) {
                    // The header's back icon goes through the activity's back handling instead of
                    // finishing the activity.
                    fragment.getActivity()?.onBackPressed()
                }
            }
        }
    }
}
