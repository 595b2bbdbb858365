/*
 * Holds a legal button's title and a nullable list of description strings.
 */
package com.pellator.domain.model.synoRio.feed

data class LegalButton(
    val title : String?,
    val description: List<String>?
)
