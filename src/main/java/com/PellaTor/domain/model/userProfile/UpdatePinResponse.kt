/*
 * Wraps one read-only, nullable message that stays null unless it is passed in.
 */
package com.pellator.domain.model.userProfile

data class UpdatePinResponse(
    val message : String? = null
)
