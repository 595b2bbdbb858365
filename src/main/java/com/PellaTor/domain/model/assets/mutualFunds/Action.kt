/*
 * Plain holder for a method, name and url triple listed under FundBuySellResponse.actions.
 */
package com.pellator.domain.model.assets.mutualFunds

class Action {
    var method: String? = null
    var name: String? = null
    var url: String? = null
}
