/*
 * Carries a user's public profile fields, each nullable and null by default.
 */
package com.pellator.domain.model.userProfile

import com.google.gson.annotations.SerializedName

data class UserSocialProfile(
    @SerializedName("_id")
    var id: String? = null,
    var userName: String? = null,
    var profilePicture: String? = null,
    var bio: String? = null,
    var socialMedia: SocialMedia? = null
)
