/*
 * One indicator reading: nullable, mutable title, value, signal, color and pop-up text.
 */
package com.pellator.domain.model.technicalIndicators

data class Indicator(
    var title:String?,
    var value:Double?,

    var signal:String?,

    var popUpTitle: String?,
    var popUpDescription: String?,
    var color: String?
)
