/*
 * Pairs optional title and description text, both defaulting to null, with a nullable
 * CirculatingSupply progress bar.
 */
package com.pellator.domain.model.assets.crypto

data class FieldDescriptionItem(
    val description: String? = null,
    val title: String? = null,
    val progressBar: CirculatingSupply?
)
