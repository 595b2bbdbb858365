/*
 * Gson maps the JSON keys "en" and "id" to two nullable lists of rejection reasons.
 */
package com.pellator.domain.model.userProfile

import com.google.gson.annotations.SerializedName

data class PersonalDataRejectionReasonJson(
    @SerializedName("en")
    val enReason: List<RejectionReasonJson>?,
    @SerializedName("id")
    val idReason: List<RejectionReasonJson>?
)
