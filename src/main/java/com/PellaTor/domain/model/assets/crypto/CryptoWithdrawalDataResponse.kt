/*
 * Holds withdrawal inputs: a crypto balance and order types, both nullable and reassignable.
 */
package com.pellator.domain.model.assets.crypto

data class CryptoWithdrawalDataResponse(
        var cryptoAccountBalanceResponse: CryptoAccountBalanceResponse?,
        var orderTypesResponse: CryptoFireblockOrderTypesResponse?
)
