/*
 * Describes one feedback question and its options, with JSON "_id" filling id; every field is
 * nullable, including both Boolean flags.
 */
package com.pellator.domain.model.synoRio.feed

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class FeedbackQuestions(
    @SerializedName("_id") val id : String?,
    val question : String?,
    val options: ArrayList<FeedbackOptions>?,
    val type : String?,
    val enableOther : Boolean?,
    val isActive : Boolean?
)
