/*
 * Data for opening a link, where the url, header flag and title may each be null.
 */
package com.pellator.domain.model.synoRio.feed

data class OpenExternalLinkData(
    val url: String?,
    val showHeader: Boolean?,
    val title: String?
)
