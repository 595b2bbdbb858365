/*
 * Carries two nullable flags, so an absent flag stays null, not false.
 */
package com.pellator.domain.model.userProfile

data class RefreshUserInfoResponse(
    val emailUpdated: Boolean?,
    val phoneUpdateInitiated: Boolean?
)
