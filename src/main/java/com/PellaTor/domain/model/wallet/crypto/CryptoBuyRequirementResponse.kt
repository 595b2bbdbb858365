/*
 * Bundles the buy limits, decimal precisions, socket event names and pro-mode flags for one
 * cryptocurrency.
 */
package com.pellator.domain.model.wallet.crypto

/**
 * Every field is a mutable var; the amounts are Long, the precisions are Int, and only the string
 * fields may be null.
 */
data class CryptoBuyRequirementResponse(
        var minimumBuyAmount: Long,

        var maximumBuyAmount: Long,

        var precision: Int,

        var pricePrecision: Int,

        var transactionScreenSocketEvent: String?,

        var topOfOrderBookSocketEvent: String?,

        var orderbookEvent: String?,

        var orderbookGranularity: String?,

        var isProModeEnabled: Boolean,

        var isProModeDefault: Boolean,

        var symbol: String?,

        var name: String?,

        var cryptocurrencyId: String?,

        var icon: String?
)
