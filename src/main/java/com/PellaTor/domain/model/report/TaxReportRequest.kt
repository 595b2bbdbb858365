/*
 * Immutable request carrying a financial year and a category as nullable strings.
 */
package com.pellator.domain.model.report

data class TaxReportRequest(
    val financialYear: String?,
    val category: String?
)
