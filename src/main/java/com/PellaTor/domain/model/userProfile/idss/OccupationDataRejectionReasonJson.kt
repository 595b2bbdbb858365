/*
 * Groups rejection reasons under the JSON keys "en" and "id". Either list may be null, for example
 * when that key is absent.
 */
package com.pellator.domain.model.userProfile.idss

import com.pellator.domain.model.userProfile.RejectionReasonJson
import com.google.gson.annotations.SerializedName

data class OccupationDataRejectionReasonJson(
    @SerializedName("en")
    val enReason: List<RejectionReasonJson>?,
    @SerializedName("id")
    val idReason: List<RejectionReasonJson>?
)
