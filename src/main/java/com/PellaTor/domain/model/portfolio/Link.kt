/*
 * Wraps one mutable, nullable text string in its own type.
 */
package com.pellator.domain.model.portfolio

data class Link (
    var text: String?
)
