package com.pellator.domain.model.pocket

// ── Amend Review Request ─────────────────────────────────────

data class PocketRecurringAmendReviewRequest(
    val orderId: String?,
    val amount: Double?,
    val assetId: Long?,
    val duration: String?,
    val quantity: Double?
)
