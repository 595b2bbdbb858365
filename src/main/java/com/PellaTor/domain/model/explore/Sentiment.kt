/*
 * Sentiment display text, image, label and label colour, with every field nullable.
 */
package com.pellator.domain.model.explore

data class Sentiment(
	val buttonText: String?,
	val description: String?,
	val image: String?,
	val label: String?,
	val labelColor: String?,
	val title: String?

)
