/*
 * Pairs a postal code with a full sub-district description; both strings are non-null.
 */
package com.pellator.domain.model.userProfile.idss

data class SubDistrictData(
    val postalCode: String,
    val subDistrictFullDetail: String
)
