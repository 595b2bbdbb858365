/*
 * Holds four nullable strings, one per named platform, each null by default.
 */
package com.pellator.domain.model.userProfile

data class SocialMedia(
    var tiktok: String? = null,
    var instagram: String? = null,
    var youtube: String? = null,
    var linkedin: String? = null,
)
