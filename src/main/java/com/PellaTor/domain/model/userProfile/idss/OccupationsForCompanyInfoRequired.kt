/*
 * Holds three JSON-mapped string lists, required, skipByDefault and fillByDefault, and each
 * defaults to an empty ArrayList when not given.
 */
package com.pellator.domain.model.userProfile.idss

import com.google.gson.annotations.SerializedName

data class OccupationsForCompanyInfoRequired(
    @SerializedName("required")
    val required: ArrayList<String> = arrayListOf(),
    @SerializedName("skipByDefault")
    val skipByDefault: ArrayList<String> = arrayListOf(),
    @SerializedName("fillByDefault")
    val fillByDefault: ArrayList<String> = arrayListOf()
)
