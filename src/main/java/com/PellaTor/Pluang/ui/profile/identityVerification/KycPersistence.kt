/*
 * KYC form state is kept in companion vars, so every screen reads and writes the same values for
 * as long as the process lives.
 */
package com.pellator.Pluang.ui.profile.identityVerification

import com.pellator.domain.model.userProfile.User
import com.pellator.domain.utils.KycFlowType

class KycPersistence {

    companion object{
        var isSubmitted = false

        var ktpNumber : String ?= null
        var npwp : String ?= null
        var isCompleted = false
        var nationality: String?= null
        var birthPlace: String ?= null
        var country: String ="Indonesia"
        var kycToken: String ?= null
        var flowType: KycFlowType = KycFlowType.BASIC_VERIFICATION
        var currentUser: User? =null

        /**
         * This restores the defaults for the form fields but leaves flowType and currentUser as
         * they are.
         */
        fun reset() {
            country = "Indonesia"
            kycToken = null
            ktpNumber = null
            npwp = null
            isCompleted = false
            nationality = null
            birthPlace = null
            isSubmitted = false
        }
    }
}
