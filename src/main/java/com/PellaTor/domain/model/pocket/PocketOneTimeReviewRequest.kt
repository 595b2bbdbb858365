/*
 * Holds the inputs for reviewing a one-time pocket order; every field is nullable, so any may be
 * left unset.
 */
package com.pellator.domain.model.pocket

data class PocketOneTimeReviewRequest(
    val amount: Double?,
    val weighingType: String?,
    val pocketName: String?,
    val pocketIcon: String?,
    val allocation: List<PocketAllocationItem>?,
    val currency: String?,
    val pocketType: String?,
    val pocketId: Long?
)
