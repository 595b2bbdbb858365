/*
 * Result of a beneficiary name check: full name, rejection code and status, a similarity score, a
 * mismatch flag and a message.
 */
package com.pellator.domain.model.userBankAccount

data class BeneficiaryNameInfo(
    var beneficiaryFullName: String?,
    var rejectionCode: String?,
    var rejectionStatus: String?,
    var nameSimilarityScore: Int,
    var nameMisMatching: Boolean,
    var msg: String?
)
