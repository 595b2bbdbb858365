/*
 * Holds one reason entry as mutable index, flag and text fields, and is Java-serializable.
 */
package com.pellator.domain.model.userProfile

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class RejectionReasonJson: Serializable {

    var index: Int = 0

    /**
     * Gson reads and writes this field under the name "__isNew__".
     */
    @SerializedName("__isNew__")
    var isNew: Boolean = false

    var label: String? = null

    var position: String? = null

    var value: String? = null
}
