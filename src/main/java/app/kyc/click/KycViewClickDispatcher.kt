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
        when(kind) {
            24 -> {
                val t = target as VerificationProcessFragment
                var js = view.id
                var runMain = t.binding!!

                // Each question icon toggles its own text block. Question two drives the stepThree
                // views and question three drives the stepTwo views.
                if (js == R.id.question_one_iv) {
                    if (runMain.titleText.visibility == View.VISIBLE) {
                        runMain.questionOneIv.setImageResource(R.drawable.ic_black_arrow_down)
                        runMain.titleText.visibility = View.GONE
                        // Collapsed items use the fully rounded background and expanded items use
                        // the other one, and the icon arrow flips with them.
                        runMain.stepOneLayout.setBackground(t.context?.let { ContextCompat.getDrawable(it, R.drawable.background_rect_white_16_solid_body) })
                    } else {
                        runMain.questionOneIv.setImageResource(R.drawable.ic_black_arrow_up)
                        runMain.titleText.visibility = View.VISIBLE
                        runMain.stepOneLayout.setBackground(t.context?.let { ContextCompat.getDrawable(it, R.drawable.background_rect_white_coner_16_top_0_bottom_solid_body) })
                    }
                } else if (js == R.id.question_two_iv) {
                    if (runMain.labelText.visibility == View.VISIBLE) {
                        runMain.questionTwoIv.setImageResource(R.drawable.ic_black_arrow_down)
                        runMain.labelText.visibility = View.GONE
                        runMain.stepThreeLayout.setBackground(t.context?.let { ContextCompat.getDrawable(it, R.drawable.background_rect_white_16_solid_body) })
                    } else {
                        runMain.questionTwoIv.setImageResource(R.drawable.ic_black_arrow_up)
                        runMain.labelText.visibility = View.VISIBLE
                        runMain.stepThreeLayout.setBackground(t.context?.let { ContextCompat.getDrawable(it, R.drawable.background_rect_white_coner_16_top_0_bottom_solid_body) })
                    }
                } else if (js == R.id.question_three_iv) {
                    if (runMain.descriptionText.visibility == View.VISIBLE) {
                        runMain.questionThreeIv.setImageResource(R.drawable.ic_black_arrow_down)
                        runMain.descriptionText.visibility = View.GONE
                        runMain.stepTwoLayout.setBackground(t.context?.let { ContextCompat.getDrawable(it, R.drawable.background_rect_white_16_solid_body) })
                    } else {
                        runMain.questionThreeIv.setImageResource(R.drawable.ic_black_arrow_up)
                        runMain.descriptionText.visibility = View.VISIBLE
                        runMain.stepTwoLayout.setBackground(t.context?.let { ContextCompat.getDrawable(it, R.drawable.background_rect_white_coner_16_top_0_bottom_solid_body) })
                    }
                } else if (js == R.id.proceed_btn) {
                    if (t.isAdded) {
                        // A user whose email is not yet verified goes to email verification before
                        // the parental letter screen.
                        if (!t.emailVerified) {
                            val instance = t.activity as? KycLevelOneActivity
                            instance?.commitFragment(EmailVerificationFragment(), true)
                        } else {
                            var activity = t.activity as? KycLevelOneActivity
                            activity?.showParentalLetterScreen(false)
                        }
                    }
                } else if (js == runMain.crossIv.id) {
                    t.activity?.finish()
                }
            }
            26 -> {
                val t = target as AddBankFragment
                var textView = view.id
                var binding = t.binding!!

                // Three separate views all open the same bank list.
                if (textView == binding.textView5.id) {
                    t.showBankListDialog()
                } else if (textView == binding.arrowIconDown.id) {
                    t.showBankListDialog()
                } else if (textView == binding.bankDetailCons.id) {
                    t.showBankListDialog()
                } else if (textView == binding.verifyTv.id) {
                    // A bank must be chosen, shown as text in textView5, before the agreement
                    // dialog can open.
                    if (binding.textView5.text.isNullOrEmpty()) {
                        Toast.makeText(
                            t.context, t.getString(R.string.please_select_bank_account_to_continue),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        var base = BaseTwoButtonBottomSheetDialog(
                            t.context, t.getString(R.string.user_aggrement_text),
                            t.getString(R.string.user_aggrement_desc),
                            t.getString(R.string.cancel_text), t.getString(R.string.agree_text)
                        )
                        // Both button listeners are attached before show. The numeric codes select
                        // behaviour inside those listener classes.
                        base.findViewById<View>(R.id.first_btn)?.setOnClickListener(
                            BottomSheetDismissListener(
                                base,
                                14
                            )
                        )
                        base.findViewById<View>(R.id.second_btn)?.setOnClickListener(
                            BankActionClickListener(
                                t,
                                base,
                                3
                            )
                        )
                        base.show()
                    }
                } else if (textView == binding.button1.id) {
                    if (binding.button1.isActivated) {
                        var chooseFile = binding.textView9.text.toString()
                        var through = binding.editText1.text.toString()

                        // The trim removes every character up to and including a space, which
                        // covers control characters as well as spaces.
                        var text = through.trim { it <= ' ' }
                        // The checks run in this order: a selected bank code, then the textView9
                        // text, then an empty account number, then one under 7 characters. For
                        // example, "123456" is flagged as too short and "1234567" goes on to
                        // validation.
                        if (t.selectedBankCode.length == 0) {
                            Toast.makeText(
                                t.context,
                                t.getString(R.string.select_bank),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (chooseFile.length == 0) {
                            Toast.makeText(
                                t.context,
                                t.getString(R.string.please_verify_your_account_no),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (text.length == 0) {
                            binding.editText1.error = t.getString(R.string.account_number_required)
                        } else if (text.length < 7) {
                            binding.editText1.error = t.getString(R.string.account_number_short)
                        } else {
                            // State is reset before the asynchronous name validation starts. Its
                            // result goes to ValidateUserAccountNameCallback, which wraps the same
                            // view model.
                            t.resetActivityState()
                            var setIconDrawable = t.getViewModel()
                            var method = t.selectedBankCode

                            var js = ValidateUserAccountNameObserver(setIconDrawable)
                            var methodResult =
                                GetAccountNameValidationUseCase.Params(method, text, chooseFile, false)
                            setIconDrawable.accountValidationUseCase.execute(js, methodResult)
                        }
                    } else if (t.isAddMode()) {
                        Toast.makeText(
                            t.context,
                            t.getString(R.string.please_verify_your_account_no),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if (t.isAccountNameValid || t.isAccountNumberValid) {
                        Toast.makeText(
                            t.context,
                            t.getString(R.string.please_verify_your_account_no),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            t.context,
                            t.getString(R.string.please_update_your_data_to_continue),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else if (textView == binding.textView7.id) {
                    var imageView = BaseTwoButtonBottomSheetDialog(
                        t.requireContext(),
                        t.getString(R.string.delete_bank_account),
                        t.getString(R.string.are_you_sure_you_want_to_delete_this_bank_account),
                        t.getString(R.string.cancel_text),
                        t.getString(R.string.yes_text)
                    )

                    imageView.findViewById<View>(R.id.first_btn)?.setOnClickListener(BottomSheetDismissListener(imageView, 15))

                    imageView.findViewById<View>(R.id.second_btn)?.setOnClickListener(BankActionClickListener(t, imageView, 4))

                    imageView.show()
                } else if (textView == binding.button2.id) {
                    t.showBankDetails()
                } else if (textView == binding.headerLayout.backIv.id) {
                    t.activity?.onBackPressed()
                } else if (textView == binding.useExistingBankTv.id) {
                    t.activity?.let { activity ->
                        val selectBankFragment = SelectBankFragment()
                        val bundle = Bundle()
                        // The new SelectBankFragment opens in error mode as step 1 of 1 for the
                        // KYC use case.
                        bundle.putInt("step", 1)
                        bundle.putInt("totalSteps", 1)
                        bundle.putBoolean("isErrorMode", true)
                        bundle.putString("USE_CASE", "KYC")
                        selectBankFragment.arguments = bundle  // Set arguments on fragment
                        val transaction = activity.supportFragmentManager.beginTransaction()
                        // Animations are set only for enter and pop-exit; the two zeros leave exit
                        // and pop-enter unanimated.
                        transaction.setCustomAnimations(
                            R.anim.enter_from_right,
                            0,
                            0,
                            R.anim.exit_to_right
                        )
                        transaction.replace(R.id.activity_kyc_flow_frame, selectBankFragment)
                        transaction.addToBackStack(null)
                        // commitAllowingStateLoss does not throw after the activity has saved its
                        // state, but the transaction can then be lost if the activity is restored.
                        transaction.commitAllowingStateLoss()
                    }
                }
            }
            27 -> {
                val t = target as KycIndonesianFragment
                val vmField = view.id
                val binding = t.binding
                if (vmField == binding.continueBtn.id) {
                    // verificationStatus is refreshed from the current user before validation
                    // runs.
                    t.verificationStatus = t.user?.bappebtiKycStatus

                    binding.run {
                        this.nameOnKtpLayout.clearFocus().also {
                            binding.ktpLayout.clearFocus()
                        }
                    }
                    val valueWrapper = binding.nameEt.text?.toString()?.trim()
                    val valueStr = binding.ktpEt.text?.toString()?.trim()
                    val valueElement = binding.dobEt.text?.toString()?.trim()

                    // Non-empty values held statically on ImageCheckingFragment take priority over
                    // what is typed in the matching inputs.
                    val valueString = if (ImageCheckingFragment.birthPlace.isNullOrEmpty()) {
                        binding.etPlaceOfBirth.text?.toString()?.trim()
                    } else {
                        ImageCheckingFragment.birthPlace
                    }

                    val postalHandler = if (ImageCheckingFragment.address.isNullOrEmpty()) {
                        binding.etResidentialAddress.text?.toString()?.trim()
                    } else {
                        ImageCheckingFragment.address
                    }

                    // All five values are required. If any is null or empty, a generic dialog with
                    // an empty button label is shown and nothing is submitted.
                    if (valueWrapper.isNullOrEmpty() || valueStr.isNullOrEmpty()
                        || valueElement.isNullOrEmpty() || valueString.isNullOrEmpty() || postalHandler.isNullOrEmpty()
                    ) {
                        BaseSingleButtonBottomSheetDialog(
                            t.getContext(),
                            t.getString(R.string.uhoh),
                            t.getString(R.string.please_complete_all_relevant_field),
                            ""
                        ).show()
                    } else {
                        // If valueStr is shorter than 16 characters, ktpLayout is flagged with an
                        // error and the check stops there.
                        if (valueStr.length < 16) {
                            binding.ktpLayout.setErrorEnabled(true)
                            binding.ktpLayout.error = t.getString(R.string.ktp_must_be_16_digit)

                            t.showFieldError(binding.ktpLayout)
                        } else {
                            // A case-insensitive mismatch with the stored user name opens a dialog
                            // instead of submitting. Submission from this click happens only in
                            // the else branch.
                            if (!valueWrapper.equals(t.user?.name, ignoreCase = true)) {
                                if (t.isAdded) {
                                    var context = t.getContext()
                                    if (context != null) {
                                        val valueAssuart =
                                            BaseSingleButtonBottomSheetDialog(
                                                context,
                                                t.getString(R.string.registered_name_must_match_text),
                                                t.getString(R.string.do_you_want_to_change_registerd_name_text),
                                                t.getString(R.string.proceed_text)
                                            )
                                        var findViewById = valueAssuart.findViewById<View?>(R.id.ok_btn)
                                        if (findViewById != null) {
                                            findViewById.setOnClickListener(
                                                KycMultiClickListener(
                                                    valueAssuart,
                                                    t,
                                                    valueWrapper,
                                                    6
                                                )
                                            )
                                        }
                                        valueAssuart.findViewById<View?>(R.id.cross_iv)
                                            ?.setOnClickListener(
                                                SingleButtonDialogClickListener(
                                                    valueAssuart,
                                                    17
                                                )
                                            )

                                        valueAssuart.show()
                                    }
                                }
                            } else {
                                t.eventTracker.apply {
                                    // The same invalidFields list goes into both the map and the
                                    // bundle under "edited_fields".
                                    val hashMap: HashMap<String, Any> = hashMapOf<String, Any>()
                                    val name: String = "edited_fields"
                                    hashMap.put(name, t.invalidFields)
                                    val bundle = Bundle().apply {
                                        putStringArrayList(name, t.invalidFields)
                                    }
                                    this.trackEventWithParamsAndBundle("ocr_check_submitted", hashMap, bundle)
                                }

                                t.submitKyc()
                            }
                        }
                    }
                } else if (vmField == binding.dobEt.id) {
                    binding.nameOnKtpLayout.clearFocus()
                    binding.ktpLayout.clearFocus()
                    // If dobDialog is null, nothing opens.
                    t.dobDialog?.show()
                } else if (vmField == binding.headerLayout.backIv.id) {
                    t.getActivity()?.onBackPressed()
                }
            }
        }
    }
}
