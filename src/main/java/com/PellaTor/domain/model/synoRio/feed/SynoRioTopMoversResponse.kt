/*
 * Top-movers response bundling asset stats, info, filters, structure, a legal button and a
 * notification count; showChat alone is non-nullable, and only structure can be reassigned.
 */
package com.pellator.domain.model.synoRio.feed

import com.pellator.domain.model.explore.Structure

data class SynoRioTopMoversResponse(
    val assetStats: List<TopMoverItem>?,
    val assetStatsInfo: List<TopMoverInfo>?,
    val filters: List<Filters>?,
    var structure: List<Structure>?,
    val legal: LegalButton?,
    val pendingNotificationCount: Int?,
    val showChat: Boolean
)
