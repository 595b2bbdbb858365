/*
 * Groups one card's display values and nests an optional ProgressBar, BottomBanner and FeeSection,
 * while info stays required.
 */
package com.pellator.domain.model.oblaLix

/**
 * The value field is a non-null Double and formattedValue is a separate nullable string.
 */
data class CardData (

    var type : String?,
    var userType : String?,
    var isCurrent : Boolean,
    var userTypeIcon : String?,
    var cardImage : String?,
    var title : String?,
    var value : Double,
    var formattedValue : String?,
    var description : String?,
    var progressBar : ProgressBar?,
    var bottomBanner : BottomBanner?,
    var feeSection : FeeSection?,
    var plaungPlusCardState : String,
    var info : Info
)
