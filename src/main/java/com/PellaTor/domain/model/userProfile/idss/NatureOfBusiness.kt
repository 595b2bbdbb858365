/*
 * Carries one business-nature label whose two strings Gson maps from the JSON keys "en" and "id".
 */
package com.pellator.domain.model.userProfile.idss

import com.google.gson.annotations.SerializedName

data class NatureOfBusiness(
    @SerializedName("en")
    val enName: String,
    @SerializedName("id")
    val idName: String
)
