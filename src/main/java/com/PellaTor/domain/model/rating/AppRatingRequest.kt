/*
 * Mutable holder for a rating, feedback and origin module, all defaulting to null.
 */
package com.pellator.domain.model.rating

data class AppRatingRequest(
    var rating: String? = null,
    var feedback: String? = null,
    var dialogOriginModule: String? = null
)
