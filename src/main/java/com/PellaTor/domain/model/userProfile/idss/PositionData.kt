/*
 * Maps one position from JSON: the keys en and id fill two position strings, and businessNature
 * fills its nested list.
 */
package com.pellator.domain.model.userProfile.idss

import com.google.gson.annotations.SerializedName

data class PositionData(
    @SerializedName("en")
    val enPosition: String,

    @SerializedName("id")
    val idPosition: String,

    @SerializedName("businessNature")
    val natureOfBusinessList: List<NatureOfBusiness>
)
