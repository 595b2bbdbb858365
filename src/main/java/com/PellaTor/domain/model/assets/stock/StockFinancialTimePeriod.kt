/*
 * Names a financial period by quarter, year and month, each an optional string.
 */
package com.pellator.domain.model.assets.stock

data class StockFinancialTimePeriod(

	val quarter: String?,
	val year: String?,
	val month: String?,

)
