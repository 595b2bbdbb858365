/*
 * Display fields for a fund's detail view, covering its name, category, icons and linked bank
 * account; every field is nullable and starts as null.
 */
package com.pellator.domain.model.assets.mutualFunds

class FundDetailResponse {
    var assetIcon: String? = null
    var bankAccountName: String? = null
    var bankAccountNumber: String? = null
    var bankCode: String? = null
    var bankIcon: String? = null
    var bankName: String? = null
    var categoryDisplayName: String? = null
    var managerIcon: String? = null
    var name: String? = null
}
