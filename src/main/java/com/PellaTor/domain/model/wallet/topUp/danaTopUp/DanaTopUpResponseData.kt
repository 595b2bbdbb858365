package com.pellator.domain.model.wallet.topUp.danaTopUp

/**
 * The DANA page that completes the top-up.
 */
data class DanaTopUpResponseData(var url: String? = null)
