/*
 * Wraps one page of stock news with non-null paging counts and a nullable item list.
 */
package com.pellator.domain.model.assets.stock

data class StockNewsResponse(

	val page: Long,
	val totalElements: Long,
	val totalPageCount: Long,
	val items: List<StockNews>?,

)
