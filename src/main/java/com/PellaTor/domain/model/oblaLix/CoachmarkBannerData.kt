/*
 * Pairs two PriorityUserDialog values, and either one may be null on its own.
 */
package com.pellator.domain.model.oblaLix

data class CoachmarkBannerData (

    var onboardPriorityUserBanner : PriorityUserDialog?,
    var downgradeToNonPriorityBanner : PriorityUserDialog?
)
