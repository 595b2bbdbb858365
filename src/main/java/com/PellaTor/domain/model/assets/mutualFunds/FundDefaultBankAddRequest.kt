/*
 * Request body naming the user bank to set as default; the id is 0 until set.
 */
package com.pellator.domain.model.assets.mutualFunds

class FundDefaultBankAddRequest {
    var userBankId : Long = 0
}
