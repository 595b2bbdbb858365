package com.pellator.domain.model.userProfile

import java.io.Serializable

/**
 * The Google account of a social login; handed to registration as an intent extra.
 */
class GoogleAccount : Serializable {
    var email: String? = null

    var firstName: String? = null

    var lastName: String? = null
}
