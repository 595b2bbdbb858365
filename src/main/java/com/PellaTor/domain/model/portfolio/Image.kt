/*
 * Wraps one mutable, nullable icon string in its own type.
 */
package com.pellator.domain.model.portfolio

data class Image (
    var icon: String?
)
