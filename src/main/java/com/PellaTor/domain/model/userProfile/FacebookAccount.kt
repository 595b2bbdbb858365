/*
 * Mutable, Serializable holder of four nullable strings, all null until set after construction.
 */
package com.pellator.domain.model.userProfile

import java.io.Serializable

class FacebookAccount : Serializable {
    var email: String? = null

    var profilePicture : String? = null

    var name : String? = null

    var accessToken : String? = null
}
