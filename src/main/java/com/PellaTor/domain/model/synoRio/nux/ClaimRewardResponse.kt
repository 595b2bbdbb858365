/*
 * Holds nullable title, description, icon and amount strings plus a required, non-null market-open
 * flag.
 */
package com.pellator.domain.model.synoRio.nux

data class ClaimRewardResponse(
    var title: String?,
    var description: String?,
    var icon: String?,
    var amount: String?,
    var isMarketOpen: Boolean
)
