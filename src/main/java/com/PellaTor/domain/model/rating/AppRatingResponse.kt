/*
 * Carries one required success flag, which stays mutable after construction.
 */
package com.pellator.domain.model.rating

data class AppRatingResponse(
    var success: Boolean
)
