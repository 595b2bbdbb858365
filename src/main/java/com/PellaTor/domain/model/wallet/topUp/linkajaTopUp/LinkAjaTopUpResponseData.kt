package com.pellator.domain.model.wallet.topUp.linkajaTopUp

/**
 * The LinkAja page that completes the top-up.
 */
data class LinkAjaTopUpResponseData(var url: String? = null)
