/*
 * Describes one chip's text, title, colours, animation, background image and link; being
 * Serializable lets it pass through Java serialization.
 */
package com.pellator.domain.model.pocket

import java.io.Serializable

data class ChipDetails(
    val text: String?,
    val title: String?,
    val textColor: String?,
    val backgroundColor: String?,
    val borderColor: String?,
    val animation: String?,
    val backgroundImage: String?,
    val url: String?,
) : Serializable
