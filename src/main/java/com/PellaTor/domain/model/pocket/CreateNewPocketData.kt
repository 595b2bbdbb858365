/*
 * Gathers a new pocket's id, name, icon, type, default allocation type and chosen assets; every
 * field may be null.
 */
package com.pellator.domain.model.pocket

data class CreateNewPocketData(
    val pocketId: Long?,
    val pocketName: String?,
    val pocketIcon: String?,
    val selectedAssetList: List<PocketAllocationItem>?,
    val pocketType: String?,
    val defaultAllocationType: String?,
)
