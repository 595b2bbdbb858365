/*
 * Mutable Serializable record for one document entry. The primitive fields start at 0 or false and
 * every reference field starts null, so readers must null-check.
 */
package com.pellator.domain.model.userProfile

import java.io.Serializable

class KycDocument : Serializable {
    var id: Long = 0

    var identityCardType: String? = null

    var nameOnIdentityCard: String? = null

    var identityCardNumber: String? = null

    /**
     * Timestamps stay plain strings; nothing here parses or checks their format.
     */
    var createdAt: String? = null

    var nationality: String? = null

    var parentalLetter: String? = null

    var status: String? = null

    var autoApproved: Boolean = false

    var rejectionReason: String? = null

    /**
     * Java serialization of this object succeeds only if the list and its elements are
     * Serializable at runtime.
     */
    var rejectionReasonJson: List<RejectionReasonJson>? = null

    var residentialAddress: String? = null

    var residentialCountry: String? = null

    var residentialPostalCode: String? = null

    var updatedAt: String? = null

    var user: String? = null

    var userId: Long = 0

    var selfPortraitPicture: String? = null

    var verifiedBy: String? = null

    var verifiedById: String? = null

    var placeOfBirth: String? = null

    var idCardPicture: String? = null

    var showBasicAdditionalInfoPage: Boolean = false
}
