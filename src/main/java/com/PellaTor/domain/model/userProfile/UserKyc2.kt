/*
 * Holds a user's KYC record as a mutable Serializable bean. It covers financial background, linked
 * bank ids, review status and rejection reasons. Every property has a default, so an instance can
 * be created empty.
 */
package com.pellator.domain.model.userProfile

import java.io.Serializable
import java.sql.Timestamp

class UserKyc2 : Serializable {
    var id: Long = 0
    var sid: String? = null
    var userId: Long = 0
    var userBankIds: List<Long>? = null
    var defaultUserBankId: String? = null
    var sourceOfFund: String? = null
    var incomeLevel: String? = null
    var occupation: String? = null
    var educationBackground: String? = null
    var maritalStatus: String? = null
    var religion: String? = null
    var gender: String? = null
    var reasonAndPurposeOfInvestment: String? = null
    var status: String? = null
    var verifiedById: Long = 0
    var verifiedBy: String? = null
    var rejectionReasonJson: List<RejectionReasonJson>? = null
    var personalDataRejectionReasonJson: PersonalDataRejectionReasonJson? = null
    var personalDataStatus: String? = null
    /**
     * createdAt is a String while updatedAt is a Timestamp, so the two cannot be compared
     * directly.
     */
    var createdAt: String? = null
    var idCardPicture: String? = null
    var updatedAt: Timestamp? = null
    var isOjkTnc = false
    var signature: String? = null
    /**
     * This flag starts as true, unlike isOjkTnc. isCompleted below is nullable, so null stays
     * distinct from false.
     */
    var isShowSignature = true
    var isCompleted: Boolean? = null
    /** The title of the risk profile the user holds. */
    var riskProfileTitle: String? = null
}
