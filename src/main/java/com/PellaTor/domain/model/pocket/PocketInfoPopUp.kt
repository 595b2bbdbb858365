/*
 * Holds a nullable title, information text and button text; Gson fills information from either the
 * "information" or the "description" JSON key.
 */
package com.pellator.domain.model.pocket

import com.google.gson.annotations.SerializedName

data class PocketInfoPopUp(
    val title: String?,
    @SerializedName(value = "information", alternate = ["description"])
    val information: String?,
    val buttonText: String?
)
