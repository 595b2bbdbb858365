/*
 * Holds an IDR cash balance for display: amounts and their info texts are strings, and flags gate
 * top-up, move and cashout.
 */
package com.pellator.domain.model.accountBalance

/**
 * Every property is nullable, so readers must handle each one being absent.
 */
data class IdrCashValue(
	val balance: String?,
	val buyingPower: String?,
	val buyingPowerInfo: String?,
	val cashoutCTA: CashoutCTA?,
	val detailDescription: String?,
	val icon: String?,
	val isCashoutEnabled: Boolean?,
	val isMoveEnabled: Boolean?,
	val isTopupEnabled: Boolean?,
	val moveCTA: MoveCTA?,
	val title: String?,
	val voucherBalance: String?,
	val voucherBalanceInfo: String?,
	val withdrawable: String?,
	val withdrawableInfo: String?,
    val popupDescription: String?,
	val cashoutBottomSheetInfo: BuyingPowerInfo?,
	val pendingOrder:String?
)
