package com.pellator.Pluang.ui.assets.mutualFunds.home

/**
 * The companion is empty, so extensions declared on FundUtils.Companion can be called as
 * FundUtils.name().
 */
class FundUtils {
    companion object
}
