/*
 * Pairs a title with a body text, and either one may be null.
 */
package com.pellator.domain.model.assets.gold.goldHome

data class FieldDescItem(
    val title: String?,
    val body: String?
)
