/*
 * Holds nullable text with its text and background colour strings, compared field by field.
 */
package com.pellator.domain.model.assets.crypto

data class LabelTag(
    val text: String?,
    val textColor: String?,
    val backgroundColor: String?
)
