/*
 * Titles and subtitles with their values, plus a nullable number.
 */
package com.pellator.domain.model.accountBalance

data class KeyValueItems(
    val subtitle: String?,
    val subtitleValue: String?,
    val title: String?,
    val titleValue: String?,
    val value: Double?
)
