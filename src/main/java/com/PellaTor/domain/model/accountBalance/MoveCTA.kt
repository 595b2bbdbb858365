/*
 * Two nullable flags, one for converting to USD cash and one for USD margin.
 */
package com.pellator.domain.model.accountBalance

data class MoveCTA(
	val convertToUSDCash: Boolean?,
	val convertToUSDMargin: Boolean?
)
