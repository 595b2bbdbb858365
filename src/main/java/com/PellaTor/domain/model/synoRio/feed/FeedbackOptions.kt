/*
 * Holds one selectable feedback option, with its id read from JSON "_id".
 */
package com.pellator.domain.model.synoRio.feed

import com.google.gson.annotations.SerializedName

data class FeedbackOptions(
    val title : String?,
    @SerializedName("_id") val id : String?
)
