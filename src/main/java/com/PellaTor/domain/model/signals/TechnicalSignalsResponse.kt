/*
 * Carries one page of signals with its paging counts; the list and info may be null.
 */
package com.pellator.domain.model.signals

data class TechnicalSignalsResponse(
    val page: Int,
    val totalPageCount: Int,
    val pageSize: Int,
    val signals: ArrayList<SignalsAssetItem>?,
    val technicalSignalInfo: TechnicalSignalInfo?
)
