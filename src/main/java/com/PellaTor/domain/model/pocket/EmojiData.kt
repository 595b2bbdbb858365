/*
 * Represents an emoji by its unicode text and an image URL, either of which may be null.
 */
package com.pellator.domain.model.pocket

data class EmojiData(
	val unicode: String?,
	val emojiUrl:String?
)
