/*
 * Summary holder whose title, disclaimer and list may be null, while isReportAvailable is a
 * required non-null Boolean that every caller must supply.
 */
package com.pellator.domain.model.report

import com.pellator.domain.model.recurring.RecurringSpinnerModel

data class TaxReportSummaryResponse(
    val title: String?,
    val disclaimer: String?,
    val taxSummary: List<RecurringSpinnerModel>?,
    val isReportAvailable: Boolean
)
