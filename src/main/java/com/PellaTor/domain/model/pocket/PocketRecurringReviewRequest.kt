package com.pellator.domain.model.pocket

// ── Recurring Review Request ──────────────────────────────────

data class PocketRecurringReviewRequest(
    val amount: Double?,
    val weighingType: String?,
    val symbol: String?,
    val icon: String?,
    val allocation: List<PocketAllocationItem>?,
    val currency: String?,
    val frequency: String?,
    val startDate: String?,
    val duration: String?,
    val assetId: Long?,
    val pocketType: String?,
    val priceRange: String?,
    val assetType: String?,
    val orderFillType: String?,
    val quantity: Double? = null
)
