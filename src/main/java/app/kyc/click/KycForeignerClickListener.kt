/*
 * Dispatches taps on the foreigner identity form by kind: going back, the date of birth dialog,
 * the two country pickers, submission, confirming a typed address, opening address search, and
 * closing the address panel. Most branches act only while the fragment is added. They read and
 * write state held on the fragment, such as its binding, the pending country field, the user and
 * the two residential address parts. Submission validates fields on the binding and may ask for
 * confirmation of a name change through a bottom sheet; otherwise it calls the fragment's submit
 * method.
 */
package app.kyc.click

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.PellaTor.R
import com.PellaTor.databinding.FragmentKycForeignerBinding
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.profile.identityVerification.map.SearchAddressFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycForeignerFragment
import com.pellator.Pluang.utils.toBooleanOrFalse
import app.kyc.dialogs.KycMultiClickListener
import dialogs.SingleButtonDialogClickListener

class KycForeignerClickListener(private val fragment: KycForeignerFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(kind) {
            0 -> {
                // Unlike the else branch, this goes back directly, without checking isAdded or the
                // address panel.
                fragment.activity?.onBackPressed()
            }
            1 -> {
                // Taps that reach a fragment no longer added are ignored.
                if (fragment.isAdded) {
                    fragment.trackFieldClick("dob")
                    fragment.getKycActivity()?.dobDialog?.show()
                    fragment.clearFieldFocus()
                }
            }
            2 -> {
                if (fragment.isAdded) {
                    fragment.clearFieldFocus()
                    fragment.trackFieldClick("nationality")
                    fragment.run {
                        // The two country branches differ only in the label stored in
                        // pendingCountryField and in isFirstLoad, which is true here and false for
                        // the residential country. Both then reset activity state and call the
                        // same fetch.
                        pendingCountryField = getString(R.string.select_country_nationality)
                        isFirstLoad = true
                        resetActivityState()
                        viewModel.fetchCountryCodes()
                    }
                }
            }
            3 -> {
                if (fragment.isAdded) {
                    fragment.clearFieldFocus()
                    fragment.trackFieldClick("res_country")
                    fragment.run {
                        pendingCountryField = getString(R.string.select_residential_country)
                        isFirstLoad = false
                        resetActivityState()
                        viewModel.fetchCountryCodes()
                    }
                }
            }
            4 -> {
                if (fragment.isAdded) {
                    fragment.trackFieldClick("submit")
                    // lastValue is taken before the user null check, so it becomes null when there
                    // is no user.
                    fragment.updateSubmitState()
                    fragment.lastValue = fragment.user?.bappebtiKycStatus
                    // Without a user the tap ends here, after tracking and the submit state update
                    // have already run.
                    val user = fragment.user ?: return
                    // binding is asserted non-null, so a null binding throws rather than
                    // returning.
                    val binding: FragmentKycForeignerBinding = fragment.binding!!
                    // When the save button is not activated, validation is skipped and control
                    // falls through to the error sheets below.
                    if (binding.saveButton.isActivated) {
                        // allowSubmission gathers the result of every check instead of returning
                        // at the first failure, so both field errors can appear after one tap.
                        var allowSubmission = true

                        // Validate date of birth
                        if (!fragment.isDobValid) {
                            binding.dobParent.isErrorEnabled = true
                            with(fragment) { binding.dobParent.showFieldError() }
                            binding.dobParent.error = fragment.getString(R.string.age_must_be_17)
                            allowSubmission = false
                        }

                        // Validate Nom Identitas length
                        val nomIdentitas = binding.emailInput.text.toString()
                        // The text in emailInput is checked as the passport number. Lengths 6
                        // through 9 pass, so 5 or 10 characters set the error.
                        val identitasNik = nomIdentitas.length
                        if (identitasNik !in 6..9) {
                            binding.passportNumberParent.isErrorEnabled = true
                            with(fragment) { binding.passportNumberParent.showFieldError() }
                            binding.passportNumberParent.error = fragment.getString(R.string.passport_length_error)
                            allowSubmission = false
                        }

                        if (allowSubmission) {
                            // The text in phoneInput is compared with the registered user name
                            // ignoring case, so "abc" matches "ABC".
                            val name = binding.phoneInput.text.toString()

                            if (!name.equals(user.name, ignoreCase = true)) {
                                if (fragment.isAdded) {
                                    // On a mismatch a bottom sheet asks for confirmation. A null
                                    // context returns from onClick without showing it.
                                    BaseSingleButtonBottomSheetDialog(
                                        fragment.context ?: return,
                                        fragment.getString(R.string.registered_name_must_match_text),
                                        fragment.getString(R.string.name_update_passport),
                                        fragment.getString(R.string.proceed_text)
                                    ).apply {
                                        // The proceed button hands the typed name to
                                        // KycMultiClickListener with kind 4, and the close icon
                                        // uses SingleButtonDialogClickListener with kind 16.
                                        findViewById<View>(R.id.ok_btn)?.setOnClickListener(
                                            KycMultiClickListener(
                                                this,
                                                fragment,
                                                name,
                                                4
                                            )
                                        )
                                        findViewById<View>(R.id.cross_iv)?.setOnClickListener(
                                            SingleButtonDialogClickListener(
                                                dialog = this,
                                                kind = 16
                                            )
                                        )
                                        show()
                                    }
                                }
                            } else {
                                fragment.submitForm()
                            }
                            // Returning here keeps a submission that passed validation from also
                            // reaching the error sheets below.
                            return
                        }
                    }
                    // This point is reached when the save button is inactive or a validation
                    // failed. In the second case the sheet shows on top of the field errors.
                    val kycStatus = user.bappebtiKycStatus
                    // A non-null status whose isEmpty result, through toBooleanOrFalse, is false
                    // picks its message by identity card type. KTP, compared ignoring case, asks
                    // to complete all relevant fields, and any other type asks to change at least
                    // one field. A null status, or one whose check is true, always asks to
                    // complete all fields.
                    if (kycStatus != null && !kycStatus.isEmpty().toBooleanOrFalse()) {
                        val errorMsg = if ("KTP".equals(user.kycDocument?.identityCardType, ignoreCase = true)) {
                            fragment.getString(R.string.please_complete_all_relevant_field)
                        } else {
                            fragment.getString(R.string.please_change_at_least_one_field)
                        }
                        BaseSingleButtonBottomSheetDialog(
                            fragment.context,
                            fragment.getString(R.string.uhoh),
                            errorMsg,
                            ""
                        ).show()
                    } else {
                        BaseSingleButtonBottomSheetDialog(
                            fragment.context,
                            fragment.getString(R.string.uhoh),
                            fragment.getString(R.string.please_complete_all_relevant_field),
                            ""
                        ).show()
                    }
                }
            }
            5 ->{
                if (fragment.isAdded) {
                    fragment.run {
                        // incomeInput is read as the residential country and nameInput as the
                        // address. Both are stored on the fragment before the check, so they are
                        // kept even when the check fails.
                        residentialCountry = binding!!.incomeInput.text.toString()
                        residentialAddress = binding!!.nameInput.text.toString()
                    }

                    // TextUtils.isEmpty is true only for null or zero length, so text made only of
                    // spaces passes.
                    if (
                        !TextUtils.isEmpty(fragment.residentialCountry) &&
                        !TextUtils.isEmpty(fragment.residentialAddress)
                    ) {
                        // With both parts present, the address panel closes, its two inputs are
                        // cleared and sourceInput shows the address then the country, so address A
                        // and country B give "A, B".
                        fragment.binding!!.formScroll.visibility = View.VISIBLE
                        fragment.binding!!.formContainer.visibility = View.GONE

                        fragment.binding!!.incomeInput.setText("")
                        fragment.binding!!.nameInput.setText("")
                        fragment.binding!!.sourceInput.setText(
                            "${fragment.residentialAddress}, ${fragment.residentialCountry}"
                        )
                    } else {
                        Toast.makeText(
                            fragment.context,
                            "Please fill all the fields to proceed.",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }

            6 ->{
                // The as? cast yields null under any other activity, and the tap then does
                // nothing.
                val activity = fragment.activity as? KycLevelOneActivity
                if (activity != null) {
                    // The fragment's class name is passed to the search screen and also used in
                    // commitFragment.
                    val searchAddressFragment = SearchAddressFragment.newInstance(
                        KycForeignerFragment::class.java.name,
                        false
                    )

                    activity.commitFragment(
                        searchAddressFragment,
                        true,
                        false,
                        KycForeignerFragment::class.java.name
                    )
                }

            }

            else -> {
                // Only GONE counts as hidden. A VISIBLE or INVISIBLE address panel is closed by
                // this tap and the form is shown again; only when the panel is already gone does
                // the tap go back through the activity.
                val isFormGone = fragment.binding!!.formContainer.visibility == View.GONE
                if (!isFormGone) {
                    fragment.binding!!.apply {
                        formContainer.visibility = View.GONE
                        formScroll.visibility = View.VISIBLE
                    }
                } else {
                    fragment.getKycActivity()?.onBackPressed()
                }
            }
        }
    }
}
