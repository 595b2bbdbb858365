/*
 * Wraps the list of DefiCurrencyDetailsData that Gson reads from the JSON key cryptocurrencies.
 */
package com.pellator.domain.model.assets.crypto.weldaFen

import com.google.gson.annotations.SerializedName

data class DefiCurrencyDetailsResponse(
    @SerializedName("cryptocurrencies")
    val cryptocurrencies: List<DefiCurrencyDetailsData>
)
