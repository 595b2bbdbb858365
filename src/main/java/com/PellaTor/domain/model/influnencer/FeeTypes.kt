/*
 * Pairs a nullable fee type and formatted value with a non-null Info.
 */
package com.pellator.domain.model.influnencer

data class FeeTypes(
    var feeType: String?,
    var formattedValue: String?,
    var info: Info
)
