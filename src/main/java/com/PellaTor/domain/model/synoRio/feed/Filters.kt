/*
 * Models one filter entry whose text is read from the JSON "name" key.
 */
package com.pellator.domain.model.synoRio.feed

import com.google.gson.annotations.SerializedName

import java.sql.Timestamp

/**
 * The display flags and updated are mutable, defaulting to false or null.
 */
data class Filters(val id: String?, val icon: String?, @SerializedName("name") val text: String?, var isButtonView: Boolean = false, var updated : Timestamp? = null, var highlighted: Boolean = false, var new : Boolean = false)
