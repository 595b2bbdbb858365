/*
 * Handles clicks on the nationality selection screen, with behaviour picked by actionId. Action 0
 * turns taps on two row layouts into toggles of their checkboxes. Action 1 is the continue step:
 * it needs an activated view and at least one checked box, and for some flow types a checked first
 * box must be confirmed in a bottom sheet before fragment.proceedToNextStep runs. Any other id
 * goes back.
 */
package app.kyc.click

import android.view.View
import android.widget.Toast
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.profile.identityVerification.KycPersistence
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.SelectNationalityFragment
import com.pellator.domain.utils.KycFlowType

/**
 * actionId is fixed per instance; only 0 and 1 have their own branches, and every other value
 * means back.
 */
class SelectNationalityClickListener(val fragment: SelectNationalityFragment, val actionId:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(actionId){
            0 -> {
                // The clicked view is matched against the binding's layouts by equality:
                // bottomLayout toggles the second checkbox and contentLayout toggles the first.
                // Any other view is ignored.
                when (v) {
                    fragment.binding.bottomLayout -> {
                        fragment.binding.secondNationalityCheckBox.isChecked =
                            !fragment.binding.secondNationalityCheckBox.isChecked
                    }
                    fragment.binding.contentLayout -> {
                        fragment.binding.firstNationalityCheckBox.isChecked =
                            !fragment.binding.firstNationalityCheckBox.isChecked
                    }
                }
            }
            1->{
                // A null view or a view that is not activated gets the same toast as having
                // nothing selected, and does not proceed.
                if (v?.isActivated == true) {
                    // Either checkbox is enough, and both checked also passes.
                    if (fragment.binding.secondNationalityCheckBox.isChecked || fragment.binding.firstNationalityCheckBox.isChecked) {
                        when (KycPersistence.flowType) {
                            KycFlowType.GSS,
                            KycFlowType.MUTUAL_FUND_AND_GSS,
                            KycFlowType.IDSS,
                            KycFlowType.IDSS_AND_GSS,
                            KycFlowType.MUTUAL_FUND_AND_IDSS_AND_GSS -> {
                                // show dialog
                                if (fragment.binding.firstNationalityCheckBox.isChecked) {
                                    // Only the first checkbox triggers the confirmation. For
                                    // example, with the GSS flow, the first box unchecked and the
                                    // second checked, the user proceeds with no dialog. The
                                    // isAdded and context checks come before getString, which
                                    // needs an attached fragment.
                                    if (fragment.isAdded) {
                                        fragment.context?.let { context ->
                                            val dialog = BaseTwoButtonBottomSheetDialog(
                                                context,
                                                fragment.getString(R.string.foreign_citizen_regulations),
                                                fragment.getString(R.string.foreign_citizen_regulations_desc),
                                                fragment.getString(R.string.cancel_label),
                                                fragment.getString(R.string.continue_button)
                                            )
                                            // Cancel just dismisses; continue calls
                                            // proceedToNextStep and then dismisses the sheet.
                                            dialog.findViewById<View>(R.id.first_btn)
                                                ?.setOnClickListener { dialog.dismiss() }
                                            dialog.findViewById<View>(R.id.second_btn)
                                                ?.setOnClickListener {
                                                    fragment.proceedToNextStep()
                                                    dialog.dismiss()
                                                }
                                            dialog.show()
                                        }
                                    }
                                } else {
                                    fragment.proceedToNextStep()
                                }
                            }

                            else -> {
                                // Outside the listed flow types, any valid selection proceeds
                                // directly.
                                fragment.proceedToNextStep()
                            }
                        }
                    } else {
                        Toast.makeText(
                            fragment.requireContext(),
                            "Please select at least one option.",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        "Please select at least one option.",
                        Toast.LENGTH_LONG
                    ).show()
                }

            }
            else->{
                // Any actionId other than 0 or 1 behaves as back.
                fragment.activity?.onBackPressed()
            }
        }
    }
}
