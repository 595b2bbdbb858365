/*
 * Holds one non-null sub-locality string as an immutable value with data-class equality.
 */
package com.pellator.domain.model.userProfile.idss

data class SubCityOrSubdistrict(
    val subLocality: String
)
