/*
 * Carries financial table rows with the current, selected and available time periods they can be
 * shown for.
 */
package com.pellator.domain.model.assets.stock

data class StockFinancialTextResponse(

	val currentTimePeriod: StockFinancialTimePeriod?,
	val selectedTimePeriod: StockFinancialTimePeriod?,
	val availableTimePeriodList: List<StockFinancialTimePeriod>?,
	val items: List<StockFinancialRowItemData>?

)
