/*
 * Same-day and next-day cut-off strings for either buying or selling.
 */
package com.pellator.domain.model.assets.mutualFunds

class FundCutOffTimeValue {
    var nextDay : String? = null
    var sameDay : String? = null
}
