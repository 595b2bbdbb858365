/*
 * Mutable holder for second-step profile answers; every field is nullable and null by default,
 * including the optional signature object.
 */
package com.pellator.domain.model.userProfile

class PostKyc2Request {
    var maritalStatus: String? = null
    var religion: String? = null
    var occupation: String? = null
    var educationBackground: String? = null
    var incomeLevel: String? = null
    var sourceOfFund: String? = null
    var reasonAndPurposeOfInvestment: String? = null

    var gender: String? = null
    var signature: ImageSignature? = null
}
