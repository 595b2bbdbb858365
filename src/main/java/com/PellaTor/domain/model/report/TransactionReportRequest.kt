/*
 * Immutable request holding a start date and an end date as nullable strings, with no ordering
 * check between them.
 */
package com.pellator.domain.model.report

data class TransactionReportRequest(
    val startDate: String?,
    val endDate: String?
)
