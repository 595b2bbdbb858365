/*
 * Holds mutable, nullable title and description text for a pop-up.
 */
package com.pellator.domain.model.missions

data class PopUpInfo(
    var title: String?,
    var description: String?
)
