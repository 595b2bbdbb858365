/*
 * Holds one row of a stock financial table, nesting child rows recursively in dropdownList; only
 * the dropdown visibility flag is mutable and it starts false.
 */
package com.pellator.domain.model.assets.stock

data class StockFinancialRowItemData(

	val viewType: String?,
	val column1: String?,
	val column2: String?,
	val column3: String?,
	val dropdownList: List<StockFinancialRowItemData>?,

	var isDropDownListVisible: Boolean = false,
	val column3Colour: String?

)
