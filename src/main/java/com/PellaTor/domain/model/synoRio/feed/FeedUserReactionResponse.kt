/*
 * Holds one user reaction record, with JSON "_id" filling id; only reaction and likedReactionCount
 * can change after creation.
 */
package com.pellator.domain.model.synoRio.feed

import com.google.gson.annotations.SerializedName

data class FeedUserReactionResponse(
    @SerializedName("_id") val id : String?,
    val idUser : Int?,
    val slug : String?,
    val type : String?,
    var reaction : String?,
    var likedReactionCount : Int
)
