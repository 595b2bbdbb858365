/*
 * Enumerates two values, TOPUP and FUND, whose ordinals follow declaration order.
 */
package com.pellator.domain.model.wallet.topUp.goPayTopUp

enum class GopayTokenizationActivityValue {
    TOPUP,
    FUND
}
