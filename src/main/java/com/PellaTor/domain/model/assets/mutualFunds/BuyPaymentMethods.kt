/*
 * Serializable data class grouping payment channels under one category.
 */
package com.pellator.domain.model.assets.mutualFunds

import java.io.Serializable

/**
 * Only index lacks a default, so every caller must pass it.
 */
data class  BuyPaymentMethods(
        var category: String? = null,
        var index : Int,
        var paymentChannels: List<FundPaymentMethod>? = null
        ) : Serializable
