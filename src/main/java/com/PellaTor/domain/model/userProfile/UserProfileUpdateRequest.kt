package com.pellator.domain.model.userProfile

/**

Request for updating user details: Full name or email

 */

data class UserProfileUpdateRequest(
    var email: String? = null,
    var name: String? = null
    )
