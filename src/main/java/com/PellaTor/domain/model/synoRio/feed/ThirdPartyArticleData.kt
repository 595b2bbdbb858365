/*
 * Holds an optional id, url and header, each read-only and nullable.
 */
package com.pellator.domain.model.synoRio.feed

data class ThirdPartyArticleData(
    val id: String?,
    val url: String?,
    val header: String?,
)
