/*
 * Formats the NPWP number field while it is edited, keeping its state in OccupationModuleFragment
 * fields. When typing, it appends separators so that 15 digits read XX.XXX.XXX.X-XXX.XXX, which is
 * 20 characters.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.idss

import android.text.Editable
import android.text.TextWatcher
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView

class NpwpTextWatcher(private val fragment: OccupationModuleFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s == null) return
        fragment.run {
            if (previousTextLength == 0) {
                isDeleting = false
                previousTextLength = s.length
            } else if (previousTextLength < s.length) {
                isDeleting = false
                previousTextLength = s.length
            } else {
                if (previousTextLength > s.length) {
                    isDeleting = true
                    previousTextLength = s.length
                }
            }
            // In error mode, a full 20-character number hides the status and error views, and any
            // other length shows the status again; outside error mode, or while isInitialLoad is
            // set, the flag is simply cleared.
            if (isErrorMode && !viewModel.isInitialLoad) {
                if (s.length == 20) {
                    binding.statusContent.hideView()
                    binding.npwpNumberInputLayout.error = null
                    binding.errorTv.hideView()
                } else {
                    binding.statusContent.showView()
                }
            } else {
                viewModel.isInitialLoad = false
            }
            // The append re-enters afterTextChanged, where the new length is not a trigger, so it
            // stops; deleting back to a trigger length sets isDeleting, so the separator is not
            // re-added.
            if (!isDeleting) {
                if (previousTextLength in listOf(2, 6, 10, 16)) {
                    s.append(".")
                } else if (previousTextLength == 12) {
                    s.append("-")
                }
            }
        }
    }
}
