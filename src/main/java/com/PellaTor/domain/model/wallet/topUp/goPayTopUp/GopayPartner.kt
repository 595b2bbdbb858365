/*
 * Immutable Gson model whose three snake_case-keyed fields all default to null, so an instance can
 * be built with no arguments.
 */
package com.pellator.domain.model.wallet.topUp.goPayTopUp

import com.google.gson.annotations.SerializedName

data class GopayPartner(
    @SerializedName("country_code")
    val countryCode: String? = null,

    @SerializedName("redirect_url")
    val redirectUrl: String? = null,

    @SerializedName("phone_number")
    val phoneNumber: String? = null
)
