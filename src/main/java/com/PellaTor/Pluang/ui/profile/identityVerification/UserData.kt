/*
 * Process-wide singleton that caches the user, UserKyc2 data, bank account, occupation and wealth
 * data, and status flags; any caller may overwrite a field, and nothing here clears them.
 */
package com.pellator.Pluang.ui.profile.identityVerification

import com.pellator.domain.model.userBankAccount.UserBank
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.model.userProfile.UserKyc2
import com.pellator.domain.model.userProfile.idss.OccupationData
import com.pellator.domain.model.userProfile.idss.WealthAndTrustedContactData

object UserData {
    var user: User? = null
    /**
     * Exposed to Java as a plain static field, without a getter or setter.
     */
    @JvmField
    var userKyc2: UserKyc2? = null

    var isBasicDone: Boolean = false

    var isLevelOneDone: Boolean =false

    var userBank: UserBank?=null

    /** Whether the user has a bank account that is not rejected. */
    var hasBankAccount: Boolean = false

    var occupationData: OccupationData?=null

    var wealthAndTrustedContactData: WealthAndTrustedContactData?=null

    var isFlagged: Boolean = false
}
