/*
 * Holds one top-movers explore response with item lists keyed by string. Every field is nullable
 * except showChat, and structure can be reassigned after construction.
 */
package com.pellator.domain.model.synoRio.feed

import com.pellator.domain.model.explore.Structure

data class MasterExploreTopMoversResponse(
    val assetStats: Map<String, List<TopMoverItem>>?,
    val assetStatsInfo: List<TopMoverInfo>?,
    val filters: List<Filters>? ,
    var structure: List<Structure>?,
    val legal: LegalButton?,
    val pendingNotificationCount: Int?,
    val showChat: Boolean
)
