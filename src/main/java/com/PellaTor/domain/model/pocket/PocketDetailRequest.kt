/*
 * Request payload whose every field, including allocation and pocketId, may be null.
 */
package com.pellator.domain.model.pocket

data class PocketDetailRequest(
    val allocation: PocketAllocation?,
    val currency: String?,
    val pocketId: Long?,
    val pocketType: String?,
    val pocketName: String?,
    val pocketIcon: String?,
)
