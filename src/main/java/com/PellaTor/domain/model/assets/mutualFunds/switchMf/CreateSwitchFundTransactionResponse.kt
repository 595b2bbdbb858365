/*
 * Wraps one nullable SwitchOut value under the property SWITCH_OUT.
 */
package com.pellator.domain.model.assets.mutualFunds.switchMf

data class CreateSwitchFundTransactionResponse(

	val SWITCH_OUT: SwitchOut?
)
