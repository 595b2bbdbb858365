/*
 * Holds two nullable profile picture links, and both must be passed in when it is created.
 */
package com.pellator.domain.model.userProfile

data class UserProfileImage(
    var mediaLink: String?,
    var originalMediaLink: String?
)
