/*
 * Groups two Filter values, for date and category, with one SummaryItem; each of them may be null.
 */
package com.pellator.domain.model.report

data class TaxReportResponse(
    val date: Filter?,
    val category: Filter?,
    val summary: SummaryItem?
)
