/*
 * Paged news response with counts, feed lists and an optional banner; only feeds can be
 * reassigned.
 */
package com.pellator.domain.model.synoRio.feed

data class SynoRioFeedNewsResponse(
    val totalCount: Int?,
    val totalPageCount: Int?,
    val page: Int?,
    val size: Int?,
    var feeds: List<SynoRioFeedNewsItem>?,
    val pluangNews: List<SynoRioFeedNewsItem>?,
    val newsBanner: NewsBanner?
)
