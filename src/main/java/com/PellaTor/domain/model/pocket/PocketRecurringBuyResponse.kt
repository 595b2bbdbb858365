package com.pellator.domain.model.pocket

// ── Recurring Buy Response ────────────────────────────────────

data class PocketRecurringBuyResponse(
    val status: String?,
    val assetId: Long,
    val title: String?,
    val orderId: String?,
    val icon: String?,
    val symbol: String?
)
