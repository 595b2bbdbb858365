/*
 * Buy and sell cut-off settings, each holding separate same-day and next-day values.
 */
package com.pellator.domain.model.assets.mutualFunds

class FundCutOffTime {
    var buy : FundCutOffTimeValue? = null
    var sell : FundCutOffTimeValue? = null
}
