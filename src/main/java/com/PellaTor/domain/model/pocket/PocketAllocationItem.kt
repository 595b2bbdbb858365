/*
 * Describes one asset in a pocket allocation; percentage is the only var, so it can be changed in
 * place after construction.
 */
package com.pellator.domain.model.pocket

data class PocketAllocationItem(
    val assetId: Long?,
    val assetCategory: String?,
    var percentage: Int?,
    val assetIcon: String?,
    val assetCode: String?,
    val assetName: String?,
)
