/*
 * Holds one optional email string, which stays null unless given.
 */
package com.pellator.domain.model.userProfile

data class RefreshInfoRequest(
    val email: String? = null
)
