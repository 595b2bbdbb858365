/*
 * Pairs an optional title with optional text; either may be null.
 */
package com.pellator.domain.model.assets.stock

data class ProfileDescription(
    val title: String?,
    val text: String?
)
