package com.pellator.domain.model.assets.mutualFunds.switchMf

/**
 * Both sides share SwitchIn's shape, and either side may be null.
 */
data class SwitchDetails(val switchIn: SwitchIn?, val switchOut:SwitchIn?)
