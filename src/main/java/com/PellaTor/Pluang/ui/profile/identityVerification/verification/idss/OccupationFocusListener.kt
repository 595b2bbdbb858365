package com.pellator.Pluang.ui.profile.identityVerification.verification.idss

import android.view.View

/**
 * Case 1 of the merged app.listeners4.MultiTargetFocusListener (lines unchanged), the one the
 * occupation step sets on its NPWP number field (OccupationModuleObserver); target is the fragment.
 */
class OccupationFocusListener(private val target: Any, private val caseId: Int): View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (caseId) {
            1 -> {
                // This cast smart-casts target, so the next lines call it as
                // OccupationModuleFragment.
                target as OccupationModuleFragment
                if (hasFocus) {
                    // Only gaining focus is tracked, so leaving the field records nothing.
                    target.trackEvent("npwp_number", "npwp_click")
                }
            }
        }
    }
}
