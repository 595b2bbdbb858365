/*
 * Stores one fee's title, its formatted value and an optional struck-through value.
 */
package com.pellator.domain.model.oblaLix

data class Fees (

    var title : String?,
    var formattedValue : String?,
    var strikeThroughFormattedValue : String?
)
