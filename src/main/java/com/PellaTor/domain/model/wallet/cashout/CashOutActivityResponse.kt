/*
 * Pairs optional app settings with optional cash-out input data in one response.
 */
package com.pellator.domain.model.wallet.cashout

import com.pellator.domain.model.settings.AppSettings

data class CashOutActivityResponse(
    val appSettings: AppSettings?,
    val cashOutInputResponse: CashOutInputResponse?
)
