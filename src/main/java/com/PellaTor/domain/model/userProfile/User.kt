/*
 * Holds a user's profile as a mutable Serializable bean in which every property has a default, so
 * an instance can be created empty and filled one field at a time. The nested Account, KycDocument
 * and GssKycData objects stay null until they are set. Non-null flags start as false, except
 * moneyMarketWaitlistStatus, which starts as true.
 */
package com.pellator.domain.model.userProfile

import java.io.Serializable
import java.sql.Timestamp

class User: Serializable {
    var id: Long = 0
    var account: Account? = null
    var active = false
    var address: String? = null
    var cryptoTnc = false
    /**
     * Like investorScore, this is an Int that starts at 0, so zero cannot be told apart from a
     * value that was never set.
     */
    var clientId = 0
    var createdAt: Timestamp? = null
    var dateOfBirth: String? = null
    var email: String? = null
    var emailVerified = false
    var goldTnc = false
    var kycStatus: String? = null
    var name: String? = null
    var nameVerified = false
    var phone: String? = null
    var phoneVerified = false
    var pin: String? = null
    var profilePicture: String? = null
    var referralCode: String? = null
    var referralCodeActive = false
    var updatedAt: Timestamp? = null
    var modules: List<String>? = null
    var sex: String? = null
    var assetDetailsExpirationTime: Timestamp? = null
    var positionHistoryExpirationTime: Timestamp? = null
    var isPriority = false
    var promotionalTnc = false
    var clevertapId: String? = null
    var kycDocument : KycDocument? = null
    var ageVerified = false
    var showBasicAdditionalInfoPage = false
    var ojkKycStatus: String? = null
    var gssKycStatus: String? = null
    var eddStatus: String? = null
    /**
     * Unlike the other flags, this one is nullable, so null means no value was given rather than
     * false.
     */
    var eddRequested: Boolean? = null
    var idssKycStatus: String? = null
    var disclosureTnc: String? = null
    var bappebtiKycStatus: String?=null
    var isUserBlockedForKyc = false
    var gssKycData: GssKycData? = null
    var isTechnicalSignalEnabled = false
    var brateRo: String? = null
    var investorScore = 0
    var moneyMarketWaitlistStatus=true
}
