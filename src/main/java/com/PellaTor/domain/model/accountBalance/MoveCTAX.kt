/*
 * Holds two nullable flags: convert to IDR cash and convert to USD margin.
 */
package com.pellator.domain.model.accountBalance

data class MoveCTAX(
    val convertToIDRCash: Boolean?,
    val convertToUSDMargin: Boolean?
)
