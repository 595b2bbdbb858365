/*
 * Holds four on/off settings for a user; only the first flag is read-only once built.
 */
package com.pellator.domain.model.userProfile

data class UserSettingsResponse(
    val isGssProModeEnabled: Boolean,
    var isCryptoProModeEnabled: Boolean,
    var isFeeTieringEnabled: Boolean,
    var isCommunityEnabled: Boolean,
)
