/*
 * Carries nullable title, formatted value and warning strings, plus a required, non-nullable
 * investmentMet flag.
 */
package com.pellator.domain.model.influnencer

data class Investment(
    var title:String?,
    var formattedValue:String?,
    var warning:String?,
    var investmentMet:Boolean
)
